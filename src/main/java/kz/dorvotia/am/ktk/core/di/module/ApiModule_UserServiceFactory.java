/*
 * Gives the injection graph a UserService. Each get calls ApiModule.userService with a Retrofit
 * taken from its provider, and no instance is kept between calls.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.UserService;

import retrofit2.Retrofit;

public final class ApiModule_UserServiceFactory implements Factory<UserService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_UserServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.userService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_UserServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#userService(Retrofit)}. */
  public static UserService proxyUserService(ApiModule instance, Retrofit retrofit) {
    // Calls the module directly, without a provider and without the null check.
    return instance.userService(retrofit);
  }
}
