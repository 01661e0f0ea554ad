/*
 * Pairs an uploaded file's name with its id; the empty constructor allows setting both later
 * through setters.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;

@Data
public class UploadedFile extends BaseModel {

  private String name;
  private String id;

  public UploadedFile() {
  }

  public UploadedFile(String name, String id) {
    this.name = name;
    this.id = id;
  }
}
