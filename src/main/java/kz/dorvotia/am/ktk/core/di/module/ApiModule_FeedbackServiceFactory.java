/*
 * Adapts ApiModule.feedbackService to a Factory: get() obtains a Retrofit from retrofitProvider
 * and passes it to the module method. The class holds no instance of its own, so each get() call
 * builds through the module again.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.server.api.FeedbackService;

import retrofit2.Retrofit;

public final class ApiModule_FeedbackServiceFactory implements Factory<FeedbackService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_FeedbackServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackService get() {
    // The module method must not return null; if it does, this throws NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        module.feedbackService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_FeedbackServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#feedbackService(Retrofit)}. */
  public static FeedbackService proxyFeedbackService(ApiModule instance, Retrofit retrofit) {
    // Calls the module method with a caller-supplied Retrofit, without the provider or the null
    // check.
    return instance.feedbackService(retrofit);
  }
}
