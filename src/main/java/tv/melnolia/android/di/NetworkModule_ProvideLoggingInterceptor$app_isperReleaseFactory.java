/*
 * Supplies the HttpLoggingInterceptor that the OkHttp client factory in this package takes as
 * input. The call path is get, then provideInstance, then the static proxy, which calls the module
 * and rejects a null result. No other providers are involved, so the module alone decides how the
 * interceptor is set up.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Calls the internal NetworkModule.provideLoggingInterceptor (JVM name provideLoggingInterceptor$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideLoggingInterceptor$app_isperReleaseFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * The same module object serves every call for the factory's whole lifetime.
   */
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptor$app_isperReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyProvideLoggingInterceptor$app_isperRelease(module);
  }

  public static NetworkModule_ProvideLoggingInterceptor$app_isperReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptor$app_isperReleaseFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor$app_isperRelease(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor$app_isperRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
