/*
 * Fills the auto play dialog's list field from its layout at construction and nulls it on unbind,
 * so any use of the list after unbind sees null.
 */
package kz.dorvotia.am.ktk.module.news.single;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class AutoPlaySelectDialog_ViewBinding<T extends AutoPlaySelectDialog> implements Unbinder {
  protected T target;

  public AutoPlaySelectDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required: dialog_auto_play must hold the list under this id.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
