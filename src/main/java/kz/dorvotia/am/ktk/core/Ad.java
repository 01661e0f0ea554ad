package kz.dorvotia.am.ktk.core;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;

/**
 * A placeholder row in a publication list where the adapter shows a native ad.
 */
public class Ad extends BaseModel implements NewsMultiItemEntity {

    @Override
    public int getItemType() {
        // The ad type lets the adapter bind an ad view for this row.
        return TYPE_AD;
    }
}
