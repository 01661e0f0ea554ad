/*
 * Reuses every ShortProgram field and differs only by reporting TYPE_PROJECT as its item type.
 */
package kz.dorvotia.am.ktk.core.server.model;

import kz.dorvotia.am.ktk.module.projects.list.ProjectMultiItemEntity;
import lombok.Data;

@Data
public class ShortProject extends ShortProgram implements ProjectMultiItemEntity {

  @Override
  public int getItemType() {
    return TYPE_PROJECT;
  }
}
