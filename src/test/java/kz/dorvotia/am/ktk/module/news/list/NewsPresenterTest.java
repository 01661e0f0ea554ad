/*
 * Unit-tests how NewsPresenter builds pages, without a server. An anonymous NewsInteractor records
 * each request's offset and count and answers at once with mAnswer. A dynamic proxy implements
 * NewsContract.View: it replaces or extends mShown on onListLoadSuccess and returns mShown from
 * getData. shown encodes the rows as letters, so each expected string spells out headers,
 * publications and ads in order.
 */
package kz.dorvotia.am.ktk.module.news.list;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.core.Ad;
import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;
import kz.dorvotia.am.ktk.core.server.model.NewsOrder;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsPresenterTest {

    private final List<String> mRequests = new ArrayList<>();
    private final List<NewsMultiItemEntity> mShown = new ArrayList<>();
    private List<ShortNews> mAnswer;

    @SuppressWarnings("unchecked")
    private NewsPresenter presenter() {
        NewsPresenter presenter = new NewsPresenter(new NewsInteractor(null) {
            @Override
            public Disposable getNews(int offset, int count, NewsOrder order, Date start, Date end, String title,
                                      Consumer<List<ShortNews>> consumer, Consumer<Throwable> error) {
                // Records the request as "offset count", then calls the consumer synchronously, so
                // the rows are in mShown as soon as load returns.
                mRequests.add(offset + " " + count);
                try {
                    consumer.accept(mAnswer);
                } catch (Exception e) {
                    // accept may throw a checked exception; wrapping it in AssertionError makes
                    // the test fail at once.
                    throw new AssertionError(e);
                }
                return Disposables.empty();
            }
        });
        presenter.attachView((NewsContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{NewsContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onListLoadSuccess")) {
                        // A true second argument marks a fresh first page, so the old rows are
                        // cleared before adding.
                        if ((Boolean) args[1]) {
                            mShown.clear();
                        }
                        mShown.addAll((List<NewsMultiItemEntity>) args[0]);
                    }
                    // Only getData returns a value; every other view call gets null.
                    return method.getName().equals("getData") ? mShown : null;
                }));
        return presenter;
    }

    private void answer(int... daysAgo) {
        mAnswer = new ArrayList<>();
        for (int days : daysAgo) {
            ShortNews news = new ShortNews();
            // -1 stands for a fixed item of today
            news.setFixed(days < 0);
            // Each day back subtracts 24 hours; Math.max keeps the fixed item, -1, at today.
            news.setDate(new Date(System.currentTimeMillis() - Math.max(days, 0) * 24 * 3600 * 1000L));
            mAnswer.add(news);
        }
    }

    /**
     * The shown rows as letters: D a date header, N a publication, A an ad.
     */
    private String shown() {
        StringBuilder rows = new StringBuilder();
        for (NewsMultiItemEntity item : mShown) {
            rows.append(item instanceof DateModel ? 'D' : item instanceof Ad ? 'A' : 'N');
        }
        return rows.toString();
    }

    @Test
    public void pagesGetOneHeaderPerDayButTodayAndAnAdAfterTheThirdThenEverySixthItem() {
        NewsPresenter presenter = presenter();
        answer(-1, 0, 0, 1, 1);
        presenter.load(1, true);
        // The first page becomes a header, three publications, an ad after the third, then a
        // header for the day before and its two items.
        assertEquals("DNNNADNN", shown());
        answer(1, 2, 2, 2, 2, 2);
        presenter.load(2, false);
        // The appended page's item from the day before joins with no new header; two days ago gets
        // one, and the next ad comes after six more publications.
        assertEquals("DNNNADNN" + "NDNNNANN", shown());
        answer(0, 2, 2, 2);
        presenter.load(1, true);
        // A refresh starts over: today's item has no header, two days ago does, and the ad follows
        // the third publication.
        assertEquals("NDNNAN", shown());
        presenter.load(3, false);
        // Each request asks for 20 items at offset (page - 1) * 20, so page 3 gives "40 20".
        assertEquals(Arrays.asList("0 20", "20 20", "0 20", "40 20"), mRequests);
    }
}
