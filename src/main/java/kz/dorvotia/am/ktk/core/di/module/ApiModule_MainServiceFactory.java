/*
 * Adapts ApiModule.mainService to a Factory: get() takes a Retrofit from retrofitProvider and
 * passes it to the module method. No result is cached here, so every get() call runs the module
 * method again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.MainService;

import retrofit2.Retrofit;

public final class ApiModule_MainServiceFactory implements Factory<MainService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_MainServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainService get() {
    // Turns a null return from the module method into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.mainService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_MainServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#mainService(Retrofit)}. */
  public static MainService proxyMainService(ApiModule instance, Retrofit retrofit) {
    // Direct call into the module method with a given Retrofit; no provider lookup and no null
    // check.
    return instance.mainService(retrofit);
  }
}
