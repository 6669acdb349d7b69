// Stand-in for the androidx.lifecycle store that an owner keeps its view models in.
package androidx.lifecycle;

public class P_2 extends ViewModelStore {
}
