// Stand-in for androidx.lifecycle.ViewModelStore: the models kept under their keys.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap mMap = new HashMap();
}
