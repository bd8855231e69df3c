/*
 * Builds TagRepository objects for a Dagger graph from a TagDao provider and a Context provider.
 * The get method reads both providers on every call and builds a fresh repository, while
 * newTagRepository takes the two objects directly.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.TagDao;

public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<TagDao> tagDaoProvider;

  private final Provider<Context> contextProvider;

  public TagRepository_Factory(Provider<TagDao> tagDaoProvider,
      Provider<Context> contextProvider) {
    this.tagDaoProvider = tagDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TagRepository get() {
    return provideInstance(tagDaoProvider, contextProvider);
  }

  public static TagRepository provideInstance(Provider<TagDao> tagDaoProvider,
      Provider<Context> contextProvider) {
    // The TagDao is read before the Context, in constructor parameter order.
    return new TagRepository(tagDaoProvider.get(), contextProvider.get());
  }

  public static TagRepository_Factory create(Provider<TagDao> tagDaoProvider,
      Provider<Context> contextProvider) {
    return new TagRepository_Factory(tagDaoProvider, contextProvider);
  }

  public static TagRepository newTagRepository(TagDao tagDao, Context context) {
    return new TagRepository(tagDao, context);
  }
}
