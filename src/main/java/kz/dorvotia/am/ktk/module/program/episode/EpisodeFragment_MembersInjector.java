/*
 * Fills an EpisodeFragment's injected fields from five providers: the handler, error utilities and
 * presenter go through the base-class injector helpers, while the image loader and event bus are
 * assigned directly. injectMembers calls get() once per provider per injection, and the static
 * helpers each set a single field the same way.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class EpisodeFragment_MembersInjector
    implements MembersInjector<EpisodeFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<EpisodeContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<EventBus> mEventBusProvider;

  public EpisodeFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<EpisodeContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Factory with the same effect as the constructor.
   */
  public static MembersInjector<EpisodeFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<EpisodeContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<EventBus> mEventBusProvider) {
    return new EpisodeFragment_MembersInjector(
        mainThreadHandlerProvider,
        mErrorUtilsProvider,
        mPresenterProvider,
        mImageLoaderProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(EpisodeFragment instance) {
    // A null instance fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own, BaseFragment first, then
    // BasePresenterFragment.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Direct assignment from this class means these fields cannot be private in EpisodeFragment.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Sets only mImageLoader, matching the assignment in injectMembers.
   */
  public static void injectMImageLoader(
      EpisodeFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMEventBus(
      EpisodeFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
