/*
 * Sets settingsRepository and model on any BaseActivity; the type parameters only carry the
 * activity's presenter and binding types and play no part in injection. injectMembers resolves the
 * two providers in order and stores the results through public static setters, which can be called
 * without an injector instance.
 */
package tv.melnolia.android.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.model.Model;

/**
 * Sets the two fields every activity inherits.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter<?, ?, ?>, B extends ViewDataBinding> implements MembersInjector<BaseActivity<P, B>> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Model> modelProvider;

  public BaseActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Model> modelProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.modelProvider = modelProvider;
  }

  public static <P extends BasePresenter<?, ?, ?>, B extends ViewDataBinding> MembersInjector<BaseActivity<P, B>> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Model> modelProvider) {
    return new BaseActivity_MembersInjector<>(settingsRepositoryProvider, modelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P, B> instance) {
    // BaseActivity calls MyApplication.inject before setting its layout. These lateinit fields
    // have to be filled by then, since reading an unset one throws
    // UninitializedPropertyAccessException.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static <P extends BasePresenter<?, ?, ?>, B extends ViewDataBinding> void injectSettingsRepository(BaseActivity<P, B> instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static <P extends BasePresenter<?, ?, ?>, B extends ViewDataBinding> void injectModel(BaseActivity<P, B> instance, Model model) {
    instance.model = model;
  }
}
