/*
 * Adapts ApiModule.popularService to a Factory: get() obtains a Retrofit from retrofitProvider and
 * hands it to the module method. No instance is held here, so every get() call runs the module
 * method again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.PopularService;

import retrofit2.Retrofit;

public final class ApiModule_PopularServiceFactory implements Factory<PopularService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_PopularServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PopularService get() {
    // Rejects a null return from the module method with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.popularService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_PopularServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#popularService(Retrofit)}. */
  public static PopularService proxyPopularService(ApiModule instance, Retrofit retrofit) {
    // Calls the module method directly with the given Retrofit, without the provider or the null
    // check.
    return instance.popularService(retrofit);
  }
}
