/*
 * Screen that hosts the notification settings fragment under the push notifications title, and
 * hands back an optional menu class that it receives as a launch argument.
 */
package kz.dorvotia.am.ktk.module.notification;

import activitystarter.Arg;
import activitystarter.MakeActivityStarter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragmentHolderActivity;

@MakeActivityStarter
public class NotificationActivity extends BaseFragmentHolderActivity {

    /**
     * Set from the launch intent or the saved state by NotificationActivityStarter.fill; stays
     * null when neither one carries it.
     */
    @Arg
    Class menuClass;

    @Override
    public Fragment createFragment() {
        return NotificationFragmentStarter.newInstance();
    }

    @Override
    public String createTitle() {
        return getString(R.string.push_notifications);
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Nullable
    @Override
    public Class getMenuClass() {
        return menuClass;
    }
}
