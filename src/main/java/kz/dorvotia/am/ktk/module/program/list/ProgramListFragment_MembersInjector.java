/*
 * Fills a ProgramListFragment's injected fields from the given providers: first the main-thread
 * handler and error helper of the base fragments, then the presenter, then the image loader. Each
 * field takes its value from its provider's get() at the moment of injection. create only wraps
 * the four providers, and injectMImageLoader sets the loader field by itself.
 */
package kz.dorvotia.am.ktk.module.program.list;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ProgramListFragment_MembersInjector implements MembersInjector<ProgramListFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<ProgramListContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public ProgramListFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<ProgramListContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ProgramListFragment> create(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<ProgramListContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ProgramListFragment_MembersInjector(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ProgramListFragment instance) {
    // A null fragment fails at once with NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are handed to the base injectors first, so the presenter and the loader
    // are set last.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only mImageLoader, for callers that inject this field on its own.
   */
  public static void injectMImageLoader(
      ProgramListFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
