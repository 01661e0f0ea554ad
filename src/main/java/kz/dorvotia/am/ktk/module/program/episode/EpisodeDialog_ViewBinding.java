/*
 * Looks up the dialog's radio_text and radio views, stores the TextView in the dialog and sends
 * radio clicks to radio() through a debouncing listener; unbind undoes all of this.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class EpisodeDialog_ViewBinding<T extends EpisodeDialog> implements Unbinder {
  protected T target;

  private View radioView;

  public EpisodeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRadioText = finder.findRequiredViewAsType(source, R.id.radio_text, "field 'mRadioText'", TextView.class);
    // findRequiredView throws if the radio view is missing from the layout.
    radioView = finder.findRequiredView(source, R.id.radio, "method 'radio'");
    radioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radio();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioText = null;

    radioView.setOnClickListener(null);
    radioView = null;

    this.target = null;
  }
}
