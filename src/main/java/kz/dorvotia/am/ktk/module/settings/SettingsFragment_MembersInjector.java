package kz.dorvotia.am.ktk.module.settings;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

/**
 * Injects the base fragment members first, then SettingsInteractor and HintInteractor. Every
 * provider is resolved once per injection.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    private final Provider<Handler> mainThreadHandlerProvider;
    private final Provider<ErrorUtils> mErrorUtilsProvider;
    private final Provider<SettingsContract.Presenter> mPresenterProvider;
    private final Provider<SettingsInteractor> mSettingsInteractorProvider;
    private final Provider<HintInteractor> mHintInteractorProvider;

    public SettingsFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider, Provider<SettingsContract.Presenter> mPresenterProvider, Provider<SettingsInteractor> mSettingsInteractorProvider, Provider<HintInteractor> mHintInteractorProvider) {
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.mErrorUtilsProvider = mErrorUtilsProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mSettingsInteractorProvider = mSettingsInteractorProvider;
        this.mHintInteractorProvider = mHintInteractorProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider, Provider<SettingsContract.Presenter> mPresenterProvider, Provider<SettingsInteractor> mSettingsInteractorProvider, Provider<HintInteractor> mHintInteractorProvider) {
        return
                new SettingsFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider, mSettingsInteractorProvider, mHintInteractorProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // Fails fast on null, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Handler and ErrorUtils live in the base fragment, so their own injector sets them.
        BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
        BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
        BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.mSettingsInteractor = mSettingsInteractorProvider.get();
        instance.mHintInteractor = mHintInteractorProvider.get();
    }

    public static void injectMSettingsInteractor(SettingsFragment instance, Provider<SettingsInteractor> mSettingsInteractorProvider) {
        instance.mSettingsInteractor = mSettingsInteractorProvider.get();
    }

    public static void injectMHintInteractor(SettingsFragment instance, Provider<HintInteractor> mHintInteractorProvider) {
        instance.mHintInteractor = mHintInteractorProvider.get();
    }
}
