/*
 * Hosts one news fragment built from the starter arguments and remembers which navigation item was
 * opened, so that item can be reopened after recreation. setFragment records the NavItem's tag,
 * flags the menu for a language change and rebuilds the options menu. The tag is saved and
 * restored by the Icepick companion. When onCreate runs with saved state and finds a tag, it asks
 * the drawer to reopen that item and then clears the tag.
 */
package kz.dorvotia.am.ktk.module.news.single;

import activitystarter.Arg;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;
import kz.dorvotia.am.ktk.module.main.INav;
import kz.dorvotia.am.ktk.module.main.NavItem;

public class SingleNewsActivity extends BaseFragmentHolderActivity {

    @Arg
    int titleRes;
    @Arg
    boolean scrollableHeader;
    @Arg
    Class menuClass;
    @Arg
    int newsId;
    @Arg(optional = true)
    String preferredLanguage;

    Class mSettedFragmentTag = null;

    /**
     * Starts false, so the menu does not switch to language mode until setFragment is called.
     */
    private boolean mNeedChangeLanguageInMenu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("onCreate mSettedFragmentTag {}, {} ", mSettedFragmentTag, savedInstanceState);
        // Both checks are needed: a fresh start has no saved state, and a saved state may hold no
        // tag.
        if (savedInstanceState != null && mSettedFragmentTag != null) {
            mDrawerFragment.openByFragmentTag(mSettedFragmentTag, true);
            mSettedFragmentTag = null;
        }
    }

    @Override
    public Fragment createFragment() {
        return SingleNewsFragmentStarter.newInstance(menuClass, newsId, titleRes, scrollableHeader, true, preferredLanguage);
    }

    @Override
    public String createTitle() {
        return getString(titleRes);
    }

    @Override
    public void setFragment(INav iNav) {
        super.setFragment(iNav);
        // The cast requires every INav passed here to be a NavItem; any other type throws
        // ClassCastException.
        mSettedFragmentTag = ((NavItem) iNav).getTag();
        mNeedChangeLanguageInMenu = true;
        invalidateOptionsMenu();
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    protected boolean isNeedChangeLanguageInMenu() {
        return mNeedChangeLanguageInMenu;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug("onConfigurationChanged activity, {}", newConfig);
    }

    @Override
    public Class getMenuClass() {
        return menuClass;
    }
}
