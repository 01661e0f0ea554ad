/*
 * Supplies a SettingsInteractor by giving the application module a Context from its provider. The
 * hint, notification and user factories take this same interactor type through their own
 * providers. Nothing here caches it: each get() re-reads the Context, calls the module and throws
 * on null.
 */
package kz.dorvotia.am.ktk.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

public final class ApplicationModule_ProvideSettingsInteractorFactory
    implements Factory<SettingsInteractor> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsInteractorFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideSettingsInteractor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsInteractor> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsInteractorFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideSettingsInteractor(Context)}. */
  public static SettingsInteractor proxyProvideSettingsInteractor(
      ApplicationModule instance, Context context) {
    // Skips the provider and the null check, so a null Context is passed through to the module
    // unchanged.
    return instance.provideSettingsInteractor(context);
  }
}
