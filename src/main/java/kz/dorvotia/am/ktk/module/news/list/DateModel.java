/*
 * A news-list entry holding a single Date, reported as TYPE_DATE so the list can tell it from
 * other entry types; equality compares only date, not BaseModel fields.
 */
package kz.dorvotia.am.ktk.module.news.list;

import java.util.Date;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DateModel extends BaseModel implements NewsMultiItemEntity {
    private Date date;


    @Override
    public int getItemType() {
        return TYPE_DATE;
    }
}
