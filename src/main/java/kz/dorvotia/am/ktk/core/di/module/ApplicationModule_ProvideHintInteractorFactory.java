/*
 * Supplies a HintInteractor that the application module builds on top of a SettingsInteractor. The
 * settings dependency arrives through a provider and is resolved only when get() is called. The
 * module method therefore runs once per get(), and any caching must come from the provider or the
 * module itself.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

public final class ApplicationModule_ProvideHintInteractorFactory
    implements Factory<HintInteractor> {
  private final ApplicationModule module;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public ApplicationModule_ProvideHintInteractorFactory(
      ApplicationModule module,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public HintInteractor get() {
    // If the module hands back null, checkNotNull throws a NullPointerException with this message,
    // so a successful get() never yields null.
    return Preconditions.checkNotNull(
        module.provideHintInteractor(settingsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HintInteractor> create(
      ApplicationModule module,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new ApplicationModule_ProvideHintInteractorFactory(
        module, settingsInteractorProvider);
  }

  /** Proxies {@link ApplicationModule#provideHintInteractor(SettingsInteractor)}. */
  public static HintInteractor proxyProvideHintInteractor(
      ApplicationModule instance, SettingsInteractor settingsInteractor) {
    return instance.provideHintInteractor(settingsInteractor);
  }
}
