/*
 * Supplies a PopularInteractor by calling the application module with a PopularService obtained
 * from a provider. Resolution is deferred to get(), so creating the factory does no work. Every
 * get() repeats the provider lookup and the module call, and refuses to return null.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.PopularInteractor;
import kz.dorvotia.am.ktk.core.server.api.PopularService;

public final class ApplicationModule_ProvidePopularInteractorFactory
    implements Factory<PopularInteractor> {
  private final ApplicationModule module;

  private final Provider<PopularService> popularServiceProvider;

  public ApplicationModule_ProvidePopularInteractorFactory(
      ApplicationModule module, Provider<PopularService> popularServiceProvider) {
    this.module = module;
    this.popularServiceProvider = popularServiceProvider;
  }

  @Override
  public PopularInteractor get() {
    // The dependency is fetched before the module method runs, so an exception from the provider
    // propagates out of get() and the module is never reached.
    return Preconditions.checkNotNull(
        module.providePopularInteractor(popularServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularInteractor> create(
      ApplicationModule module, Provider<PopularService> popularServiceProvider) {
    return new ApplicationModule_ProvidePopularInteractorFactory(module, popularServiceProvider);
  }

  /** Proxies {@link ApplicationModule#providePopularInteractor(PopularService)}. */
  public static PopularInteractor proxyProvidePopularInteractor(
      ApplicationModule instance, PopularService popularService) {
    return instance.providePopularInteractor(popularService);
  }
}
