/*
 * Fills the injected fields of a HomeFragment from three providers. The main-thread handler and
 * the error utilities belong to BaseFragment and are set through BaseFragment_MembersInjector. The
 * user interactor is assigned directly to the fragment's package-visible field. create builds an
 * injector from the providers, injectMembers performs the full injection, and
 * injectMUserInteractor sets only the interactor.
 */
package kz.dorvotia.am.ktk.module.home;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<UserInteractor> mUserInteractorProvider;

  public HomeFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<UserInteractor> mUserInteractorProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mUserInteractorProvider = mUserInteractorProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<UserInteractor> mUserInteractorProvider) {
    return new HomeFragment_MembersInjector(
        mainThreadHandlerProvider, mErrorUtilsProvider, mUserInteractorProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, then the subclass field.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    // get() is called again on every injection, so whether fragments share one interactor depends
    // on the provider's scope.
    instance.mUserInteractor = mUserInteractorProvider.get();
  }

  /**
   * Sets only the interactor field and has no null check, so a null instance throws on the field
   * access.
   */
  public static void injectMUserInteractor(
      HomeFragment instance, Provider<UserInteractor> mUserInteractorProvider) {
    instance.mUserInteractor = mUserInteractorProvider.get();
  }
}
