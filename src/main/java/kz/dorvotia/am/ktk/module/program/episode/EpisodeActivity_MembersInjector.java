/*
 * Supplies the one field this injector sets on EpisodeActivity, an ErrorUtils, by handing its
 * provider to BaseActivity's injector. The activity's @Arg fields are not touched here;
 * EpisodeActivityStarter fills them.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class EpisodeActivity_MembersInjector implements MembersInjector<EpisodeActivity> {
    private final Provider<ErrorUtils> mErrorUtilsProvider;

    public EpisodeActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
        this.mErrorUtilsProvider = mErrorUtilsProvider;
    }

    public static MembersInjector<EpisodeActivity> create(
            Provider<ErrorUtils> mErrorUtilsProvider) {
        return new EpisodeActivity_MembersInjector(mErrorUtilsProvider);
    }

    @Override
    public void injectMembers(EpisodeActivity instance) {
        // A null target throws before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    }
}
