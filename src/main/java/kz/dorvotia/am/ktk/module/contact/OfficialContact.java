/*
 * Contact-list row holding a name, phone and email, tagged as the official-contact item type;
 * Lombok @Data adds accessors, equals and hashCode.
 */
package kz.dorvotia.am.ktk.module.contact;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import lombok.Data;

@Data
public class OfficialContact extends BaseModel implements ContactMultiItemEntity {

    private String name;
    private String phone;
    private String email;

    public OfficialContact(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public int getItemType() {
        return ContactMultiItemEntity.TYPE_OFFICIAL_CONTACT;
    }
}
