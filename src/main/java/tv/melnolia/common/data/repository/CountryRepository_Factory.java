/*
 * Supplies CountryRepository objects built from a CountryDao provider and an Android Context
 * provider. get() forwards both providers to provideInstance, which resolves them in order, DAO
 * first, and calls the constructor. create() stores providers without resolving them, and
 * newCountryRepository takes the two objects directly.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.CountryDao;

/**
 * A {@link Factory} for {@link CountryRepository} instances.
 */
public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<Context> contextProvider;

  public CountryRepository_Factory(
      Provider<CountryDao> countryDaoProvider, Provider<Context> contextProvider) {
    this.countryDaoProvider = countryDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryRepository get() {
    return provideInstance(countryDaoProvider, contextProvider);
  }

  public static CountryRepository provideInstance(
      Provider<CountryDao> countryDaoProvider, Provider<Context> contextProvider) {
    // Arguments are evaluated left to right, so if the DAO provider throws, the Context provider
    // is never asked and no repository is made.
    return new CountryRepository(countryDaoProvider.get(), contextProvider.get());
  }

  public static CountryRepository_Factory create(
      Provider<CountryDao> countryDaoProvider, Provider<Context> contextProvider) {
    return new CountryRepository_Factory(countryDaoProvider, contextProvider);
  }

  public static CountryRepository newCountryRepository(CountryDao countryDao, Context context) {
    return new CountryRepository(countryDao, context);
  }
}
