/*
 * Injects seven dependencies into a single news fragment: the main-thread handler and error
 * utilities go through the base fragment helper, the presenter through the presenter-fragment
 * helper, and the image loader, program interactor, event bus and settings interactor are assigned
 * directly to the fragment's own fields. Providers are held from construction and are asked for
 * values only when injectMembers runs, so every injection call asks them again. The static inject
 * methods apply the same single-field assignments one at a time.
 */
package kz.dorvotia.am.ktk.module.news.single;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class SingleNewsFragment_MembersInjector implements MembersInjector<SingleNewsFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<SingleNewsContract.Presenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<ProgramInteractor> mProgramInteractorProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<SettingsInteractor> mSettingsInteractorProvider;

  /**
   * Providers are stored without checks, so for the four fields assigned in this class a null
   * provider fails only when injectMembers calls get on it.
   */
  public SingleNewsFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<SingleNewsContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<ProgramInteractor> mProgramInteractorProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mProgramInteractorProvider = mProgramInteractorProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mSettingsInteractorProvider = mSettingsInteractorProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, returned as the
   * plain MembersInjector interface.
   */
  public static MembersInjector<SingleNewsFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<SingleNewsContract.Presenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<ProgramInteractor> mProgramInteractorProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider) {
    return new SingleNewsFragment_MembersInjector(
        mainThreadHandlerProvider,
        mErrorUtilsProvider,
        mPresenterProvider,
        mImageLoaderProvider,
        mProgramInteractorProvider,
        mEventBusProvider,
        mSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(SingleNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the handler, error utilities and presenter are in
    // place before the fragment's own four fields are set; a provider that throws partway through
    // leaves every later field unset.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mProgramInteractor = mProgramInteractorProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
  }

  /**
   * Each of these helpers performs one of the four direct assignments from injectMembers on its
   * own, calling get on its provider once.
   */
  public static void injectMImageLoader(SingleNewsFragment instance,
      Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMProgramInteractor(SingleNewsFragment instance,
      Provider<ProgramInteractor> mProgramInteractorProvider) {
    instance.mProgramInteractor = mProgramInteractorProvider.get();
  }

  public static void injectMEventBus(SingleNewsFragment instance,
      Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMSettingsInteractor(SingleNewsFragment instance,
      Provider<SettingsInteractor> mSettingsInteractorProvider) {
    instance.mSettingsInteractor = mSettingsInteractorProvider.get();
  }
}
