/*
 * Profile data with name, contact details, an integer birth year and a Gender of male, female or
 * unknown; equality skips BaseModel fields.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class Profile extends BaseModel {
	private String name;
	private String surname;
	private int birth_year;
	private String address;
	private Gender gender;
	private String avatar;
	private String phone;
	private String email;

	public enum Gender {
		male,
		female,
		unknown
	}
}
