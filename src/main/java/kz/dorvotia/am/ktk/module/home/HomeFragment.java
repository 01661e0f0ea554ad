/*
 * Shows a progress bar while the user interactor works out which start screen applies, then
 * replaces this fragment in the host MainActivity with the matching navigation item. Dependencies
 * come from the view component, the layout is fragment_home, and the lookup starts once the view
 * has been created. The success path and the error path both hide the progress bar. An error, the
 * Main type and any type without its own case all lead to the live item.
 */
package kz.dorvotia.am.ktk.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseFragment;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.module.main.MainActivity;
import kz.dorvotia.am.ktk.module.main.NavigationItemsFactory;

public class HomeFragment extends BaseFragment {

    @Inject
    UserInteractor mUserInteractor;

    protected ProgressBar mProgressBar;

    @Override
    public void initializeDependencies() {
        getViewComponent()
                .inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar.setVisibility(View.VISIBLE);
        // getMain takes a result callback and an error callback, and whatever it returns is passed
        // to the base fragment's disposable.
        disposable(mUserInteractor.getMain(type -> {
                    mProgressBar.setVisibility(View.GONE);

                    // Every branch casts the host to MainActivity, so attaching this fragment to
                    // any other activity throws ClassCastException once the result arrives.
                    switch (type) {
                        case Analytics:
                            ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildAnalyticsItem());
                            break;
                        // Main opens the live item, which is the same target as the default branch
                        // and the error path.
                        case Main:
                            ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildLiveItem());
                            break;
                        case News:
                            ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildNewsItem());
                            break;
                        case Newsfeed:
                            ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildNewsFeedItem());
                            break;
                        case Projects:
                            ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildProjectItem());
                            break;
                        // A type value with no case of its own still navigates, to the live item.
                        default:
                            ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildLiveItem());
                            break;
                    }
                },
                e -> {
                    // On failure the bar is hidden, the throwable is logged and the live item is
                    // shown anyway, so the user is still moved off this screen.
                    mProgressBar.setVisibility(View.GONE);
                    logger.error("error", e);
                    ((MainActivity) getActivity()).setFragment(NavigationItemsFactory.buildLiveItem());
                }
        ));
    }
}
