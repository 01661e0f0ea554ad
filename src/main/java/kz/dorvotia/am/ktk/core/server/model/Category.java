package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;

/**
 * A group of contacts, programs, projects or push topics; items point at it by categoryId.
 */
@Data
public class Category extends BaseModel {
    /**
     * Items refer to this category by this id in their categoryId.
     */
    private int    id;
    private String name;
    private String description;
}
