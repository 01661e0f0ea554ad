/*
 * Provides PopularInnerContract.Presenter through PresenterModule.providePopularInnterPresenter,
 * whose spelling this class and its proxy must match. The factory stores the module and a
 * PopularInteractor provider and combines them only when get() runs. create returns an equivalent
 * factory. The static proxy calls the module with an interactor supplied by the caller.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.PopularInteractor;
import kz.dorvotia.am.ktk.module.popular.PopularInnerContract;

public final class PresenterModule_ProvidePopularInnterPresenterFactory implements Factory<PopularInnerContract.Presenter> {
  private final PresenterModule module;
  private final Provider<PopularInteractor> popularInteractorProvider;

  public PresenterModule_ProvidePopularInnterPresenterFactory(PresenterModule module,
      Provider<PopularInteractor> popularInteractorProvider) {
    this.module = module;
    this.popularInteractorProvider = popularInteractorProvider;
  }

  /**
   * The popular interactor is requested on every call and a fresh presenter is built from it; a
   * null presenter triggers NullPointerException.
   */
  @Override
  public PopularInnerContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePopularInnterPresenter(popularInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularInnerContract.Presenter> create(PresenterModule module,
      Provider<PopularInteractor> popularInteractorProvider) {
    return new PresenterModule_ProvidePopularInnterPresenterFactory(module, popularInteractorProvider);
  }

  /** Proxies {@link PresenterModule#providePopularInnterPresenter(PopularInteractor)}. */
  public static PopularInnerContract.Presenter proxyProvidePopularInnterPresenter(
      PresenterModule instance, PopularInteractor popularInteractor) {
    // No null check is applied here, unlike get().
    return instance.providePopularInnterPresenter(popularInteractor);
  }
}
