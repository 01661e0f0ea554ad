/*
 * Hosts tabbed pages of popular content in a ViewPager and holds a period filter, daily by
 * default, and an optional search query. Choosing a period item, submitting a search or closing
 * the search view updates that state and calls load(true). load asks each page the pager adapter
 * has registered to reload, then invalidates the options menu. The rebuilt menu passes through
 * onPrepareOptionsMenu, which greys every period item except the selected one, while getPeriod and
 * getQuery expose the current filter.
 */
package kz.dorvotia.am.ktk.module.popular;

import activitystarter.MakeActivityStarter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragment;
import kz.dorvotia.am.ktk.common.BaseTabFragmentFactoryPagerAdapter;
import kz.dorvotia.am.ktk.core.ISearchView;
import kz.dorvotia.am.ktk.core.server.model.Period;
import kz.dorvotia.am.ktk.util.AndroidUtil;

@MakeActivityStarter
public class PopularFragment extends BaseFragment {

    /**
     * Both views are assigned by PopularFragment_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.tab)
    protected TabLayout mTab;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    private BaseTabFragmentFactoryPagerAdapter mPagerAdapter;

    private Period mPeriod = Period.Daily;
    /**
     * Null means no search: it is set on submit and reset to null when the search view closes.
     */
    private String mSearchQuery;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_popular;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment receives none of the options menu callbacks below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager.setAdapter(mPagerAdapter);
        // Links tabs to pages; the true flag lets the tabs refresh when the adapter's contents
        // change.
        mTab.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.popular_filter, menu);
        inflater.inflate(R.menu.search, menu);
    }

    /**
     * Walks the registered pages by index, resolving each key with keyAt, so only pages the
     * adapter currently holds reload. A registered page that is not a PopularInnerFragment makes
     * the cast throw ClassCastException, and with no registered pages only the menu refresh
     * happens.
     */
    protected void load(boolean clear) {
        SparseArray<Fragment> registeredFragments = mPagerAdapter.getRegisteredFragments();

        for (int i = 0; i < registeredFragments.size(); i++) {
            int key = registeredFragments.keyAt(i);
            PopularInnerFragment fragment = (PopularInnerFragment) registeredFragments.get(key);
            fragment.load(clear);
        }
        // Makes onPrepareOptionsMenu run again so the period item colors follow the new mPeriod.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menu_date_filter_for_today = menu.findItem(R.id.menu_date_filter_for_today);
        MenuItem menu_date_filter_for_week = menu.findItem(R.id.menu_date_filter_for_week);
        MenuItem menu_date_filter_for_month = menu.findItem(R.id.menu_date_filter_for_month);

        // A color of 0 means no span, so the selected period keeps the theme color: with mPeriod
        // Weekly, today and month turn grey and week stays plain.
        makeColored(menu_date_filter_for_today, R.string.for_today,
                getPeriod() == Period.Daily ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
        makeColored(menu_date_filter_for_week, R.string.for_week,
                getPeriod() == Period.Weekly ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
        makeColored(menu_date_filter_for_month, R.string.for_month,
                getPeriod() == Period.Monthly ? 0 : ContextCompat.getColor(getContext(), R.color.text_grey));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_date_filter_for_today) {
            mPeriod = Period.Daily;
            load(true);
        } else if (item.getItemId() == R.id.menu_date_filter_for_week) {
            mPeriod = Period.Weekly;
            load(true);
        } else if (item.getItemId() == R.id.menu_date_filter_for_month) {
            mPeriod = Period.Monthly;
            load(true);
        } else if (item.getItemId() == R.id.menu_search) {
            // The hosting activity must implement ISearchView, otherwise this cast throws
            // ClassCastException.
            final MyMaterialSearchView searchView = ((ISearchView) getActivity()).getSearchView();
            searchView.setHint(getString(R.string.search));
            searchView.showSearch();
            // Pre-fills the field with the last submitted query.
            searchView.setSearchText(mSearchQuery);
            searchView.setOnQueryTextListener(new MyMaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    logger.debug("onQueryTextSubmit {}", query);

                    // Stores the query before load(true) so it is already current when the pages
                    // reload.
                    mSearchQuery = query;
                    AndroidUtil.hideKeyboard(searchView.getSearchSrcTextView());

                    load(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    logger.debug("onQueryTextChange {}", newText);
                    // Typing alone only logs; the pages reload only on submit or close.
                    return false;
                }
            });
            searchView.setOnSearchViewListener(new MyMaterialSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {
                }

                @Override
                public void onSearchViewClosed() {
                    logger.debug("onSearchViewClosed");
                    // Clearing the query and reloading returns the pages to results for the
                    // current period alone.
                    mSearchQuery = null;
                    load(true);
                }
            });
            // Marks the search item handled; ids not matched above fall through to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the title from the string resource; a nonzero color tints the whole text, while 0 is
     * the marker for no tint.
     */
    private void makeColored(MenuItem item, int titleResId, int color) {
        SpannableString spanString = new SpannableString(getString(titleResId));
        if (color != 0) {
            spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
        }
        item.setTitle(spanString);
    }

    public Period getPeriod() {
        return mPeriod;
    }

    public String getQuery() {
        return mSearchQuery;
    }

}
