/*
 * Exposes AppModule.providesWifiManager as a Factory; each get() asks the application context for
 * the Wi-Fi system service again and casts it.
 */
package tv.melnolia.android.di;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: every get() asks AppModule.providesWifiManager again.
 */
public final class AppModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  private final AppModule module;

  public AppModule_ProvidesWifiManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module);
  }

  public static WifiManager provideInstance(AppModule module) {
    return proxyProvidesWifiManager(module);
  }

  public static AppModule_ProvidesWifiManagerFactory create(AppModule module) {
    return new AppModule_ProvidesWifiManagerFactory(module);
  }

  /**
   * If the system service were null, the module's Kotlin cast would throw before this null check
   * is reached.
   */
  public static WifiManager proxyProvidesWifiManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesWifiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
