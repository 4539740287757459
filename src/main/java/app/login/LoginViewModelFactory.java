package app.login;

import android.app.Application;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.login.LoginViewModel;

import d.r.j0;
import d.r.p0;

public final class LoginViewModelFactory implements d.p.a.b {
    @Override
    public p0 a(j0 handle) {
        // Builds a new LoginViewModel on each call, taking each dependency from its provider at
        // that moment; the order must match the constructor: application, data source, repository.
        return new LoginViewModel(this.applicationProvider.get(), this.dataSourceProvider.get(), this.userProfileRepositoryProvider.get());
    }

    public LoginViewModelFactory(i.a.a<Application> applicationProvider, i.a.a<StickerApi> dataSourceProvider, i.a.a<UserProfileRepository> userProfileRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    }

    public final i.a.a<Application> applicationProvider;
    public final i.a.a<StickerApi> dataSourceProvider;
    public final i.a.a<UserProfileRepository> userProfileRepositoryProvider;
}
