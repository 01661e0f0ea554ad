/*
 * Supplies ErrorUtils by passing a Context from its provider into the application module's factory
 * method. The Context is fetched on every get(). If the module returns null, get() throws a
 * NullPointerException with the message below instead of returning.
 */
package kz.dorvotia.am.ktk.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class ApplicationModule_ProvideErrorUtilsFactory implements Factory<ErrorUtils> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideErrorUtilsFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorUtils get() {
    return Preconditions.checkNotNull(
        module.provideErrorUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorUtils> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideErrorUtilsFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideErrorUtils(Context)}. */
  public static ErrorUtils proxyProvideErrorUtils(
      ApplicationModule instance, Context context) {
    // Calls the module directly with a caller-supplied Context, skipping both the provider and the
    // null check done in get().
    return instance.provideErrorUtils(context);
  }
}
