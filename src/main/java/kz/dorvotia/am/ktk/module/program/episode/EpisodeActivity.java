/*
 * Hosts an episode fragment whose title, menu class and fragment arguments all come from the @Arg
 * fields that EpisodeActivityStarter fills from the intent or saved state.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import activitystarter.Arg;

import androidx.fragment.app.Fragment;

import java.util.Date;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;

public class EpisodeActivity extends BaseFragmentHolderActivity {
    /**
     * menuClass, episodeLoader, hideTitle and showLastProjects are written by every
     * EpisodeActivityStarter getIntent overload; the three optional fields below can stay null.
     */
    @Arg
    Class menuClass;

    @Arg
    EpisodeLoader episodeLoader;

    @Arg
    boolean hideTitle;

    @Arg
    boolean showLastProjects;

    @Arg(optional = true)
    String searchQuery;

    @Arg(optional = true)
    Date startDate;

    @Arg(optional = true)
    Date endDate;

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    /**
     * Whether episodeLoader has a project id drives both this flag and the title: with an id the
     * title is the projects string and no menu language change is requested.
     */
    @Override
    protected boolean isNeedChangeLanguageInMenu() {
        return !episodeLoader.isWithProjectId();
    }

    @Override
    public String createTitle() {
        if (episodeLoader.isWithProjectId()) {
            return getString(R.string.projects_ktk);
        } else {
            return getString(R.string.programms);
        }
    }

    @Override
    public Fragment createFragment() {
        // Passes all seven arguments on, including optional ones that may be null.
        return EpisodeFragmentStarter.newInstance(episodeLoader, menuClass, hideTitle, showLastProjects, searchQuery, startDate, endDate);
    }

    @Override
    public Class getMenuClass() {
        return menuClass;
    }
}
