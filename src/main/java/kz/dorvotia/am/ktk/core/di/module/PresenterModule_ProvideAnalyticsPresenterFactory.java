/*
 * Supplies AnalyticsContract.Presenter to Dagger by holding the module and a NewsInteractor
 * provider and forwarding each get() to PresenterModule.provideAnalyticsPresenter. The static
 * create method builds the same object as the constructor. The static proxy calls the module
 * method directly for callers that already hold an interactor.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsContract;

public final class PresenterModule_ProvideAnalyticsPresenterFactory implements Factory<AnalyticsContract.Presenter> {
  private final PresenterModule module;
  private final Provider<NewsInteractor> newsInteractorProvider;

  public PresenterModule_ProvideAnalyticsPresenterFactory(PresenterModule module,
      Provider<NewsInteractor> newsInteractorProvider) {
    this.module = module;
    this.newsInteractorProvider = newsInteractorProvider;
  }

  /**
   * The interactor is fetched only when get() runs, and each call builds a new presenter; a null
   * from the module raises NullPointerException with the message shown.
   */
  @Override
  public AnalyticsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsPresenter(newsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsContract.Presenter> create(PresenterModule module,
      Provider<NewsInteractor> newsInteractorProvider) {
    return new PresenterModule_ProvideAnalyticsPresenterFactory(module, newsInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideAnalyticsPresenter(NewsInteractor)}. */
  public static AnalyticsContract.Presenter proxyProvideAnalyticsPresenter(PresenterModule instance,
      NewsInteractor newsInteractor) {
    return instance.provideAnalyticsPresenter(newsInteractor);
  }
}
