/*
 * Holds a news summary with badge flags and tags, gets accessors from Lombok, and always reports
 * TYPE_NEWS as its item type in a multi-item list.
 */
package kz.dorvotia.am.ktk.core.server.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.module.news.list.NewsMultiItemEntity;
import lombok.Data;

@Data
public class ShortNews extends BaseModel implements NewsMultiItemEntity {

  private int id;
  private boolean fixed;
  private String title;
  private String description;
  private String text;

  /**
   * Jackson reads and writes this date as a string ending in a numeric zone offset such as +0600,
   * so a bare local time would not match.
   */
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
  private Date date;
  private Badges badges;
  private int hits;
  private String poster;

  private List<Tag> tags;

  @Override
  public int getItemType() {
    return TYPE_NEWS;
  }

  @Data
  public static class Badges extends BaseModel {

    private boolean gallery;
    private boolean video;
    private boolean interview;

  }
}
