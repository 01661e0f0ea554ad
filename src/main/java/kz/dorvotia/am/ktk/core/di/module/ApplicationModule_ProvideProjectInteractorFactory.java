/*
 * Supplies a ProjectInteractor that the application module builds from a ProjectService. The
 * module and provider are fixed at construction, but the provider is asked only inside get(). Each
 * call re-resolves the service and re-invokes the module, and the result is not cached.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.server.api.ProjectService;

public final class ApplicationModule_ProvideProjectInteractorFactory
    implements Factory<ProjectInteractor> {
  private final ApplicationModule module;

  /**
   * Read on every get(), so a provider that creates a fresh ProjectService per call hands the
   * module a different service each time.
   */
  private final Provider<ProjectService> projectServiceProvider;

  public ApplicationModule_ProvideProjectInteractorFactory(
      ApplicationModule module, Provider<ProjectService> projectServiceProvider) {
    this.module = module;
    this.projectServiceProvider = projectServiceProvider;
  }

  @Override
  public ProjectInteractor get() {
    return Preconditions.checkNotNull(
        module.provideProjectInteractor(projectServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectInteractor> create(
      ApplicationModule module, Provider<ProjectService> projectServiceProvider) {
    return new ApplicationModule_ProvideProjectInteractorFactory(module, projectServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideProjectInteractor(ProjectService)}. */
  public static ProjectInteractor proxyProvideProjectInteractor(
      ApplicationModule instance, ProjectService projectService) {
    return instance.provideProjectInteractor(projectService);
  }
}
