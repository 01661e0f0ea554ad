/*
 * Fills a BasePresenterFragment's main-thread Handler, ErrorUtils and presenter from three stored
 * providers. It sets the two fields that BaseFragment_MembersInjector also fills and then adds the
 * presenter. Each injectMembers call asks every provider for a value, while create only wraps the
 * providers. injectMPresenter sets the presenter alone.
 */
package kz.dorvotia.am.ktk.common;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class BasePresenterFragment_MembersInjector<PRESENTER extends BasePresenter<? extends BaseView>>
    implements MembersInjector<BasePresenterFragment<PRESENTER>> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<PRESENTER> mPresenterProvider;

  public BasePresenterFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<PRESENTER> mPresenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <PRESENTER extends BasePresenter<? extends BaseView>>
      MembersInjector<BasePresenterFragment<PRESENTER>> create(
          Provider<Handler> mainThreadHandlerProvider,
          Provider<ErrorUtils> mErrorUtilsProvider,
          Provider<PRESENTER> mPresenterProvider) {
    return new BasePresenterFragment_MembersInjector<PRESENTER>(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<PRESENTER> instance) {
    // A null instance is refused before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainThreadHandler = mainThreadHandlerProvider.get();
    instance.mErrorUtils = mErrorUtilsProvider.get();
    // The presenter has to be in place before onCreateView, which passes it to
    // attachViewForPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <PRESENTER extends BasePresenter<? extends BaseView>>
      void injectMPresenter(
          BasePresenterFragment<PRESENTER> instance, Provider<PRESENTER> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
