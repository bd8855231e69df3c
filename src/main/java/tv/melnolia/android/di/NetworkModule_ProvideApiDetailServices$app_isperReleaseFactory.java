/*
 * Exposes NetworkModule.provideApiDetailServices$app_isperRelease as a Factory producing
 * ApiDetailServices. Each get() fetches a Retrofit array from retrofitProvider and passes the
 * whole array, not a single Retrofit, to the module.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.melnolia.common.data.network.ApiDetailServices;

/**
 * Calls the internal NetworkModule.provideApiDetailServices (JVM name provideApiDetailServices$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideApiDetailServices$app_isperReleaseFactory implements Factory<ApiDetailServices> {
  private final NetworkModule module;

  /**
   * Bound by the array type Retrofit[], so whatever provides this binding must supply an array;
   * this factory does not check its length or contents.
   */
  private final Provider<Retrofit[]> retrofitProvider;

  public NetworkModule_ProvideApiDetailServices$app_isperReleaseFactory(NetworkModule module, Provider<Retrofit[]> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiDetailServices get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Static, so it can be used with a module and provider alone; nothing is cached between calls.
   */
  public static ApiDetailServices provideInstance(NetworkModule module, Provider<Retrofit[]> retrofitProvider) {
    return proxyProvideApiDetailServices$app_isperRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiDetailServices$app_isperReleaseFactory create(NetworkModule module, Provider<Retrofit[]> retrofitProvider) {
    return new NetworkModule_ProvideApiDetailServices$app_isperReleaseFactory(module, retrofitProvider);
  }

  /**
   * A null ApiDetailServices is rejected with NullPointerException before it can be injected.
   */
  public static ApiDetailServices proxyProvideApiDetailServices$app_isperRelease(NetworkModule instance, Retrofit[] retrofit) {
    return Preconditions.checkNotNull(instance.provideApiDetailServices$app_isperRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
