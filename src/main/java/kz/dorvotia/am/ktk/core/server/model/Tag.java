package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;

/**
 * A publication tag; its id selects the tag's publications on the server.
 */
@Data
public class Tag extends BaseModel {
    /**
     * Sent to the server to list this tag's publications.
     */
    private int    id;
    private String name;
}
