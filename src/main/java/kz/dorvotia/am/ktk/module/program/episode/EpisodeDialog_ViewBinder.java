/*
 * Creates the EpisodeDialog_ViewBinding that finds the dialog's views in source via finder; the
 * returned Unbinder later releases them.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EpisodeDialog_ViewBinder implements ViewBinder<EpisodeDialog> {
	@Override
	public Unbinder bind(Finder finder, EpisodeDialog target, Object source) {
		return new kz.dorvotia.am.ktk.module.program.episode.EpisodeDialog_ViewBinding<>(target, finder, source);
	}
}
