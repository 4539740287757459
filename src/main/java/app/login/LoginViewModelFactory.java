/*
 * Hilt assisted factory that builds a LoginViewModel from three injected providers. Each create
 * call takes a value from every provider, and whether those values are new or shared objects
 * depends on their bindings. The SavedStateHandle is not passed on to the view model.
 */
package app.login;

import android.app.Application;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.login.LoginViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
    @Override
    public LoginViewModel create(SavedStateHandle handle) {
        // Arguments go in the order application, API, profile repository, and this order must
        // match the LoginViewModel constructor.
        return new LoginViewModel(this.applicationProvider.get(), this.dataSourceProvider.get(), this.userProfileRepositoryProvider.get());
    }

    public LoginViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> dataSourceProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    }

    public final Provider<Application> applicationProvider;
    public final Provider<StickerApi> dataSourceProvider;
    public final Provider<UserProfileRepository> userProfileRepositoryProvider;
}
