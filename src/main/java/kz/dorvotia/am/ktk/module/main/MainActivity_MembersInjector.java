/*
 * Dagger member injector for MainActivity, holding one provider per injected field. injectMembers
 * fills the base class's error utility and then the activity's three fields. The static helpers
 * set a single field each.
 */
package kz.dorvotia.am.ktk.module.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<SettingsInteractor> mSettingsInteractorProvider;

  private final Provider<UserInteractor> mUserInteractorProvider;

  private final Provider<EventBus> mEventBusProvider;

  /**
   * Provider order here must match the order used by create and by the caller.
   */
  public MainActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider,
      Provider<UserInteractor> mUserInteractorProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mSettingsInteractorProvider = mSettingsInteractorProvider;
    this.mUserInteractorProvider = mUserInteractorProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider,
      Provider<UserInteractor> mUserInteractorProvider,
      Provider<EventBus> mEventBusProvider) {
    return new MainActivity_MembersInjector(
        mErrorUtilsProvider, mSettingsInteractorProvider, mUserInteractorProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first through that class's own injector.
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    // Each get() call supplies the value assigned here; no instance is cached by this class.
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
    instance.mUserInteractor = mUserInteractorProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Sets only this field, leaving the others untouched.
   */
  public static void injectMSettingsInteractor(MainActivity instance,
      Provider<SettingsInteractor> mSettingsInteractorProvider) {
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
  }

  public static void injectMUserInteractor(MainActivity instance,
      Provider<UserInteractor> mUserInteractorProvider) {
    instance.mUserInteractor = mUserInteractorProvider.get();
  }

  public static void injectMEventBus(MainActivity instance,
      Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
