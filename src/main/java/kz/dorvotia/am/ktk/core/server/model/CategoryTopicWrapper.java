/*
 * Pairs a list of categories with Notification entries, which arrive under the topics key.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;

@Data
public class CategoryTopicWrapper extends BaseModel {
    private List<Category> categories;
    private List<Notification> topics;
}
