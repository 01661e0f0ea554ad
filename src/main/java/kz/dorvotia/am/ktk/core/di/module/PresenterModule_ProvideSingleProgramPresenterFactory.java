/*
 * Dagger factory for a SingleProgramContract.Presenter that depends on a ProgramInteractor. get
 * draws the interactor from programInteractorProvider and passes it to
 * PresenterModule.provideSingleProgramPresenter, and checkNotNull turns a null presenter into a
 * NullPointerException. create gives callers a factory, and the static proxy gives them a direct
 * module call.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.module.program.single.SingleProgramContract;

public final class PresenterModule_ProvideSingleProgramPresenterFactory implements Factory<SingleProgramContract.Presenter> {
  private final PresenterModule module;

  /**
   * Queried once per get call; which interactor instance it returns depends on how the provider
   * was bound.
   */
  private final Provider<ProgramInteractor> programInteractorProvider;

  public PresenterModule_ProvideSingleProgramPresenterFactory(PresenterModule module, Provider<ProgramInteractor> programInteractorProvider) {  
    this.module = module;
    this.programInteractorProvider = programInteractorProvider;
  }

  @Override
  public SingleProgramContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideSingleProgramPresenter(programInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleProgramContract.Presenter> create(PresenterModule module, Provider<ProgramInteractor> programInteractorProvider) {  
    return new PresenterModule_ProvideSingleProgramPresenterFactory(module, programInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideSingleProgramPresenter(ProgramInteractor)}. */
  public static SingleProgramContract.Presenter proxyProvideSingleProgramPresenter(PresenterModule instance, ProgramInteractor programInteractor) {  
    return instance.provideSingleProgramPresenter(programInteractor);
  }
}
