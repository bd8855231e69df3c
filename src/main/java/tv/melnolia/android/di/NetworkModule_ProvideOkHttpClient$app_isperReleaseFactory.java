/*
 * Builds the OkHttpClient array from three inputs: the logging interceptor, the token interceptor
 * and the Config. get resolves the three providers in that order and passes their values to the
 * module's provider method through the static proxy. The resulting array is the
 * Provider<OkHttpClient[]> input of the Retrofit factory in this package.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tv.melnolia.common.data.network.TokenInterceptor;
import tv.melnolia.common.util.Config;

/**
 * Calls the internal NetworkModule.provideOkHttpClient (JVM name provideOkHttpClient$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideOkHttpClient$app_isperReleaseFactory implements Factory<OkHttpClient[]> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<Config> configProvider;

  public NetworkModule_ProvideOkHttpClient$app_isperReleaseFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<Config> configProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient[] get() {
    return provideInstance(module, loggingInterceptorProvider, tokenInterceptorProvider, configProvider);
  }

  public static OkHttpClient[] provideInstance(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<Config> configProvider) {
    // All three providers are called before the module method runs. If any of them throws, the
    // module is never reached, and the providers after it are not asked either.
    return proxyProvideOkHttpClient$app_isperRelease(module, loggingInterceptorProvider.get(), tokenInterceptorProvider.get(), configProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$app_isperReleaseFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<Config> configProvider) {
    return new NetworkModule_ProvideOkHttpClient$app_isperReleaseFactory(module, loggingInterceptorProvider, tokenInterceptorProvider, configProvider);
  }

  /**
   * The module method decides the array's length and order. This check covers only the array
   * reference, so an empty array or null elements pass it unchanged.
   */
  public static OkHttpClient[] proxyProvideOkHttpClient$app_isperRelease(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, TokenInterceptor tokenInterceptor, Config config) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_isperRelease(loggingInterceptor, tokenInterceptor, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
