/*
 * Fills the two lateinit fields of a SyncAdapter after it has been constructed. injectMembers asks
 * each provider once and assigns the results through the static setters, synchronization first and
 * then model. The public static setters also let a single field be set directly, without
 * providers.
 */
package tv.melnolia.android.model.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.synchronization.Synchronization;

/**
 * Sets the Synchronization the adapter runs and the Model.
 */
public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {
  private final Provider<Synchronization> synchronizationProvider;

  private final Provider<Model> modelProvider;

  public SyncAdapter_MembersInjector(Provider<Synchronization> synchronizationProvider,
      Provider<Model> modelProvider) {
    this.synchronizationProvider = synchronizationProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SyncAdapter> create(Provider<Synchronization> synchronizationProvider,
      Provider<Model> modelProvider) {
    return new SyncAdapter_MembersInjector(synchronizationProvider, modelProvider);
  }

  @Override
  public void injectMembers(SyncAdapter instance) {
    injectSynchronization(instance, synchronizationProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectSynchronization(SyncAdapter instance, Synchronization synchronization) {
    // Until this assignment runs, reading synchronization throws
    // UninitializedPropertyAccessException, so onPerformSync works only after injection.
    instance.synchronization = synchronization;
  }

  public static void injectModel(SyncAdapter instance, Model model) {
    instance.model = model;
  }
}
