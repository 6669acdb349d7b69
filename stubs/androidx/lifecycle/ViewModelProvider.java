// Stand-in for androidx.lifecycle.ViewModelProvider: its Factory, which the app's holder calls,
// and the key of a model in its extras.
package androidx.lifecycle;

import viewmodel.Extras;

public class ViewModelProvider {

    public interface Factory {
        ViewModel create(Class modelClass);

        default ViewModel create(Class modelClass, Extras extras) {
            return create(modelClass);
        }
    }

    public static class NewInstanceFactory {
        public static final String VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";
    }
}
