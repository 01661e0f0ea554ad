/*
 * Adapts ApiModule.provideOkHttpInterceptor to a Factory. get() pulls a SettingsInteractor from
 * settingsInteractorProvider and passes it to the module method, which wraps it in a
 * UserAuthInterceptor. No interceptor is cached here, so each get() builds a new one through the
 * module.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.server.UserAuthInterceptor;

public final class ApiModule_ProvideOkHttpInterceptorFactory implements Factory<UserAuthInterceptor> {
  private final ApiModule module;
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public ApiModule_ProvideOkHttpInterceptorFactory(ApiModule module, Provider<SettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public UserAuthInterceptor get() {
    // If the module method returns null, this throws NullPointerException with the message rather
    // than passing null to the client builder.
    return Preconditions.checkNotNull(
        module.provideOkHttpInterceptor(settingsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAuthInterceptor> create(ApiModule module, Provider<SettingsInteractor> settingsInteractorProvider) {
    return new ApiModule_ProvideOkHttpInterceptorFactory(module, settingsInteractorProvider);
  }

  /** Proxies {@link ApiModule#provideOkHttpInterceptor(SettingsInteractor)}. */
  public static UserAuthInterceptor proxyProvideOkHttpInterceptor(ApiModule instance,
      SettingsInteractor settingsInteractor) {
    // Invokes the module method directly with a caller-supplied SettingsInteractor, without the
    // provider lookup or the null check.
    return instance.provideOkHttpInterceptor(settingsInteractor);
  }
}
