/*
 * Wires the sticker app's object graph by hand. A root component holds one Moshi, one StickerApi
 * and one Room AppDatabase, each built lazily on first use behind double-checked locking and then
 * cached for the component's lifetime. A nested retained component owns five repositories, each
 * built once per retained-component instance from the shared database, API and application
 * Context. A nested activity component turns index-based SwitchingProviders into 24 ViewModel
 * assisted factories and collects them in a map keyed by ViewModel class name for a
 * HiltViewModelFactory; fragment components reuse that same map. Requests flow downward: a
 * ViewModel lookup reaches an activity-level provider, which pulls retained-level repository
 * providers, which pull root-level singletons.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rallevex.sticker.data.AppDatabase;
import com.rallevex.sticker.data.collectPack.CollectedPackDao;
import com.rallevex.sticker.data.collectPack.CollectedPackRepository;
import com.rallevex.sticker.data.customPack.CustomPackDao;
import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository;
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagDao;
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagRepository;
import com.rallevex.sticker.data.userProfile.UserProfileDao;
import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.detail.StickerPackageDetailActivity;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;
import com.rallevex.sticker.edit.packedit.StickerEditActivity;
import com.rallevex.sticker.login.email.EmailLoginActivity;
import com.rallevex.sticker.my.DeleteAccountActivity;
import com.rallevex.sticker.packs.artist.ArtistActivity;
import com.rallevex.sticker.packs.search.SearchFragment;
import com.rallevex.sticker.packs.submit.SubmitActivity;
import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity;
import com.rallevex.sticker.photo.PhotoActivity;
import com.rallevex.sticker.profile.CropFragment;
import com.rallevex.sticker.profile.ProfileActivity;
import com.rallevex.sticker.profile.SignatureActivity;
import com.rallevex.sticker.setting.SettingActivity;
import com.rallevex.sticker.ui.App;
import com.rallevex.sticker.ui.activity.AboutUsActivity;
import com.rallevex.sticker.ui.activity.FeedbackActivity;
import com.rallevex.sticker.ui.activity.SplashActivity;
import com.rallevex.sticker.ui.activity.main.MainActivity;
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity;
import com.squareup.moshi.Moshi;

import app.sticker.api.StickerApi;
import app.sticker.api.StickerApiProvider;
import app.sticker.migration.PackDbMigrations;
import app.sticker.detail.DetailViewModelFactory;
import app.sticker.customdetail.actions.CustomDetailViewModelFactory;
import app.sticker.edit.listener.PhotoEditViewModelFactory;
import app.sticker.edit.StickerEditViewModelFactory;
import app.sticker.edit.panel.StickerPanelFragment;
import app.sticker.edit.panel.StickerPanelViewModelFactory;
import app.login.LoginViewModelFactory;
import app.login.email.EmailLoginViewModelFactory;
import app.packs.submit.PendingViewModelFactory;
import app.packs.submit.PublishedViewModelFactory;
import app.packs.submit.ReviewViewModelFactory;
import app.packs.submit.SubmitViewModelFactory;
import app.packs.search.SearchViewModelFactory;
import app.sticker.artist.ArtistViewModelFactory;
import app.fenvolia.FenvoLiaViewModelFactory;
import app.photo.PhotoActivityViewModelFactory;
import app.photo.PhotoViewModelFactory;
import app.profile.ProfileViewModelFactory;
import app.recommend.RecommendViewModelFactory;
import app.my.ui.DeleteAccountViewModelFactory;
import app.my.ui.MyViewModelFactory;
import app.my.pack.MinePackViewModelFactory;
import app.my.publish.MinePublishViewModelFactory;
import app.mine.like.MineLikeViewModelFactory;
import app.sticker.background.main.MainViewModelFactory;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level holder. Its state is the module passed in plus four lazily created provider
 * fields, and memo fields for three of those bindings. The Application binding has no memo because
 * provideApplication is called on every get().
 */
public final class AppComponent extends ProviderComponentBase {
    /**
     * Source of the Application for index 0 and of the Context used by the database and the
     * repositories. It is the only constructor input, so every root value traces back to it.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Provider fields start null and are filled by their getter the first time they are asked for.
     * No lock guards them, but a SwitchingProvider keeps only its index and reads shared memo
     * fields, so a second instance made in a race resolves to the same objects. This one wraps
     * index 3, the Moshi singleton.
     */
    public volatile Provider<Moshi> configurationProvider;

    /**
     * Index 0 provider, handed to every ViewModel factory built by the activity-level
     * SwitchingProvider.
     */
    public volatile Provider<Application> applicationProvider;

    /**
     * Index 1 provider; its get() goes through getApi, so every call returns the one memoized
     * StickerApi.
     */
    public volatile Provider<StickerApi> apiProvider;

    /**
     * Index 2 provider; its get() returns the memoized AppDatabase from getDatabase.
     */
    public volatile Provider<AppDatabase> databaseProvider;

    // Each memo field holds a MemoizedSentinel until its value has been built.
    public volatile Object configuration = new MemoizedSentinel();

    /**
     * Filled by getApi with the StickerApi built from the Moshi memo. It is shared by the
     * repositories and, through index 1 providers, by the ViewModel factories.
     */
    public volatile Object api = new MemoizedSentinel();

    /**
     * Filled by getDatabase. injectSplash is the one shown caller that fills it before any
     * ViewModel or repository asks for it.
     */
    public volatile Object database = new MemoizedSentinel();

    /**
     * Only stores the module and builds no binding here, so a fresh component does no work until a
     * getter runs.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Follows the same lazy-provider pattern as the public getters but is private. Only the
     * StickerPanel factory (activity index 21) uses it, and that factory receives Moshi as a
     * provider rather than as an instance.
     */
    private Provider<Moshi> getConfigurationProvider(AppComponent appComponent) {
        Provider<Moshi> provider = appComponent.configurationProvider;
        if (provider == null) {
            provider = appComponent.new SwitchingProvider<>(3);
            appComponent.configurationProvider = provider;
        }
        return provider;
    }

    /**
     * Index 0 provider. Its get() calls provideApplication each time, and the result is not cached in this
     * class.
     */
    public static Provider<Application> getApplicationProvider(AppComponent appComponent) {
        Provider<Application> provider = appComponent.applicationProvider;
        if (provider == null) {
            provider = appComponent.new SwitchingProvider<>(0);
            appComponent.applicationProvider = provider;
        }
        return provider;
    }

    /**
     * Index 1 provider for the StickerApi. It is created once per component and returned to every
     * factory that asks, so all of them share one provider instance.
     */
    public static Provider<StickerApi> getApiProvider(AppComponent appComponent) {
        Provider<StickerApi> provider = appComponent.apiProvider;
        if (provider == null) {
            provider = appComponent.new SwitchingProvider<>(1);
            appComponent.apiProvider = provider;
        }
        return provider;
    }

    /**
     * Index 2 provider, requested by the factories at activity indices 6, 7, 10 and 16. Building
     * the provider does not touch the database memo; the database is built only when a factory
     * calls get() on it.
     */
    public static Provider<AppDatabase> getDatabaseProvider(AppComponent appComponent) {
        Provider<AppDatabase> provider = appComponent.databaseProvider;
        if (provider == null) {
            provider = appComponent.new SwitchingProvider<>(2);
            appComponent.databaseProvider = provider;
        }
        return provider;
    }

    /**
     * Injects nothing into App. The override satisfies the base component's method and has no side
     * effects.
     */
    @Override
    public void injectApp(App app) {
    }

    // The index selects which binding this provider creates.
    public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction. Values 0 to 3 map to Application, StickerApi, AppDatabase and
         * Moshi, and any other value fails in get().
         */
        public final int index;

        public SwitchingProvider(int index) {
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Dispatching on an int lets one class serve four bindings. The unchecked cast relies
            // on each getter pairing the index with the matching type, as getApiProvider pairs 1
            // with StickerApi. A mismatched pair would surface as a ClassCastException only where
            // the caller uses the value.
            switch (index) {
                case 0:
                    return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                case 1:
                    // Routes through the static memo getter with the enclosing component, so
                    // providers and direct callers see the same StickerApi.
                    return (T) getApi(AppComponent.this);
                case 2:
                    return (T) getDatabase();
                case 3:
                    // Takes Moshi from getMoshi rather than a new builder, so the API and the
                    // StickerPanel factory get the same Moshi object.
                    return (T) getMoshi();
                default:
                    // Reached only if a provider is constructed with an index outside 0 to 3; the
                    // getters in this class use only 0 to 3.
                    throw new AssertionError(index);
            }
        }
    }

    /**
     * Static memo getter that takes the component explicitly; callers in nested classes pass the
     * root component. On the first call, api holds a sentinel, so the thread locks that sentinel,
     * re-reads the field and still finds a sentinel. It then gets Moshi through getMoshi, builds
     * the API from it and publishes the result. Later calls return at the first instanceof check
     * without locking.
     */
    public static StickerApi getApi(AppComponent appComponent) {
        // Reads the volatile field once into a local so that the check and the return see the same
        // object.
        Object localApi = appComponent.api;
        if (localApi instanceof MemoizedSentinel) {
            // The lock is the sentinel itself, so each memo field has its own monitor and no lock
            // is taken once the real value is stored.
            synchronized (localApi) {
                // Re-read under the lock: another thread may have published the API while this one
                // waited, in which case no second instance is built.
                localApi = appComponent.api;
                if (localApi instanceof MemoizedSentinel) {
                    // Builds Moshi first if needed, taking the configuration sentinel's lock while
                    // this one is still held. Keep that order, API then Moshi, when adding
                    // bindings.
                    localApi = StickerApiProvider.provideApi(appComponent.getMoshi());
                    // Throws IllegalStateException if building the API recursively requested the
                    // API and stored a different instance. While the field is still a sentinel,
                    // the check passes.
                    DoubleCheck.reentrantCheck(appComponent.api, localApi);
                    // If provideApi throws, this line is never reached and the sentinel stays, so
                    // a later call retries the build.
                    appComponent.api = localApi;
                }
            }
        }
        return (StickerApi) localApi;
    }

    /**
     * Same double-checked memo as getApi, exposed publicly through the base type. The Moshi built
     * here has no custom adapters registered in this code.
     */
    @Override
    public Moshi getMoshi() {
        Object localConfig = configuration;
        if (localConfig instanceof MemoizedSentinel) {
            synchronized (localConfig) {
                localConfig = configuration;
                if (localConfig instanceof MemoizedSentinel) {
                    Moshi moshi = new Moshi.Builder().build();
                    // Guards against a recursive build storing a different Moshi; the builder call
                    // above does not call back into the component, but the check keeps the pattern
                    // uniform.
                    DoubleCheck.reentrantCheck(configuration, moshi);
                    configuration = moshi;
                    localConfig = moshi;
                }
            }
        }
        return (Moshi) localConfig;
    }

    /**
     * Returns a new builder on each call, and each build() creates a separate retained component
     * with its own repository memos. Callers that need shared repositories must keep the component
     * they built.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Takes no inputs, so build() needs no setter calls first.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Retained-level holder with five repository memos and their lazily created providers. All of
     * them read the root singletons through getAppComponent.
     */
    public final class ActivityRetainedComponentImpl extends ServiceComponentBase {

        public ActivityRetainedComponentImpl() {
        }


        /**
         * Each call yields a fresh builder. The activity component built from it is an inner
         * instance of this retained component, so its ViewModel factories reach this component's
         * repositories.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        /**
         * Gives inner classes access to the root. Every retained and activity binding that needs
         * Moshi, the API, the database or the Context goes through here.
         */
        final AppComponent getAppComponent() {
            return AppComponent.this;
        }

        /**
         * Holds the activity between the setter and build(), and build() does not check it.
         * Calling build() without activity(...) yields a component whose activity is null, and its
         * getActivityViewModelFactory then throws NullPointerException at getIntent().
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Rejects null with a NullPointerException at this call rather than later inside
                // the component.
                this.activity = Objects.requireNonNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * One memo per repository, local to this retained instance. Two retained components built
         * separately hold different repositories even though they share the same database and API.
         */
        public volatile Object customPackRepository = new MemoizedSentinel();
        public volatile Object stickerPackDetailRepository = new MemoizedSentinel();
        public volatile Object userProfileRepository = new MemoizedSentinel();
        public volatile Object collectedPackRepository = new MemoizedSentinel();
        public volatile Object stickerPackWithUserTagRepository = new MemoizedSentinel();

        /**
         * Lazily created providers for indices 0 to 4 of this level's SwitchingProvider, in the
         * same order as the five memo fields above.
         */
        public volatile Provider<CustomPackRepository> customPackRepositoryProvider;
        public volatile Provider<StickerPackDetailRepository> stickerPackDetailRepositoryProvider;
        public volatile Provider<UserProfileRepository> userProfileRepositoryProvider;
        public volatile Provider<CollectedPackRepository> collectedPackRepositoryProvider;
        public volatile Provider<StickerPackWithUserTagRepository> stickerPackWithUserTagRepositoryProvider;

        /**
         * An instance method that still takes the component as a parameter. Callers pass
         * getActivityRetainedComponent(), which is this same retained component, so the provider
         * lands on this component's field.
         */
        public Provider<CustomPackRepository> getCustomPackRepositoryProvider(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            Provider<CustomPackRepository> provider = activityRetainedComponentImpl.customPackRepositoryProvider;
            if (provider == null) {
                provider = activityRetainedComponentImpl.new SwitchingProvider<>(0);
                activityRetainedComponentImpl.customPackRepositoryProvider = provider;
            }
            return provider;
        }

        /**
         * Index 2 provider for UserProfileRepository, shared by the email login, login, my, photo
         * edit and profile factories.
         */
        public Provider<UserProfileRepository> getUserProfileRepositoryProvider(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            Provider<UserProfileRepository> provider = activityRetainedComponentImpl.userProfileRepositoryProvider;
            if (provider == null) {
                provider = activityRetainedComponentImpl.new SwitchingProvider<>(2);
                activityRetainedComponentImpl.userProfileRepositoryProvider = provider;
            }
            return provider;
        }

        /**
         * Memo getter for index 4, kept as a method rather than written inline in the switch. It
         * needs only the user-tag DAO, so unlike the other repositories it takes no Context or
         * API.
         */
        public StickerPackWithUserTagRepository getStickerPackWithUserTagRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            Object localStickerPackWithUserTagRepository = activityRetainedComponentImpl.stickerPackWithUserTagRepository;
            if (localStickerPackWithUserTagRepository instanceof MemoizedSentinel) {
                synchronized (localStickerPackWithUserTagRepository) {
                    localStickerPackWithUserTagRepository = activityRetainedComponentImpl.stickerPackWithUserTagRepository;
                    if (localStickerPackWithUserTagRepository instanceof MemoizedSentinel) {
                        // getDatabase takes the database lock while this repository's lock is
                        // held. In the code shown, nesting goes from a repository lock to a root
                        // singleton lock and never the other way.
                        AppDatabase appDatabase = activityRetainedComponentImpl.getAppComponent().getDatabase();
                        StickerPackWithUserTagDao localStickerPackWithUserTagDao = appDatabase.stickerWithUserTagsDao();
                        // A null DAO throws NullPointerException with this message before the
                        // repository is built. The sentinel is left in place, so the next call
                        // tries again.
                        Objects.requireNonNull(localStickerPackWithUserTagDao, "Cannot return null from a non-@Nullable @Provides method");
                        StickerPackWithUserTagRepository stickerPackWithUserTagRepository = new StickerPackWithUserTagRepository(localStickerPackWithUserTagDao);
                        DoubleCheck.reentrantCheck(activityRetainedComponentImpl.stickerPackWithUserTagRepository, stickerPackWithUserTagRepository);
                        activityRetainedComponentImpl.stickerPackWithUserTagRepository = stickerPackWithUserTagRepository;
                        localStickerPackWithUserTagRepository = stickerPackWithUserTagRepository;
                    }
                }
            }
            return (StickerPackWithUserTagRepository) localStickerPackWithUserTagRepository;
        }

        /**
         * Retained-level dispatcher. Cases 0 to 3 hold their memo logic inline while case 4
         * delegates to getStickerPackWithUserTagRepository, but all five return one instance per
         * retained component.
         */
        public final class SwitchingProvider<T> implements Provider<T> {
            public final int index;

            public SwitchingProvider(int index) {
                this.index = index;
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Captured once so that each case reads and writes this retained component's
                // fields.
                ActivityRetainedComponentImpl component = ActivityRetainedComponentImpl.this;
                switch (index) {
                    case 0:
                        // On first use the field holds a sentinel, so the thread locks it. It then
                        // gets the database, the custom-pack DAO, the Context and the API in that
                        // order, constructs the repository from them and stores it. A second get()
                        // returns the stored repository without locking.
                        Object localCustomPackRepository = component.customPackRepository;
                        if (localCustomPackRepository instanceof MemoizedSentinel) {
                            synchronized (localCustomPackRepository) {
                                localCustomPackRepository = component.customPackRepository;
                                if (localCustomPackRepository instanceof MemoizedSentinel) {
                                    AppDatabase localAppDatabase = component.getAppComponent().getDatabase();
                                    CustomPackDao localCustomPackDao = localAppDatabase.customPackDao();
                                    Objects.requireNonNull(localCustomPackDao, "Cannot return null from a non-@Nullable @Provides method");
                                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getAppComponent().applicationContextModule);
                                    // Reuses the root API memo, so this repository and the
                                    // factories' API providers hold the same StickerApi.
                                    StickerApi localStickerApi = AppComponent.getApi(component.getAppComponent());
                                    // The arguments here are Context, API, DAO, while
                                    // StickerPackDetailRepository in case 1 takes Context, DAO,
                                    // API, so match each constructor when editing.
                                    CustomPackRepository localCustomPackRepository1 = new CustomPackRepository(context, localStickerApi, localCustomPackDao);
                                    DoubleCheck.reentrantCheck(component.customPackRepository, localCustomPackRepository1);
                                    component.customPackRepository = localCustomPackRepository1;
                                    localCustomPackRepository = localCustomPackRepository1;
                                }
                            }
                        }
                        return (T) localCustomPackRepository;
                    case 1:
                        // Cases 1 and 3 both call collectStickerPackageDao(), so the detail and
                        // collected repositories get their DAO from the same database method.
                        Object stickerPackDetailRepository = component.stickerPackDetailRepository;
                        if (stickerPackDetailRepository instanceof MemoizedSentinel) {
                            synchronized (stickerPackDetailRepository) {
                                stickerPackDetailRepository = component.stickerPackDetailRepository;
                                if (stickerPackDetailRepository instanceof MemoizedSentinel) {
                                    AppDatabase appDatabase = component.getAppComponent().getDatabase();
                                    CollectedPackDao collectedPackDao = appDatabase.collectStickerPackageDao();
                                    Objects.requireNonNull(collectedPackDao, "Cannot return null from a non-@Nullable @Provides method");
                                    StickerApi localStickerApi = AppComponent.getApi(component.getAppComponent());
                                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getAppComponent().applicationContextModule);
                                    StickerPackDetailRepository stickerPackDetailRepository1 = new StickerPackDetailRepository(context, collectedPackDao, localStickerApi);
                                    DoubleCheck.reentrantCheck(component.stickerPackDetailRepository, stickerPackDetailRepository1);
                                    component.stickerPackDetailRepository = stickerPackDetailRepository1;
                                    stickerPackDetailRepository = stickerPackDetailRepository1;
                                }
                            }
                        }
                        return (T) stickerPackDetailRepository;
                    case 2:
                        // Needs only the DAO. If userProfileDao() throws, nothing is stored and
                        // the sentinel remains.
                        Object localUserProfileRepository = component.userProfileRepository;
                        if (localUserProfileRepository instanceof MemoizedSentinel) {
                            synchronized (localUserProfileRepository) {
                                localUserProfileRepository = component.userProfileRepository;
                                if (localUserProfileRepository instanceof MemoizedSentinel) {
                                    AppDatabase appDatabase = component.getAppComponent().getDatabase();
                                    UserProfileDao userProfileDao = appDatabase.userProfileDao();
                                    Objects.requireNonNull(userProfileDao, "Cannot return null from a non-@Nullable @Provides method");
                                    UserProfileRepository userProfileRepository = new UserProfileRepository(userProfileDao);
                                    DoubleCheck.reentrantCheck(component.userProfileRepository, userProfileRepository);
                                    component.userProfileRepository = userProfileRepository;
                                    localUserProfileRepository = userProfileRepository;
                                }
                            }
                        }
                        return (T) localUserProfileRepository;
                    case 3:
                        // Reached through the provider that the MineLike factory case (activity
                        // index 6) creates with index 3.
                        Object localCollectedPackRepository = component.collectedPackRepository;
                        if (localCollectedPackRepository instanceof MemoizedSentinel) {
                            synchronized (localCollectedPackRepository) {
                                localCollectedPackRepository = component.collectedPackRepository;
                                if (localCollectedPackRepository instanceof MemoizedSentinel) {
                                    AppDatabase appDatabase = component.getAppComponent().getDatabase();
                                    CollectedPackDao collectedPackDao = appDatabase.collectStickerPackageDao();
                                    Objects.requireNonNull(collectedPackDao, "Cannot return null from a non-@Nullable @Provides method");
                                    StickerApi localStickerApi = AppComponent.getApi(component.getAppComponent());
                                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getAppComponent().applicationContextModule);
                                    CollectedPackRepository collectedPackRepository = new CollectedPackRepository(context, localStickerApi, collectedPackDao);
                                    DoubleCheck.reentrantCheck(component.collectedPackRepository, collectedPackRepository);
                                    component.collectedPackRepository = collectedPackRepository;
                                    localCollectedPackRepository = collectedPackRepository;
                                }
                            }
                        }
                        return (T) localCollectedPackRepository;
                    case 4:
                        // Delegates to the method above so that this repository's memo logic lives
                        // in one place, which callers can also invoke directly with the retained
                        // component.
                        return (T) getStickerPackWithUserTagRepository(ActivityRetainedComponentImpl.this);

                    // The code shown creates only indices 0 to 4. Any other value fails here at
                    // get(), not at construction.
                    default:
                        throw new AssertionError(index);
                }
            }
        }

        /**
         * Activity-level holder that keeps the activity and caches 24 provider fields. Each
         * provider get() builds a fresh ViewModel assisted factory; only the providers themselves
         * are cached at this level.
         */
        public final class ActivityComponentImpl extends AppComponentBase {

            /**
             * Read by getActivityViewModelFactory, which casts it to ComponentActivity and reads
             * its intent extras.
             */
            public final Activity activity;

            /**
             * Provider fields for indices 0 to 23. Each getter below fills its field on first use,
             * and the index it uses matches its entry's position in createViewModelMap.
             */
            public volatile Provider<ArtistViewModelFactory> dataSourceProvider;

            public volatile Provider<CustomDetailViewModelFactory> sessionProvider;

            public volatile Provider<DeleteAccountViewModelFactory> profileProvider;

            public volatile Provider<EmailLoginViewModelFactory> userStoreProvider;

            public volatile Provider<LoginViewModelFactory> stickerRepositoryProvider;

            public volatile Provider<MainViewModelFactory> usecaseProvider;

            public volatile Provider<MineLikeViewModelFactory> likeProvider;

            public volatile Provider<MinePackViewModelFactory> packProvider;

            public volatile Provider<MinePublishViewModelFactory> publishProvider;

            public volatile Provider<MyViewModelFactory> myProvider;

            public volatile Provider<PendingViewModelFactory> pendingProvider;

            public volatile Provider<PhotoActivityViewModelFactory> photoProvider;

            public volatile Provider<PhotoEditViewModelFactory> photoEditProvider;

            public volatile Provider<PhotoViewModelFactory> photoViewProvider;

            public volatile Provider<ProfileViewModelFactory> profileViewProvider;

            public volatile Provider<PublishedViewModelFactory> publishedProvider;

            public volatile Provider<RecommendViewModelFactory> recommendProvider;

            public volatile Provider<ReviewViewModelFactory> reviewProvider;

            public volatile Provider<SearchViewModelFactory> searchProvider;

            public volatile Provider<StickerEditViewModelFactory> stickerEditProvider;

            public volatile Provider<DetailViewModelFactory> packageDetailProvider;

            public volatile Provider<StickerPanelViewModelFactory> stickerPanelProvider;

            public volatile Provider<SubmitViewModelFactory> submitProvider;

            public volatile Provider<FenvoLiaViewModelFactory> fenvoLiaProvider;

            /**
             * Stores the activity as given; the builder has already rejected null if activity(...)
             * was called.
             */
            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }


            @Override
            public void injectSplash(SplashActivity splashActivity) {
                // Builds and caches the root AppDatabase as a side effect of injecting the splash
                // activity. The return value is discarded, and later database users skip the
                // build.
                AppComponent.this.getDatabase();
            }

            /**
             * Like the other empty inject overrides below, this injects no members and has no side
             * effects.
             */
            @Override
            public void inject(EmailLoginActivity emailLoginActivity) {
            }

            @Override
            public void injectFenvoLia(FenvoLiaActivity fenvoLiaActivity) {
            }

            @Override
            public void injectProfile(ProfileActivity profileActivity) {
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectPhoto(PhotoActivity photoActivity) {
            }

            @Override
            public void injectStickerPackageDetail(StickerPackageDetailActivity stickerPackageDetailActivity) {
            }

            @Override
            public void inject(StickerEditActivity stickerEditActivity) {
            }

            @Override
            public void injectAboutUs(AboutUsActivity aboutUsActivity) {
            }

            @Override
            public void injectActivity(DeleteAccountActivity deleteAccountActivity) {
            }

            @Override
            public void injectSubmit(SubmitActivity submitActivity) {
            }

            @Override
            public void injectArtist(ArtistActivity artistActivity) {
            }

            @Override
            public void injectPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity) {
            }

            @Override
            public void injectSignature(SignatureActivity signatureActivity) {
            }

            @Override
            public void injectFeedback(FeedbackActivity feedbackActivity) {
            }

            @Override
            public void injectSettingActivity(SettingActivity settingActivity) {
            }

            @Override
            public void injectCustomStickerDetail(CustomStickerDetailActivity customStickerDetailActivity) {
            }

            /**
             * Exposes the root StickerApi memo directly, the same instance that index 1 providers
             * return.
             */
            @Override
            public StickerApi provideApi() {
                return AppComponent.getApi(AppComponent.this);
            }

            /**
             * Dispatcher for the 24 ViewModel assisted factories. Unlike the root and retained
             * dispatchers, each get() constructs a new factory, while the providers passed into it
             * resolve to the memoized root and retained objects.
             */
            public final class SwitchingProvider<T> implements Provider<T> {
                public final int index;

                public SwitchingProvider(int index) {
                    this.index = index;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Each case passes providers, not instances, so building a factory here builds
                    // none of the API, the database or the repositories.
                    switch (index) {
                        case 0:
                            return (T) new ArtistViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 1:
                            return (T) new CustomDetailViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()), getCustomPackRepositoryProvider(getActivityRetainedComponent()));
                        case 2: {
                            ActivityRetainedComponentImpl retained = getActivityRetainedComponent();
                            // Fills the retained detail-repository provider inline with index 1,
                            // the same steps case 20 takes. Whichever case runs first stores the
                            // provider and the other reuses it.
                            Provider<StickerPackDetailRepository> detailProvider = retained.stickerPackDetailRepositoryProvider;
                            if (detailProvider == null) {
                                detailProvider = retained.new SwitchingProvider<>(1);
                                retained.stickerPackDetailRepositoryProvider = detailProvider;
                            }
                            // The arguments are repository, API, Application, unlike most cases,
                            // which put the Application first; case 20 uses the same order as this
                            // one.
                            return (T) new DeleteAccountViewModelFactory(detailProvider, getApiProvider(getActivityRetainedComponent().getAppComponent()), getApplicationProvider(getActivityRetainedComponent().getAppComponent()));
                        }
                        case 3:
                            return (T) new EmailLoginViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()), getUserProfileRepositoryProvider(getActivityRetainedComponent()));
                        case 4:
                            return (T) new LoginViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()), getUserProfileRepositoryProvider(getActivityRetainedComponent()));
                        case 5:
                            // AppComponent.this is the same root that
                            // getActivityRetainedComponent().getAppComponent() returns, so both
                            // forms, used also in cases 11, 13 and 22, yield the same provider.
                            return (T) new MainViewModelFactory(getApplicationProvider(AppComponent.this));
                        case 6: {
                            ActivityRetainedComponentImpl retained = getActivityRetainedComponent();
                            Provider<Application> application = getApplicationProvider(retained.getAppComponent());
                            Provider<StickerApi> stickerApi = getApiProvider(retained.getAppComponent());
                            Provider<AppDatabase> appDatabase = getDatabaseProvider(retained.getAppComponent());
                            // Fetches the three root providers first, then fills the retained
                            // collected-pack provider with index 3 if no earlier call has.
                            Provider<CollectedPackRepository> collectedProvider = retained.collectedPackRepositoryProvider;
                            if (collectedProvider == null) {
                                collectedProvider = retained.new SwitchingProvider<>(3);
                                retained.collectedPackRepositoryProvider = collectedProvider;
                            }
                            // A request keyed "com.rallevex.sticker.my.like.MineLikeViewModel"
                            // reaches getLikeProvider, index 6 and this case. The factory gets
                            // providers for the Application (root 0), the API (root 1), the
                            // database (root 2) and collected packs (retained 3).
                            return (T) new MineLikeViewModelFactory(application, stickerApi, appDatabase, collectedProvider);
                        }
                        case 7:
                            return (T) new MinePackViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()), getDatabaseProvider(getActivityRetainedComponent().getAppComponent()));
                        case 8:
                            return (T) new MinePublishViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 9:
                            // The key "com.rallevex.sticker.my.MyViewModel" resolves through
                            // getMyProvider to index 9. That hands the factory the root
                            // Application provider, retained index 2 for user profiles and root
                            // index 1 for the API.
                            return (T) new MyViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getUserProfileRepositoryProvider(getActivityRetainedComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 10:
                            // Takes four providers: Application, the custom-pack repository
                            // (retained 0), the API and the database.
                            return (T) new PendingViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getCustomPackRepositoryProvider(getActivityRetainedComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()), getDatabaseProvider(getActivityRetainedComponent().getAppComponent()));
                        case 11:
                            return (T) new PhotoActivityViewModelFactory(getApplicationProvider(AppComponent.this));
                        case 12:
                            return (T) new PhotoEditViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getCustomPackRepositoryProvider(getActivityRetainedComponent()), getUserProfileRepositoryProvider(getActivityRetainedComponent()));
                        case 13:
                            return (T) new PhotoViewModelFactory(getApplicationProvider(AppComponent.this));
                        case 14:
                            return (T) new ProfileViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()), getUserProfileRepositoryProvider(getActivityRetainedComponent()));
                        case 15:
                            return (T) new PublishedViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 16:
                            return (T) new RecommendViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getDatabaseProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 17:
                            return (T) new ReviewViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 18:
                            return (T) new SearchViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        case 19: {
                            ActivityRetainedComponentImpl retained = getActivityRetainedComponent();
                            Provider<Application> application = getApplicationProvider(retained.getAppComponent());
                            Provider<CustomPackRepository> customPackProvider = getCustomPackRepositoryProvider(retained);
                            // Combines the shared custom-pack provider with the user-tag provider,
                            // which is created here with retained index 4 if absent. That
                            // provider's get() then calls getStickerPackWithUserTagRepository.
                            Provider<StickerPackWithUserTagRepository> userTagProvider = retained.stickerPackWithUserTagRepositoryProvider;
                            if (userTagProvider == null) {
                                userTagProvider = retained.new SwitchingProvider<>(4);
                                retained.stickerPackWithUserTagRepositoryProvider = userTagProvider;
                            }
                            return (T) new StickerEditViewModelFactory(application, customPackProvider, userTagProvider);
                        }
                        // Second of the two cases that may create the retained detail provider; it
                        // follows the same steps as case 2.
                        case 20: {
                            ActivityRetainedComponentImpl retained = getActivityRetainedComponent();
                            Provider<StickerPackDetailRepository> detailProvider = retained.stickerPackDetailRepositoryProvider;
                            if (detailProvider == null) {
                                detailProvider = retained.new SwitchingProvider<>(1);
                                retained.stickerPackDetailRepositoryProvider = detailProvider;
                            }
                            return (T) new DetailViewModelFactory(detailProvider, getApiProvider(getActivityRetainedComponent().getAppComponent()), getApplicationProvider(getActivityRetainedComponent().getAppComponent()));
                        }
                        case 21:
                            // The only factory given the Moshi provider, which returns the root
                            // Moshi memo built by getMoshi.
                            return (T) new StickerPanelViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getConfigurationProvider(getActivityRetainedComponent().getAppComponent()));
                        case 22:
                            return (T) new SubmitViewModelFactory(getApplicationProvider(AppComponent.this));
                        case 23:
                            return (T) new FenvoLiaViewModelFactory(getApplicationProvider(getActivityRetainedComponent().getAppComponent()), getApiProvider(getActivityRetainedComponent().getAppComponent()));
                        // Indices come only from the 24 getters below, which use 0 to 23; anything
                        // else throws here.
                        default:
                            throw new AssertionError(index);
                    }
                }
            }

            /**
             * Lets nested code reach the outer retained component, the instance this activity
             * component was created inside.
             */
            final ActivityRetainedComponentImpl getActivityRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }

            /**
             * Builds a new factory set on each call. Its HiltViewModelFactory uses the
             * assisted-factory map for the 24 listed class names and falls back to a
             * SavedStateViewModelFactory for any other ViewModel.
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity activity = this.activity;
                // Used only for the saved-state fallback factory.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                // A fresh map on each call, but its providers come from the cached fields, so
                // repeated calls share provider instances.
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> createViewModelMap = createViewModelMap();
                // Throws ClassCastException if the activity is not a ComponentActivity. Both the
                // Hilt factory and the saved-state factory need it as the saved-state owner.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                // A null intent gives null default arguments rather than an exception; even with
                // an intent present, extras may be null.
                Bundle extras = activity.getIntent() != null
                        ? activity.getIntent().getExtras() : null;
                return Collections.singleton(new HiltViewModelFactory(componentActivity, extras,
                        new SavedStateViewModelFactory(application, componentActivity, extras), createViewModelMap));
            }

            /**
             * Keys are fully qualified ViewModel class names and must match exactly, or the lookup
             * misses and the fallback factory is used. The capacity of 24 equals the number of put
             * calls, and the order of the entries follows the provider indices 0 to 23.
             */
            @SuppressWarnings({"unchecked", "rawtypes"})
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> createViewModelMap() {
                return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(24).
                        put("com.rallevex.sticker.packs.artist.ArtistViewModel", (Provider) getDataSourceProvider()).
                        put("com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel", (Provider) getSessionProvider()).
                        put("com.rallevex.sticker.my.DeleteAccountViewModel", (Provider) getProfileProvider()).
                        put("com.rallevex.sticker.login.email.EmailLoginViewModel", (Provider) getUserStoreProvider()).
                        put("com.rallevex.sticker.login.LoginViewModel", (Provider) getStickerRepositoryProvider()).
                        put("com.rallevex.sticker.ui.activity.main.MainViewModel", (Provider) getUsecaseProvider()).
                        put("com.rallevex.sticker.my.like.MineLikeViewModel", (Provider) getLikeProvider()).
                        put("com.rallevex.sticker.my.packs.MinePackViewModel", (Provider) getPackProvider()).
                        put("com.rallevex.sticker.my.published.MinePublishViewModel", (Provider) getPublishProvider()).
                        put("com.rallevex.sticker.my.MyViewModel", (Provider) getMyProvider()).
                        put("com.rallevex.sticker.packs.submit.PendingViewModel", (Provider) getPendingProvider()).
                        put("com.rallevex.sticker.photo.PhotoActivityViewModel", (Provider) getPhotoProvider()).
                        put("com.rallevex.sticker.edit.PhotoEditViewModel", (Provider) getPhotoEditProvider()).
                        put("com.rallevex.sticker.photo.PhotoViewModel", (Provider) getPhotoViewProvider()).
                        put("com.rallevex.sticker.profile.ProfileViewModel", (Provider) getProfileViewProvider()).
                        put("com.rallevex.sticker.packs.submit.PublishedViewModel", (Provider) getPublishedProvider()).
                        put("com.rallevex.sticker.recommend.RecommendViewModel", (Provider) getRecommendProvider()).
                        put("com.rallevex.sticker.packs.submit.ReviewViewModel", (Provider) getReviewProvider()).
                        put("com.rallevex.sticker.packs.search.SearchViewModel", (Provider) getSearchProvider()).
                        put("com.rallevex.sticker.edit.packedit.StickerEditViewModel", (Provider) getStickerEditProvider()).
                        put("com.rallevex.sticker.detail.StickerPackageDetailViewModel", (Provider) getPackageDetailProvider()).
                        put("com.rallevex.sticker.edit.panel.StickerPanelViewModel", (Provider) getStickerPanelProvider()).
                        put("com.rallevex.sticker.packs.submit.SubmitViewModel", (Provider) getSubmitProvider()).
                        put("com.rallevex.sticker.packs.fenvolia.FenvoLiaViewModel", (Provider) getFenvoLiaProvider()).build();
            }

            /**
             * First of 24 identical lazy getters. Each stores a SwitchingProvider with its own
             * fixed index in its own field and returns that provider on later calls without taking
             * a lock.
             */
            private Provider<ArtistViewModelFactory> getDataSourceProvider() {
                Provider<ArtistViewModelFactory> provider = dataSourceProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(0);
                    dataSourceProvider = provider;
                }
                return provider;
            }

            private Provider<CustomDetailViewModelFactory> getSessionProvider() {
                Provider<CustomDetailViewModelFactory> provider = sessionProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(1);
                    sessionProvider = provider;
                }
                return provider;
            }

            private Provider<DeleteAccountViewModelFactory> getProfileProvider() {
                Provider<DeleteAccountViewModelFactory> provider = profileProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(2);
                    profileProvider = provider;
                }
                return provider;
            }

            private Provider<EmailLoginViewModelFactory> getUserStoreProvider() {
                Provider<EmailLoginViewModelFactory> provider = userStoreProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(3);
                    userStoreProvider = provider;
                }
                return provider;
            }

            private Provider<LoginViewModelFactory> getStickerRepositoryProvider() {
                Provider<LoginViewModelFactory> provider = stickerRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(4);
                    stickerRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<MainViewModelFactory> getUsecaseProvider() {
                Provider<MainViewModelFactory> provider = usecaseProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(5);
                    usecaseProvider = provider;
                }
                return provider;
            }

            private Provider<MineLikeViewModelFactory> getLikeProvider() {
                Provider<MineLikeViewModelFactory> provider = likeProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(6);
                    likeProvider = provider;
                }
                return provider;
            }

            private Provider<MinePackViewModelFactory> getPackProvider() {
                Provider<MinePackViewModelFactory> provider = packProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(7);
                    packProvider = provider;
                }
                return provider;
            }

            private Provider<MinePublishViewModelFactory> getPublishProvider() {
                Provider<MinePublishViewModelFactory> provider = publishProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(8);
                    publishProvider = provider;
                }
                return provider;
            }

            private Provider<MyViewModelFactory> getMyProvider() {
                Provider<MyViewModelFactory> provider = myProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(9);
                    myProvider = provider;
                }
                return provider;
            }

            private Provider<PendingViewModelFactory> getPendingProvider() {
                Provider<PendingViewModelFactory> provider = pendingProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(10);
                    pendingProvider = provider;
                }
                return provider;
            }

            private Provider<PhotoActivityViewModelFactory> getPhotoProvider() {
                Provider<PhotoActivityViewModelFactory> provider = photoProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(11);
                    photoProvider = provider;
                }
                return provider;
            }

            private Provider<PhotoEditViewModelFactory> getPhotoEditProvider() {
                Provider<PhotoEditViewModelFactory> provider = photoEditProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(12);
                    photoEditProvider = provider;
                }
                return provider;
            }

            private Provider<PhotoViewModelFactory> getPhotoViewProvider() {
                Provider<PhotoViewModelFactory> provider = photoViewProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(13);
                    photoViewProvider = provider;
                }
                return provider;
            }

            private Provider<ProfileViewModelFactory> getProfileViewProvider() {
                Provider<ProfileViewModelFactory> provider = profileViewProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(14);
                    profileViewProvider = provider;
                }
                return provider;
            }

            private Provider<PublishedViewModelFactory> getPublishedProvider() {
                Provider<PublishedViewModelFactory> provider = publishedProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(15);
                    publishedProvider = provider;
                }
                return provider;
            }

            private Provider<RecommendViewModelFactory> getRecommendProvider() {
                Provider<RecommendViewModelFactory> provider = recommendProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(16);
                    recommendProvider = provider;
                }
                return provider;
            }

            private Provider<ReviewViewModelFactory> getReviewProvider() {
                Provider<ReviewViewModelFactory> provider = reviewProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(17);
                    reviewProvider = provider;
                }
                return provider;
            }

            private Provider<SearchViewModelFactory> getSearchProvider() {
                Provider<SearchViewModelFactory> provider = searchProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(18);
                    searchProvider = provider;
                }
                return provider;
            }

            private Provider<StickerEditViewModelFactory> getStickerEditProvider() {
                Provider<StickerEditViewModelFactory> provider = stickerEditProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(19);
                    stickerEditProvider = provider;
                }
                return provider;
            }

            private Provider<DetailViewModelFactory> getPackageDetailProvider() {
                Provider<DetailViewModelFactory> provider = packageDetailProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(20);
                    packageDetailProvider = provider;
                }
                return provider;
            }

            private Provider<StickerPanelViewModelFactory> getStickerPanelProvider() {
                Provider<StickerPanelViewModelFactory> provider = stickerPanelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(21);
                    stickerPanelProvider = provider;
                }
                return provider;
            }

            private Provider<SubmitViewModelFactory> getSubmitProvider() {
                Provider<SubmitViewModelFactory> provider = submitProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(22);
                    submitProvider = provider;
                }
                return provider;
            }

            private Provider<FenvoLiaViewModelFactory> getFenvoLiaProvider() {
                Provider<FenvoLiaViewModelFactory> provider = fenvoLiaProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(23);
                    fenvoLiaProvider = provider;
                }
                return provider;
            }

            /**
             * Returns a new builder on each call. Fragment components built from it are inner
             * instances of this activity component and share its ViewModel providers.
             */
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * Holds the fragment until build(). As with the activity builder, build() passes on
             * whatever is stored, including null.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Objects.requireNonNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * Fragment-level holder that keeps only the fragment and reuses the enclosing activity
             * component's map and providers.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                /**
                 * Injects nothing into SearchFragment; the two overrides that follow also have
                 * empty bodies.
                 */
                @Override
                public void injectSearch(SearchFragment searchFragment) {
                }

                @Override
                public void injectCrop(CropFragment cropFragment) {
                }

                @Override
                public void onPanelAttached(StickerPanelFragment stickerPanelFragment) {
                }

                /**
                 * Mirrors getActivityViewModelFactory, but the fragment is the saved-state owner
                 * and its arguments are the defaults. A null fragment makes getArguments() throw
                 * NullPointerException.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    Fragment fragment = this.fragment;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                    // Calls the activity component's map builder, so a fragment and its activity
                    // resolve ViewModel keys through the same provider instances.
                    Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> createViewModelMap = ActivityComponentImpl.this.createViewModelMap();
                    // May be null when the fragment was given no arguments; it is passed as-is to
                    // both factories.
                    Bundle arguments = fragment.getArguments();
                    return Collections.singleton(
                            new HiltViewModelFactory(fragment, arguments,
                                    new SavedStateViewModelFactory(application, fragment, arguments),
                                    createViewModelMap));
                }
            }
        }
    }

    /**
     * Root database memo, declared final so it cannot be overridden. The first caller finds the
     * sentinel, locks it, builds a Room database named "sticker.db" with one migration registered
     * and publishes it. Every later caller returns it from the first check.
     */
    public final AppDatabase getDatabase() {
        Object localDatabase = database;
        if (localDatabase instanceof MemoizedSentinel) {
            synchronized (localDatabase) {
                localDatabase = database;
                if (localDatabase instanceof MemoizedSentinel) {
                    // Uses the module's Context rather than an activity, so the database object
                    // does not depend on whichever activity triggered its build.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                    RoomDatabase.Builder<AppDatabase> builder =
                            Room.databaseBuilder(context, AppDatabase.class, "sticker.db");
                    // PackDbMigrations.MIGRATION_2_3 is the only migration this builder registers,
                    // so a schema change that needs another step must be added here.
                    builder.addMigrations(PackDbMigrations.MIGRATION_2_3);
                    // build() creates the Room database object; building it once and caching it
                    // keeps a single Room instance per root component.
                    RoomDatabase build = builder.
                            build();
                    localDatabase = (AppDatabase) build;
                    DoubleCheck.reentrantCheck(database, localDatabase);
                    database = localDatabase;
                }
            }
        }
        return (AppDatabase) localDatabase;
    }

}
