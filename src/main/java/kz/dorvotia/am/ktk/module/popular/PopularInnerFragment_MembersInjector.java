/*
 * Builds a MembersInjector that fills a PopularInnerFragment's injectable fields from seven
 * providers supplied once at construction. injectMembers first hands the three inherited fields
 * (main-thread Handler, ErrorUtils, presenter) to the BaseFragment and BasePresenterFragment
 * injectors. It then assigns the fragment's own image loader and three interactors directly. Each
 * provider's get() is called once per injection, so whether the fragment receives a shared or a
 * fresh object depends on how that provider is scoped. The static inject methods let other code
 * set a single field with the same logic.
 */
package kz.dorvotia.am.ktk.module.popular;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;
import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class PopularInnerFragment_MembersInjector implements MembersInjector<PopularInnerFragment> {
    private final Provider<Handler> mainThreadHandlerProvider;

    private final Provider<ErrorUtils> mErrorUtilsProvider;

    private final Provider<PopularInnerContract.Presenter> mPresenterProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<EpisodeInteractor> mEpisodeInteractorProvider;

    private final Provider<ProgramInteractor> mProgramInteractorProvider;

    private final Provider<ProjectInteractor> mProjectInteractorProvider;

    /**
     * Stores the providers without calling get(), so no dependency is resolved until injectMembers
     * runs.
     */
    public PopularInnerFragment_MembersInjector(
            Provider<Handler> mainThreadHandlerProvider,
            Provider<ErrorUtils> mErrorUtilsProvider,
            Provider<PopularInnerContract.Presenter> mPresenterProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<EpisodeInteractor> mEpisodeInteractorProvider,
            Provider<ProgramInteractor> mProgramInteractorProvider,
            Provider<ProjectInteractor> mProjectInteractorProvider) {
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.mErrorUtilsProvider = mErrorUtilsProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mEpisodeInteractorProvider = mEpisodeInteractorProvider;
        this.mProgramInteractorProvider = mProgramInteractorProvider;
        this.mProjectInteractorProvider = mProjectInteractorProvider;
    }

    /**
     * Static factory that forwards its seven providers to the constructor in the same order.
     */
    public static MembersInjector<PopularInnerFragment> create(
            Provider<Handler> mainThreadHandlerProvider,
            Provider<ErrorUtils> mErrorUtilsProvider,
            Provider<PopularInnerContract.Presenter> mPresenterProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<EpisodeInteractor> mEpisodeInteractorProvider,
            Provider<ProgramInteractor> mProgramInteractorProvider,
            Provider<ProjectInteractor> mProjectInteractorProvider) {
        return new PopularInnerFragment_MembersInjector(
                mainThreadHandlerProvider,
                mErrorUtilsProvider,
                mPresenterProvider,
                mImageLoaderProvider,
                mEpisodeInteractorProvider,
                mProgramInteractorProvider,
                mProjectInteractorProvider);
    }

    @Override
    public void injectMembers(PopularInnerFragment instance) {
        // A null target fails at once with a NullPointerException, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are set through the superclasses' injectors first, then the fragment's
        // own four fields below.
        BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
        BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
        BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // These fields are assigned directly from a class in the same package, so on
        // PopularInnerFragment they cannot be private.
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mEpisodeInteractor = mEpisodeInteractorProvider.get();
        instance.mProgramInteractor = mProgramInteractorProvider.get();
        instance.mProjectInteractor = mProjectInteractorProvider.get();
    }

    /**
     * Sets only the image loader; the three methods below do the same for one interactor each,
     * calling get() on every call, so repeated calls may hand over new objects if the provider is
     * unscoped.
     */
    public static void injectMImageLoader(
            PopularInnerFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
        instance.mImageLoader = mImageLoaderProvider.get();
    }

    public static void injectMEpisodeInteractor(
            PopularInnerFragment instance, Provider<EpisodeInteractor> mEpisodeInteractorProvider) {
        instance.mEpisodeInteractor = mEpisodeInteractorProvider.get();
    }

    public static void injectMProgramInteractor(
            PopularInnerFragment instance, Provider<ProgramInteractor> mProgramInteractorProvider) {
        instance.mProgramInteractor = mProgramInteractorProvider.get();
    }

    public static void injectMProjectInteractor(
            PopularInnerFragment instance, Provider<ProjectInteractor> mProjectInteractorProvider) {
        instance.mProjectInteractor = mProjectInteractorProvider.get();
    }
}
