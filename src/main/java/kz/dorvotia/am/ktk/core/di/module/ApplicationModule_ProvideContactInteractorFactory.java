/*
 * Adapts ApplicationModule.provideContactInteractor to a Factory. get() pulls a ContactService
 * from contactServiceProvider and passes it to the module method. No instance is cached in this
 * class, so each get() call builds a new ContactInteractor through the module.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ContactInteractor;
import kz.dorvotia.am.ktk.core.server.api.ContactService;

public final class ApplicationModule_ProvideContactInteractorFactory implements Factory<ContactInteractor> {
  private final ApplicationModule module;
  private final Provider<ContactService> contactServiceProvider;

  public ApplicationModule_ProvideContactInteractorFactory(ApplicationModule module, Provider<ContactService> contactServiceProvider) {
    this.module = module;
    this.contactServiceProvider = contactServiceProvider;
  }

  @Override
  public ContactInteractor get() {
    // A null return from the module method becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideContactInteractor(contactServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactInteractor> create(ApplicationModule module, Provider<ContactService> contactServiceProvider) {
    return new ApplicationModule_ProvideContactInteractorFactory(module, contactServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideContactInteractor(ContactService)}. */
  public static ContactInteractor proxyProvideContactInteractor(ApplicationModule instance,
      ContactService contactService) {
    // Calls the module method directly with a caller-supplied ContactService, bypassing both the
    // provider and the null check.
    return instance.provideContactInteractor(contactService);
  }
}
