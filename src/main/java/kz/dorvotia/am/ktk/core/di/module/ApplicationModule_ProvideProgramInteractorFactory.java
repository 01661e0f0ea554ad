/*
 * Supplies a ProgramInteractor from the application module, feeding it a ProgramService drawn from
 * the provider when get() is called. No instance is kept between calls, so repeated get() calls
 * rerun the module method. A null return becomes a NullPointerException carrying the message
 * below.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.server.api.ProgramService;

public final class ApplicationModule_ProvideProgramInteractorFactory
    implements Factory<ProgramInteractor> {
  private final ApplicationModule module;

  private final Provider<ProgramService> programServiceProvider;

  public ApplicationModule_ProvideProgramInteractorFactory(
      ApplicationModule module, Provider<ProgramService> programServiceProvider) {
    this.module = module;
    this.programServiceProvider = programServiceProvider;
  }

  @Override
  public ProgramInteractor get() {
    return Preconditions.checkNotNull(
        module.provideProgramInteractor(programServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramInteractor> create(
      ApplicationModule module, Provider<ProgramService> programServiceProvider) {
    return new ApplicationModule_ProvideProgramInteractorFactory(module, programServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideProgramInteractor(ProgramService)}. */
  public static ProgramInteractor proxyProvideProgramInteractor(
      ApplicationModule instance, ProgramService programService) {
    // Unlike get(), this path takes the service directly and applies no null check to the module's
    // return value.
    return instance.provideProgramInteractor(programService);
  }
}
