/*
 * Supplies a NewsInteractor by handing a NewsService to the application module. The service
 * provider is held unevaluated and queried inside get(). Each get() call therefore yields whatever
 * the module returns for that fresh lookup, with null turned into a NullPointerException.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.server.api.NewsService;

public final class ApplicationModule_ProvideNewsInteractorFactory
    implements Factory<NewsInteractor> {
  private final ApplicationModule module;

  private final Provider<NewsService> newsServiceProvider;

  public ApplicationModule_ProvideNewsInteractorFactory(
      ApplicationModule module, Provider<NewsService> newsServiceProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public NewsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideNewsInteractor(newsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsInteractor> create(
      ApplicationModule module, Provider<NewsService> newsServiceProvider) {
    return new ApplicationModule_ProvideNewsInteractorFactory(module, newsServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideNewsInteractor(NewsService)}. */
  public static NewsInteractor proxyProvideNewsInteractor(
      ApplicationModule instance, NewsService newsService) {
    // Bypasses the provider and the null check: the caller supplies the service and receives the
    // module's result exactly as returned.
    return instance.provideNewsInteractor(newsService);
  }
}
