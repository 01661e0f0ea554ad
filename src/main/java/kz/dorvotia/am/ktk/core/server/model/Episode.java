/*
 * An episode with ordering and flag fields, text, poster, links, a video file path and a date,
 * plus two wrappers that carry episode lists from a response body.
 */
package kz.dorvotia.am.ktk.core.server.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class Episode extends BaseModel implements MultiItemEntity {

    private int                id;
    private int                priority;
    private boolean            fixed;
    private int                hits;
    private String             title;
    private String             description;
    private String             text;
    private String             poster;
    private String             url;
    private String             videoFilePath;
    /**
     * The date is read and written as a string in the form yyyy-MM-ddTHH:mm:ss followed by a
     * numeric zone offset such as +0600.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING)
    private Date               date;

    @Data
    public static class Wrapper extends BaseModel {
        private List<Episode> episodes;
    }

    @Data
    public static class LastEpisodesWrapper extends BaseModel {
        private List<Episode> episodes;
        private List<Episode> lastProjects;
    }

    /**
     * Every episode returns -1, so all episodes share one item type in a multi-item list.
     */
    @Override
    public int getItemType() {
        return -1;
    }
}
