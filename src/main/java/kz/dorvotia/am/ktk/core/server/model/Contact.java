/*
 * A contact with a name, any number of emails and phones, and the categoryId of its category; as a
 * multi-item entity it reports TYPE_CONTACT for every instance.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import kz.dorvotia.am.ktk.module.contact.ContactMultiItemEntity;
import lombok.Data;

@Data
public class Contact extends BaseModel implements ContactMultiItemEntity {
    private int          id;
    private String       name;
    private List<String> emails;
    private List<String> phones;
    private int          categoryId;

    @Override
    public int getItemType() {
        return TYPE_CONTACT;
    }
}
