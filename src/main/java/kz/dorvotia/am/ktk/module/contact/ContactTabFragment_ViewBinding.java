/*
 * Binds the tab strip and view pager of a ContactTabFragment to the views with ids tab and
 * viewPager, and clears both fields on unbind.
 */
package kz.dorvotia.am.ktk.module.contact;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;

import kz.dorvotia.am.ktk.R;

public class ContactTabFragment_ViewBinding<T extends ContactTabFragment> implements Unbinder {
  protected T target;

  public ContactTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup: a missing view or a wrong type fails, and the quoted field name identifies
    // which binding broke.
    target.mTab = finder.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
