/*
 * Section-header row for the program list, carrying a title and a color resource; Lombok supplies
 * the accessors and both constructors, and the item type is always TYPE_HEADER.
 */
package kz.dorvotia.am.ktk.module.program.list;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
class HeaderModel extends BaseModel implements ProgramMultiItemEntity {

    private String title;

    private int backgroundRes;

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }

}
