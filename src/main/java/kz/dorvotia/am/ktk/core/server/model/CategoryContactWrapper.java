/*
 * Pairs a list of categories with a list of contacts read from one response body.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;

@Data
public class CategoryContactWrapper extends BaseModel {
    private List<Category> categories;
    private List<Contact> contacts;
}
