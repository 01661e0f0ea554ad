/*
 * Fills a ContactOnlineFragment's main-thread handler and error utilities from two providers,
 * using the base fragment's injector helpers. Unlike the contact list fragment, this one has no
 * presenter to inject. An instance can be built with the constructor or with create, which takes
 * the same providers.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ContactOnlineFragment_MembersInjector implements MembersInjector<ContactOnlineFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public ContactOnlineFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<ContactOnlineFragment> create(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    return new ContactOnlineFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(ContactOnlineFragment instance) {
    // A null target is refused with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
