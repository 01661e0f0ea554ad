/*
 * Fills the list fragment's injected fields from five providers stored at construction.
 * injectMembers first sets the three base-class fields through the base injectors' static helpers,
 * then sets the image loader and event bus directly. The static injectMImageLoader and
 * injectMEventBus helpers set those two fields on their own, in the same way this class uses the
 * base injectors' helpers.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class EpisodeListFragment_MembersInjector implements MembersInjector<EpisodeListFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<EpisodeListContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<EventBus> mEventBusProvider;

  public EpisodeListFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<EpisodeListContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<EpisodeListFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<EpisodeListContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<EventBus> mEventBusProvider) {
    return new EpisodeListFragment_MembersInjector(
        mainThreadHandlerProvider,
        mErrorUtilsProvider,
        mPresenterProvider,
        mImageLoaderProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(EpisodeListFragment instance) {
    // A null fragment fails at once with a descriptive message instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value is pulled from its provider at this moment, so whether fragments share an
    // instance depends on the provider passed in.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMImageLoader(
      EpisodeListFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMEventBus(EpisodeListFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
