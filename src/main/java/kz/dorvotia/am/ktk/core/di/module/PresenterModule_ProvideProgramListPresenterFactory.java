/*
 * Provides ProgramListContract.Presenter by handing a ProgramInteractor from a stored provider to
 * PresenterModule.provideProgramListPresenter. Construction only stores references, so the
 * provider is first used when get() runs. create returns the same kind of factory, and the static
 * proxy calls the module directly when the interactor is already known.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.module.program.list.ProgramListContract;

public final class PresenterModule_ProvideProgramListPresenterFactory implements Factory<ProgramListContract.Presenter> {
  private final PresenterModule module;
  private final Provider<ProgramInteractor> programInteractorProvider;

  public PresenterModule_ProvideProgramListPresenterFactory(PresenterModule module,
      Provider<ProgramInteractor> programInteractorProvider) {
    this.module = module;
    this.programInteractorProvider = programInteractorProvider;
  }

  /**
   * Every call fetches the interactor again and builds a new presenter; a null presenter from the
   * module raises NullPointerException with the message shown.
   */
  @Override
  public ProgramListContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideProgramListPresenter(programInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramListContract.Presenter> create(PresenterModule module,
      Provider<ProgramInteractor> programInteractorProvider) {
    return new PresenterModule_ProvideProgramListPresenterFactory(module, programInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideProgramListPresenter(ProgramInteractor)}. */
  public static ProgramListContract.Presenter proxyProvideProgramListPresenter(
      PresenterModule instance, ProgramInteractor programInteractor) {
    // This returns the module's result as is, without the null check done in get().
    return instance.provideProgramListPresenter(programInteractor);
  }
}
