/*
 * Sets a BaseMenuActivity's ErrorUtils field from the stored provider and asks the provider again
 * on each injectMembers call. A null instance is rejected with a NullPointerException before the
 * provider is used.
 */
package kz.dorvotia.am.ktk.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class BaseMenuActivity_MembersInjector implements MembersInjector<BaseMenuActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public BaseMenuActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<BaseMenuActivity> create(Provider<ErrorUtils> mErrorUtilsProvider) {
    return new BaseMenuActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMenuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorUtils = mErrorUtilsProvider.get();
  }
}
