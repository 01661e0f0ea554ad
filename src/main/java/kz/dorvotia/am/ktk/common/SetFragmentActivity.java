package kz.dorvotia.am.ktk.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.module.main.INav;

/**
 * Host activity that can switch the displayed fragment
 */
public interface SetFragmentActivity {

    void setFragment(INav fragment);

    void changeFragmentWithBackStack(Fragment fragment, String title);

    Activity getActivity();

}
