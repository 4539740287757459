/*
 * Builds MainViewModel instances for an assisted ViewModel factory, passing the Application taken
 * from the provider together with the SavedStateHandle supplied at creation.
 */
package app.sticker.background.main;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.ui.activity.main.MainViewModel;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;

    public MainViewModelFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The provider is read on each create call rather than in the constructor, so the
        // Application is fetched only when a ViewModel is actually built.
        return new MainViewModel(this.applicationProvider.get(), savedStateHandle);
    }
}
