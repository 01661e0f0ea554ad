/*
 * Gives ButterKnife the binder for NewsDialog. bind returns a NewsDialog_ViewBinding that wires
 * the radio label and both click targets.
 */
package kz.dorvotia.am.ktk.module.news.single;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDialog_ViewBinder implements ViewBinder<NewsDialog> {
  @Override
  public Unbinder bind(Finder finder, NewsDialog target, Object source) {
    return new NewsDialog_ViewBinding<>(target, finder, source);
  }
}
