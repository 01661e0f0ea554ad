package kz.dorvotia.am.ktk.common;

/**
 * Counts items added to a list so that ads can be inserted at fixed intervals.
 */
public abstract class BaseLoadableAdPresenter<V extends BaseView> extends BaseLoadablePresenter<V> {

    private int addedItems;

    protected void incAddedItems() {
        addedItems++;
    }

    /**
     * Call this when the list starts over, otherwise ad positions carry on from the old count.
     */
    protected void resetAddedItems() {
        addedItems = 0;
    }

    /**
     * В первый раз добавляем рекламу после 3-го элемента,
     * а затем после каждых следующих 6 элементов.
     */
    protected boolean isNeedAddAd() {
        // Example: counts 3, 9, 15, 21 return true, and 0, 4 or 8 return false.
        if (addedItems == 3) return true;
        int nextPos = addedItems - 3;
        return nextPos > 0 && nextPos % 6 == 0;
    }
}
