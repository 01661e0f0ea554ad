/*
 * Injects a PopularFragment by passing a main-thread Handler provider and an ErrorUtils provider
 * to the BaseFragment member-injection helpers, since PopularFragment declares no injected fields
 * of its own. create is a static factory that wraps the constructor with the same two providers.
 */
package kz.dorvotia.am.ktk.module.popular;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class PopularFragment_MembersInjector implements MembersInjector<PopularFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;
  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public PopularFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<PopularFragment> create(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    return new PopularFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(PopularFragment instance) {
    // A null instance fails fast with NullPointerException before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
