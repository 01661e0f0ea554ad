/*
 * Fills the fragment's injected fields from three providers captured at construction. These are
 * the main-thread handler and error utility declared on the base fragment, and the presenter
 * declared on the presenter fragment base. Each field is set through the static helper of the
 * class that declares it, so this class only supplies the providers.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.common.BaseFragment_MembersInjector;
import kz.dorvotia.am.ktk.common.BasePresenterFragment_MembersInjector;
import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  /**
   * Typed as the abstract contract presenter, so the concrete implementation is decided by
   * whatever supplies this provider.
   */
  private final Provider<FeedbackContract.Presenter> mPresenterProvider;

  public FeedbackFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<FeedbackContract.Presenter> mPresenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<FeedbackContract.Presenter> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are handed to the helpers, so this class never resolves or creates
    // an instance.
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider);
    BaseFragment_MembersInjector.injectMErrorUtils(instance, mErrorUtilsProvider);
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
