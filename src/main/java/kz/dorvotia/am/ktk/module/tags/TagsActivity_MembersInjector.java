/*
 * Dagger members injector for TagsActivity that fills only the inherited ErrorUtils field, since
 * the activity declares no injected fields of its own.
 */
package kz.dorvotia.am.ktk.module.tags;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class TagsActivity_MembersInjector implements MembersInjector<TagsActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public TagsActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<TagsActivity> create(Provider<ErrorUtils> mErrorUtilsProvider) {
    return new TagsActivity_MembersInjector(mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(TagsActivity instance) {
    // A null activity fails fast with NullPointerException; otherwise the work goes to
    // BaseActivity_MembersInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
