/*
 * Hilt assisted factory for the email login view model: three providers are stored at
 * construction, and each create call takes one value from each, in the order the constructor takes
 * them. The SavedStateHandle argument is not used.
 */
package app.login.email;

import android.app.Application;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.login.email.EmailLoginViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class EmailLoginViewModelFactory implements ViewModelAssistedFactory<EmailLoginViewModel> {

    /**
     * Supplies the Application passed first to each new view model.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<StickerApi> dataSourceProvider;

    public final Provider<UserProfileRepository> userProfileRepositoryProvider;

    public EmailLoginViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> dataSourceProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    }

    @Override
    public EmailLoginViewModel create(SavedStateHandle handle) {
        // Values come from the providers at create time, not when the factory is built.
        return new EmailLoginViewModel(this.applicationProvider.get(), this.dataSourceProvider.get(), this.userProfileRepositoryProvider.get());
    }

}
