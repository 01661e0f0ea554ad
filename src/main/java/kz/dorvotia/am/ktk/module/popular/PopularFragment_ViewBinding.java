/*
 * Finds the tab strip and pager views by id in the given source, assigns them to the fragment's
 * fields, and nulls those fields again on unbind.
 */
package kz.dorvotia.am.ktk.module.popular;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;

import kz.dorvotia.am.ktk.R;

public class PopularFragment_ViewBinding<T extends PopularFragment> implements Unbinder {
  protected T target;

  public PopularFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of the wrong type, and the
    // description string names the field in that error.
    target.mTab = finder.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;

    // Dropping the target makes a second unbind throw IllegalStateException instead of touching
    // the fragment again.
    this.target = null;
  }
}
