/*
 * Extends the short news model with link, media, author and photo-source fields, plus related,
 * previous and next items held as ShortNews.
 */
package kz.dorvotia.am.ktk.core.server.model;

import java.util.List;

import lombok.Data;

@Data
public class FullNews extends ShortNews {
	private String url;
	private String videoFilePath;
	private String author;
	private String photoSource;
	private List<ShortNews> relatedPublications;
	private ShortNews prevPublication;
	private ShortNews nextPublication;
}
