/*
 * Sets HomeFragment's progress bar from the inflated view when constructed, and clears it on
 * unbind.
 */
package kz.dorvotia.am.ktk.module.home;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required: fragment_home must hold a ProgressBar with this id.
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;

    // A null target marks this binding as cleared.
    this.target = null;
  }
}
