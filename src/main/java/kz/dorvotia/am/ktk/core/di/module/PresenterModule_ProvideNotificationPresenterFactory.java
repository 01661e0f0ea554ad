/*
 * Provides NotificationContract.Presenter by passing an interactor from a stored
 * NotificationInteractor provider to PresenterModule.provideNotificationPresenter. Nothing is
 * resolved when the factory is constructed; the provider and module are used together only on
 * get(). create is the static route to the same factory. The static proxy invokes the module
 * method directly with an interactor the caller already holds.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.module.notification.NotificationContract;

public final class PresenterModule_ProvideNotificationPresenterFactory implements Factory<NotificationContract.Presenter> {
  private final PresenterModule module;
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public PresenterModule_ProvideNotificationPresenterFactory(PresenterModule module,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.module = module;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  /**
   * Each call pulls a notification interactor and returns a new presenter. If the module yields
   * null, Preconditions.checkNotNull throws NullPointerException with the given message.
   */
  @Override
  public NotificationContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideNotificationPresenter(notificationInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationContract.Presenter> create(PresenterModule module,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new PresenterModule_ProvideNotificationPresenterFactory(module, notificationInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideNotificationPresenter(NotificationInteractor)}. */
  public static NotificationContract.Presenter proxyProvideNotificationPresenter(
      PresenterModule instance, NotificationInteractor notificationInteractor) {
    // The direct path returns the module's result without checking it for null.
    return instance.provideNotificationPresenter(notificationInteractor);
  }
}
