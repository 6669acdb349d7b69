package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.collection.SparseObjectArray;
import app.factory.ViewModelFactory;

/**
 * Clearing only ever completes on an empty store: any entry makes onCleared() throw before a single
 * slot is nulled.
 */
public class LoaderViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(10);

    @Override
    public final void onCleared() {
        SparseObjectArray store = this.store;
        int size = store.size;
        if (size > 0) {
            // No stored entry has the loader type, so its cast always fails.
            store.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }

    public final SparseObjectArray store = new SparseObjectArray();
}
