package kz.dorvotia.am.ktk.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions shared by the activities.
 */
public class FragmentUtils {

    /**
     * Back pops this transaction and shows the previous fragment again.
     */
    public static void replaceWithBackstack(FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
