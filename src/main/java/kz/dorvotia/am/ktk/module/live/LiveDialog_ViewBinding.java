/*
 * Finds the dialog's two text views and assigns them to its fields. It also wires two clickable
 * views to quality and radio through debouncing click listeners. The clickable views are kept so
 * unbind can detach their listeners. unbind then clears the fields and the target, and calling it
 * a second time throws.
 */
package kz.dorvotia.am.ktk.module.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class LiveDialog_ViewBinding<T extends LiveDialog> implements Unbinder {
  protected T target;

  private View view2131296806;

  private View view2131296638;

  public LiveDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description if a view is missing or has the wrong
    // type, so the layout must contain all four ids.
    target.mVideoQualityText = finder.findRequiredViewAsType(source, R.id.video_quality_text, "field 'mVideoQualityText'", TextView.class);
    target.mRadioText = finder.findRequiredViewAsType(source, R.id.radio_text, "field 'mRadioText'", TextView.class);
    view = finder.findRequiredView(source, R.id.video_quality_container, "method 'quality'");
    view2131296806 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not reach
    // quality twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.quality();
      }
    });
    view = finder.findRequiredView(source, R.id.radio, "method 'radio'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.radio();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag. It is cleared last, so a repeated unbind is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoQualityText = null;
    target.mRadioText = null;

    // Removing the listeners drops their references back to the dialog before the stored views are
    // cleared.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;

    this.target = null;
  }
}
