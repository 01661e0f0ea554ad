/*
 * Wraps PresenterModule.provideFeedbackPresenter so that Dagger can hand out
 * FeedbackContract.Presenter on demand. The factory stores the module and a FeedbackInteractor
 * provider, and each get() combines them into a new presenter. create builds an equivalent
 * factory, and the static proxy bypasses the provider when the interactor is already at hand.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.FeedbackInteractor;
import kz.dorvotia.am.ktk.module.feedback.FeedbackContract;

public final class PresenterModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackContract.Presenter> {
  private final PresenterModule module;
  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  public PresenterModule_ProvideFeedbackPresenterFactory(PresenterModule module,
      Provider<FeedbackInteractor> feedbackInteractorProvider) {
    this.module = module;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
  }

  /**
   * The feedback interactor is requested anew on every call; a null presenter from the module
   * becomes a NullPointerException with the message shown.
   */
  @Override
  public FeedbackContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackPresenter(feedbackInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.Presenter> create(PresenterModule module,
      Provider<FeedbackInteractor> feedbackInteractorProvider) {
    return new PresenterModule_ProvideFeedbackPresenterFactory(module, feedbackInteractorProvider);
  }

  /** Proxies {@link PresenterModule#provideFeedbackPresenter(FeedbackInteractor)}. */
  public static FeedbackContract.Presenter proxyProvideFeedbackPresenter(PresenterModule instance,
      FeedbackInteractor feedbackInteractor) {
    // No null check is applied on this direct path.
    return instance.provideFeedbackPresenter(feedbackInteractor);
  }
}
