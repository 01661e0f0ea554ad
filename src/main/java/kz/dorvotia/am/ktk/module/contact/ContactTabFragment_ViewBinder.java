/*
 * Returns a ContactTabFragment_ViewBinding that finds the target's views in source through finder,
 * and its Unbinder later releases them.
 */
package kz.dorvotia.am.ktk.module.contact;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactTabFragment_ViewBinder implements ViewBinder<ContactTabFragment> {
    @Override
    public Unbinder bind(Finder finder, ContactTabFragment target, Object source) {
        return new ContactTabFragment_ViewBinding<>(target, finder, source);
    }
}
