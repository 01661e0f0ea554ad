/*
 * Enumerates five section kinds; MainTypeWrapper carries one of them as its field.
 */
package kz.dorvotia.am.ktk.core.server.model;

public enum MainType {
	News,
	Main,
	Projects,
	Analytics,
	Newsfeed
}
