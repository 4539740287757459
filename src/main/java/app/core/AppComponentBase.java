package app.core;

import app.sticker.detail.DetailInjector;
import app.sticker.customdetail.actions.CustomDetailInjector;
import app.sticker.edit.StickerEditInjector;
import app.login.email.EmailLoginInjector;
import app.my.ui.DeleteAccountInjector;
import app.sticker.artist.ArtistActivityInjector;
import app.packs.submit.SubmitActivityInjector;
import app.fenvolia.FenvoLiaActivityInjector;
import app.photo.PhotoActivityInjector;
import app.profile.ProfileActivityInjector;
import app.profile.SignatureActivityInjector;
import app.setting.SettingActivityInjector;
import app.sticker.background.AboutUsInjector;
import app.sticker.background.BaseActivity;
import app.sticker.background.FeedbackInjector;
import app.sticker.background.SplashInjector;
import app.sticker.background.main.MainInjector;
import app.ui.policy.PolicyInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component base implementing the injector interfaces of the activities.
 */
public abstract class AppComponentBase implements DetailInjector, CustomDetailInjector, StickerEditInjector, EmailLoginInjector, DeleteAccountInjector, ArtistActivityInjector, SubmitActivityInjector, FenvoLiaActivityInjector, PhotoActivityInjector, ProfileActivityInjector, SignatureActivityInjector, SettingActivityInjector, AboutUsInjector, BaseActivity.ApiProvider, FeedbackInjector, SplashInjector, MainInjector, PolicyInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

}
