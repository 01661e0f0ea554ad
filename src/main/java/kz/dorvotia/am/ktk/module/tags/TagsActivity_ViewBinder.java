/*
 * Butter Knife entry point that binds a TagsActivity by creating a TagsActivity_ViewBinding, which
 * is returned as the Unbinder.
 */
package kz.dorvotia.am.ktk.module.tags;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unused")
public final class TagsActivity_ViewBinder implements ViewBinder<TagsActivity> {

  @Override
  public Unbinder bind(Finder finder, TagsActivity target, Object source) {
    return new TagsActivity_ViewBinding<>(target, finder, source);
  }

}
