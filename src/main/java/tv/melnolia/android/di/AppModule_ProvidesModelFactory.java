/*
 * Exposes AppModule.providesModel as a Factory that first asks modelProvider for a ModelImpl and
 * passes it to the module, which returns it unchanged as a Model.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.ModelImpl;

/**
 * Unscoped: every get() asks AppModule.providesModel again.
 */
public final class AppModule_ProvidesModelFactory implements Factory<Model> {
  private final AppModule module;

  /**
   * Whether get() yields one shared Model or a new one each time depends on this provider: this
   * class calls it once per get() and keeps nothing.
   */
  private final Provider<ModelImpl> modelProvider;

  public AppModule_ProvidesModelFactory(AppModule module, Provider<ModelImpl> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Model get() {
    return provideInstance(module, modelProvider);
  }

  public static Model provideInstance(AppModule module, Provider<ModelImpl> modelProvider) {
    return proxyProvidesModel(module, modelProvider.get());
  }

  public static AppModule_ProvidesModelFactory create(AppModule module, Provider<ModelImpl> modelProvider) {
    return new AppModule_ProvidesModelFactory(module, modelProvider);
  }

  public static Model proxyProvidesModel(AppModule instance, ModelImpl model) {
    return Preconditions.checkNotNull(instance.providesModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
