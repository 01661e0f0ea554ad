/*
 * Dagger injector for TestActivity: it fills only the error utils field declared on BaseActivity,
 * pulling a value from the provider each time injectMembers runs.
 */
package kz.dorvotia.am.ktk.module;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public TestActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<TestActivity> create(Provider<ErrorUtils> mErrorUtilsProvider) {
    return new TestActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // A null activity is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mSeekBar is not set here; the view binding assigns it.
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
