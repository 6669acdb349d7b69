// Stand-in for the sync runnable of androidx.preference.PreferenceGroupAdapter.
package androidx.preference;

public final class r_2 implements Runnable {
    public final z_2 adapter;

    public r_2(z_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sync();
    }
}
