/*
 * Creates the EpisodeFragment_ViewBinding that finds the fragment's views in source via finder and
 * returns it as the Unbinder.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EpisodeFragment_ViewBinder implements ViewBinder<EpisodeFragment> {
	@Override
	public Unbinder bind(Finder finder, EpisodeFragment target, Object source) {
		return new kz.dorvotia.am.ktk.module.program.episode.EpisodeFragment_ViewBinding<>(target, finder, source);
	}
}
