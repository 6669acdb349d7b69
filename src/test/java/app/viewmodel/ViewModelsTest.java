/*
 * Checks how view models are kept in a ViewModelStore. Loader managers share one LoaderViewModel
 * per store. UtilityHolder looks models up by key, passes the key to the factory through Extras,
 * and clears a model that is replaced under the same key.
 */
package app.viewmodel;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;
import app.factory.ViewModelFactory;
import app.helper.UtilityHolder;
import org.junit.Test;
import viewmodel.EmptyExtras;
import viewmodel.Extras;

public class ViewModelsTest {
    /**
     * Counts onCleared calls so a test can see when the store drops the model.
     */
    public static class Counted extends ViewModel {
        int cleared;

        @Override
        public void onCleared() {
            cleared++;
        }
    }

    @Test
    public void loaderManagersShareOneModelPerStore() {
        ViewModelStore store = new ViewModelStore();
        LifecycleOwner owner = new LifecycleOwner() {
        };
        new LoaderManagerImpl(owner, store);
        Object model = store.mMap.values().iterator().next();
        new LoaderManagerImpl(owner, store);
        assertTrue(model instanceof LoaderViewModel);
        // A second loader manager on the same store finds the first model instead of adding
        // another.
        assertEquals(1, store.mMap.size());
        assertSame(model, store.mMap.values().iterator().next());
    }

    @Test
    public void reusesByKeyPassesKeyAndClearsReplaced() {
        ViewModelStore store = new ViewModelStore();
        Object[] key = new Object[1];
        UtilityHolder holder = new UtilityHolder(store, new ViewModelProvider.Factory() {
            public ViewModel create(Class c) {
                return new ViewModelFactory(0).create(c);
            }

            public ViewModel create(Class c, Extras extras) {
                // The key reaches the factory inside the Extras. The shared EmptyExtras stays
                // empty, so the key goes into a separate map.
                key[0] = extras.map.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
                return create(c);
            }
        });
        Counted first = (Counted) holder.getViewModel("k", Counted.class);
        assertEquals("k", key[0]);
        assertTrue(EmptyExtras.INSTANCE.map.isEmpty());
        assertSame(first, holder.getViewModel("k", Counted.class));
        // Asking for another class under key k replaces Counted and clears it once, and the store
        // then maps k to the new model.
        ViewModel other = holder.getViewModel("k", LoaderViewModel.class);
        assertEquals(1, first.cleared);
        assertSame(other, store.mMap.get("k"));
    }
}
