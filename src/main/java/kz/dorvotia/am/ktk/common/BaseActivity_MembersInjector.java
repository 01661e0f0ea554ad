package kz.dorvotia.am.ktk.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.util.ErrorUtils;

/**
 * Sets the error-utils field of a BaseActivity from its provider.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Called on every injection, so whether instances are shared depends on the provider.
   */
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public BaseActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ErrorUtils> mErrorUtilsProvider) {
    return new BaseActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorUtils = mErrorUtilsProvider.get();
  }

  /**
   * Sets the one field, for the injectors of subclasses in other packages.
   */
  public static void injectMErrorUtils(
      BaseActivity instance, Provider<ErrorUtils> mErrorUtilsProvider) {
    // Unlike injectMembers, there is no null check. With a null instance the provider is still
    // called, then the field write throws NullPointerException.
    instance.mErrorUtils = mErrorUtilsProvider.get();
  }
}
