/*
 * Supplies a NotificationInteractor that the application module assembles from a
 * NotificationService and a SettingsInteractor. Both dependencies sit behind providers captured at
 * construction and are resolved only inside get(). There the module method runs on every call, and
 * a null result triggers a NullPointerException.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.server.api.NotificationService;

public final class ApplicationModule_ProvideNotificationInteractorFactory
    implements Factory<NotificationInteractor> {
  private final ApplicationModule module;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * Has the same type as the hint factory's settings dependency; whether both factories end up
   * with one shared SettingsInteractor depends on the provider passed in.
   */
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public ApplicationModule_ProvideNotificationInteractorFactory(
      ApplicationModule module,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.notificationServiceProvider = notificationServiceProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Java evaluates arguments left to right, so the notification service provider is queried
    // before the settings provider. If either provider throws, the module is never called.
    return Preconditions.checkNotNull(
        module.provideNotificationInteractor(
            notificationServiceProvider.get(), settingsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationInteractor> create(
      ApplicationModule module,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new ApplicationModule_ProvideNotificationInteractorFactory(
        module, notificationServiceProvider, settingsInteractorProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideNotificationInteractor(NotificationService,
   * SettingsInteractor)}.
   */
  public static NotificationInteractor proxyProvideNotificationInteractor(
      ApplicationModule instance,
      NotificationService notificationService,
      SettingsInteractor settingsInteractor) {
    return instance.provideNotificationInteractor(notificationService, settingsInteractor);
  }
}
