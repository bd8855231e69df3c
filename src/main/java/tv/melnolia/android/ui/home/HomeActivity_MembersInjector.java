/*
 * Fills HomeActivity's injected fields from three providers. injectMembers reads each provider
 * once per call and passes the settings repository and the model to the base activity's static
 * setters. It then sets config through injectConfig, the only field this class writes itself.
 * create only wraps the constructor.
 */
package tv.melnolia.android.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BaseActivity_MembersInjector;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.util.Config;

/**
 * Sets the base activity fields, then Config.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Config> configProvider;

  public HomeActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Model> modelProvider,
      Provider<Config> configProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.modelProvider = modelProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Model> modelProvider,
      Provider<Config> configProvider) {
    return new HomeActivity_MembersInjector(settingsRepositoryProvider, modelProvider, configProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectModel(instance, modelProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Writes the field directly, so it can be used alone with a ready Config and no provider.
   */
  public static void injectConfig(HomeActivity instance, Config config) {
    instance.config = config;
  }
}
