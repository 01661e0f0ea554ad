/*
 * Fills the three injected fields of a FirebaseIDService from providers held since construction.
 * injectMembers sets all three in one call, while each static inject method sets one field from a
 * provider passed in. Every assignment calls get() on its provider at that moment, so whether an
 * object is shared depends on the provider.
 */
package kz.dorvotia.am.ktk.core.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;

@SuppressWarnings("WeakerAccess")
public final class FirebaseIDService_MembersInjector implements MembersInjector<FirebaseIDService> {
  private final Provider<UserInteractor> mUserInteractorProvider;

  private final Provider<SettingsInteractor> mSettingsInteractorProvider;

  private final Provider<NotificationInteractor> mNotificationInteractorProvider;

  public FirebaseIDService_MembersInjector(
      Provider<UserInteractor> mUserInteractorProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider,
      Provider<NotificationInteractor> mNotificationInteractorProvider) {
    this.mUserInteractorProvider = mUserInteractorProvider;
    this.mSettingsInteractorProvider = mSettingsInteractorProvider;
    this.mNotificationInteractorProvider = mNotificationInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<FirebaseIDService> create(
      Provider<UserInteractor> mUserInteractorProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider,
      Provider<NotificationInteractor> mNotificationInteractorProvider) {
    return new FirebaseIDService_MembersInjector(
        mUserInteractorProvider,
        mSettingsInteractorProvider,
        mNotificationInteractorProvider);
  }

  @Override
  public void injectMembers(FirebaseIDService instance) {
    // A null target is rejected up front with a NullPointerException instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields before it stay
    // assigned and the rest keep their old values.
    instance.mUserInteractor = mUserInteractorProvider.get();
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
    instance.mNotificationInteractor = mNotificationInteractorProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check, so a null instance fails on the
   * field write.
   */
  public static void injectMUserInteractor(
      FirebaseIDService instance, Provider<UserInteractor> mUserInteractorProvider) {
    instance.mUserInteractor = mUserInteractorProvider.get();
  }

  public static void injectMSettingsInteractor(
      FirebaseIDService instance, Provider<SettingsInteractor> mSettingsInteractorProvider) {
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
  }

  public static void injectMNotificationInteractor(
      FirebaseIDService instance, Provider<NotificationInteractor> mNotificationInteractorProvider) {
    instance.mNotificationInteractor = mNotificationInteractorProvider.get();
  }
}
