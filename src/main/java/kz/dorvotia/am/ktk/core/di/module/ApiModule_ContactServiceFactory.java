/*
 * Adapts ApiModule.contactService to a Factory: get() asks retrofitProvider for a Retrofit and
 * passes it to the module method. Nothing is cached in this class, so each get() call builds
 * through the module again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.ContactService;

import retrofit2.Retrofit;

public final class ApiModule_ContactServiceFactory implements Factory<ContactService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ContactServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactService get() {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(
        module.contactService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ContactServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#contactService(Retrofit)}. */
  public static ContactService proxyContactService(ApiModule instance, Retrofit retrofit) {
    // Unlike get(), this path takes the Retrofit directly and skips the null check.
    return instance.contactService(retrofit);
  }
}
