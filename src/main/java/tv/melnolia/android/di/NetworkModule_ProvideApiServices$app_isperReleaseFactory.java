/*
 * Supplies ApiServices to the dependency graph by passing it the Retrofit array from
 * retrofitProvider, through the module's provider method. The graph calls create once to build the
 * factory and then calls get. get fetches the array and passes it through provideInstance to the
 * static proxy. The proxy calls the module and turns a null result into a NullPointerException.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.melnolia.common.data.network.ApiServices;

/**
 * Calls the internal NetworkModule.provideApiServices (JVM name provideApiServices$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideApiServices$app_isperReleaseFactory implements Factory<ApiServices> {
  private final NetworkModule module;

  private final Provider<Retrofit[]> retrofitProvider;

  public NetworkModule_ProvideApiServices$app_isperReleaseFactory(NetworkModule module, Provider<Retrofit[]> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServices get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiServices provideInstance(NetworkModule module, Provider<Retrofit[]> retrofitProvider) {
    // The Retrofit array is fetched from its provider on every call, so that provider's own
    // scoping decides whether the same array is reused.
    return proxyProvideApiServices$app_isperRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServices$app_isperReleaseFactory create(NetworkModule module, Provider<Retrofit[]> retrofitProvider) {
    return new NetworkModule_ProvideApiServices$app_isperReleaseFactory(module, retrofitProvider);
  }

  public static ApiServices proxyProvideApiServices$app_isperRelease(NetworkModule instance, Retrofit[] retrofit) {
    return Preconditions.checkNotNull(instance.provideApiServices$app_isperRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
