/*
 * Binds a single news fragment's views by creating a view binding from the finder, fragment and
 * source, returned as its Unbinder.
 */
package kz.dorvotia.am.ktk.module.news.single;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleNewsFragment_ViewBinder implements ViewBinder<SingleNewsFragment> {
  @Override
  public Unbinder bind(Finder finder, SingleNewsFragment target, Object source) {
    return new SingleNewsFragment_ViewBinding<>(target, finder, source);
  }
}
