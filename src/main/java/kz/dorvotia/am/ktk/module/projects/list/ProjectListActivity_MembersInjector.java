/*
 * Injects the project list activity. On each call it resolves the error-helper provider and hands
 * the result to the base-activity injector, which owns that inherited field; it fills no other
 * field.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ProjectListActivity_MembersInjector implements MembersInjector<ProjectListActivity> {
    private final Provider<ErrorUtils> mErrorUtilsProvider;

    public ProjectListActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
        this.mErrorUtilsProvider = mErrorUtilsProvider;
    }

    public static MembersInjector<ProjectListActivity> create(Provider<ErrorUtils> mErrorUtilsProvider) {
        return new ProjectListActivity_MembersInjector(mErrorUtilsProvider);
    }

    @Override
    public void injectMembers(ProjectListActivity instance) {
        // A null target fails at once with a NullPointerException, before the provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    }
}
