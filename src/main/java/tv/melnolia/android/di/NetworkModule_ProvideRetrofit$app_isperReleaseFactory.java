/*
 * Produces the Retrofit array that the ApiServices factory takes, from a Retrofit.Builder, the
 * OkHttpClient array and the Config. By their parameter types, the network factories form a chain.
 * Gson feeds the builder, the interceptors and Config feed the clients, the builder and clients
 * feed this factory, and its Retrofit array feeds ApiServices. Each get pulls every provider once
 * and hands the values to the module through the static proxy.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tv.melnolia.common.util.Config;

/**
 * Calls the internal NetworkModule.provideRetrofit (JVM name provideRetrofit$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideRetrofit$app_isperReleaseFactory implements Factory<Retrofit[]> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient[]> okHttpClientProvider;

  private final Provider<Config> configProvider;

  public NetworkModule_ProvideRetrofit$app_isperReleaseFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient[]> okHttpClientProvider, Provider<Config> configProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit[] get() {
    return provideInstance(module, retrofitBuilderProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit[] provideInstance(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient[]> okHttpClientProvider, Provider<Config> configProvider) {
    // Providers are resolved in parameter order: builder, then clients, then Config. If an earlier
    // one throws, the later ones are never asked.
    return proxyProvideRetrofit$app_isperRelease(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), configProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$app_isperReleaseFactory create(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient[]> okHttpClientProvider, Provider<Config> configProvider) {
    return new NetworkModule_ProvideRetrofit$app_isperReleaseFactory(module, retrofitBuilderProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit[] proxyProvideRetrofit$app_isperRelease(NetworkModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient[] okHttpClient, Config config) {
    // Only the array reference is null-checked; an empty array or null elements pass this check
    // and reach whoever asked for the Retrofit array.
    return Preconditions.checkNotNull(instance.provideRetrofit$app_isperRelease(retrofitBuilder, okHttpClient, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
