// Stand-in for androidx.lifecycle.ViewModelProvider: its Factory, which the app's holder calls.
package androidx.lifecycle;

import viewmodel.Extras;

public class ViewModelProvider {

    public interface Factory {
        ViewModel create(Class modelClass);

        default ViewModel create(Class modelClass, Extras extras) {
            return create(modelClass);
        }
    }
}
