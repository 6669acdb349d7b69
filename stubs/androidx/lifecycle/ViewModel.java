// Stand-in for androidx.lifecycle.ViewModel; b is the clear hook (onCleared).
package androidx.lifecycle;

public abstract class ViewModel {
    public void b() {
    }
}
