/*
 * Looks up the dialog's list view in the inflated layout when constructed and writes it into the
 * dialog's field. Unbind later clears that field, so the dialog must not touch the list after
 * unbinding.
 */
package kz.dorvotia.am.ktk.module.live;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class QualitySelectDialog_ViewBinding<T extends QualitySelectDialog> implements Unbinder {
  protected T target;

  public QualitySelectDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required: dialog_quality_select must hold the list under this id.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Dropping the target makes a second unbind throw.
    this.target = null;
  }
}
