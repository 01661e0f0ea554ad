/*
 * Supplies an EpisodeInteractor by asking the application module to build one from an
 * EpisodeService. Constructing this factory resolves nothing, because the service provider is
 * asked only when get() runs. Each get() call goes back to the module, and a null result is
 * rejected rather than handed on.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.server.api.EpisodeService;

public final class ApplicationModule_ProvideEpisodeInteractorFactory implements Factory<EpisodeInteractor> {
  private final ApplicationModule module;

  /**
   * Queried once per get() call and never stored, so the provider's own scoping decides whether
   * the same service is reused across calls.
   */
  private final Provider<EpisodeService> episodeServiceProvider;

  public ApplicationModule_ProvideEpisodeInteractorFactory(
      ApplicationModule module, Provider<EpisodeService> episodeServiceProvider) {
    this.module = module;
    this.episodeServiceProvider = episodeServiceProvider;
  }

  @Override
  public EpisodeInteractor get() {
    return Preconditions.checkNotNull(
        module.provideEpisodeInteractor(episodeServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpisodeInteractor> create(
      ApplicationModule module, Provider<EpisodeService> episodeServiceProvider) {
    return new ApplicationModule_ProvideEpisodeInteractorFactory(module, episodeServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideEpisodeInteractor(EpisodeService)}. */
  public static EpisodeInteractor proxyProvideEpisodeInteractor(
      ApplicationModule instance, EpisodeService episodeService) {
    return instance.provideEpisodeInteractor(episodeService);
  }
}
