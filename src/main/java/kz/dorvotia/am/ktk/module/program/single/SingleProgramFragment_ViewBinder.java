/*
 * Connects SingleProgramFragment to Butter Knife's binder interface by returning a new
 * SingleProgramFragment_ViewBinding, whose constructor does the view lookups and whose unbind
 * undoes them.
 */
package kz.dorvotia.am.ktk.module.program.single;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleProgramFragment_ViewBinder implements ViewBinder<SingleProgramFragment> {
  @Override
  public Unbinder bind(Finder finder, SingleProgramFragment target, Object source) {
    return new SingleProgramFragment_ViewBinding<>(target, finder, source);
  }
}
