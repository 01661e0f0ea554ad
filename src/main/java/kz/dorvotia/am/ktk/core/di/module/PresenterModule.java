/*
 * Binds each screen's presenter interface to a concrete presenter and builds it from the
 * interactors that presenter needs. Dagger resolves the interactor parameters from other bindings,
 * and the PresenterModule_Provide...Factory classes call these methods whenever a presenter is
 * requested. No method has a scope annotation and each one calls new, so every request yields a
 * fresh presenter. Whether the interactors passed in are shared depends on their own bindings.
 * Several presenters take the same interactor type; for example, NewsInteractor feeds the news
 * list, single news, news feed and analytics presenters.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.Provides;

import kz.dorvotia.am.ktk.core.interactor.ContactInteractor;
import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.interactor.FeedbackInteractor;
import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.PopularInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsContract;
import kz.dorvotia.am.ktk.module.analytics.AnalyticsPresenter;
import kz.dorvotia.am.ktk.module.contact.ContactContract;
import kz.dorvotia.am.ktk.module.contact.ContactPresenter;
import kz.dorvotia.am.ktk.module.feedback.FeedbackContract;
import kz.dorvotia.am.ktk.module.feedback.FeedbackPresenter;
import kz.dorvotia.am.ktk.module.live.LiveContract;
import kz.dorvotia.am.ktk.module.live.LivePresenter;
import kz.dorvotia.am.ktk.module.news.list.NewsContract;
import kz.dorvotia.am.ktk.module.news.list.NewsPresenter;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsContract;
import kz.dorvotia.am.ktk.module.news.single.SingleNewsPresenter;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedContact;
import kz.dorvotia.am.ktk.module.newsfeed.NewsFeedPresenter;
import kz.dorvotia.am.ktk.module.notification.NotificationContract;
import kz.dorvotia.am.ktk.module.notification.NotificationPresenter;
import kz.dorvotia.am.ktk.module.popular.PopularInnerContract;
import kz.dorvotia.am.ktk.module.popular.PopularInnerPresenter;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeContract;
import kz.dorvotia.am.ktk.module.program.episode.EpisodePresenter;
import kz.dorvotia.am.ktk.module.program.list.ProgramListContract;
import kz.dorvotia.am.ktk.module.program.list.ProgramListPresenter;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramContract;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramPresenter;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListContract;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListPresenter;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesContract;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesPresenter;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListContract;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListPresenter;
import kz.dorvotia.am.ktk.module.settings.SettingsContract;
import kz.dorvotia.am.ktk.module.settings.SettingsPresenter;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramContract;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramPresenter;

/**
 * The module has no fields, so the module instance handed to each factory carries no state and
 * only serves as the receiver of the provide calls.
 */
@dagger.Module
public class PresenterModule {

    /**
     * The single-news, news-feed and analytics presenters below take the same NewsInteractor type,
     * so changing how that interactor is bound affects all four screens.
     */
    @Provides
    NewsContract.Presenter provideNewsPresenter(NewsInteractor newsInteractor){
        return new NewsPresenter(newsInteractor);
    }

    @Provides
    SingleNewsContract.Presenter provideSingleNewsPresenter(NewsInteractor newsInteractor){
        return new SingleNewsPresenter(newsInteractor);
    }

    @Provides
    LiveContract.Presenter provideLivePresenter(UserInteractor userInteractor){
        return new LivePresenter(userInteractor);
    }

    /**
     * ProgramInteractor is also taken by the single program, TV program, episode and episode list
     * presenters, so a change to its binding reaches all five.
     */
    @Provides
    ProgramListContract.Presenter provideProgramListPresenter(ProgramInteractor programInteractor){
        return new ProgramListPresenter(programInteractor);
    }

    @Provides
    SingleProgramContract.Presenter provideSingleProgramPresenter(ProgramInteractor programInteractor){
        return new SingleProgramPresenter(programInteractor);
    }

    @Provides
    ContactContract.Presenter provideContactPresenter(ContactInteractor contactInteractor){
        return new ContactPresenter(contactInteractor);
    }

    @Provides
    TvProgramContract.Presenter provideTvProgramPresenter(ProgramInteractor programInteractor){
        return new TvProgramPresenter(programInteractor);
    }

    /**
     * Takes no arguments, so the settings presenter can be provided even when no interactor is
     * bound.
     */
    @Provides
    SettingsContract.Presenter provideSettingsPresenter(){
        return new SettingsPresenter();
    }

    /**
     * This is the only provider that uses EpisodeInteractor, and it also needs ProgramInteractor
     * and ProjectInteractor, so the episode screen cannot be provided unless all three are bound.
     */
    @Provides
    EpisodeContract.Presenter provideEpisodePresenter(ProgramInteractor programInteractor, ProjectInteractor projectInteractor, EpisodeInteractor episodeInteractor) {
        return new EpisodePresenter(programInteractor, projectInteractor, episodeInteractor);
    }

    @Provides
    ProjectListContract.Presenter provideProjectListPresenter(ProjectInteractor projectInteractor){
        return new ProjectListPresenter(projectInteractor);
    }

    @Provides
    ProjectCategoriesContract.Presenter provideProjectCategoriesPresenter(ProjectInteractor projectInteractor) {
        return new ProjectCategoriesPresenter(projectInteractor);
    }

    /**
     * Returns NewsFeedContact.Presenter. PresenterModule_ProvideNewsFeedContractPresenterFactory
     * calls this method by name in both get() and its proxy, so a rename must be mirrored there.
     */
    @Provides
    NewsFeedContact.Presenter provideNewsFeedContractPresenter(NewsInteractor newsInteractor){
        return new NewsFeedPresenter(newsInteractor);
    }

    @Provides
    AnalyticsContract.Presenter provideAnalyticsPresenter(NewsInteractor newsInteractor){
        return new AnalyticsPresenter(newsInteractor);
    }

    /**
     * Takes the same program and project interactors as the episode presenter but not
     * EpisodeInteractor; ProjectInteractor is also shared with the project list and project
     * categories presenters.
     */
    @Provides
    EpisodeListContract.Presenter provideEpisodeListPresenter(ProgramInteractor programInteractor, ProjectInteractor projectInteractor) {
        return new EpisodeListPresenter(programInteractor, projectInteractor);
    }

    @Provides
    FeedbackContract.Presenter provideFeedbackPresenter(FeedbackInteractor feedbackInteractor) {
        return new FeedbackPresenter(feedbackInteractor);
    }

    @Provides
    NotificationContract.Presenter provideNotificationPresenter(NotificationInteractor notificationInteractor) {
        return new NotificationPresenter(notificationInteractor);
    }

    /**
     * PresenterModule_ProvidePopularInnterPresenterFactory calls this method by its exact
     * spelling, so the two must change together.
     */
    @Provides
    PopularInnerContract.Presenter providePopularInnterPresenter(PopularInteractor popularInteractor) {
        return new PopularInnerPresenter(popularInteractor);
    }
}
