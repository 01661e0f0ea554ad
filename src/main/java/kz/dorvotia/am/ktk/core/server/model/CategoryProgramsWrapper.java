/*
 * Pairs a list of categories with short program entries read from one response body.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;

@Data
public class CategoryProgramsWrapper extends BaseModel {
    private List<Category> categories;
    private List<ShortProgram> programs;
}
