/*
 * Adapts ApiModule.programService to a Factory: get() takes a Retrofit from retrofitProvider and
 * passes it to the module method. Nothing is cached between calls, so each get() builds through
 * the module again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.ProgramService;

import retrofit2.Retrofit;

public final class ApiModule_ProgramServiceFactory implements Factory<ProgramService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProgramServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProgramService get() {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.programService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProgramServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#programService(Retrofit)}. */
  public static ProgramService proxyProgramService(ApiModule instance, Retrofit retrofit) {
    // Direct call into the module method with a caller-supplied Retrofit; it skips the provider
    // and the null check.
    return instance.programService(retrofit);
  }
}
