/*
 * Fills TvProgramFragment's injected fields from five providers. The main-thread handler, the
 * error utils and the presenter go through the base classes' injectors first, then the hint
 * interactor and the event bus are set directly on the fragment. The static inject methods set a
 * single field from its provider.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class TvProgramFragment_MembersInjector implements MembersInjector<TvProgramFragment> {

    /**
     * One provider per field; get is called on each injection, and whether it returns the same
     * object depends on how that provider is bound.
     */
    private final Provider<Handler> mainThreadHandlerProvider;
    private final Provider<ErrorUtils> mErrorUtilsProvider;
    private final Provider<TvProgramContract.Presenter> mPresenterProvider;
    private final Provider<HintInteractor> mHintInteractorProvider;
    private final Provider<EventBus> mEventBusProvider;

    public TvProgramFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider, Provider<TvProgramContract.Presenter> mPresenterProvider, Provider<HintInteractor> mHintInteractorProvider, Provider<EventBus> mEventBusProvider) {
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.mErrorUtilsProvider = mErrorUtilsProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mHintInteractorProvider = mHintInteractorProvider;
        this.mEventBusProvider = mEventBusProvider;
    }

    public static MembersInjector<TvProgramFragment> create(Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider, Provider<TvProgramContract.Presenter> mPresenterProvider, Provider<HintInteractor> mHintInteractorProvider, Provider<EventBus> mEventBusProvider) {
        return
                new TvProgramFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider, mHintInteractorProvider, mEventBusProvider);
    }

    @Override
    public void injectMembers(TvProgramFragment instance) {
        // A null instance is rejected before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before this class's own fields, in the same order as the
        // provider parameters.
        BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
        BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
        BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.mHintInteractor = mHintInteractorProvider.get();
        instance.mEventBus = mEventBusProvider.get();
    }

    /**
     * Sets only this field, for callers that inject it on its own.
     */
    public static void injectMHintInteractor(TvProgramFragment instance, Provider<HintInteractor> mHintInteractorProvider) {
        instance.mHintInteractor = mHintInteractorProvider.get();
    }

    public static void injectMEventBus(TvProgramFragment instance, Provider<EventBus> mEventBusProvider) {
        instance.mEventBus = mEventBusProvider.get();
    }
}
