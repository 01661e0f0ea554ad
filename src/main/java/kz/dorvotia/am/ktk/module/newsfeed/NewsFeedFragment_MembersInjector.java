/*
 * Sets a NewsFeedFragment's injected fields from four providers. The main-thread handler and error
 * helper belong to the base fragment, the presenter belongs to the presenter fragment, and the
 * image loader belongs to this class. injectMembers applies all four in that order, while
 * injectMImageLoader sets only the image loader. Each value is obtained with a single get() call
 * at injection time.
 */
package kz.dorvotia.am.ktk.module.newsfeed;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<NewsFeedContact.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * Only keeps the providers. Nothing is fetched until injectMembers runs.
   */
  public NewsFeedFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<NewsFeedContact.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<NewsFeedFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<NewsFeedContact.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new NewsFeedFragment_MembersInjector(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    // A null target fails immediately with a clear message rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the presenter, then this class's own field.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(
      NewsFeedFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
