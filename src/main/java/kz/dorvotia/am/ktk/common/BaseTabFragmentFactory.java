/*
 * Base TabFragmentFactory that keeps an ordered list of title and FragmentHolder pairs, which the
 * subclass fills through fill. A position indexes straight into that list.
 */
package kz.dorvotia.am.ktk.common;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.module.main.FragmentHolder;

public abstract class BaseTabFragmentFactory implements TabFragmentFactory {

    private List<Pair<String, FragmentHolder>> items = new ArrayList<>();

    /**
     * fill runs inside the superclass constructor, so subclass fields are not yet initialized when
     * it is called.
     */
    public BaseTabFragmentFactory() {
        fill(items);
    }

    @Override
    public Fragment getFragment(int position) {
        return items.get(position).second.getFragment();
    }

    @Override
    public String getTitle(int position) {
        return items.get(position).first;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void clear() {
        items.clear();
    }

    protected abstract void fill(List<Pair<String, FragmentHolder>> tabs);

}
