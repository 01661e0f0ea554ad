/*
 * Fills a SingleProgramFragment's injected fields from four providers given at construction.
 * injectMembers rejects a null fragment, sets the main-thread handler and error utilities through
 * the base fragment's injector and the presenter through the presenter fragment's injector, and
 * then sets the image loader directly. create is a factory that takes the same arguments as the
 * constructor.
 */
package kz.dorvotia.am.ktk.module.program.single;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class SingleProgramFragment_MembersInjector
    implements MembersInjector<SingleProgramFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<SingleProgramContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public SingleProgramFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<SingleProgramContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<SingleProgramFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<SingleProgramContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new SingleProgramFragment_MembersInjector(
        mainThreadHandlerProvider,
        mErrorUtilsProvider,
        mPresenterProvider,
        mImageLoaderProvider);
  }

  @Override
  public void injectMembers(SingleProgramFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, in base-class order, and the field this fragment declares
    // itself is set last.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Provider.get is called on every injection, so whether fragments share one image loader
    // depends on how the provider is scoped.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only the image loader field, the same step injectMembers performs last, so it can be
   * applied on its own.
   */
  public static void injectMImageLoader(
      SingleProgramFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
