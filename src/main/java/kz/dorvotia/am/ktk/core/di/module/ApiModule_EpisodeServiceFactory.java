/*
 * Adapts ApiModule.episodeService to a Factory: get() pulls a Retrofit from retrofitProvider and
 * hands it to the module method. No instance is kept here, so every get() call goes through the
 * module again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.EpisodeService;

import retrofit2.Retrofit;

public final class ApiModule_EpisodeServiceFactory implements Factory<EpisodeService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_EpisodeServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EpisodeService get() {
    // A null result from the module method turns into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.episodeService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpisodeService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_EpisodeServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#episodeService(Retrofit)}. */
  public static EpisodeService proxyEpisodeService(ApiModule instance, Retrofit retrofit) {
    // Calls the module method directly with a given Retrofit, bypassing the provider and the null
    // check.
    return instance.episodeService(retrofit);
  }
}
