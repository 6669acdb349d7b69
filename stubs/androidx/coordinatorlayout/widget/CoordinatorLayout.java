// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout; only its type is used.
package androidx.coordinatorlayout.widget;

public class CoordinatorLayout {
}
