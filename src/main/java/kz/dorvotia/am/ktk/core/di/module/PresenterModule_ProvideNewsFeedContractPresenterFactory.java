/*
 * Provides NewsFeedContact.Presenter by forwarding to
 * PresenterModule.provideNewsFeedContractPresenter with a NewsInteractor from a stored provider.
 * The factory holds only the module and that provider, and resolves both on each get(). The static
 * create method returns an equivalent factory. The static proxy calls the module directly with an
 * interactor the caller supplies.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedContact;

public final class PresenterModule_ProvideNewsFeedContractPresenterFactory implements Factory<NewsFeedContact.Presenter> {
  private final PresenterModule module;
  private final Provider<NewsInteractor> newsInteractorProvider;

  public PresenterModule_ProvideNewsFeedContractPresenterFactory(PresenterModule module,
      Provider<NewsInteractor> newsInteractorProvider) {
    this.module = module;
    this.newsInteractorProvider = newsInteractorProvider;
  }

  /**
   * The provider is consulted on every call, so the presenter is built from whatever
   * NewsInteractor its binding yields at that moment; a null presenter is rejected with
   * NullPointerException.
   */
  @Override
  public NewsFeedContact.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideNewsFeedContractPresenter(newsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedContact.Presenter> create(PresenterModule module,
      Provider<NewsInteractor> newsInteractorProvider) {
    return new PresenterModule_ProvideNewsFeedContractPresenterFactory(module, newsInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideNewsFeedContractPresenter(NewsInteractor)}. */
  public static NewsFeedContact.Presenter proxyProvideNewsFeedContractPresenter(PresenterModule instance,
      NewsInteractor newsInteractor) {
    // Returns the module's result unchecked, unlike get().
    return instance.provideNewsFeedContractPresenter(newsInteractor);
  }
}
