/*
 * Turns PresenterModule.provideContactPresenter into a Factory, which Dagger uses as a Provider of
 * ContactContract.Presenter. The factory keeps the module and a ContactInteractor provider and
 * combines them on each get(), while create and the static proxy give the same result without or
 * with a ready interactor.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ContactInteractor;
import kz.dorvotia.am.ktk.module.contact.ContactContract;

public final class PresenterModule_ProvideContactPresenterFactory implements Factory<ContactContract.Presenter> {
  private final PresenterModule module;
  private final Provider<ContactInteractor> contactInteractorProvider;

  public PresenterModule_ProvideContactPresenterFactory(PresenterModule module,
      Provider<ContactInteractor> contactInteractorProvider) {
    this.module = module;
    this.contactInteractorProvider = contactInteractorProvider;
  }

  /**
   * Pulls a ContactInteractor from its provider on every call rather than once at construction,
   * then rejects a null presenter with NullPointerException.
   */
  @Override
  public ContactContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideContactPresenter(contactInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactContract.Presenter> create(PresenterModule module,
      Provider<ContactInteractor> contactInteractorProvider) {
    return new PresenterModule_ProvideContactPresenterFactory(module, contactInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideContactPresenter(ContactInteractor)}. */
  public static ContactContract.Presenter proxyProvideContactPresenter(PresenterModule instance,
      ContactInteractor contactInteractor) {
    // Unlike get(), this path applies no null check to the returned presenter.
    return instance.provideContactPresenter(contactInteractor);
  }
}
