/*
 * Builds a UserAuthInterceptor from a SettingsInteractor provider; get() makes a new interceptor
 * on every call, asking the provider for the settings interactor each time.
 */
package kz.dorvotia.am.ktk.core.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

/**
 * A {@link Factory} for {@link UserAuthInterceptor}.
 */
@SuppressWarnings("WeakerAccess")
public final class UserAuthInterceptor_Factory implements Factory<UserAuthInterceptor> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public UserAuthInterceptor_Factory(Provider<SettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public UserAuthInterceptor get() {
    return new UserAuthInterceptor(settingsInteractorProvider.get());
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<UserAuthInterceptor> create(
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new UserAuthInterceptor_Factory(settingsInteractorProvider);
  }
}
