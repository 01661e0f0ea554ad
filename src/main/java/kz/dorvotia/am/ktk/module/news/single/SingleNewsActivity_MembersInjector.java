/*
 * Fills the error-utilities field of a single news activity through the base-activity injection
 * helper, so the activity receives the same dependency its base class declares.
 */
package kz.dorvotia.am.ktk.module.news.single;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class SingleNewsActivity_MembersInjector implements MembersInjector<SingleNewsActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public SingleNewsActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<SingleNewsActivity> create(
      Provider<ErrorUtils> mErrorUtilsProvider) {
    return new SingleNewsActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(SingleNewsActivity instance) {
    // A null instance fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
