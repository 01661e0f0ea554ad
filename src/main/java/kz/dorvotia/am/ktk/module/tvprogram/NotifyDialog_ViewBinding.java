package kz.dorvotia.am.ktk.module.tvprogram;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class NotifyDialog_ViewBinding<T extends NotifyDialog> implements Unbinder {
  protected T target;

  private View reminder5minView;

  private View reminder15minView;

  private View reminder30minView;

  public NotifyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every view is required: a layout without one of these ids makes this throw.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.notify_title, "field 'mTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.reminder_5min, "method 'remind5'");
    reminder5minView = view;
    // The debouncing listener ignores repeated taps, so one reminder is set per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind5();
      }
    });
    view = finder.findRequiredView(source, R.id.reminder_15min, "method 'remind15'");
    reminder15minView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind15();
      }
    });
    view = finder.findRequiredView(source, R.id.reminder_30min, "method 'remind30'");
    reminder30minView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind30();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;

    // The listeners are removed so the views no longer hold a reference to the dialog.
    reminder5minView.setOnClickListener(null);
    reminder5minView = null;
    reminder15minView.setOnClickListener(null);
    reminder15minView = null;
    reminder30minView.setOnClickListener(null);
    reminder30minView = null;

    this.target = null;
  }
}
