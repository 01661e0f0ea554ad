package kz.dorvotia.am.ktk.common;

/**
 * A presenter that loads list data one page at a time.
 */
public abstract class BaseLoadablePresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Собственно метод, вызывающий загрузку данных от менеджера к адаптеру RecyclerView/ListView
     */
    public abstract void load(int page, boolean forceRefresh);
}
