/*
 * Source of tab pages by position, giving the fragment, title and count, plus a way to empty it.
 */
package kz.dorvotia.am.ktk.common;

import androidx.fragment.app.Fragment;

public interface TabFragmentFactory {

    Fragment getFragment(int position);

    String getTitle(int position);

    int size();

    void clear();
}
