/*
 * Supplies a Retrofit.Builder that the module makes from the Gson instance; the Retrofit factory
 * in this package takes it as input. get fetches Gson from gsonProvider on each call and passes it
 * through provideInstance to the static proxy. The proxy calls the module and throws if it returns
 * null.
 */
package tv.melnolia.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls the internal NetworkModule.provideRetrofitBuilder (JVM name provideRetrofitBuilder$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideRetrofitBuilder$app_isperReleaseFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  /**
   * Each get asks this provider again, so successive builders share one Gson only if this provider
   * returns the same instance.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitBuilder$app_isperReleaseFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, gsonProvider);
  }

  public static Retrofit.Builder provideInstance(NetworkModule module, Provider<Gson> gsonProvider) {
    return proxyProvideRetrofitBuilder$app_isperRelease(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilder$app_isperReleaseFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitBuilder$app_isperReleaseFactory(module, gsonProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder$app_isperRelease(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder$app_isperRelease(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
