// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelAssistedFactory, which Maven Central does not serve:
// the members the app's view-model factories implement.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
