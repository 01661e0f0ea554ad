/*
 * Adapts ApiModule.projectService to a Factory: get() fetches a Retrofit from retrofitProvider and
 * hands it to the module method. The class stores no instance, so every get() call goes through
 * the module again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.ProjectService;

import retrofit2.Retrofit;

public final class ApiModule_ProjectServiceFactory implements Factory<ProjectService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProjectServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProjectService get() {
    // A null result from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.projectService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProjectServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#projectService(Retrofit)}. */
  public static ProjectService proxyProjectService(ApiModule instance, Retrofit retrofit) {
    // Calls the module method with the given Retrofit directly, bypassing the provider and the
    // null check.
    return instance.projectService(retrofit);
  }
}
