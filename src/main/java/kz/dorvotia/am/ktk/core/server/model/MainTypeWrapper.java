/*
 * Holds one MainType value, with equality comparing only that field.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class MainTypeWrapper extends BaseModel {
	private MainType type;
}
