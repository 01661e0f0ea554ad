/*
 * Injects ViewPagerNewsActivity's dependencies from two providers. injectMembers rejects a null
 * instance, lets BaseActivity's injector fill the inherited ErrorUtils field, then stores a
 * HintInteractor read from its provider. The static create builds an injector, and
 * injectMHintInteractor sets the one field on its own.
 */
package kz.dorvotia.am.ktk.module.news.viewpager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseActivity_MembersInjector;
import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.util.ErrorUtils;

/**
 * Fills in ViewPagerNewsActivity's hint interactor, plus the ErrorUtils field it inherits from
 * BaseActivity.
 */
public final class ViewPagerNewsActivity_MembersInjector implements MembersInjector<ViewPagerNewsActivity> {
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<HintInteractor> mHintInteractorProvider;

  public ViewPagerNewsActivity_MembersInjector(Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<HintInteractor> mHintInteractorProvider) {
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mHintInteractorProvider = mHintInteractorProvider;
  }

  public static MembersInjector<ViewPagerNewsActivity> create(
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<HintInteractor> mHintInteractorProvider) {
    return new ViewPagerNewsActivity_MembersInjector(mErrorUtilsProvider, mHintInteractorProvider);
  }

  @Override
  public void injectMembers(ViewPagerNewsActivity instance) {
    if (instance == null) {
      // A null instance fails here with an explicit message, before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's injector gets the provider itself, not a value, and sets the inherited field.
    BaseActivity_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    // get() is called on each injection, so each instance receives whatever the provider returns
    // at that moment.
    instance.mHintInteractor = mHintInteractorProvider.get();
  }

  public static void injectMHintInteractor(ViewPagerNewsActivity instance,
      Provider<HintInteractor> mHintInteractorProvider) {
    instance.mHintInteractor = mHintInteractorProvider.get();
  }
}
