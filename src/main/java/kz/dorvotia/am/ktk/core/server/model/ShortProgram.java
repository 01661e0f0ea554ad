/*
 * Holds a program summary with Lombok-generated accessors and reports TYPE_PROGRAM as its item
 * type.
 */
package kz.dorvotia.am.ktk.core.server.model;

import kz.dorvotia.am.ktk.module.program.list.ProgramMultiItemEntity;
import lombok.Data;

@Data
public class ShortProgram extends BaseModel implements ProgramMultiItemEntity {

  private int id;
  private int priority;
  private String url;
  private String name;
  private String poster;
  private int categoryId;
  private String description;
  private boolean hasEpisodes;

  /**
   * ShortProject inherits every field here but overrides this to report its own type.
   */
  @Override
  public int getItemType() {
    return TYPE_PROGRAM;
  }
}
