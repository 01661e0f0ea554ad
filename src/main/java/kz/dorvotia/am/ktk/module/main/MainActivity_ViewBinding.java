/*
 * Butterknife binding that fills MainActivity's four view fields from the layout and clears them
 * on unbind.
 */
package kz.dorvotia.am.ktk.module.main;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

import kz.dorvotia.am.ktk.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail when the id is missing, so the layout must contain all four views.
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMainContent = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MyMaterialSearchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.mMainContent = null;
    target.mToolbar = null;
    target.mSearchView = null;

    // Dropping the target lets the activity be collected and marks the binding as cleared.
    this.target = null;
  }
}
