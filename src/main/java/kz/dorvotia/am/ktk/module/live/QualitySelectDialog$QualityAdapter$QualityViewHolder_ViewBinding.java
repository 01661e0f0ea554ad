/*
 * Binds the icon and text views of a quality list row by resource id. Both lookups are required.
 */
package kz.dorvotia.am.ktk.module.live;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class QualitySelectDialog$QualityAdapter$QualityViewHolder_ViewBinding<T extends QualitySelectDialog.QualityAdapter.QualityViewHolder> implements Unbinder {
  protected T target;

  public QualitySelectDialog$QualityAdapter$QualityViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  /**
   * Nulls both row fields. A second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.text = null;

    this.target = null;
  }
}
