package app.login.email;

import android.app.Application;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.login.email.EmailLoginViewModel;

import d.r.j0;
import d.r.p0;

public final class EmailLoginViewModelFactory implements d.p.a.b {

    public final i.a.a<Application> applicationProvider;

    public final i.a.a<StickerApi> dataSourceProvider;

    public final i.a.a<UserProfileRepository> userProfileRepositoryProvider;

    public EmailLoginViewModelFactory(i.a.a<Application> applicationProvider, i.a.a<StickerApi> dataSourceProvider, i.a.a<UserProfileRepository> userProfileRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    }

    @Override
    public p0 a(j0 handle) {
        // Builds a new EmailLoginViewModel on each call; whether dependencies are shared is up to
        // the providers. The argument order must match the constructor: application, data source,
        // repository.
        return new EmailLoginViewModel(this.applicationProvider.get(), this.dataSourceProvider.get(), this.userProfileRepositoryProvider.get());
    }

}
