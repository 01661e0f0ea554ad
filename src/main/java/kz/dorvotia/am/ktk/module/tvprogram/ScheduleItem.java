/*
 * Wraps a TvProgram with a row type that the schedule list uses to choose a layout. The type is
 * public and mutable, so a row can change kind when the on-air program moves.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import kz.dorvotia.am.ktk.core.server.model.TvProgram;

class ScheduleItem extends BaseModel implements MultiItemEntity {

    public static final int TYPE_CURRENT = 2;
    public static final int TYPE_CURRENT_NO_THUMBNAIL = 3;
    public static final int TYPE_ITEM_BEFORE = 4;
    public static final int TYPE_ITEM_AFTER = 5;
    /**
     * TvDayFragment creates this row with a null model.
     */
    public static final int TYPE_ITEM_WEEK_VIEW = 6;

    public int type;
    public TvProgram model;

    public ScheduleItem(TvProgram model, int type) {
        this.model = model;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
