/*
 * Connects one auto-play list row's holder to its views. The constructor looks up the required
 * icon and text views in source and stores them in the holder. unbind nulls both views and drops
 * the holder, so a second unbind is rejected.
 */
package kz.dorvotia.am.ktk.module.news.single;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class AutoPlaySelectDialog$AutoPlayAdapter$AutoPlayViewHolder_ViewBinding<T extends AutoPlaySelectDialog.AutoPlayAdapter.AutoPlayViewHolder> implements Unbinder {
  protected T target;

  public AutoPlaySelectDialog$AutoPlayAdapter$AutoPlayViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.text = null;

    this.target = null;
  }
}
