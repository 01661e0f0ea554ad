/*
 * Pairs a list of categories with ShortProject entries, which Jackson fills from the programs key.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;

@Data
public class CategoryProjectsWrapper extends BaseModel {
    private List<Category> categories;
    private List<ShortProject> programs;
}
