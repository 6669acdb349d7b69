/*
 * Ties a loader manager to a lifecycle owner, fetches a LoaderViewModel through the given
 * ViewModelStore, and renders both identities in toString.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import app.helper.UtilityHolder;

public final class LoaderManagerImpl extends AbstractLoaderManager {
    public final Object owner;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        UtilityHolder holder = new UtilityHolder(store, LoaderViewModel.FACTORY);
        String canonicalName = LoaderViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed default-key prefix followed by the canonical class name, which is
        // why a null canonical name is rejected above.
        holder.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, LoaderViewModel.class);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Object obj = this.owner;
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used instead. For example, "com.example.Main$1" gives "Main$1", and a name with
        // no dot is used whole.
        if (simpleName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastIndexOf = name.lastIndexOf('.');
            if (lastIndexOf > 0) {
                simpleName = name.substring(lastIndexOf + 1);
            } else {
                simpleName = name;
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
        sb.append("}}");
        return sb.toString();
    }
}
