/*
 * Fills a LiveFragment's dependencies from Dagger providers that are held since construction.
 * injectMembers rejects a null fragment. It then hands the handler, the error helper and the
 * presenter to the injectors of BaseFragment and BasePresenterFragment, and sets the four
 * fragment-level fields itself. The static inject methods set one fragment-level field each, the
 * same way injectMembers does. Each field gets its value from get() at injection time, so whether
 * instances are shared depends on how each provider is bound.
 */
package kz.dorvotia.am.ktk.module.live;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Each of the seven provider fields maps to exactly one injected field of LiveFragment or of its
 * base classes.
 */
public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
    private final Provider<Handler> mainThreadHandlerProvider;

    private final Provider<ErrorUtils> mErrorUtilsProvider;

    private final Provider<LiveContract.Presenter> mPresenterProvider;

    private final Provider<EventBus> mEventBusProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<SettingsInteractor> mSettingsInteractorProvider;

    private final Provider<HintInteractor> mHintInteractorProvider;

    public LiveFragment_MembersInjector(
            Provider<Handler> mainThreadHandlerProvider,
            Provider<ErrorUtils> mErrorUtilsProvider,
            Provider<LiveContract.Presenter> mPresenterProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<SettingsInteractor> mSettingsInteractorProvider,
            Provider<HintInteractor> mHintInteractorProvider) {
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.mErrorUtilsProvider = mErrorUtilsProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mEventBusProvider = mEventBusProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mSettingsInteractorProvider = mSettingsInteractorProvider;
        this.mHintInteractorProvider = mHintInteractorProvider;
    }

    /**
     * Static factory that passes the seven providers to the constructor in the same order.
     */
    public static MembersInjector<LiveFragment> create(
            Provider<Handler> mainThreadHandlerProvider,
            Provider<ErrorUtils> mErrorUtilsProvider,
            Provider<LiveContract.Presenter> mPresenterProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<SettingsInteractor> mSettingsInteractorProvider,
            Provider<HintInteractor> mHintInteractorProvider) {
        return new LiveFragment_MembersInjector(
                mainThreadHandlerProvider,
                mErrorUtilsProvider,
                mPresenterProvider,
                mEventBusProvider,
                mImageLoaderProvider,
                mSettingsInteractorProvider,
                mHintInteractorProvider);
    }

    @Override
    public void injectMembers(LiveFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields declared in the superclasses are set through their own injectors' static methods,
        // which take the provider rather than a ready value.
        BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
        BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
        BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // One get() per field per call, so injecting the same fragment twice asks every provider
        // again.
        instance.mEventBus = mEventBusProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mSettingsInteractor = mSettingsInteractorProvider.get();
        instance.mHintInteractor = mHintInteractorProvider.get();
    }

    /**
     * Single-field helpers with the same effect as the matching line in injectMembers, for callers
     * that inject one field at a time.
     */
    public static void injectMEventBus(
            LiveFragment instance, Provider<EventBus> mEventBusProvider) {
        instance.mEventBus = mEventBusProvider.get();
    }

    public static void injectMImageLoader(
            LiveFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
        instance.mImageLoader = mImageLoaderProvider.get();
    }

    public static void injectMSettingsInteractor(
            LiveFragment instance, Provider<SettingsInteractor> mSettingsInteractorProvider) {
        instance.mSettingsInteractor = mSettingsInteractorProvider.get();
    }

    public static void injectMHintInteractor(
            LiveFragment instance, Provider<HintInteractor> mHintInteractorProvider) {
        instance.mHintInteractor = mHintInteractorProvider.get();
    }
}
