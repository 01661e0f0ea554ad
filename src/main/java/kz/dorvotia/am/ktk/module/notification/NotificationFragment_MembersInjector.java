/*
 * Fills the injected fields of a NotificationFragment from four providers. injectMembers hands the
 * handler and the error helper to the base fragment injector and the presenter to the base
 * presenter fragment injector. It sets the interactor last, after the inherited fields.
 */
package kz.dorvotia.am.ktk.module.notification;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationFragment_MembersInjector 
         implements MembersInjector<NotificationFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  // Handed on unchanged to BasePresenterFragment_MembersInjector.
  private final Provider<NotificationContract.Presenter> mPresenterProvider;

  private final Provider<NotificationInteractor> mNotificationInteractorProvider;

  // Only stores the providers; none is resolved until injectMembers runs.
  public NotificationFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<NotificationContract.Presenter> mPresenterProvider,
      Provider<NotificationInteractor> mNotificationInteractorProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNotificationInteractorProvider = mNotificationInteractorProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<NotificationContract.Presenter> mPresenterProvider,
      Provider<NotificationInteractor> mNotificationInteractorProvider) {
    return new NotificationFragment_MembersInjector(
        mainThreadHandlerProvider,
        mErrorUtilsProvider,
        mPresenterProvider,
        mNotificationInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // A null target fails immediately with a NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    injectMNotificationInteractor(instance, mNotificationInteractorProvider);
  }

  // Calls get once, at injection time, so the fragment holds the interactor returned then, not the
  // provider.
  public static void injectMNotificationInteractor(
      NotificationFragment instance, Provider<NotificationInteractor> mNotificationInteractorProvider) {
    instance.mNotificationInteractor = mNotificationInteractorProvider.get();
  }
}
