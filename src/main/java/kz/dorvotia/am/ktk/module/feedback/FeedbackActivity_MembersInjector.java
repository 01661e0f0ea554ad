/*
 * Injects the activity's dependencies. The only member set is the error utility inherited from the
 * base activity, delegated to BaseActivity_MembersInjector with the provider captured at
 * construction.
 */
package kz.dorvotia.am.ktk.module.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public FeedbackActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<ErrorUtils> mErrorUtilsProvider) {
    return new FeedbackActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null target fails fast here instead of failing inside the delegated injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
