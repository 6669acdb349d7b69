// Stand-in for androidx.preference.Preference.OnPreferenceClickListener, under the name k.
package androidx.preference;

public interface n_2 {
    void k(Preference preference);
}
