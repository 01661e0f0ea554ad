/*
 * Fills the fields that ContactTabFragment inherits from BaseFragment: a main-thread Handler and
 * ErrorUtils, each supplied through a Provider. The static create method only calls the
 * constructor. injectMembers rejects null, then hands each field to a static helper of
 * BaseFragment_MembersInjector, so this class injects no fields of its own.
 */
package kz.dorvotia.am.ktk.module.contact;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ContactTabFragment_MembersInjector implements MembersInjector<ContactTabFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  public ContactTabFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
  }

  public static MembersInjector<ContactTabFragment> create(
      Provider<Handler> mainThreadHandlerProvider, Provider<ErrorUtils> mErrorUtilsProvider) {
    return new ContactTabFragment_MembersInjector(mainThreadHandlerProvider, mErrorUtilsProvider);
  }

  @Override
  public void injectMembers(ContactTabFragment instance) {
    // Fails fast on a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both targets belong to the base class; the handler is injected before the error utilities.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
  }
}
