/*
 * Returns a DebugActivity_ViewBinding that wires the target's click handler to a view found in
 * source through finder.
 */
package kz.dorvotia.am.ktk.module.debug;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugActivity_ViewBinder implements ViewBinder<DebugActivity> {
    @Override
    public Unbinder bind(Finder finder, DebugActivity target, Object source) {
        return new DebugActivity_ViewBinding<>(target, finder, source);
    }
}
