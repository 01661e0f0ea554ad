/*
 * Lets ButterKnife's Finder-based binding create a LiveFragment_ViewBinding for a fragment.
 */
package kz.dorvotia.am.ktk.module.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFragment_ViewBinder implements ViewBinder<LiveFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveFragment target, Object source) {
        return new LiveFragment_ViewBinding<>(target, finder, source);
    }
}
