/*
 * Butter Knife binding that adds the mTag view to the views bound by the parent binding and clears
 * it again on unbind.
 */
package kz.dorvotia.am.ktk.module.tags;

import android.widget.TextView;

import butterknife.internal.Finder;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BaseMenuActivity_ViewBinding;

@SuppressWarnings("unused")
public class TagsActivity_ViewBinding<T extends TagsActivity> extends BaseMenuActivity_ViewBinding<T> {

  public TagsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTag = finder.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so clearing mTag below does not read
    // this.target after the parent has unbound.
    TagsActivity target = this.target;

    super.unbind();

    target.mTag = null;
  }
}
