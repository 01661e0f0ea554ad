/*
 * Fills a BaseFragment's main-thread Handler and ErrorUtils fields from the providers it was built
 * with. create and the constructor only store the providers. injectMembers asks each provider for
 * a value on every call, so a provider that builds new objects gives each fragment its own. The
 * two static inject methods each set one field from a single provider.
 */
package kz.dorvotia.am.ktk.common;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public BaseFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    return new BaseFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null instance is refused before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainThreadHandler = mainThreadHandlerProvider.get();
    instance.mErrorUtils = mErrorUtilsProvider.get();
  }

  public static void injectMainThreadHandler(
      BaseFragment instance, Provider<Handler> mainThreadHandlerProvider) {
    instance.mainThreadHandler = mainThreadHandlerProvider.get();
  }

  public static void injectMErrorUtils(
      BaseFragment instance, Provider<ErrorUtils> mErrorUtilsProvider) {
    instance.mErrorUtils = mErrorUtilsProvider.get();
  }
}
