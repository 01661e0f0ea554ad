/*
 * Holds a ContactOnlineFragment's four container fields between bind and unbind. The constructor
 * looks up each container by id in the source as a required ViewGroup, and unbind sets them all
 * back to null.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;

public class ContactOnlineFragment_ViewBinding<T extends ContactOnlineFragment> implements Unbinder {
  protected T target;

  public ContactOnlineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view is not a ViewGroup, instead of
    // leaving the field null.
    target.mFirstContainer = finder.findRequiredViewAsType(source, R.id.first_container, "field 'mFirstContainer'", ViewGroup.class);
    target.mSecondContainer = finder.findRequiredViewAsType(source, R.id.second_container, "field 'mSecondContainer'", ViewGroup.class);
    target.mThirdContainer = finder.findRequiredViewAsType(source, R.id.third_container, "field 'mThirdContainer'", ViewGroup.class);
    target.mFourthContainer = finder.findRequiredViewAsType(source, R.id.fourth_container, "field 'mFourthContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFirstContainer = null;
    target.mSecondContainer = null;
    target.mThirdContainer = null;
    target.mFourthContainer = null;

    this.target = null;
  }
}
