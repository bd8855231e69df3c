/*
 * Builds SimilarRepository objects for a Dagger graph from four providers: a Config, an
 * ApiDetailServices, an EpgIdQueryRepository and an Android Context. The create method only stores
 * the providers and asks none of them for a value. Each later get call pulls one value from every
 * provider, in constructor order, and hands them to a new SimilarRepository. newSimilarRepository
 * skips providers entirely, for callers that already hold the four objects.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.util.Config;

public final class SimilarRepository_Factory implements Factory<SimilarRepository> {
  private final Provider<Config> configProvider;

  private final Provider<ApiDetailServices> apiDetailServicesProvider;

  private final Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the providers without calling them, so no dependency is resolved until get runs.
   */
  public SimilarRepository_Factory(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.apiDetailServicesProvider = apiDetailServicesProvider;
    this.epgIdQueryRepositoryProvider = epgIdQueryRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimilarRepository get() {
    // Nothing is cached here, so two calls return two distinct SimilarRepository objects.
    return provideInstance(configProvider, apiDetailServicesProvider, epgIdQueryRepositoryProvider, contextProvider);
  }

  public static SimilarRepository provideInstance(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider, Provider<Context> contextProvider) {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called and no repository is built.
    return new SimilarRepository(configProvider.get(), apiDetailServicesProvider.get(), epgIdQueryRepositoryProvider.get(), contextProvider.get());
  }

  public static SimilarRepository_Factory create(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider, Provider<Context> contextProvider) {
    return new SimilarRepository_Factory(configProvider, apiDetailServicesProvider, epgIdQueryRepositoryProvider, contextProvider);
  }

  /**
   * Takes finished dependencies, so nothing is resolved lazily or through the graph.
   */
  public static SimilarRepository newSimilarRepository(Config config,
      ApiDetailServices apiDetailServices, EpgIdQueryRepository epgIdQueryRepository,
      Context context) {
    return new SimilarRepository(config, apiDetailServices, epgIdQueryRepository, context);
  }
}
