/*
 * Three period choices: daily, weekly or monthly.
 */
package kz.dorvotia.am.ktk.core.server.model;

public enum Period {
	Daily,
	Weekly,
	Monthly
}
