/*
 * Gives project screens the same request pattern used for programs, against ProjectService. Each
 * method assembles optional query values, calls the service, routes the stream through the
 * inherited prepareForMainThread and subscribes the given consumers. It returns the Disposable
 * that cancels the request. Episode filters follow one rule set: offset and count are always sent,
 * and title and dates only when present.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.common.ParamsBuilder;
import kz.dorvotia.am.ktk.core.server.api.ProjectService;
import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

public class ProjectInteractor extends BaseInteractor {

    private ProjectService mProjectService;
    private DateFormat mDateFormatter;

    public ProjectInteractor(ProjectService projectService) {
        mDateFormatter = new SimpleDateFormat("yyyy.MM.dd");
        mProjectService = projectService;
    }

    public Disposable getProjects(String title, Consumer<CategoryProjectsWrapper> consumer, Consumer<Throwable> errorConsumer) {

        ParamsBuilder paramsBuilder = ParamsBuilder.create();

        // A null or empty search adds nothing, so the service call carries no title filter.
        if (!TextUtils.isEmpty(title)) {
            paramsBuilder.addValue("title", title);
        }

        return prepareForMainThread(mProjectService.getProjects(paramsBuilder.build()))
                .subscribe(consumer, errorConsumer);
    }

    /**
     * This fetches a project through getProject, and the result is delivered as a FullProgram.
     */
    public Disposable getProgram(int programId, Consumer<FullProgram> consumer, Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mProjectService.getProject(programId))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getEpisodes(String title, int programId, int page, int offset, int count, Date startDate, Date endDate,
                                  Consumer<List<Episode>> consumer, Consumer<Throwable> errorConsumer) {

        // A null or empty title and null dates are omitted. Dates that are present are formatted
        // by the shared formatter as dot-separated year, month and day.
        ParamsBuilder paramsBuilder = ParamsBuilder.create("offset", offset).addValue("count", count);

        if (!TextUtils.isEmpty(title)) {
            paramsBuilder.addValue("title", title);
        }

        if (endDate != null) {
            paramsBuilder.addValue("endDate", mDateFormatter.format(endDate));
        }

        if (startDate != null) {
            paramsBuilder.addValue("startDate", mDateFormatter.format(startDate));
        }

        // With a page number, the service reply is unwrapped so the consumer gets the bare episode
        // list.
        return prepareForMainThread(mProjectService.getEpisodes(programId, page, paramsBuilder.build()))
                .map(wrapper -> wrapper.getEpisodes())
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getEpisodes(String title, int programId, int offset, int count, Date startDate, Date endDate,
                                  Consumer<Episode.LastEpisodesWrapper> consumer, Consumer<Throwable> errorConsumer) {

        ParamsBuilder paramsBuilder = ParamsBuilder.create("offset", offset).addValue("count", count);

        if (!TextUtils.isEmpty(title)) {
            paramsBuilder.addValue("title", title);
        }

        if (endDate != null) {
            paramsBuilder.addValue("endDate", mDateFormatter.format(endDate));
        }

        if (startDate != null) {
            paramsBuilder.addValue("startDate", mDateFormatter.format(startDate));
        }

        // Without a page number, the LastEpisodesWrapper reaches the consumer unchanged.
        return prepareForMainThread(mProjectService.getEpisodes(programId, paramsBuilder.build()))
                .subscribe(consumer, errorConsumer);
    }

}
