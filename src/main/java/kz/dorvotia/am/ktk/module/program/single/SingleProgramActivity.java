package kz.dorvotia.am.ktk.module.program.single;

import activitystarter.Arg;

import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;
import kz.dorvotia.am.ktk.module.live.LiveFragment;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListFragment;

/**
 * Hosts the program page; its arguments are filled from the intent or saved state by
 * SingleProgramActivityStarter.
 */
public class SingleProgramActivity extends BaseFragmentHolderActivity {

    @Arg
    Class menuClass;

    @Arg
    int programId;

    /**
     * True when opened from the schedule shown on the live screen.
     */
    @Arg
    boolean forLive;

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public Fragment createFragment() {
        // The menu class goes on to the fragment so it can tell a project page from a program
        // page.
        return SingleProgramFragmentStarter.newInstance(menuClass, programId);
    }

    @Override
    public String createTitle() {
        // Only ProjectListFragment gives the projects title; any other menu class, null included,
        // gives the programs title.
        return getString(ProjectListFragment.class.equals(menuClass) ? R.string.projects_ktk : R.string.programms);
    }

    /**
     * The schedule on the live screen belongs to the live item of the drawer, so that item stays
     * selected.
     */
    @Override
    public Class getMenuClass() {
        return forLive ? LiveFragment.class : menuClass;
    }
}
