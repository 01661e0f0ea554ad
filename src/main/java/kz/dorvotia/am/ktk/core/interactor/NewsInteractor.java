/*
 * Builds query parameters for news lists and fetches them, or single articles, from NewsService,
 * passing results to the caller's consumers through BaseInteractor's prepareForMainThread wrapper.
 * The four list methods (general news, news by tag, the feed and analytics) fill the same
 * parameters: offset and count for paging, the order, optional start and end dates formatted by
 * one shared formatter, and an optional title filter. Single-article lookups take an id, and one
 * variant also sends a server language derived from the app language. Lombok's @Data generates
 * accessors, equals, hashCode and toString over the two fields.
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
import kz.dorvotia.am.ktk.core.LanguageManager;
import kz.dorvotia.am.ktk.core.server.api.NewsService;
import kz.dorvotia.am.ktk.core.server.model.FullNews;
import kz.dorvotia.am.ktk.core.server.model.NewsOrder;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.core.server.model.Tag;

import lombok.Data;

@Data
public class NewsInteractor extends BaseInteractor {

    private NewsService mNewsService;
    /**
     * Dates are sent as four-digit year, two-digit month and two-digit day separated by dots, in
     * the device's default time zone; the time of day is dropped.
     */
    private DateFormat mDateFormatter = new SimpleDateFormat("yyyy.MM.dd");

    public NewsInteractor(NewsService newsService) {
        mNewsService = newsService;
    }

    public Disposable getNews(int offset,
                              int count,
                              NewsOrder order,
                              Date startDate,
                              Date endDate,
                              String title,
                              Consumer<List<ShortNews>> consumer,
                              Consumer<Throwable> errorConsumer) {

        // Paging values go in as given with no range check, so a negative offset or zero count
        // reaches the server unchanged.
        ParamsBuilder pb = ParamsBuilder.create("offset", offset);
        pb.addValue("count", count);
        pb.addValue("order", order);
        // Null dates are left out of the request, so either end of the date range can stay open.
        if (endDate != null) {
            pb.addValue("endDate", mDateFormatter.format(endDate));
        }
        if (startDate != null) {
            pb.addValue("startDate", mDateFormatter.format(startDate));
        }
        // TextUtils.isEmpty treats null and "" alike, so neither one sends a title filter.
        if (!TextUtils.isEmpty(title)) {
            pb.addValue("title", title);
        }

        return prepareForMainThread(mNewsService.getNews(pb.build()))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getNewsByTag(int offset,
                                   int count,
                                   NewsOrder order,
                                   Date startDate,
                                   Date endDate,
                                   String title,
                                   Tag tag,
                                   Consumer<List<ShortNews>> consumer,
                                   Consumer<Throwable> errorConsumer) {

        // Same parameters as getNews; only the endpoint differs, with the tag's id passed as its
        // own argument, so tag must be non-null or reading its id throws.
        ParamsBuilder pb = ParamsBuilder.create("offset", offset);
        pb.addValue("count", count);
        pb.addValue("order", order);
        if (endDate != null) {
            pb.addValue("endDate", mDateFormatter.format(endDate));
        }
        if (startDate != null) {
            pb.addValue("startDate", mDateFormatter.format(startDate));
        }
        if (!TextUtils.isEmpty(title)) {
            pb.addValue("title", title);
        }

        return prepareForMainThread(mNewsService.getNewsByTag(tag.getId (), pb.build()))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getNews(int id,
                              Consumer<FullNews> consumer,
                              Consumer<Throwable> errorConsumer) {
        // Fetches a full article by id with no language argument; the language-aware overload also
        // falls back to this call.
        return prepareForMainThread(mNewsService.getNews(id))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getNews(int id,
                              String appLanguage,
                              Consumer<FullNews> consumer,
                              Consumer<Throwable> errorConsumer) {
        try {
            // Only KZ maps to "kk"; every other resolved language is sent as "ru".
            LanguageManager.AppLanguage language = LanguageManager.AppLanguage.getAppLanguage(appLanguage);
            String serverLanguage = LanguageManager.AppLanguage.KZ.equals(language) ? "kk" : "ru";
            return prepareForMainThread(mNewsService.getNews(id, serverLanguage))
                    .subscribe(consumer, errorConsumer);
        } catch (Exception e) {
            return getNews(id, consumer, errorConsumer);
        }
    }

    public Disposable getNewsFeed(int offset,
                                  int count,
                                  NewsOrder order,
                                  Date startDate,
                                  Date endDate,
                                  String title,
                                  Consumer<List<ShortNews>> consumer,
                                  Consumer<Throwable> errorConsumer) {

        // Same parameter set as getNews, sent to the getNewsFeed endpoint.
        ParamsBuilder pb = ParamsBuilder.create("offset", offset);
        pb.addValue("count", count);
        pb.addValue("order", order);
        if (endDate != null) {
            pb.addValue("endDate", mDateFormatter.format(endDate));
        }
        if (startDate != null) {
            pb.addValue("startDate", mDateFormatter.format(startDate));
        }
        if (!TextUtils.isEmpty(title)) {
            pb.addValue("title", title);
        }

        return prepareForMainThread(mNewsService.getNewsFeed(pb.build()))
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Fetches a single feed item as a FullNews by id.
     */
    public Disposable getNewsFeed(int id,
                                  Consumer<FullNews> consumer,
                                  Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mNewsService.getNewsFeed(id))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getAnalytics(int offset,
                                   int count,
                                   NewsOrder order,
                                   Date startDate,
                                   Date endDate,
                                   String title,
                                   Consumer<List<ShortNews>> consumer,
                                   Consumer<Throwable> errorConsumer) {

        // Same parameter set again, sent to the analytics endpoint.
        ParamsBuilder pb = ParamsBuilder.create("offset", offset);
        pb.addValue("count", count);
        pb.addValue("order", order);
        if (endDate != null) {
            pb.addValue("endDate", mDateFormatter.format(endDate));
        }
        if (startDate != null) {
            pb.addValue("startDate", mDateFormatter.format(startDate));
        }
        if (!TextUtils.isEmpty(title)) {
            pb.addValue("title", title);
        }

        return prepareForMainThread(mNewsService.getAnalytics(pb.build()))
                .subscribe(consumer, errorConsumer);
    }

    /**
     * Fetches a single analytics article by id as a FullNews.
     */
    public Disposable getAnalytics(int id,
                                   Consumer<FullNews> consumer,
                                   Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mNewsService.getAnalytics(id))
                .subscribe(consumer, errorConsumer);
    }

}
