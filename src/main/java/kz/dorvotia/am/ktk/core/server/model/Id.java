/*
 * Wraps a single integer id; equality ignores any inherited BaseModel fields.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class Id extends BaseModel {
	private int id;
}
