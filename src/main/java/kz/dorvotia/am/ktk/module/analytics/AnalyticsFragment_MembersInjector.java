/*
 * Dagger injector for AnalyticsFragment: it fills the main-thread handler and error utils declared
 * on the base fragment, the presenter declared on the presenter fragment base, and the fragment's
 * own image loader. Each provider is queried once per injectMembers call, so whether instances are
 * shared depends on the providers' bindings.
 */
package kz.dorvotia.am.ktk.module.analytics;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class AnalyticsFragment_MembersInjector implements MembersInjector<AnalyticsFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<AnalyticsContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public AnalyticsFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<AnalyticsContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AnalyticsFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<AnalyticsContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new AnalyticsFragment_MembersInjector(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(AnalyticsFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, base classes before the fragment's own field.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Written directly because mImageLoader is package-private and this class shares its package.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only the image loader field, taking one value from the given provider.
   */
  public static void injectMImageLoader(AnalyticsFragment instance,
      Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
