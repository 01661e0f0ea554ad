/*
 * Dagger factory that builds a ProjectCategoriesContract.Presenter by asking
 * projectInteractorProvider for a ProjectInteractor and handing it to
 * PresenterModule.provideProjectCategoriesPresenter. The static create method wraps a module and a
 * provider in a Factory. get makes the module call and checks the result for null. The static
 * proxy makes the same module call directly, with a caller-supplied interactor and no null check.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.module.projects.categories.ProjectCategoriesContract;

public final class PresenterModule_ProvideProjectCategoriesPresenterFactory implements Factory<ProjectCategoriesContract.Presenter> {
  private final PresenterModule module;

  /**
   * Resolved lazily: get asks this provider for an interactor on every call, not once at
   * construction.
   */
  private final Provider<ProjectInteractor> projectInteractorProvider;

  public PresenterModule_ProvideProjectCategoriesPresenterFactory(PresenterModule module, Provider<ProjectInteractor> projectInteractorProvider) {  
    this.module = module;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public ProjectCategoriesContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideProjectCategoriesPresenter(projectInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectCategoriesContract.Presenter> create(PresenterModule module, Provider<ProjectInteractor> projectInteractorProvider) {  
    return new PresenterModule_ProvideProjectCategoriesPresenterFactory(module, projectInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideProjectCategoriesPresenter(ProjectInteractor)}. */
  public static ProjectCategoriesContract.Presenter proxyProvideProjectCategoriesPresenter(PresenterModule instance, ProjectInteractor projectInteractor) {  
    return instance.provideProjectCategoriesPresenter(projectInteractor);
  }
}
