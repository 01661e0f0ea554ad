/*
 * Provides LiveContract.Presenter from PresenterModule.provideLivePresenter, feeding it a
 * UserInteractor from a stored provider. Only get() touches the provider, so a missing or failing
 * interactor surfaces when a presenter is first requested, not when the factory is built. create
 * and the static proxy offer the same construction without the instance or the provider.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.live.LiveContract;

public final class PresenterModule_ProvideLivePresenterFactory implements Factory<LiveContract.Presenter> {
  private final PresenterModule module;
  private final Provider<UserInteractor> userInteractorProvider;

  public PresenterModule_ProvideLivePresenterFactory(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Each call asks the provider for a UserInteractor and builds a new presenter; a null presenter
   * throws NullPointerException.
   */
  @Override
  public LiveContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideLivePresenter(userInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveContract.Presenter> create(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresenterModule_ProvideLivePresenterFactory(module, userInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideLivePresenter(UserInteractor)}. */
  public static LiveContract.Presenter proxyProvideLivePresenter(PresenterModule instance,
      UserInteractor userInteractor) {
    return instance.provideLivePresenter(userInteractor);
  }
}
