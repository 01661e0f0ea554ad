/*
 * List item that holds a section title and a color. It reports the header type so a multi-type
 * contact list can tell it apart from contact rows.
 */
package kz.dorvotia.am.ktk.module.contact;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import lombok.Data;

@Data
class HeaderModel extends BaseModel implements ContactMultiItemEntity {

    private String title;
    private int color;

    public HeaderModel(String title, int color) {
        this.title = title;
        this.color = color;
    }

    @Override
    public int getItemType() {
        return ContactMultiItemEntity.TYPE_HEADER;
    }
}
