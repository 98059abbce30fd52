/*
 * Builds the app-wide dependency graph: the constructor stores the three modules and the
 * application, then initialize assigns one provider per binding, and the accessors hand out what
 * those providers return. Almost every provider is wrapped in DoubleCheck, so its first get builds
 * the instance and each later get returns that same one. Bindings built in lambdas read other
 * provider fields only when first asked. A provider class that is given a field as an argument
 * captures that field's current value, so such a field must be assigned earlier in initialize. The
 * screen and service components reach the graph through this object.
 */
package functions;

import android.app.Application;
import android.content.Context;

import api.ApiModule;
import app.auth.GoogleTokenApi;
import app.ble.BleScanner;
import app.concurrency.DispatcherProvider;
import app.concurrency.DispatcherProviderImpl;
import app.context.ContextHolder;
import app.context.ContextHolderProvider;
import app.di.AppModule;
import app.di2.ApiClientProvider;
import app.di2.ApiServiceProvider;
import app.di2.GoogleServiceProvider;
import app.di2.OkHttpClientBuilderProvider;
import app.di2.RetrofitProvider;
import app.di2.ServiceProvider;
import app.di4.ServiceFactory;
import app.error.ApiErrorParser;
import app.error.ApiErrorParserProvider;
import app.error.DependencyProvider;
import app.error2.ErrorMapper;
import app.error2.ErrorMapperProvider;
import app.input.FileNameResolver;
import app.notify.NotificationHelper;
import app.notify.NotificationManager2;
import app.network.api.AuthApi;
import app.network.api.DeviceApi;
import app.network.api.FcmDeviceApi;
import app.network.api.SocialAuthApi;
import app.network.api.SupportApi;
import app.network.api.UtilsApi;
import app.repository.AuthRepository;
import app.repository.DeviceChangeStore;
import app.repository.DevicesRepositoryImpl;
import app.repository.PushRepository;
import app.repository.UserRepository;
import app.repository.UtilsRepository;
import app.repository.ValueHolderProvider;
import app.repository2.ProfileRepository;
import app.repository2.SessionSource;
import app.repository2.StateSource;
import app.resources.ContextStringProvider;
import app.storage.SharedPreferencesStore;
import app.usecase3.DetectCountryUseCase;
import android.content.ClipboardManager;
import app.user.dao.UserDao;
import com.renralix.data.local.room.AppDataBase;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import network.NetworkModule;
import socket2.SocketHolder;
import socket2.SocketHolderProvider;

/**
 * The application component, written as Dagger would generate it: one scoped provider per
 * binding, built from the modules and the application, and the accessors the screens and their
 * components use.
 */
public final class AppComponent {
    /**
     * Kept so that initialize can pass the modules to the provider classes; they are set in the
     * constructor before initialize runs.
     */
    public final Application application;
    public final NetworkModule networkModule;
    public final ApiModule apiModule;
    public final AppModule appModule;

    public Provider<Context> contextProvider;
    public Provider<ContextHolder> contextHolderProvider;
    public Provider<ContextStringProvider> contextStringProvider;
    public Provider<DispatcherProvider> dispatcherProvider;
    public Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;
    public Provider<ErrorMapper> errorMapperProvider;
    public Provider<ApiErrorParser> apiErrorParserProvider;
    /**
     * The three networking providers are typed Provider<Object>; okHttpClientBuilderProvider is
     * raw-cast when it is handed on.
     */
    public Provider<Object> okHttpClientBuilderProvider;
    public Provider<Object> apiClientProvider;
    public Provider<Object> retrofitProvider;
    public Provider<AuthApi> authApiProvider;
    public Provider<FcmDeviceApi> fcmDeviceApiProvider;
    public Provider<SupportApi> supportApiProvider;
    public Provider<UtilsApi> utilsApiProvider;
    public Provider<DeviceApi> deviceApiProvider;
    public Provider<GoogleTokenApi> googleTokenApiProvider;
    public Provider<SocialAuthApi> socialAuthApiProvider;
    public Provider<AppDataBase> appDataBaseProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<ClipboardManager> clipboardManagerProvider;
    public Provider<SocketHolder> socketHolderProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<UtilsRepository> utilsRepositoryProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<PushRepository> pushRepositoryProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<DeviceChangeStore> deviceChangeStoreProvider;
    public Provider<SessionSource> sessionSourceProvider;
    public Provider<BleScanner> bleScannerProvider;
    public Provider<StateSource> stateSourceProvider;
    public Provider<FileNameResolver> fileNameResolverProvider;
    public Provider<NotificationManager2> notificationManagerProvider;

    public AppComponent(NetworkModule networkModule, ApiModule apiModule, AppModule appModule, Application application) {
        this.networkModule = networkModule;
        this.apiModule = apiModule;
        this.appModule = appModule;
        this.application = application;
        // Runs last, because the provider classes built in initialize read appModule,
        // networkModule and application.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The application itself is the Context binding; InstanceFactory returns that same object
        // on every get, so it needs no DoubleCheck.
        contextProvider = InstanceFactory.create((Context) application);
        // The holder's field is raw-cast to Provider and wrapped, so the first instance it yields
        // is kept.
        contextHolderProvider = DoubleCheck.provider((Provider) ContextHolderProvider.Holder.instance);
        // This lambda reads contextProvider only on the first get of the string provider, not
        // while initialize runs.
        contextStringProvider = DoubleCheck.provider(() -> new ContextStringProvider(contextProvider.get()));
        dispatcherProvider = DoubleCheck.provider(DispatcherProviderImpl::new);
        sharedPreferencesStoreProvider = DoubleCheck.provider(() -> new SharedPreferencesStore(contextProvider.get()));
        errorMapperProvider = DoubleCheck.provider((Provider) ErrorMapperProvider.ProviderHolder.INSTANCE);
        apiErrorParserProvider = DoubleCheck.provider((Provider) ApiErrorParserProvider.Holder.INSTANCE);

        // The trailing int in ServiceProvider, DependencyProvider, ApiServiceProvider,
        // GoogleServiceProvider and ServiceFactory selects which binding one shared class
        // supplies, as the differently typed fields built from the same class show; what each
        // number means is decided in those classes.
        Provider cacheProvider = DoubleCheck.provider(new ServiceProvider(appModule, contextProvider, 2));
        // These two interceptor providers are not wrapped in DoubleCheck, so no caching is added
        // here; their own classes decide whether get builds anew.
        Provider authInterceptorProvider = new DependencyProvider(0, sharedPreferencesStoreProvider);
        Provider loggingInterceptorProvider = new DependencyProvider(6, appModule);
        // Takes cacheProvider and both interceptor providers as objects, so they must already be
        // built.
        okHttpClientBuilderProvider = DoubleCheck.provider(new OkHttpClientBuilderProvider(networkModule, cacheProvider, authInterceptorProvider, loggingInterceptorProvider));
        // The API client and Retrofit are both built from the one cached OkHttp builder provider.
        apiClientProvider = DoubleCheck.provider(new ApiClientProvider(networkModule, (Provider) okHttpClientBuilderProvider));
        retrofitProvider = DoubleCheck.provider(new RetrofitProvider(networkModule, (Provider) okHttpClientBuilderProvider));
        authApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, apiClientProvider, 0));
        fcmDeviceApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, apiClientProvider, 1));
        supportApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, apiClientProvider, 2));
        utilsApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, apiClientProvider, 3));
        deviceApiProvider = DoubleCheck.provider(new GoogleServiceProvider(apiModule, apiClientProvider, 0));
        // Only the Google token API is built on retrofitProvider; every other API provider here
        // uses apiClientProvider.
        googleTokenApiProvider = DoubleCheck.provider(new GoogleServiceProvider(apiModule, retrofitProvider, 1));
        socialAuthApiProvider = DoubleCheck.provider(new GoogleServiceProvider(apiModule, apiClientProvider, 2));

        appDataBaseProvider = (Provider) DoubleCheck.provider(new ServiceProvider(appModule, contextProvider, 3));
        // Takes appDataBaseProvider, so the database is built no later than the first DAO get.
        userDaoProvider = (Provider) DoubleCheck.provider(new ServiceFactory(appModule, appDataBaseProvider, 1));
        clipboardManagerProvider = (Provider) DoubleCheck.provider(new ServiceFactory(appModule, contextProvider, 0));
        // The web-socket URL is read from networkModule now, while initialize runs, not on the
        // first get.
        socketHolderProvider = DoubleCheck.provider(new SocketHolderProvider(
                InstanceFactory.create(networkModule.webSocketUrl)));

        // Repositories are created on their first get, which in turn triggers the first get of
        // each API and store they take.
        userRepositoryProvider = DoubleCheck.provider(() -> new UserRepository(apiErrorParserProvider.get(),
                sharedPreferencesStoreProvider.get(), userDaoProvider.get(), authApiProvider.get()));
        utilsRepositoryProvider = DoubleCheck.provider(() -> new UtilsRepository(contextProvider.get(),
                supportApiProvider.get(), utilsApiProvider.get(), clipboardManagerProvider.get(),
                apiErrorParserProvider.get(), sharedPreferencesStoreProvider.get()));
        // The ProfileRepository binding is met by DevicesRepositoryImpl, which also receives the
        // socket holder.
        profileRepositoryProvider = DoubleCheck.provider(() -> new DevicesRepositoryImpl(deviceApiProvider.get(),
                apiErrorParserProvider.get(), socketHolderProvider.get(), sharedPreferencesStoreProvider.get()));
        pushRepositoryProvider = DoubleCheck.provider(() -> new PushRepository(errorMapperProvider.get(),
                fcmDeviceApiProvider.get()));
        authRepositoryProvider = DoubleCheck.provider(() -> new AuthRepository(errorMapperProvider.get(),
                apiErrorParserProvider.get(), authApiProvider.get(), socialAuthApiProvider.get(),
                googleTokenApiProvider.get()));
        deviceChangeStoreProvider = DoubleCheck.provider(new DependencyProvider(2, errorMapperProvider));
        sessionSourceProvider = DoubleCheck.provider((Provider) ValueHolderProvider.Holder.instance);
        bleScannerProvider = DoubleCheck.provider(BleScanner::new);
        // Gets bleScannerProvider, so the state source's scanner is the single cached BleScanner.
        stateSourceProvider = DoubleCheck.provider(new DependencyProvider(1, bleScannerProvider));
        fileNameResolverProvider = DoubleCheck.provider(() -> new FileNameResolver(contextProvider.get()));
        notificationManagerProvider = DoubleCheck.provider(() -> new NotificationHelper(contextProvider.get()));
    }

    public Context getContext() {
        return contextProvider.get();
    }

    public ContextHolder getContextHolder() {
        return contextHolderProvider.get();
    }

    public ContextStringProvider getStringProvider() {
        return contextStringProvider.get();
    }

    /**
     * Returns the same cached instance as getStringProvider.
     */
    public ContextStringProvider getContextStringProvider() {
        return contextStringProvider.get();
    }

    public DispatcherProviderImpl dispatcherProvider() {
        // The cast holds because this binding's only factory is DispatcherProviderImpl::new.
        return (DispatcherProviderImpl) dispatcherProvider.get();
    }

    public DispatcherProvider getDispatcherProvider() {
        return dispatcherProvider.get();
    }

    public UserRepository userRepository() {
        return userRepositoryProvider.get();
    }

    public UtilsRepository utilsRepository() {
        return utilsRepositoryProvider.get();
    }

    public ProfileRepository profileRepository() {
        return profileRepositoryProvider.get();
    }

    /**
     * Returns the same cached repository as profileRepository().
     */
    public ProfileRepository getProfileRepository() {
        return profileRepositoryProvider.get();
    }

    public PushRepository pushRepository() {
        return pushRepositoryProvider.get();
    }

    public AuthRepository authRepository() {
        return authRepositoryProvider.get();
    }

    public DeviceChangeStore deviceChangeStore() {
        return deviceChangeStoreProvider.get();
    }

    public SessionSource getSessionSource() {
        return sessionSourceProvider.get();
    }

    public StateSource getStateSource() {
        return stateSourceProvider.get();
    }

    public FileNameResolver fileNameResolver() {
        return fileNameResolverProvider.get();
    }

    public NotificationManager2 notificationManager() {
        return notificationManagerProvider.get();
    }

    public DetectCountryUseCase setDefaultCountryUseCase() {
        // Not cached: each call makes a new use case, though its dispatcher and utils repository
        // are the shared instances.
        return new DetectCountryUseCase((DispatcherProviderImpl) dispatcherProvider.get(), utilsRepositoryProvider.get());
    }
}
