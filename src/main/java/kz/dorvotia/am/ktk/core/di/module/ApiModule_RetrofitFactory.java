/*
 * Gives the injection graph a Retrofit. Each get calls ApiModule.retrofit with an OkHttpClient
 * taken from its provider. The factory keeps no instance, so each get builds a new one.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public ApiModule_RetrofitFactory(ApiModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.retrofit(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ApiModule_RetrofitFactory(module, httpClientProvider);
  }
}
