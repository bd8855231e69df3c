/*
 * Exposes AppModule.provideApplication as a Dagger Factory: get() and the static provideInstance
 * both end in proxyProvideApplication, which calls the module and throws NullPointerException with
 * the shown message if it returns null.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.melnolia.android.MyApplication;

/**
 * Unscoped: every get() asks AppModule.provideApplication again.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return provideInstance(module);
  }

  /**
   * Static, so code holding only the module can obtain the value without creating a factory.
   */
  public static MyApplication provideInstance(AppModule module) {
    return proxyProvideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static MyApplication proxyProvideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
