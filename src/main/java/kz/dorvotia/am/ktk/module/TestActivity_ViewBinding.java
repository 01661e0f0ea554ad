/*
 * Assigns the activity's seek bar from the layout on construction and nulls it on unbind.
 */
package kz.dorvotia.am.ktk.module;

import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  public TestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view is required: a missing id or a view that is not a SeekBar makes binding fail.
    target.mSeekBar = finder.findRequiredViewAsType(source, R.id.concrete_news_video_seekbar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeekBar = null;

    this.target = null;
  }
}
