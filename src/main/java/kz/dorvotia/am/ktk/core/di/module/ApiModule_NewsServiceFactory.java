/*
 * Adapts ApiModule.newsService to a Factory: get() fetches a Retrofit from retrofitProvider and
 * hands it to the module method. Nothing is stored between calls, so each get() builds through the
 * module again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.NewsService;

import retrofit2.Retrofit;

public final class ApiModule_NewsServiceFactory implements Factory<NewsService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_NewsServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsService get() {
    // A null return from the module method is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.newsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_NewsServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#newsService(Retrofit)}. */
  public static NewsService proxyNewsService(ApiModule instance, Retrofit retrofit) {
    // Calls the module method directly with the given Retrofit, skipping the provider and the null
    // check.
    return instance.newsService(retrofit);
  }
}
