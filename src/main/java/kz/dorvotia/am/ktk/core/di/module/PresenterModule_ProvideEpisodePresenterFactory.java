/*
 * Provides EpisodeContract.Presenter, the only presenter in the module that needs three
 * interactors. The module and the program, project and episode interactor providers are stored at
 * construction and used only inside get(), which forwards to
 * PresenterModule.provideEpisodePresenter. create is a static alternative to the constructor. The
 * static proxy calls the module method directly with ready-made interactors.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.module.program.episode.EpisodeContract;

public final class PresenterModule_ProvideEpisodePresenterFactory implements Factory<EpisodeContract.Presenter> {
  private final PresenterModule module;
  private final Provider<ProgramInteractor> programInteractorProvider;
  private final Provider<ProjectInteractor> projectInteractorProvider;
  private final Provider<EpisodeInteractor> episodeInteractorProvider;

  public PresenterModule_ProvideEpisodePresenterFactory(PresenterModule module,
      Provider<ProgramInteractor> programInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider,
      Provider<EpisodeInteractor> episodeInteractorProvider) {
    this.module = module;
    this.programInteractorProvider = programInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.episodeInteractorProvider = episodeInteractorProvider;
  }

  /**
   * The three providers are called left to right, program, then project, then episode, each time
   * get() runs, and the module builds a new presenter from them. If the module returns null,
   * Preconditions.checkNotNull throws NullPointerException with the given message instead of
   * passing null on.
   */
  @Override
  public EpisodeContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideEpisodePresenter(programInteractorProvider.get(), projectInteractorProvider.get(), episodeInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpisodeContract.Presenter> create(PresenterModule module,
      Provider<ProgramInteractor> programInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider,
      Provider<EpisodeInteractor> episodeInteractorProvider) {
    return new PresenterModule_ProvideEpisodePresenterFactory(module, programInteractorProvider, projectInteractorProvider, episodeInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideEpisodePresenter(ProgramInteractor,ProjectInteractor,EpisodeInteractor)}. */
  public static EpisodeContract.Presenter proxyProvideEpisodePresenter(PresenterModule instance,
      ProgramInteractor programInteractor, ProjectInteractor projectInteractor,
      EpisodeInteractor episodeInteractor) {
    // This path does no null check on the result, unlike get().
    return instance.provideEpisodePresenter(programInteractor, projectInteractor, episodeInteractor);
  }
}
