/*
 * Wires the view with id notification to DebugActivity.notification() and undoes that on unbind;
 * the view is kept in a field so unbind can detach its listener.
 */
package kz.dorvotia.am.ktk.module.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class DebugActivity_ViewBinding<T extends DebugActivity> implements Unbinder {
  protected T target;

  private View view2131296608;

  public DebugActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.notification, "method 'notification'");
    view2131296608 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap posts one
    // notification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed before the references are dropped, so the view no longer holds the
    // activity through the listener.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;

    this.target = null;
  }
}
