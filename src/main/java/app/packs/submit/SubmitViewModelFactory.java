/*
 * Hilt assisted factory that builds SubmitViewModel from the application and the SavedStateHandle.
 */
package app.packs.submit;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.packs.submit.SubmitViewModel;

import javax.inject.Provider;

public final class SubmitViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;

    public SubmitViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Unlike the factories that ignore it, this one passes the SavedStateHandle through, so
        // the view model can keep state across recreation.
        return new SubmitViewModel(this.applicationProvider.get(), savedStateHandle);
    }
}
