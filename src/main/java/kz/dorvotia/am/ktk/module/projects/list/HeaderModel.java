/*
 * A list row model for a header, holding a title and a category, and reporting the header item
 * type so a multi-type list can tell it from project rows.
 */
package kz.dorvotia.am.ktk.module.projects.list;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import kz.dorvotia.am.ktk.core.server.model.Category;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, equality and hash use only the title and category fields, ignoring
 * any state inherited from BaseModel.
 */
@EqualsAndHashCode(callSuper = false)
@Data
class HeaderModel extends BaseModel implements ProjectMultiItemEntity {

    private String title;
    private Category category;

    public HeaderModel() {
    }

    public HeaderModel(String title, Category category) {
        this.title = title;
        this.category = category;
    }

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }
}
