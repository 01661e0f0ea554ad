/*
 * Provides EpisodeListContract.Presenter by calling PresenterModule.provideEpisodeListPresenter
 * with interactors taken from two providers. Construction only stores the module and both
 * providers, so nothing is resolved until get() runs. create mirrors the constructor, and the
 * static proxy calls the module directly with interactors the caller already has.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.module.program.single.list.EpisodeListContract;

public final class PresenterModule_ProvideEpisodeListPresenterFactory implements Factory<EpisodeListContract.Presenter> {
  private final PresenterModule module;
  private final Provider<ProgramInteractor> programInteractorProvider;
  private final Provider<ProjectInteractor> projectInteractorProvider;

  public PresenterModule_ProvideEpisodeListPresenterFactory(PresenterModule module,
      Provider<ProgramInteractor> programInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider) {
    this.module = module;
    this.programInteractorProvider = programInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the program interactor is requested before the
   * project interactor on each call. A null result from the module ends in NullPointerException
   * carrying the message shown.
   */
  @Override
  public EpisodeListContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideEpisodeListPresenter(programInteractorProvider.get(), projectInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpisodeListContract.Presenter> create(PresenterModule module,
      Provider<ProgramInteractor> programInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider) {
    return new PresenterModule_ProvideEpisodeListPresenterFactory(module, programInteractorProvider, projectInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideEpisodeListPresenter(ProgramInteractor,ProjectInteractor)}. */
  public static EpisodeListContract.Presenter proxyProvideEpisodeListPresenter(PresenterModule instance,
      ProgramInteractor programInteractor, ProjectInteractor projectInteractor) {
    // This returns whatever the module returns, without the null check that get() performs.
    return instance.provideEpisodeListPresenter(programInteractor, projectInteractor);
  }
}
