/*
 * Supplies an ImageLoader straight from the application module, which needs no inputs, so each
 * get() calls the module anew and rejects a null result.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.dorvotia.am.ktk.common.imageloader.ImageLoader;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ApplicationModule module) {
    return new ApplicationModule_ProvideImageLoaderFactory(module);
  }
}
