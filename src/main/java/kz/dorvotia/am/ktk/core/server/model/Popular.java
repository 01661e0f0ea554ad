/*
 * Extends ShortNews with a program id and a PopularCategory; equality leaves out the inherited
 * ShortNews fields.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class Popular extends ShortNews {
	private int programId;
	private PopularCategory popularType;
}
