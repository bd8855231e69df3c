/*
 * Supplies the TokenInterceptor that the OkHttp client factory takes, built by the module from the
 * Config. get fetches Config through configProvider and passes the module and config to the static
 * proxy by way of provideInstance. The static methods make the same call without needing a factory
 * object.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.network.TokenInterceptor;
import tv.melnolia.common.util.Config;

/**
 * Calls the internal NetworkModule.provideTokenInterceptor (JVM name provideTokenInterceptor$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideTokenInterceptor$app_isperReleaseFactory implements Factory<TokenInterceptor> {
  private final NetworkModule module;

  private final Provider<Config> configProvider;

  public NetworkModule_ProvideTokenInterceptor$app_isperReleaseFactory(NetworkModule module, Provider<Config> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public TokenInterceptor get() {
    return provideInstance(module, configProvider);
  }

  public static TokenInterceptor provideInstance(NetworkModule module, Provider<Config> configProvider) {
    return proxyProvideTokenInterceptor$app_isperRelease(module, configProvider.get());
  }

  public static NetworkModule_ProvideTokenInterceptor$app_isperReleaseFactory create(NetworkModule module, Provider<Config> configProvider) {
    return new NetworkModule_ProvideTokenInterceptor$app_isperReleaseFactory(module, configProvider);
  }

  public static TokenInterceptor proxyProvideTokenInterceptor$app_isperRelease(NetworkModule instance, Config config) {
    // A null interceptor from the module raises NullPointerException here, with the message below,
    // before it can reach the OkHttp client factory.
    return Preconditions.checkNotNull(instance.provideTokenInterceptor$app_isperRelease(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
