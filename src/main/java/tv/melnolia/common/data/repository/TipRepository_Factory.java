/*
 * Supplies a Dagger graph with TipRepository objects, each built from one TipDao taken from a
 * stored provider on every get call.
 */
package tv.melnolia.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.TipDao;

public final class TipRepository_Factory implements Factory<TipRepository> {
  private final Provider<TipDao> tipDaoProvider;

  public TipRepository_Factory(Provider<TipDao> tipDaoProvider) {
    this.tipDaoProvider = tipDaoProvider;
  }

  @Override
  public TipRepository get() {
    return provideInstance(tipDaoProvider);
  }

  public static TipRepository provideInstance(Provider<TipDao> tipDaoProvider) {
    // Each call asks the provider again, so any reuse of the TipDao depends on that provider.
    return new TipRepository(tipDaoProvider.get());
  }

  public static TipRepository_Factory create(Provider<TipDao> tipDaoProvider) {
    return new TipRepository_Factory(tipDaoProvider);
  }

  public static TipRepository newTipRepository(TipDao tipDao) {
    return new TipRepository(tipDao);
  }
}
