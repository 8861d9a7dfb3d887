/*
 * Builds the application's object graph with Dagger and supplies dependencies to the Application,
 * three activities and eight fragment types. The root component creates its long-lived providers
 * once, in initialize. A cached AppExecutors and a cached backend service feed three cached
 * repositories, which feed nine ViewModel factories. Those factories are gathered into a
 * class-keyed map behind one cached RadioAppViewModelFactory. The Application receives an activity
 * dispatcher that maps MainActivity, AlarmRingActivity and SplashActivity to per-activity
 * subcomponents, and each of those hands its activity a fragment dispatcher covering the same
 * eight fragment types. Fragment subcomponents keep no state of their own and read the shared
 * factory and executors from the root component.
 */
package com.taltenor.vanilla.radioapp.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.taltenor.vanilla.radioapp.AppExecutors;
import com.taltenor.vanilla.radioapp.AppExecutors_Factory;
import com.taltenor.vanilla.radioapp.MainActivity;
import com.taltenor.vanilla.radioapp.MainActivity_MembersInjector;
import com.taltenor.vanilla.radioapp.RadioAppApplication;
import com.taltenor.vanilla.radioapp.RadioAppApplication_MembersInjector;
import com.taltenor.vanilla.radioapp.api.AppBackendService;
import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository;
import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository_Factory;
import com.taltenor.vanilla.radioapp.repository.NewsFeedRepository;
import com.taltenor.vanilla.radioapp.repository.NewsFeedRepository_Factory;
import com.taltenor.vanilla.radioapp.repository.NowPlayingRepository;
import com.taltenor.vanilla.radioapp.repository.NowPlayingRepository_Factory;
import com.taltenor.vanilla.radioapp.ui.alarm.AlarmFragment;
import com.taltenor.vanilla.radioapp.ui.alarm.AlarmFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity;
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingFragment;
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.home.HomeFragment;
import com.taltenor.vanilla.radioapp.ui.home.HomeFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.home.HomeViewModel;
import com.taltenor.vanilla.radioapp.ui.home.HomeViewModel_Factory;
import com.taltenor.vanilla.radioapp.ui.more.MoreFragment;
import com.taltenor.vanilla.radioapp.ui.more.MoreFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.settings.SettingsFragment;
import com.taltenor.vanilla.radioapp.ui.settings.SettingsFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.splashActivity.AppSettingsFragment;
import com.taltenor.vanilla.radioapp.ui.splashActivity.AppSettingsFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;
import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.stations.DialogStationsFragment;
import com.taltenor.vanilla.radioapp.ui.stations.DialogStationsFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.ui.webview.WebViewFragment;
import com.taltenor.vanilla.radioapp.ui.webview.WebViewFragment_MembersInjector;
import com.taltenor.vanilla.radioapp.viewmodel.AlarmViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.AlarmViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.AppSettingsViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.AppSettingsViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.ContactUsViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.ContactUsViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.MainActivityViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.MainActivityViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.MoreViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.MoreViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.RadioAppViewModelFactory;
import com.taltenor.vanilla.radioapp.viewmodel.RadioAppViewModelFactory_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.SettingsViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.SettingsViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.StationsViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.StationsViewModel_Factory;
import com.taltenor.vanilla.radioapp.viewmodel.WebViewViewModel;
import com.taltenor.vanilla.radioapp.viewmodel.WebViewViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that owns every cached provider. Activity and fragment subcomponents below are
 * non-static inner classes, so they read these fields through the enclosing instance instead of
 * copying them. The only construction path is Builder.build, which calls the private constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() creates the AppExecutors and later calls return
   * that same object. The three repositories and the AppSettings, Home and DialogStations
   * fragments all share it.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Cached backend service, created from the AppModule instance held by Builder; all three
   * repositories receive this provider.
   */
  private Provider<AppBackendService> provideAppBackendServiceProvider;

  /**
   * Cached settings repository. Every one of the nine ViewModel factories takes this provider, so
   * they all see one repository object.
   */
  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * The ViewModel factory fields hold the bare factory objects with no DoubleCheck wrapper, so
   * this component caches no ViewModel instances itself.
   */
  private AppSettingsViewModel_Factory appSettingsViewModelProvider;

  /**
   * Cached news feed repository. Among the ViewModel factories, only HomeViewModel's receives it.
   */
  private Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private MoreViewModel_Factory moreViewModelProvider;

  private WebViewViewModel_Factory webViewViewModelProvider;

  private ContactUsViewModel_Factory contactUsViewModelProvider;

  private SettingsViewModel_Factory settingsViewModelProvider;

  private AlarmViewModel_Factory alarmViewModelProvider;

  /**
   * Cached now-playing repository, consumed only by the MainActivityViewModel factory.
   */
  private Provider<NowPlayingRepository> nowPlayingRepositoryProvider;

  private MainActivityViewModel_Factory mainActivityViewModelProvider;

  private StationsViewModel_Factory stationsViewModelProvider;

  /**
   * Provider of a map from ViewModel class to that class's provider. It holds nine entries, is
   * filled in initialize, and is the single input to the RadioAppViewModelFactory factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so MainActivity and every fragment injected anywhere in this graph receive one shared
   * RadioAppViewModelFactory instance.
   */
  private Provider<RadioAppViewModelFactory> radioAppViewModelFactoryProvider;

  /**
   * Each of the three activity builder providers returns a new subcomponent builder on every
   * get(). getMapOfClassOfAndProviderOfFactoryOf keys them by activity class for the activity
   * dispatcher.
   */
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AlarmRingActivityModule_ContributeAlarmRingActivity
      .AlarmRingActivitySubcomponent.Builder>
      alarmRingActivitySubcomponentBuilderProvider;

  private Provider<SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  /**
   * Every provider is assigned during construction, before any inject call can read one. The
   * builder's module must already be filled in at this point, which build() ensures.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. application(...) must be called on the returned builder before
   * build(); otherwise build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable activity class to the provider of its subcomponent builder. The map has
   * three entries, so an activity of any other class has no entry in the dispatcher built from it.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity 3 passed to newMapBuilder equals the number of put calls, so adding an activity
    // means adding a put and raising the count. Java generics do not accept a provider of one
    // specific builder type as the map's declared value type, so each entry is cast to the raw
    // Provider type.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(3)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(AlarmRingActivity.class, (Provider) alarmRingActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new map and DispatchingAndroidInjector on every call; only injectRadioAppApplication
   * calls it. For each activity it is asked to inject, the dispatcher looks up the activity's
   * class and takes a fresh builder from that entry's provider. It then seeds the builder with the
   * activity, builds the subcomponent and calls inject on it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Assignment order matters, because each factory's create receives a field's value at the moment
   * of the call. Executors and the backend service come first, then the repositories, then the
   * ViewModel factories, then the map, and the RadioAppViewModelFactory last. Moving a line above
   * one of its inputs would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous provider that returns a brand-new MainActivitySubcomponentBuilder on every call.
    // Seeding one activity therefore never touches a builder already used for another. The
    // AlarmRingActivity and SplashActivity providers below follow the same pattern.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.alarmRingActivitySubcomponentBuilderProvider =
        new Provider<
            AlarmRingActivityModule_ContributeAlarmRingActivity.AlarmRingActivitySubcomponent
                .Builder>() {
          @Override
          public AlarmRingActivityModule_ContributeAlarmRingActivity.AlarmRingActivitySubcomponent
                  .Builder
              get() {
            return new AlarmRingActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<
            SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder
              get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    // AppExecutors needs no inputs. The DoubleCheck wrapper keeps a single instance for the life
    // of this component.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Reads builder.appModule, which build() has already set to a non-null module before the
    // constructor runs.
    this.provideAppBackendServiceProvider =
        DoubleCheck.provider(AppModule_ProvideAppBackendServiceFactory.create(builder.appModule));
    // Both inputs are assigned above. Caching means the later ViewModel factories and repeated
    // get() calls all reuse one repository.
    this.appSettingsRepositoryProvider =
        DoubleCheck.provider(
            AppSettingsRepository_Factory.create(
                appExecutorsProvider, provideAppBackendServiceProvider));
    // Stored without DoubleCheck and placed in the ViewModel map below, keyed by
    // AppSettingsViewModel.class.
    this.appSettingsViewModelProvider =
        AppSettingsViewModel_Factory.create(appSettingsRepositoryProvider);
    // Takes the same two inputs as the settings repository and is cached the same way.
    this.newsFeedRepositoryProvider =
        DoubleCheck.provider(
            NewsFeedRepository_Factory.create(appExecutorsProvider, provideAppBackendServiceProvider));
    // HomeViewModel takes two inputs: the settings repository and the news feed repository. This
    // line must therefore follow the newsFeedRepositoryProvider assignment.
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(appSettingsRepositoryProvider, newsFeedRepositoryProvider);
    // The More, WebView, ContactUs, Settings and Alarm ViewModel factories each take only the
    // settings repository.
    this.moreViewModelProvider = MoreViewModel_Factory.create(appSettingsRepositoryProvider);
    this.webViewViewModelProvider = WebViewViewModel_Factory.create(appSettingsRepositoryProvider);
    this.contactUsViewModelProvider = ContactUsViewModel_Factory.create(appSettingsRepositoryProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsRepositoryProvider);
    this.alarmViewModelProvider = AlarmViewModel_Factory.create(appSettingsRepositoryProvider);
    // Assigned before mainActivityViewModelProvider, its only consumer.
    this.nowPlayingRepositoryProvider =
        DoubleCheck.provider(
            NowPlayingRepository_Factory.create(
                appExecutorsProvider, provideAppBackendServiceProvider));
    // MainActivityViewModel pairs the settings repository with the now-playing repository, both
    // assigned above.
    this.mainActivityViewModelProvider =
        MainActivityViewModel_Factory.create(
            appSettingsRepositoryProvider, nowPlayingRepositoryProvider);
    // StationsViewModel also depends only on the settings repository.
    this.stationsViewModelProvider = StationsViewModel_Factory.create(appSettingsRepositoryProvider);
    // Collects all nine ViewModel factories keyed by class, and the 9 passed to builder equals the
    // number of put calls. For example, the HomeViewModel.class key maps to homeViewModelProvider,
    // which was created with the settings and news feed repositories. The raw casts let a provider
    // typed by a ViewModel subclass sit where Provider<ViewModel> is declared.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
            .put(AppSettingsViewModel.class, (Provider) appSettingsViewModelProvider)
            .put(HomeViewModel.class, (Provider) homeViewModelProvider)
            .put(MoreViewModel.class, (Provider) moreViewModelProvider)
            .put(WebViewViewModel.class, (Provider) webViewViewModelProvider)
            .put(ContactUsViewModel.class, (Provider) contactUsViewModelProvider)
            .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
            .put(AlarmViewModel.class, (Provider) alarmViewModelProvider)
            .put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider)
            .put(StationsViewModel.class, (Provider) stationsViewModelProvider)
            .build();
    // Comes last because it consumes the map provider. The DoubleCheck wrapper gives every
    // injection site the same RadioAppViewModelFactory.
    this.radioAppViewModelFactoryProvider =
        DoubleCheck.provider(
            RadioAppViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Called with the Application and delegates to injectRadioAppApplication. That is the only place
   * the activity dispatcher is created.
   */
  @Override
  public void inject(RadioAppApplication application) {
    injectRadioAppApplication(application);
  }

  /**
   * Sets the application's dispatching injector to one built from the three-entry activity map.
   * The Application then holds the object that builds activity subcomponents on demand.
   */
  private RadioAppApplication injectRadioAppApplication(RadioAppApplication instance) {
    RadioAppApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Collects the construction inputs. application(...) is required, and the module is optional
   * because build() supplies a default.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Read by initialize through builder.appModule when creating the backend service factory.
     */
    private AppModule appModule;

    /**
     * Set only through application(...) and checked in build().
     */
    private Application application;

    @Override
    public AppComponent build() {
      // If no module has been assigned, a default AppModule is created here, so initialize never
      // sees a null module.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // A missing application is a hard failure. The message is the canonical class name followed
      // by " must be set", for example "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passing this builder lets the constructor's initialize read appModule.
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the application and returns this builder so calls can be chained.
     */
    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null application
      // fails here rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the MainActivity subcomponent. The activity dispatcher seeds it with the activity
   * and then calls build(). mainActivitySubcomponentBuilderProvider hands out a new builder for
   * each request.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    /**
     * Holds the activity passed to seedInstance; build() only checks that it has been set.
     */
    private MainActivity seedInstance;

    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
      // Calling build() before seedInstance throws IllegalStateException naming MainActivity's
      // canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Creating the subcomponent runs its initialize, which sets up the eight fragment builder
      // providers.
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Rejects null with NullPointerException via Preconditions.checkNotNull.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one MainActivity. It owns eight fragment builder providers and, when
   * injected, gives the activity a fragment dispatcher plus the shared ViewModel factory. It reads
   * radioAppViewModelFactoryProvider and appExecutorsProvider from the enclosing root component.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Each fragment builder provider returns a new builder on every get(). The eight providers are
     * keyed by fragment class in getMapOfClassOfAndProviderOfFactoryOf.
     */
    private Provider<FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder>
        alarmFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeAlarmRingFragment
        .AlarmRingFragmentSubcomponent.Builder>
        alarmRingFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeAppSettingsFragment
        .AppSettingsFragmentSubcomponent.Builder>
        appSettingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDialogStationsFragment
        .DialogStationsFragmentSubcomponent.Builder>
        dialogStationsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>
        moreFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment
        .SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeWebViewFragment
        .WebViewFragmentSubcomponent.Builder>
        webViewFragmentSubcomponentBuilderProvider;

    /**
     * Sets up the fragment builder providers before inject can ask for the fragment map.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps the eight injectable fragment classes to their builder providers. A fragment class not
     * listed here has no entry in the dispatcher built from this map.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity 8 equals the eight put calls. Adding a fragment type means a new provider
      // field, an initialize assignment, a put here and a higher count.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(8)
          .put(
              AppSettingsFragment.class,
              (Provider) appSettingsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(MoreFragment.class, (Provider) moreFragmentSubcomponentBuilderProvider)
          .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
          .put(AlarmFragment.class, (Provider) alarmFragmentSubcomponentBuilderProvider)
          .put(AlarmRingFragment.class, (Provider) alarmRingFragmentSubcomponentBuilderProvider)
          .put(
              DialogStationsFragment.class,
              (Provider) dialogStationsFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Creates a new map and dispatcher on each call. injectMainActivity calls it once per
     * injection, so each MainActivity instance gets its own dispatcher object.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Only assigns the eight anonymous providers, each of which creates a builder lazily on get().
     * None depends on another, so their order here does not affect behaviour.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Returns a fresh AppSettingsFragment builder per request, so one fragment's seed instance
      // is never reused for another.
      this.appSettingsFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeAppSettingsFragment
              .AppSettingsFragmentSubcomponent.Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
                        .Builder
                    get() {
              return new AppSettingsFragmentSubcomponentBuilder();
            }
          };
      // Home fragment builders come from this provider, one new builder per get().
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder
                get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      // Supplies a new MoreFragment builder for each fragment the dispatcher injects.
      this.moreFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder
                get() {
              return new MoreFragmentSubcomponentBuilder();
            }
          };
      // Supplies WebViewFragment builders, one per request.
      this.webViewFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent
                    .Builder
                get() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };
      // Supplies SettingsFragment builders, one per request.
      this.settingsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                    .Builder
                get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      // Supplies AlarmFragment builders, so AlarmFragment can also be injected while hosted by
      // MainActivity.
      this.alarmFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder
                get() {
              return new AlarmFragmentSubcomponentBuilder();
            }
          };
      // Supplies AlarmRingFragment builders under MainActivity too, so that fragment type can be
      // injected here and not only in AlarmRingActivity.
      this.alarmRingFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent
                    .Builder
                get() {
              return new AlarmRingFragmentSubcomponentBuilder();
            }
          };
      // Supplies DialogStationsFragment builders, the last of the eight map entries.
      this.dialogStationsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeDialogStationsFragment.DialogStationsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeDialogStationsFragment
                    .DialogStationsFragmentSubcomponent.Builder
                get() {
              return new DialogStationsFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Called when MainActivity is injected; delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Injects two members: the fragment dispatcher built from this subcomponent's map and the
     * cached RadioAppViewModelFactory. MainActivity is the only activity here that also receives
     * the ViewModel factory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Each call builds a new dispatcher through getDispatchingAndroidInjectorOfFragment.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // After the first call, get() on the DoubleCheck provider returns the same factory object
      // every time.
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, radioAppViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * AppSettingsFragment builder scoped to MainActivity's subcomponent. It keeps the same
     * seed-then-build contract as the activity builders.
     */
    private final class AppSettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
                .Builder {
      private AppSettingsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
          build() {
        // A builder whose seedInstance was never called cannot build and throws
        // IllegalStateException naming AppSettingsFragment.
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new AppSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppSettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no fields. Injection reads the root component's providers, so two AppSettingsFragment
     * instances get the same factory and executors.
     */
    private final class AppSettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent {
      private AppSettingsFragmentSubcomponentImpl(AppSettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AppSettingsFragment fragment) {
        injectAppSettingsFragment(fragment);
      }

      /**
       * AppSettingsFragment receives two members: the shared ViewModel factory and the shared
       * AppExecutors.
       */
      private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
        AppSettingsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        AppSettingsFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * HomeFragment builder under MainActivity. build() refuses to run until a fragment has been
     * seeded.
     */
    private final class HomeFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless HomeFragment subcomponent whose inject reads the root component's cached
     * providers.
     */
    private final class HomeFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * HomeFragment gets the ViewModel factory and the same AppExecutors instance that the
       * repositories use.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        HomeFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * MoreFragment builder under MainActivity, with the usual null check on seedInstance.
     */
    private final class MoreFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder {
      private MoreFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
        }
        return new MoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MoreFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless MoreFragment subcomponent.
     */
    private final class MoreFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent {
      private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MoreFragment fragment) {
        injectMoreFragment(fragment);
      }

      /**
       * MoreFragment receives only the ViewModel factory and no executors.
       */
      private MoreFragment injectMoreFragment(MoreFragment instance) {
        MoreFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * WebViewFragment builder under MainActivity; an unseeded build throws IllegalStateException.
     */
    private final class WebViewFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent
                .Builder {
      private WebViewFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless WebViewFragment subcomponent.
     */
    private final class WebViewFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }

      /**
       * WebViewFragment receives only the shared ViewModel factory.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        WebViewFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SettingsFragment builder under MainActivity; the seed check mirrors the other builders.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                .Builder {
      private SettingsFragment seedInstance;

      @Override
      public
          FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless SettingsFragment subcomponent.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * SettingsFragment receives only the shared ViewModel factory.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * AlarmFragment builder under MainActivity; build() needs a seeded fragment.
     */
    private final class AlarmFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder {
      private AlarmFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlarmFragment.class.getCanonicalName() + " must be set");
        }
        return new AlarmFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlarmFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless AlarmFragment subcomponent.
     */
    private final class AlarmFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent {
      private AlarmFragmentSubcomponentImpl(AlarmFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AlarmFragment fragment) {
        injectAlarmFragment(fragment);
      }

      /**
       * AlarmFragment receives only the shared ViewModel factory.
       */
      private AlarmFragment injectAlarmFragment(AlarmFragment instance) {
        AlarmFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * AlarmRingFragment builder under MainActivity; an unseeded build throws
     * IllegalStateException.
     */
    private final class AlarmRingFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent
                .Builder {
      private AlarmRingFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AlarmRingFragment.class.getCanonicalName() + " must be set");
        }
        return new AlarmRingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlarmRingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless AlarmRingFragment subcomponent.
     */
    private final class AlarmRingFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent {
      private AlarmRingFragmentSubcomponentImpl(
          AlarmRingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AlarmRingFragment fragment) {
        injectAlarmRingFragment(fragment);
      }

      /**
       * AlarmRingFragment receives only the shared ViewModel factory.
       */
      private AlarmRingFragment injectAlarmRingFragment(AlarmRingFragment instance) {
        AlarmRingFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * DialogStationsFragment builder under MainActivity; build() checks the seed like the others.
     */
    private final class DialogStationsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDialogStationsFragment
                .DialogStationsFragmentSubcomponent.Builder {
      private DialogStationsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDialogStationsFragment
              .DialogStationsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DialogStationsFragment.class.getCanonicalName() + " must be set");
        }
        return new DialogStationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DialogStationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless DialogStationsFragment subcomponent.
     */
    private final class DialogStationsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDialogStationsFragment
                .DialogStationsFragmentSubcomponent {
      private DialogStationsFragmentSubcomponentImpl(
          DialogStationsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DialogStationsFragment fragment) {
        injectDialogStationsFragment(fragment);
      }

      /**
       * DialogStationsFragment is one of the three fragment types that get AppExecutors as well as
       * the ViewModel factory.
       */
      private DialogStationsFragment injectDialogStationsFragment(DialogStationsFragment instance) {
        DialogStationsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        DialogStationsFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the AlarmRingActivity subcomponent. alarmRingActivitySubcomponentBuilderProvider
   * creates a new one for each activity injection request.
   */
  private final class AlarmRingActivitySubcomponentBuilder
      extends AlarmRingActivityModule_ContributeAlarmRingActivity.AlarmRingActivitySubcomponent
              .Builder {
    /**
     * Stores the seeded activity so build() can confirm it was provided.
     */
    private AlarmRingActivity seedInstance;

    @Override
    public AlarmRingActivityModule_ContributeAlarmRingActivity.AlarmRingActivitySubcomponent build() {
      // Building without a seeded AlarmRingActivity throws IllegalStateException with that class's
      // canonical name.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AlarmRingActivity.class.getCanonicalName() + " must be set");
      }
      // Creating the subcomponent wires its own eight fragment builder providers.
      return new AlarmRingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlarmRingActivity instance) {
      // A null activity is rejected immediately with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one AlarmRingActivity. It offers the same eight fragment types as
   * MainActivity's, through its own nested builder classes. Fragments hosted here get exactly the
   * same members as under MainActivity, because both sets read the same root providers.
   */
  private final class AlarmRingActivitySubcomponentImpl
      implements AlarmRingActivityModule_ContributeAlarmRingActivity.
          AlarmRingActivitySubcomponent {
    /**
     * Eight fragment builder providers, each producing a fresh builder per get() and keyed by
     * class in the fragment map.
     */
    private Provider<FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder>
        alarmFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeAlarmRingFragment
        .AlarmRingFragmentSubcomponent.Builder>
        alarmRingFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeAppSettingsFragment
        .AppSettingsFragmentSubcomponent.Builder>
        appSettingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDialogStationsFragment
        .DialogStationsFragmentSubcomponent.Builder>
        dialogStationsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>
        moreFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment
        .SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeWebViewFragment
        .WebViewFragmentSubcomponent.Builder>
        webViewFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize so that every fragment provider exists before inject builds the map.
     */
    private AlarmRingActivitySubcomponentImpl(AlarmRingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps the eight fragment classes to this subcomponent's builder providers, which refer to the
     * nested classes of AlarmRingActivitySubcomponentImpl rather than MainActivity's.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity 8 matches the number of puts. A fragment type added to MainActivity's map is
      // not injectable here unless it is also added to this map.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(8)
          .put(
              AppSettingsFragment.class,
              (Provider) appSettingsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(MoreFragment.class, (Provider) moreFragmentSubcomponentBuilderProvider)
          .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
          .put(AlarmFragment.class, (Provider) alarmFragmentSubcomponentBuilderProvider)
          .put(AlarmRingFragment.class, (Provider) alarmRingFragmentSubcomponentBuilderProvider)
          .put(
              DialogStationsFragment.class,
              (Provider) dialogStationsFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new fragment dispatcher on each call. It is used once per AlarmRingActivity
     * injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns eight independent anonymous providers. Builders are created lazily, only when the
     * dispatcher needs one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AlarmRingActivitySubcomponentBuilder builder) {
      // Yields a fresh AppSettingsFragment builder from this subcomponent per request.
      this.appSettingsFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeAppSettingsFragment
              .AppSettingsFragmentSubcomponent.Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
                        .Builder
                    get() {
              return new AppSettingsFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh HomeFragment builder per request.
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder
                get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh MoreFragment builder per request.
      this.moreFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder
                get() {
              return new MoreFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh WebViewFragment builder per request.
      this.webViewFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent
                    .Builder
                get() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh SettingsFragment builder per request.
      this.settingsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                    .Builder
                get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh AlarmFragment builder per request.
      this.alarmFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder
                get() {
              return new AlarmFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh AlarmRingFragment builder per request.
      this.alarmRingFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeAlarmRingFragment
                    .AlarmRingFragmentSubcomponent.Builder
                get() {
              return new AlarmRingFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh DialogStationsFragment builder per request.
      this.dialogStationsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeDialogStationsFragment.DialogStationsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeDialogStationsFragment
                    .DialogStationsFragmentSubcomponent.Builder
                get() {
              return new DialogStationsFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Called when AlarmRingActivity is injected; delegates to injectAlarmRingActivity.
     */
    @Override
    public void inject(AlarmRingActivity activity) {
      injectAlarmRingActivity(activity);
    }

    /**
     * Injects only the fragment dispatcher. Unlike MainActivity, AlarmRingActivity gets no
     * ViewModel factory from this component.
     */
    private AlarmRingActivity injectAlarmRingActivity(AlarmRingActivity instance) {
      AlarmRingActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * AppSettingsFragment builder scoped to AlarmRingActivity's subcomponent; an unseeded build
     * throws IllegalStateException.
     */
    private final class AppSettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
                .Builder {
      private AppSettingsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new AppSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppSettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; injection draws the factory and executors from the root component.
     */
    private final class AppSettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent {
      private AppSettingsFragmentSubcomponentImpl(AppSettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AppSettingsFragment fragment) {
        injectAppSettingsFragment(fragment);
      }

      /**
       * Same two members as the MainActivity version: the shared ViewModel factory and the shared
       * AppExecutors.
       */
      private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
        AppSettingsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        AppSettingsFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * HomeFragment builder under AlarmRingActivity, with the seed null check.
     */
    private final class HomeFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless HomeFragment subcomponent for this activity.
     */
    private final class HomeFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * HomeFragment gets the ViewModel factory and AppExecutors, both cached instances.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        HomeFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * MoreFragment builder under AlarmRingActivity.
     */
    private final class MoreFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder {
      private MoreFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
        }
        return new MoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MoreFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless MoreFragment subcomponent for this activity.
     */
    private final class MoreFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent {
      private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MoreFragment fragment) {
        injectMoreFragment(fragment);
      }

      /**
       * MoreFragment receives only the ViewModel factory.
       */
      private MoreFragment injectMoreFragment(MoreFragment instance) {
        MoreFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * WebViewFragment builder under AlarmRingActivity; build() needs a seeded fragment.
     */
    private final class WebViewFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent
                .Builder {
      private WebViewFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless WebViewFragment subcomponent for this activity.
     */
    private final class WebViewFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }

      /**
       * WebViewFragment receives only the ViewModel factory.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        WebViewFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SettingsFragment builder under AlarmRingActivity.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                .Builder {
      private SettingsFragment seedInstance;

      @Override
      public
          FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless SettingsFragment subcomponent for this activity.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * SettingsFragment receives only the ViewModel factory.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * AlarmFragment builder under AlarmRingActivity; an unseeded build throws
     * IllegalStateException.
     */
    private final class AlarmFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder {
      private AlarmFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlarmFragment.class.getCanonicalName() + " must be set");
        }
        return new AlarmFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlarmFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless AlarmFragment subcomponent for this activity.
     */
    private final class AlarmFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent {
      private AlarmFragmentSubcomponentImpl(AlarmFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AlarmFragment fragment) {
        injectAlarmFragment(fragment);
      }

      /**
       * AlarmFragment receives only the ViewModel factory.
       */
      private AlarmFragment injectAlarmFragment(AlarmFragment instance) {
        AlarmFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * AlarmRingFragment builder under AlarmRingActivity, with the same seed check.
     */
    private final class AlarmRingFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent
                .Builder {
      private AlarmRingFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AlarmRingFragment.class.getCanonicalName() + " must be set");
        }
        return new AlarmRingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlarmRingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless AlarmRingFragment subcomponent for this activity.
     */
    private final class AlarmRingFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent {
      private AlarmRingFragmentSubcomponentImpl(
          AlarmRingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AlarmRingFragment fragment) {
        injectAlarmRingFragment(fragment);
      }

      /**
       * AlarmRingFragment receives only the shared ViewModel factory.
       */
      private AlarmRingFragment injectAlarmRingFragment(AlarmRingFragment instance) {
        AlarmRingFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * DialogStationsFragment builder under AlarmRingActivity.
     */
    private final class DialogStationsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDialogStationsFragment
                .DialogStationsFragmentSubcomponent.Builder {
      private DialogStationsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDialogStationsFragment
              .DialogStationsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DialogStationsFragment.class.getCanonicalName() + " must be set");
        }
        return new DialogStationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DialogStationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless DialogStationsFragment subcomponent for this activity.
     */
    private final class DialogStationsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDialogStationsFragment
                .DialogStationsFragmentSubcomponent {
      private DialogStationsFragmentSubcomponentImpl(
          DialogStationsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DialogStationsFragment fragment) {
        injectDialogStationsFragment(fragment);
      }

      /**
       * DialogStationsFragment receives the ViewModel factory and the shared AppExecutors.
       */
      private DialogStationsFragment injectDialogStationsFragment(DialogStationsFragment instance) {
        DialogStationsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        DialogStationsFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the SplashActivity subcomponent. splashActivitySubcomponentBuilderProvider makes a
   * new one for each injection request.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
    /**
     * Holds the seeded SplashActivity so build() can verify it.
     */
    private SplashActivity seedInstance;

    @Override
    public SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent build() {
      // Building without a seed throws IllegalStateException naming SplashActivity's canonical
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SplashActivity.class.getCanonicalName() + " must be set");
      }
      // Creating the subcomponent wires its eight fragment builder providers.
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // A null activity fails fast with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one SplashActivity. Like AlarmRingActivity's, it exposes all eight fragment
   * types through its own nested builders and gives the activity only a fragment dispatcher.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule_ContributeSplashActivity.
          SplashActivitySubcomponent {
    /**
     * Eight fragment builder providers, each returning a new builder per get().
     */
    private Provider<FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder>
        alarmFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeAlarmRingFragment
        .AlarmRingFragmentSubcomponent.Builder>
        alarmRingFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeAppSettingsFragment
        .AppSettingsFragmentSubcomponent.Builder>
        appSettingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDialogStationsFragment
        .DialogStationsFragmentSubcomponent.Builder>
        dialogStationsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>
        moreFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment
        .SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeWebViewFragment
        .WebViewFragmentSubcomponent.Builder>
        webViewFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize before any inject call can build the fragment map.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps the eight fragment classes to this subcomponent's builder providers.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity 8 matches the puts. This map is maintained separately from the MainActivity
      // and AlarmRingActivity maps, so a new fragment type must be added in each map where it
      // should be injectable.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(8)
          .put(
              AppSettingsFragment.class,
              (Provider) appSettingsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(MoreFragment.class, (Provider) moreFragmentSubcomponentBuilderProvider)
          .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
          .put(AlarmFragment.class, (Provider) alarmFragmentSubcomponentBuilderProvider)
          .put(AlarmRingFragment.class, (Provider) alarmRingFragmentSubcomponentBuilderProvider)
          .put(
              DialogStationsFragment.class,
              (Provider) dialogStationsFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Creates a new fragment dispatcher per call, once for each SplashActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns eight independent anonymous providers, and builders are made only when requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // Yields a fresh AppSettingsFragment builder per request.
      this.appSettingsFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeAppSettingsFragment
              .AppSettingsFragmentSubcomponent.Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
                        .Builder
                    get() {
              return new AppSettingsFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh HomeFragment builder per request.
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder
                get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh MoreFragment builder per request.
      this.moreFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder
                get() {
              return new MoreFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh WebViewFragment builder per request.
      this.webViewFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent
                    .Builder
                get() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh SettingsFragment builder per request.
      this.settingsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                    .Builder
                get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh AlarmFragment builder per request.
      this.alarmFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder
                get() {
              return new AlarmFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh AlarmRingFragment builder per request.
      this.alarmRingFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeAlarmRingFragment
                    .AlarmRingFragmentSubcomponent.Builder
                get() {
              return new AlarmRingFragmentSubcomponentBuilder();
            }
          };
      // Yields a fresh DialogStationsFragment builder per request.
      this.dialogStationsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_ContributeDialogStationsFragment.DialogStationsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeDialogStationsFragment
                    .DialogStationsFragmentSubcomponent.Builder
                get() {
              return new DialogStationsFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Called when SplashActivity is injected; delegates to injectSplashActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Injects only the fragment dispatcher, so SplashActivity itself gets no ViewModel factory
     * here.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * AppSettingsFragment builder scoped to SplashActivity's subcomponent; an unseeded build
     * throws IllegalStateException.
     */
    private final class AppSettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
                .Builder {
      private AppSettingsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new AppSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppSettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless; reads the cached root providers on inject.
     */
    private final class AppSettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent {
      private AppSettingsFragmentSubcomponentImpl(AppSettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AppSettingsFragment fragment) {
        injectAppSettingsFragment(fragment);
      }

      /**
       * AppSettingsFragment gets the shared ViewModel factory and AppExecutors, the same objects
       * it would get under either other activity.
       */
      private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
        AppSettingsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        AppSettingsFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * HomeFragment builder under SplashActivity.
     */
    private final class HomeFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless HomeFragment subcomponent for this activity.
     */
    private final class HomeFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * HomeFragment receives the ViewModel factory and AppExecutors.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        HomeFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * MoreFragment builder under SplashActivity.
     */
    private final class MoreFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder {
      private MoreFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
        }
        return new MoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MoreFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless MoreFragment subcomponent for this activity.
     */
    private final class MoreFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent {
      private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MoreFragment fragment) {
        injectMoreFragment(fragment);
      }

      /**
       * MoreFragment receives only the ViewModel factory.
       */
      private MoreFragment injectMoreFragment(MoreFragment instance) {
        MoreFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * WebViewFragment builder under SplashActivity.
     */
    private final class WebViewFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent
                .Builder {
      private WebViewFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless WebViewFragment subcomponent for this activity.
     */
    private final class WebViewFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }

      /**
       * WebViewFragment receives only the ViewModel factory.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        WebViewFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * SettingsFragment builder under SplashActivity.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                .Builder {
      private SettingsFragment seedInstance;

      @Override
      public
          FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless SettingsFragment subcomponent for this activity.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * SettingsFragment receives only the ViewModel factory.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * AlarmFragment builder under SplashActivity.
     */
    private final class AlarmFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.Builder {
      private AlarmFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AlarmFragment.class.getCanonicalName() + " must be set");
        }
        return new AlarmFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlarmFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless AlarmFragment subcomponent for this activity.
     */
    private final class AlarmFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent {
      private AlarmFragmentSubcomponentImpl(AlarmFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AlarmFragment fragment) {
        injectAlarmFragment(fragment);
      }

      /**
       * AlarmFragment receives only the ViewModel factory.
       */
      private AlarmFragment injectAlarmFragment(AlarmFragment instance) {
        AlarmFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * AlarmRingFragment builder under SplashActivity.
     */
    private final class AlarmRingFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent
                .Builder {
      private AlarmRingFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AlarmRingFragment.class.getCanonicalName() + " must be set");
        }
        return new AlarmRingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlarmRingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless AlarmRingFragment subcomponent for this activity.
     */
    private final class AlarmRingFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent {
      private AlarmRingFragmentSubcomponentImpl(
          AlarmRingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AlarmRingFragment fragment) {
        injectAlarmRingFragment(fragment);
      }

      /**
       * AlarmRingFragment receives only the ViewModel factory.
       */
      private AlarmRingFragment injectAlarmRingFragment(AlarmRingFragment instance) {
        AlarmRingFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * DialogStationsFragment builder under SplashActivity, the last of the three copies.
     */
    private final class DialogStationsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDialogStationsFragment
                .DialogStationsFragmentSubcomponent.Builder {
      private DialogStationsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDialogStationsFragment
              .DialogStationsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              DialogStationsFragment.class.getCanonicalName() + " must be set");
        }
        return new DialogStationsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DialogStationsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless DialogStationsFragment subcomponent for this activity.
     */
    private final class DialogStationsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDialogStationsFragment
                .DialogStationsFragmentSubcomponent {
      private DialogStationsFragmentSubcomponentImpl(
          DialogStationsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DialogStationsFragment fragment) {
        injectDialogStationsFragment(fragment);
      }

      /**
       * DialogStationsFragment receives the ViewModel factory and the shared AppExecutors, as it
       * does under the other two activities.
       */
      private DialogStationsFragment injectDialogStationsFragment(DialogStationsFragment instance) {
        DialogStationsFragment_MembersInjector.injectViewModelFactory(
            instance, radioAppViewModelFactoryProvider.get());
        DialogStationsFragment_MembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }
    }
  }
}
