/*
 * Tests the news list end to end through AppRunner: pages with date headers, ads and tag chips
 * until the end marker, and pull to refresh. It also covers search, a date range picked in the
 * picker dialog, and opening a tag's news, including a tag the server doesn't know. openNews is
 * the shared entry point. list, data and news read the RecyclerView of the current screen, so they
 * follow whichever activity is in front. views walks a view tree depth first and collects every
 * view of a given type, the root included.
 */
package kz.dorvotia.am.ktk.module.news.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import kz.dorvotia.am.ktk.AppRunner;
import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.Ad;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;
import kz.dorvotia.am.ktk.core.server.model.Tag;
import kz.dorvotia.am.ktk.module.tags.TagsActivity;
import kz.dorvotia.am.ktk.module.tags.TagsActivityStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * Title of the newest item on the first page, used as the marker that the list has loaded.
     */
    private static final String FIRST = "Курс тенге на бирже: новости дня 1";

    private final AppRunner mRunner = new AppRunner();

    private Activity openNews() {
        Activity main = mRunner.launch(1500);
        mRunner.clickDrawerItem(main.getString(R.string.news));
        // runUntilText returns the activity that shows the text.
        return mRunner.runUntilText(FIRST, 20000);
    }

    @Test
    public void newsComeInPagesWithHeadersAdsAndTagsUntilAnEmptyPage() {
        Activity main = openNews();
        // The list opens with a date header, and an Ad sits right after the third publication.
        assertTrue(data().get(0) instanceof DateModel);
        assertTrue(data().get(data().indexOf(news().get(2)) + 1) instanceof Ad);
        assertTrue(mRunner.texts().containsAll(java.util.Arrays.asList("Экономика", "Спорт", "2672")));

        // Each pass scrolls to the last row to load the next page, up to ten times, and stops once
        // the load_more_end text shows; if the marker never shows, the size check below fails
        // instead of the loop running on.
        for (int i = 0; i < 10 && !mRunner.texts().contains(main.getString(R.string.load_more_end)); i++) {
            list().scrollToPosition(list().getAdapter().getItemCount() - 1);
            mRunner.run(500);
        }
        // 45 items with 45 distinct ids, two full pages of 20 plus 5, so appended pages bring no
        // duplicates.
        assertEquals(45, news().size());
        assertEquals(45, news().stream().map(ShortNews::getId).distinct().count());

        ((OnRefreshListener) ReflectionHelpers.getField(main.findViewById(R.id.swipe_refresh_layout), "mListener")).onRefresh();
        mRunner.run(1500);
        // A refresh replaces the list with a single first page of 20.
        assertEquals(20, news().size());
    }

    @Test
    public void searchAndDateFilterSendTheirValuesAndAnEmptyAnswerShowsTheEmptyView() {
        Activity main = openNews();
        shadowOf(main).clickMenuItem(R.id.menu_search);
        EditText query = main.findViewById(R.id.search_src_text);
        query.setText("марафон");
        // onEditorAction with IME_ACTION_SEARCH submits the query as the keyboard's search key
        // would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        mRunner.run(1500);
        assertEquals(5, news().size());
        assertTrue(news().stream().allMatch(n -> n.getTitle().startsWith("Марафон в Алматы")));
        query.setText("нет такого");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no results shows list_empty; back then closes the search and the full list
        // returns.
        mRunner.runUntilText(main.getString(R.string.list_empty), 20000);
        main.onBackPressed();
        mRunner.runUntilText(FIRST, 20000);

        shadowOf(main).clickMenuItem(R.id.menu_date_filter_concrete);
        mRunner.run(500);
        // The picker dialog is a child fragment of the fragment in content_main, found under the
        // tag "SUBLIME_PICKER".
        View picker = ((DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_main)
                .getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getDialog().getWindow().getDecorView();
        // Dates start six days ago, and each DatePicker in tree order gets the next day. With two
        // pickers, for example, the range runs from six days ago to five days ago.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -6);
        for (DatePicker end : views(picker, DatePicker.class)) {
            end.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Confirms with the button whose text is the platform's OK string.
        views(picker, TextView.class).stream().filter(b -> b.getText().toString().equals(main.getString(android.R.string.ok)))
                .findFirst().get().performClick();
        mRunner.run(1500);
        List<String> titles = news().stream().map(ShortNews::getTitle).collect(Collectors.toList());
        // The past range gives fewer than a full page and excludes today's newest item.
        assertTrue(titles.size() > 0 && titles.size() < 20);
        assertFalse(titles.contains(FIRST));

        // The "all" menu item clears the date filter, bringing back a full first page.
        shadowOf(main).clickMenuItem(R.id.menu_date_filter_all);
        mRunner.run(1500);
        assertEquals(20, news().size());
    }

    @Test
    public void tagChipListsTheTagsNewsAndAnUnknownTagShowsTheErrorView() {
        Activity main = openNews();
        ((View) views(list(), TextView.class).stream().filter(t -> t.getText().toString().equals("Спорт"))
                .findFirst().get().getParent()).performClick();
        Activity tags = mRunner.runUntilText("Марафон в Алматы: новости дня 7", 20000);
        assertEquals(TagsActivity.class, tags.getClass());
        assertEquals("Спорт", ((TextView) tags.findViewById(R.id.tag)).getText().toString());
        // Every listed item carries the tag with id 3.
        assertTrue(news().stream().allMatch(n -> n.getTags().stream().anyMatch(t -> t.getId() == 3)));

        Tag unknown = new Tag();
        unknown.setId(99);
        unknown.setName("Нет");
        // Starts the tag screen with a tag id the server doesn't know; the error view must show.
        mRunner.start(TagsActivityStarter.getIntent(main, NewsFragment.class, unknown, R.string.news), 0);
        mRunner.runUntilText(main.getString(R.string.list_error), 20000);
    }

    private RecyclerView list() {
        return mRunner.current().findViewById(R.id.recycler_view);
    }

    @SuppressWarnings("unchecked")
    private List<NewsMultiItemEntity> data() {
        // The adapter's element type is erased at runtime, hence the unchecked cast.
        return ((BaseQuickAdapter<NewsMultiItemEntity, ?>) list().getAdapter()).getData();
    }

    private List<ShortNews> news() {
        // Drops headers and ads, keeping only publications.
        return data().stream().filter(i -> i instanceof ShortNews).map(i -> (ShortNews) i).collect(Collectors.toList());
    }

    private static <T> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // The loop condition checks for a ViewGroup on each pass, so leaf views add only
        // themselves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
