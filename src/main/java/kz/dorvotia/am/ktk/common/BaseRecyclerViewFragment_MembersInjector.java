/*
 * Dagger members injector that fills three fields of a BaseRecyclerViewFragment from providers: a
 * main-thread Handler, ErrorUtils and the presenter. The static create method and the constructor
 * only store the providers. injectMembers then calls get() on each provider once for every
 * instance it injects. Whether instances share the same Handler or presenter therefore depends on
 * how the providers are bound.
 */
package kz.dorvotia.am.ktk.common;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.util.ErrorUtils;

public final class BaseRecyclerViewFragment_MembersInjector<ITEM_TYPE, PRESENTER extends BaseLoadablePresenter<? extends BaseView>> implements MembersInjector<BaseRecyclerViewFragment<ITEM_TYPE, PRESENTER>> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<ErrorUtils> mErrorUtilsProvider;

  private final Provider<PRESENTER> mPresenterProvider;

  public BaseRecyclerViewFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<PRESENTER> mPresenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mErrorUtilsProvider = mErrorUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <ITEM_TYPE, PRESENTER extends BaseLoadablePresenter<? extends BaseView>> MembersInjector<BaseRecyclerViewFragment<ITEM_TYPE, PRESENTER>> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<ErrorUtils> mErrorUtilsProvider,
      Provider<PRESENTER> mPresenterProvider) {
    return new BaseRecyclerViewFragment_MembersInjector<ITEM_TYPE, PRESENTER>(
        mainThreadHandlerProvider, mErrorUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerViewFragment<ITEM_TYPE, PRESENTER> instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainThreadHandler = mainThreadHandlerProvider.get();
    instance.mErrorUtils = mErrorUtilsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
