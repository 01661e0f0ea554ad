/*
 * Fills a TvDayFragment's injected fields from four providers. The main-thread Handler and
 * ErrorUtils go to base-class fields through BaseFragment_MembersInjector, while ImageLoader and
 * EventBus are assigned directly to mImageLoader and mEventBus. The static create builds an
 * injector from the providers, and each static inject method sets one field.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class TvDayFragment_MembersInjector implements MembersInjector<TvDayFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<EventBus> mEventBusProvider;

  public TvDayFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<TvDayFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<EventBus> mEventBusProvider) {
    return new TvDayFragment_MembersInjector(
        mainThreadHandlerProvider,
        mErrorUtilsProvider,
        mImageLoaderProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(TvDayFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own fields. Each field is filled by
    // calling get() on its provider every time injectMembers runs.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Sets only mImageLoader and leaves the other fields untouched.
   */
  public static void injectMImageLoader(
      TvDayFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only mEventBus.
   */
  public static void injectMEventBus(
      TvDayFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
