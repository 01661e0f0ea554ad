/*
 * Wires NewsDialog to its layout. It stores the radio label in mRadioText and routes clicks on the
 * auto-play container to autoPlayClick and clicks on the radio view to radio. The clicked views
 * are kept in fields so that unbind can remove their listeners. After that, unbind drops the
 * target, and a second unbind throws.
 */
package kz.dorvotia.am.ktk.module.news.single;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class NewsDialog_ViewBinding<T extends NewsDialog> implements Unbinder {
  protected T target;

  private View view2131296350;

  private View view2131296638;

  public NewsDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRadioText = finder.findRequiredViewAsType(source, R.id.radio_text, "field 'mRadioText'", TextView.class);
    view = finder.findRequiredView(source, R.id.auto_play_container, "method 'autoPlayClick'");
    view2131296350 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not open two selection dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.radio, "method 'radio'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radio();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioText = null;

    // Clearing the listeners stops the views from holding listeners that reference the target.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;

    this.target = null;
  }
}
