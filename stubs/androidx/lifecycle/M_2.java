// Stand-in for the androidx.lifecycle class that holds the extras key of a view model's key (d).
package androidx.lifecycle;

public final class M_2 {
    public static final String d = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";
}
