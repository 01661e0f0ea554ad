/*
 * Wires a NavItemViewHolder to its views. The constructor finds the icon, text and counter views
 * inside source and stores them on the holder. unbind clears those fields and the target
 * reference, so the holder no longer points at the views.
 */
package kz.dorvotia.am.ktk.module.main;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class NavigationDrawerAdapter$NavItemViewHolder_ViewBinding<T extends NavigationDrawerAdapter.NavItemViewHolder> implements Unbinder {
  protected T target;

  public NavigationDrawerAdapter$NavItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so a row layout that lacks one of these ids fails here at bind
    // time instead of leaving a null field. The quoted string names the field in that error.
    target.icon = finder.findRequiredViewAsType(source, R.id.nav_item_icon, "field 'icon'", ImageView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.nav_item_text, "field 'text'", TextView.class);
    target.counter = finder.findRequiredViewAsType(source, R.id.nav_item_counter, "field 'counter'", TextView.
        class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.text = null;
    target.counter = null;

    this.target = null;
  }
}
