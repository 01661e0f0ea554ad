/*
 * Injects the error-handling helper into a NotificationActivity by passing its provider to the
 * base activity injector; the activity declares no injected fields of its own.
 */
package kz.dorvotia.am.ktk.module.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  // Kept as a provider and handed on unresolved to BaseActivity_MembersInjector.
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public NotificationActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<ErrorUtils> mErrorUtilsProvider) {
    return new NotificationActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // A null target fails at once with a NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
