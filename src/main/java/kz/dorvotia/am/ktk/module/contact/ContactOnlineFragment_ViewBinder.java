/*
 * Creates the view binding for a ContactOnlineFragment from a finder and a source; the returned
 * Unbinder later clears the bound containers.
 */
package kz.dorvotia.am.ktk.module.contact;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactOnlineFragment_ViewBinder implements ViewBinder<ContactOnlineFragment> {
  @Override
  public Unbinder bind(Finder finder, ContactOnlineFragment target, Object source) {
    return new ContactOnlineFragment_ViewBinding<>(target, finder, source);
  }
}
