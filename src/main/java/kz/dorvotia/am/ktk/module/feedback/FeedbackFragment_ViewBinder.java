/*
 * Creates the fragment's view binding. bind constructs a FeedbackFragment_ViewBinding, which looks
 * up the views and wires the clicks, and returns it as the Unbinder.
 */
package kz.dorvotia.am.ktk.module.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackFragment_ViewBinder implements ViewBinder<FeedbackFragment> {
  @Override
  public Unbinder bind(Finder finder, final FeedbackFragment target, Object source) {
    return new FeedbackFragment_ViewBinding<>(target, finder, source);
  }
}
