/*
 * Dagger factory supplying a ProjectListContract.Presenter: get pulls a ProjectInteractor from the
 * stored provider and passes it to PresenterModule.provideProjectListPresenter. create builds the
 * factory from a module and a provider, and the static proxy makes the same module call with a
 * caller-supplied interactor.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.module.projects.list.ProjectListContract;

public final class PresenterModule_ProvideProjectListPresenterFactory implements Factory<ProjectListContract.Presenter> {
  private final PresenterModule module;

  private final Provider<ProjectInteractor> projectInteractorProvider;

  public PresenterModule_ProvideProjectListPresenterFactory(PresenterModule module, Provider<ProjectInteractor> projectInteractorProvider) {  
    this.module = module;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public ProjectListContract.Presenter get() {  
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideProjectListPresenter(projectInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectListContract.Presenter> create(PresenterModule module, Provider<ProjectInteractor> projectInteractorProvider) {  
    return new PresenterModule_ProvideProjectListPresenterFactory(module, projectInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideProjectListPresenter(ProjectInteractor)}. */
  public static ProjectListContract.Presenter proxyProvideProjectListPresenter(PresenterModule instance, ProjectInteractor projectInteractor) {  
    return instance.provideProjectListPresenter(projectInteractor);
  }
}
