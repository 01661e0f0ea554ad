/*
 * Provides NewsContract.Presenter for the news list by forwarding to
 * PresenterModule.provideNewsPresenter. The NewsInteractor comes from a stored provider and is
 * fetched only inside get(). create builds the same factory as the constructor, and the static
 * proxy skips the provider when an interactor is already available.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.module.news.list.NewsContract;

public final class PresenterModule_ProvideNewsPresenterFactory implements Factory<NewsContract.Presenter> {
  private final PresenterModule module;
  private final Provider<NewsInteractor> newsInteractorProvider;

  public PresenterModule_ProvideNewsPresenterFactory(PresenterModule module,
      Provider<NewsInteractor> newsInteractorProvider) {
    this.module = module;
    this.newsInteractorProvider = newsInteractorProvider;
  }

  /**
   * Builds a new presenter on every call from a freshly requested interactor; a null from the
   * module throws NullPointerException with the message shown.
   */
  @Override
  public NewsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideNewsPresenter(newsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContract.Presenter> create(PresenterModule module,
      Provider<NewsInteractor> newsInteractorProvider) {
    return new PresenterModule_ProvideNewsPresenterFactory(module, newsInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideNewsPresenter(NewsInteractor)}. */
  public static NewsContract.Presenter proxyProvideNewsPresenter(PresenterModule instance,
      NewsInteractor newsInteractor) {
    return instance.provideNewsPresenter(newsInteractor);
  }
}
