/*
 * Member injector for SApplication that writes a UserInteractor from the provider into its
 * mUserInteractor field, calling get() once per injection. injectMembers rejects a null target
 * with an explicit NullPointerException; the static injectMUserInteractor has no such check and
 * fails on the field write instead.
 */
package kz.dorvotia.am.ktk;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.UserInteractor;

public final class SApplication_MembersInjector implements MembersInjector<SApplication> {
  private final Provider<UserInteractor> mUserInteractorProvider;

  public SApplication_MembersInjector(Provider<UserInteractor> mUserInteractorProvider) {
    this.mUserInteractorProvider = mUserInteractorProvider;
  }

  public static MembersInjector<SApplication> create(
      Provider<UserInteractor> mUserInteractorProvider) {
    return new SApplication_MembersInjector(mUserInteractorProvider);
  }

  @Override
  public void injectMembers(SApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInteractor = mUserInteractorProvider.get();
  }

  public static void injectMUserInteractor(
      SApplication instance, Provider<UserInteractor> mUserInteractorProvider) {
    instance.mUserInteractor = mUserInteractorProvider.get();
  }
}
