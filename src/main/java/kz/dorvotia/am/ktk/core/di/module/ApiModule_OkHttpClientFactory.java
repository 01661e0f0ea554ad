/*
 * Adapts ApiModule.okHttpClient to a Factory: get() pulls a UserAuthInterceptor from its provider
 * and passes it to the module method, which assembles the client. No client is cached here, so
 * each get() builds a new one through the module.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.UserAuthInterceptor;

import okhttp3.OkHttpClient;

public final class ApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<UserAuthInterceptor> userAuthInterceptorProvider;

  public ApiModule_OkHttpClientFactory(
      ApiModule module, Provider<UserAuthInterceptor> userAuthInterceptorProvider) {
    this.module = module;
    this.userAuthInterceptorProvider = userAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.okHttpClient(userAuthInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module, Provider<UserAuthInterceptor> userAuthInterceptorProvider) {
    return new ApiModule_OkHttpClientFactory(module, userAuthInterceptorProvider);
  }
}
