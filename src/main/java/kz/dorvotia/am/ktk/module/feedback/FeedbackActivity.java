/*
 * Hosts the feedback screen. Both the single fragment and the title string are chosen by the
 * forFeedback flag, and the menu class is returned unchanged to the base holder. Both @Arg fields
 * are set by FeedbackActivityStarter.fill from the intent or from saved state.
 */
package kz.dorvotia.am.ktk.module.feedback;

import activitystarter.Arg;
import activitystarter.MakeActivityStarter;

import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;

@MakeActivityStarter
public class FeedbackActivity extends BaseFragmentHolderActivity {

    @Arg
    Class menuClass;
    @Arg
    boolean forFeedback;

    @Override
    public Fragment createFragment() {
        return FeedbackFragmentStarter.newInstance(forFeedback);
    }

    @Override
    public String createTitle() {
        return forFeedback ? getString(R.string.leave_feedback) : getString(R.string.contact_with_developer);
    }

    @Override
    public Class getMenuClass() {
        return menuClass;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

}
