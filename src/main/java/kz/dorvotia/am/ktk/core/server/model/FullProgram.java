/*
 * Extends ShortProgram with a text field and a list of seasons; each Season holds an id and a
 * name, and its equality ignores BaseModel fields.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class FullProgram extends ShortProgram {
	private List<Season> seasons;
	private String text;

	@EqualsAndHashCode(callSuper = false)
	@Data
	public static class Season extends BaseModel {
		private int id;
		private String name;
	}
}
