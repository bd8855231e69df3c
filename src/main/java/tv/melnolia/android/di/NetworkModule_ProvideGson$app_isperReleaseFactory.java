/*
 * Supplies the Gson instance by calling the module's provider method, which takes no arguments.
 * get delegates to provideInstance, which delegates to the static proxy. The static forms can be
 * called without a factory instance.
 */
package tv.melnolia.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the internal NetworkModule.provideGson (JVM name provideGson$app_isperRelease); the component caches the result.
 */
public final class NetworkModule_ProvideGson$app_isperReleaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$app_isperReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return proxyProvideGson$app_isperRelease(module);
  }

  public static NetworkModule_ProvideGson$app_isperReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$app_isperReleaseFactory(module);
  }

  public static Gson proxyProvideGson$app_isperRelease(NetworkModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null Gson never enters the graph.
    return Preconditions.checkNotNull(instance.provideGson$app_isperRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
