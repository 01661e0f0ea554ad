/*
 * Dagger factory for a SettingsContract.Presenter that needs no dependencies: it keeps only the
 * PresenterModule, and get calls provideSettingsPresenter on it.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.dorvotia.am.ktk.module.settings.SettingsContract;

public final class PresenterModule_ProvideSettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSettingsPresenterFactory(PresenterModule module) {  
    this.module = module;
  }

  @Override
  public SettingsContract.Presenter get() {  
    // Each get invokes the module method again, so whether a fresh presenter comes back depends on
    // that method; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.Presenter> create(PresenterModule module) {  
    return new PresenterModule_ProvideSettingsPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#provideSettingsPresenter()}. */
  public static SettingsContract.Presenter proxyProvideSettingsPresenter(PresenterModule instance) {  
    return instance.provideSettingsPresenter();
  }
}
