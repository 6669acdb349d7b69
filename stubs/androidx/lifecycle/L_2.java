// Stand-in for the androidx.lifecycle ViewModel base that loader view models extend.
package androidx.lifecycle;

public class L_2 extends ViewModel {
}
