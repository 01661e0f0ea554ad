/*
 * Row type codes for the news list; TYPE_AD comes from the parent interface.
 */
package kz.dorvotia.am.ktk.module.news.list;

import kz.dorvotia.am.ktk.core.AdMultiItemEntity;

public interface NewsMultiItemEntity extends AdMultiItemEntity {
    int TYPE_NEWS = 0;
    int TYPE_DATE = 1;
}
