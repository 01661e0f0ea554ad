/*
 * Supplies a FeedbackInteractor that the application module builds from a FeedbackService. The
 * service provider is read only inside get(), so each request pulls a service and calls the module
 * again. Nothing is cached here, and a null interactor becomes a NullPointerException.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.FeedbackInteractor;
import kz.dorvotia.am.ktk.core.server.api.FeedbackService;

public final class ApplicationModule_ProvideFeedbackInteractorFactory
    implements Factory<FeedbackInteractor> {
  private final ApplicationModule module;

  private final Provider<FeedbackService> feedbackServiceProvider;

  public ApplicationModule_ProvideFeedbackInteractorFactory(
      ApplicationModule module, Provider<FeedbackService> feedbackServiceProvider) {
    this.module = module;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackInteractor get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackInteractor(feedbackServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackInteractor> create(
      ApplicationModule module, Provider<FeedbackService> feedbackServiceProvider) {
    // Static counterpart of the constructor that adds no checks, so a null module or provider
    // fails only later, when get() dereferences it.
    return new ApplicationModule_ProvideFeedbackInteractorFactory(module, feedbackServiceProvider);
  }

  /** Proxies {@link ApplicationModule#provideFeedbackInteractor(FeedbackService)}. */
  public static FeedbackInteractor proxyProvideFeedbackInteractor(
      ApplicationModule instance, FeedbackService feedbackService) {
    return instance.provideFeedbackInteractor(feedbackService);
  }
}
