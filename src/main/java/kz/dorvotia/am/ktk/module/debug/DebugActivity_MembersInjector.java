/*
 * Injects the ErrorUtils field that DebugActivity inherits from BaseActivity, taken from a
 * Provider. create only calls the constructor, and injectMembers rejects null before handing off
 * to BaseActivity_MembersInjector.
 */
package kz.dorvotia.am.ktk.module.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public DebugActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<DebugActivity> create(Provider<ErrorUtils> mErrorUtilsProvider) {
    return new DebugActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
