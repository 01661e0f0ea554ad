/*
 * Dagger factory producing a SingleNewsContract.Presenter from a NewsInteractor: get fetches the
 * interactor from newsInteractorProvider, passes it to PresenterModule.provideSingleNewsPresenter
 * and rejects a null result. create is the static way to build the factory, and
 * proxyProvideSingleNewsPresenter skips both the provider and the null check.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsContract;

public final class PresenterModule_ProvideSingleNewsPresenterFactory implements Factory<SingleNewsContract.Presenter> {
  private final PresenterModule module;

  private final Provider<NewsInteractor> newsInteractorProvider;

  public PresenterModule_ProvideSingleNewsPresenterFactory(PresenterModule module, Provider<NewsInteractor> newsInteractorProvider) {  
    this.module = module;
    this.newsInteractorProvider = newsInteractorProvider;
  }

  @Override
  public SingleNewsContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideSingleNewsPresenter(newsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleNewsContract.Presenter> create(PresenterModule module, Provider<NewsInteractor> newsInteractorProvider) {  
    return new PresenterModule_ProvideSingleNewsPresenterFactory(module, newsInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideSingleNewsPresenter(NewsInteractor)}. */
  public static SingleNewsContract.Presenter proxyProvideSingleNewsPresenter(PresenterModule instance, NewsInteractor newsInteractor) {  
    // Unlike get, there is no null check here, so whatever the module returns, including null,
    // goes straight back to the caller.
    return instance.provideSingleNewsPresenter(newsInteractor);
  }
}
