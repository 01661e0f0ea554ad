package kz.dorvotia.am.ktk.core;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list row that may be an ad; ad rows have the item type TYPE_AD.
 */
public interface AdMultiItemEntity extends MultiItemEntity {
    /**
     * Must differ from every other item type in lists that mix in ads.
     */
    int TYPE_AD = 666;
}
