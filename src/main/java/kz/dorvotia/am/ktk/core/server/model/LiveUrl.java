/*
 * Pairs a stream URL with its VideoQuality; the nested Wrapper groups several such entries
 * together with a blocked flag.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class LiveUrl extends BaseModel {
	private String url;
	private VideoQuality quality;

	@EqualsAndHashCode(callSuper = false)
	@Data
	public static class Wrapper extends BaseModel {
		private List<LiveUrl> urls;
		private boolean blocked;
	}
}
