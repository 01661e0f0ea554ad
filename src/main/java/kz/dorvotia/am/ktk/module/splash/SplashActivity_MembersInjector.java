/*
 * Dagger members injector that fills a SplashActivity's inherited ErrorUtils field and its three
 * interactor fields from providers given at construction. injectMembers does all four assignments
 * in one pass and hands the inherited field to BaseActivity_MembersInjector. Each static inject
 * method sets one interactor field on its own. create is a static factory, the same as calling the
 * constructor with those providers.
 */
package kz.dorvotia.am.ktk.module.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<UserInteractor> mUserInteractorProvider;

  private final Provider<SettingsInteractor> mSettinsInteractorProvider;

  private final Provider<NotificationInteractor> mNotificationInteractorProvider;

  public SplashActivity_MembersInjector(
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<UserInteractor> mUserInteractorProvider,
      Provider<SettingsInteractor> mSettinsInteractorProvider,
      Provider<NotificationInteractor> mNotificationInteractorProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mUserInteractorProvider = mUserInteractorProvider;
    this.mSettinsInteractorProvider = mSettinsInteractorProvider;
    this.mNotificationInteractorProvider = mNotificationInteractorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<UserInteractor> mUserInteractorProvider,
      Provider<SettingsInteractor> mSettinsInteractorProvider,
      Provider<NotificationInteractor> mNotificationInteractorProvider) {
    return new SplashActivity_MembersInjector(
        mErrorUtilsProvider,
        mUserInteractorProvider,
        mSettinsInteractorProvider,
        mNotificationInteractorProvider);
  }

  /**
   * A null activity is rejected with NullPointerException before any provider is touched. After
   * that the base-class field is injected first, and each interactor provider's get() is called
   * once per injection.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    instance.mUserInteractor = mUserInteractorProvider.get();
    instance.mSettinsInteractor = mSettinsInteractorProvider.get();
    instance.mNotificationInteractor = mNotificationInteractorProvider.get();
  }

  /**
   * These static single-field setters make the same assignment without an injector instance, and
   * each calls its provider's get() on every call.
   */
  public static void injectMUserInteractor(
      SplashActivity instance, Provider<UserInteractor> mUserInteractorProvider) {
    instance.mUserInteractor = mUserInteractorProvider.get();
  }

  public static void injectMSettinsInteractor(
      SplashActivity instance, Provider<SettingsInteractor> mSettinsInteractorProvider) {
    instance.mSettinsInteractor = mSettinsInteractorProvider.get();
  }

  public static void injectMNotificationInteractor(
      SplashActivity instance, Provider<NotificationInteractor> mNotificationInteractorProvider) {
    instance.mNotificationInteractor = mNotificationInteractorProvider.get();
  }
}
