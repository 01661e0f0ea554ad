/*
 * Fills a NavigationDrawerFragment's injected fields from six providers. Two feed fields of its
 * base fragment and are handed to that class's injector methods. The other four feed the
 * fragment's own user interactor, event bus, settings interactor and image loader. The providers
 * are stored at construction, and each injectMembers call asks every provider again. Whether a
 * call returns a fresh object or a shared one depends on how that provider is scoped. Each static
 * inject method sets a single field.
 */
package kz.dorvotia.am.ktk.module.main;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final javax.inject.Provider<Handler> mainThreadHandlerProvider;
  private final javax.inject.Provider<ErrorUtils> mErrorUtilsProvider;
  private final javax.inject.Provider<UserInteractor> mUserInteractorProvider;
  private final javax.inject.Provider<EventBus> mEventBusProvider;
  private final javax.inject.Provider<SettingsInteractor> mSettingsInteractorProvider;
  private final javax.inject.Provider<ImageLoader> mImageLoaderProvider;

  public NavigationDrawerFragment_MembersInjector(
      javax.inject.Provider<Handler> mainThreadHandlerProvider, javax.inject.Provider<ErrorUtils> mErrorUtilsProvider, javax.inject.Provider<UserInteractor> mUserInteractorProvider, javax.inject.Provider<EventBus> mEventBusProvider, javax.inject.Provider<SettingsInteractor> mSettingsInteractorProvider, javax.inject.Provider<ImageLoader> mImageLoaderProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mUserInteractorProvider = mUserInteractorProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mSettingsInteractorProvider = mSettingsInteractorProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as a plain MembersInjector.
   */
  public static MembersInjector<NavigationDrawerFragment> create(
      javax.inject.Provider<Handler> mainThreadHandlerProvider, javax.inject.Provider<ErrorUtils> mErrorUtilsProvider, javax.inject.Provider<UserInteractor> mUserInteractorProvider, javax.inject.Provider<EventBus> mEventBusProvider, javax.inject.Provider<SettingsInteractor> mSettingsInteractorProvider, javax.inject.Provider<ImageLoader> mImageLoaderProvider) {
    return new NavigationDrawerFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider, mUserInteractorProvider, mEventBusProvider, mSettingsInteractorProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // A null instance fails at once with a message naming the cause, not at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, through BaseFragment's own injector, then this class's
    // four fields.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    // Fields are written directly, so they must stay non-private and in this package.
    instance.mUserInteractor = mUserInteractorProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Each static helper asks one provider and sets one field, leaving the others untouched.
   */
  public static void injectMUserInteractor(NavigationDrawerFragment instance,
      javax.inject.Provider<UserInteractor> mUserInteractorProvider) {
    instance.mUserInteractor = mUserInteractorProvider.get();
  }

  public static void injectMEventBus(NavigationDrawerFragment instance,
      javax.inject.Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMSettingsInteractor(NavigationDrawerFragment instance,
      javax.inject.Provider<SettingsInteractor> mSettingsInteractorProvider) {
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
  }

  public static void injectMImageLoader(NavigationDrawerFragment instance,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
