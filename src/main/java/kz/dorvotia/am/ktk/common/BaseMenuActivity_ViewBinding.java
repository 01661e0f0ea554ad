/*
 * Assigns BaseMenuActivity's drawer layout and search view from the source view hierarchy, and
 * sets them back to null on unbind.
 */
package kz.dorvotia.am.ktk.common;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import kz.dorvotia.am.ktk.R;

public class BaseMenuActivity_ViewBinding<T extends BaseMenuActivity> implements Unbinder {
  protected T target;

  public BaseMenuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has this id or the view has another type; the
    // string names the field in that error.
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSearchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MyMaterialSearchView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.mSearchView = null;

    this.target = null;
  }
}
