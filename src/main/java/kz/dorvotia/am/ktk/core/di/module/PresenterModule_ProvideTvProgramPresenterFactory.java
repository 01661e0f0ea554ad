/*
 * Dagger factory that yields a TvProgramContract.Presenter: get obtains a ProgramInteractor from
 * programInteractorProvider and hands it to PresenterModule.provideTvProgramPresenter, throwing
 * NullPointerException if the module returns null. The static create builds an instance from a
 * module and a provider, and the static proxy calls the module method directly with a given
 * interactor.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.module.tvprogram.TvProgramContract;

public final class PresenterModule_ProvideTvProgramPresenterFactory implements Factory<TvProgramContract.Presenter> {
  private final PresenterModule module;

  private final Provider<ProgramInteractor> programInteractorProvider;

  public PresenterModule_ProvideTvProgramPresenterFactory(PresenterModule module, Provider<ProgramInteractor> programInteractorProvider) {  
    this.module = module;
    this.programInteractorProvider = programInteractorProvider;
  }

  @Override
  public TvProgramContract.Presenter get() {  
    // The provider is consulted before the module method runs, so a failure while resolving the
    // interactor surfaces here, before any presenter is built.
    return Preconditions.checkNotNull(
        module.provideTvProgramPresenter(programInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TvProgramContract.Presenter> create(PresenterModule module, Provider<ProgramInteractor> programInteractorProvider) {  
    return new PresenterModule_ProvideTvProgramPresenterFactory(module, programInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideTvProgramPresenter(ProgramInteractor)}. */
  public static TvProgramContract.Presenter proxyProvideTvProgramPresenter(PresenterModule instance, ProgramInteractor programInteractor) {  
    return instance.provideTvProgramPresenter(programInteractor);
  }
}
