/*
 * Builds PhotoEditViewModel for Hilt's assisted view-model factory. It holds providers for the
 * application and two repositories. Each create call pulls an instance from every provider and
 * passes them, along with the SavedStateHandle given for that view model, to the constructor.
 */
package app.sticker.edit.listener;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.edit.PhotoEditViewModel;

import javax.inject.Provider;

public final class PhotoEditViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<CustomPackRepository> customPackRepositoryProvider;
    public final Provider<UserProfileRepository> userProfileRepositoryProvider;

    public PhotoEditViewModelFactory(Provider<Application> applicationProvider,
                                     Provider<CustomPackRepository> customPackRepositoryProvider,
                                     Provider<UserProfileRepository> userProfileRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.customPackRepositoryProvider = customPackRepositoryProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Providers are resolved here at create time rather than in the constructor, so each new
        // view model gets whatever the providers yield at that moment, whether a shared or a fresh
        // instance.
        return new PhotoEditViewModel(applicationProvider.get(), customPackRepositoryProvider.get(),
                userProfileRepositoryProvider.get(), handle);
    }
}
