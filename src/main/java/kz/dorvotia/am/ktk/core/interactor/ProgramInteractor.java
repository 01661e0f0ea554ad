/*
 * Turns program-catalogue requests into RxJava subscriptions. Each public method builds optional
 * query values with ParamsBuilder, calls the matching ProgramService endpoint, passes the stream
 * through the inherited prepareForMainThread, and subscribes the caller's success and error
 * consumers. The returned Disposable is the caller's handle for cancelling that request. The two
 * getEpisodes overloads share the same filter rules and one date formatter. They differ in whether
 * a page number goes to the service and whether the result is unwrapped to a plain list.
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
import kz.dorvotia.am.ktk.core.server.api.ProgramService;
import kz.dorvotia.am.ktk.core.server.model.CategoryProgramsWrapper;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.core.server.model.Id;
import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;

public class ProgramInteractor extends BaseInteractor {

    private ProgramService mProgramService;
    /**
     * Shared by every episode request on this instance. It formats a Date as a four-digit year,
     * two-digit month and two-digit day joined by dots, in the default time zone.
     */
    private DateFormat mDateFormatter;

    public ProgramInteractor(ProgramService programService) {
        mDateFormatter = new SimpleDateFormat("yyyy.MM.dd");
        mProgramService = programService;
    }

    public Disposable getPrograms(String title, Consumer<CategoryProgramsWrapper> consumer, Consumer<Throwable> errorConsumer) {

        ParamsBuilder paramsBuilder = ParamsBuilder.create();

        // TextUtils.isEmpty is true for both null and the empty string, so either one sends no
        // title filter at all rather than an empty one.
        if (!TextUtils.isEmpty(title)) {
            paramsBuilder.addValue("title", title);
        }

        return prepareForMainThread(mProgramService.getPrograms(paramsBuilder.build()))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getProgram(int programId, Consumer<FullProgram> consumer, Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mProgramService.getProgram(programId))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getTvProgram(Consumer<ScheduleWrapperModel> consumer, Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mProgramService.getTvProgram())
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getEpisodes(String title, int programId, int page, int offset, int count, Date startDate, Date endDate,
                                  Consumer<List<Episode>> consumer, Consumer<Throwable> errorConsumer) {

        // Offset and count are always sent. Title and the two dates are added only when given, so
        // a null date leaves that end of the range open.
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

        // The paged endpoint returns a wrapper, and map pulls out its episode list so the consumer
        // receives only List<Episode>.
        return prepareForMainThread(mProgramService.getEpisodes(programId, page, paramsBuilder.build()))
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

        // Unlike the paged overload, this one delivers the wrapper to the consumer as it is.
        return prepareForMainThread(mProgramService.getEpisodes(programId, paramsBuilder.build()))
                .subscribe(consumer, errorConsumer);
    }

    /**
     * The slug goes to the service unchanged, and the consumer receives the Id model from the
     * reply.
     */
    public Disposable getIdBySlug(String slug, Consumer<Id> consumer, Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mProgramService.getIdBySlug(slug))
                .subscribe(consumer, errorConsumer);
    }

}
