/*
 * Injects dependencies into the categories fragment. Each call resolves its three providers at
 * that moment and writes the results onto the fragment. The main-thread handler and error helper
 * go through the base-fragment injector. The presenter goes through the presenter-fragment
 * injector, so the fragment's inherited fields are filled by the helpers that own them.
 */
package kz.dorvotia.am.ktk.module.projects.categories;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ProjectCategoriesFragment_MembersInjector implements MembersInjector<ProjectCategoriesFragment> {
    /**
     * Each provider is held, not its value, so every injection asks it afresh.
     */
    private final Provider<Handler> mainThreadHandlerProvider;

    private final Provider<ErrorUtils> mErrorUtilsProvider;

    private final Provider<ProjectCategoriesContract.Presenter> mPresenterProvider;

    public ProjectCategoriesFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
                                                     Provider<ErrorUtils> mErrorUtilsProvider,
                                                     Provider<ProjectCategoriesContract.Presenter> mPresenterProvider) {
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.mErrorUtilsProvider = mErrorUtilsProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * A static factory with the same effect as the constructor, taking the providers in the same
     * order.
     */
    public static MembersInjector<ProjectCategoriesFragment> create(Provider<Handler> mainThreadHandlerProvider,
                                                                    Provider<ErrorUtils> mErrorUtilsProvider,
                                                                    Provider<ProjectCategoriesContract.Presenter> mPresenterProvider) {
        return new ProjectCategoriesFragment_MembersInjector(
                mainThreadHandlerProvider,
                mErrorUtilsProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(ProjectCategoriesFragment instance) {
        // A null target fails at once with a NullPointerException, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
        BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
        // The presenter is injected last, after the base-fragment fields.
        BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
