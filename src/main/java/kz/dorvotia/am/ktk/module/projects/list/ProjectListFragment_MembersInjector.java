/*
 * Dagger member injector for ProjectListFragment, built by create from four providers.
 * injectMembers first fills the fields the fragment inherits from BaseFragment and
 * BasePresenterFragment through those classes' own injectors. It then sets mImageLoader itself
 * from a get call made at injection time. injectMImageLoader sets that one field alone, the same
 * way.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ProjectListFragment_MembersInjector implements MembersInjector<ProjectListFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<ProjectListContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public ProjectListFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<ProjectListContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ProjectListFragment> create(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<ProjectListContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ProjectListFragment_MembersInjector(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ProjectListFragment instance) {
    // A null instance fails at once, before any provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set from the topmost base class down, and ProjectListFragment's own field comes
    // last.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only mImageLoader, exactly as injectMembers does, and leaves the inherited fields
   * untouched.
   */
  public static void injectMImageLoader(
      ProjectListFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
