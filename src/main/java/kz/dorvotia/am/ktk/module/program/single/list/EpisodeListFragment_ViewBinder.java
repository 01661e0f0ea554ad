/*
 * Creates the view binding for a fragment, passing finder and source through; the returned
 * Unbinder later undoes that binding.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EpisodeListFragment_ViewBinder implements ViewBinder<EpisodeListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final EpisodeListFragment target, Object source) {
    return new EpisodeListFragment_ViewBinding<>(target, finder, source);
  }
}
