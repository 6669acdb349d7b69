// Stand-in for androidx.appcompat.widget.Toolbar; only its type is used.
package androidx.appcompat.widget;

public class Toolbar {
}
