/*
 * Supplies the fragment that a navigation entry shows when selected.
 */
package kz.dorvotia.am.ktk.module.main;

import androidx.fragment.app.Fragment;

public interface FragmentHolder {
    Fragment getFragment();
}
