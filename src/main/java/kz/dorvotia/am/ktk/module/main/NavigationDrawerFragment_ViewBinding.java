/*
 * Connects a NavigationDrawerFragment to its layout. The constructor stores the list view on the
 * fragment and routes long presses on the debug view to debugClick. unbind removes that listener
 * and clears the references.
 */
package kz.dorvotia.am.ktk.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class NavigationDrawerFragment_ViewBinding<T extends NavigationDrawerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the long-click listener.
   */
  private View debugView;

  public NavigationDrawerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.nav_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.debug, "method 'debugClick'");
    debugView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.debugClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    debugView.setOnLongClickListener(null);
    debugView = null;

    this.target = null;
  }
}
