/*
 * Dagger member injector for SingleProgramActivity. create wraps one ErrorUtils provider, and
 * injectMembers hands that provider to the base activity's static injector, which sets the
 * inherited field.
 */
package kz.dorvotia.am.ktk.module.program.single;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

/**
 * Sets the single injectable field SingleProgramActivity inherits from its base activity.
 */
public final class SingleProgramActivity_MembersInjector implements MembersInjector<SingleProgramActivity> {
    private final Provider<ErrorUtils> mErrorUtilsProvider;

    public SingleProgramActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
        this.mErrorUtilsProvider = mErrorUtilsProvider;
    }

    public static MembersInjector<SingleProgramActivity> create(
            Provider<ErrorUtils> mErrorUtilsProvider) {
        return new SingleProgramActivity_MembersInjector(mErrorUtilsProvider);
    }

    @Override
    public void injectMembers(SingleProgramActivity instance) {
        // A null instance fails at once, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    }
}
