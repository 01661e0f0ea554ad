/*
 * Finds both views in the source once, at construction, and writes them into the fragment's
 * fields. unbind later sets those fields to null and drops the fragment reference.
 */
package kz.dorvotia.am.ktk.common;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

/**
 * Binds the refresh layout and the list to the fragment fields; both views are required.
 */
public class BaseRecyclerViewFragment_ViewBinding<T extends BaseRecyclerViewFragment> implements Unbinder {
  protected T target;

  public BaseRecyclerViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view that is missing or has the wrong type fails right here, and the error message names
    // the field.
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
