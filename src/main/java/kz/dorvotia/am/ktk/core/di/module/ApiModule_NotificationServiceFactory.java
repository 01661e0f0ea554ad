/*
 * Adapts ApiModule.notificationService to a Factory: get() asks retrofitProvider for a Retrofit
 * and passes it to the module method. This class keeps no instance, so every get() call goes
 * through the module method again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.NotificationService;

import retrofit2.Retrofit;

public final class ApiModule_NotificationServiceFactory implements Factory<NotificationService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_NotificationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    // If the module method yields null, this throws NullPointerException with the message rather
    // than returning null.
    return Preconditions.checkNotNull(
        module.notificationService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_NotificationServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#notificationService(Retrofit)}. */
  public static NotificationService proxyNotificationService(ApiModule instance, Retrofit retrofit) {
    // Invokes the module method directly with a caller-supplied Retrofit, bypassing both the
    // provider and the null check.
    return instance.notificationService(retrofit);
  }
}
