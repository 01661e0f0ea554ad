/*
 * Pairs a token string with a Profile, using Lombok-generated accessors.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;

@Data
public class Token extends BaseModel {

  private String token;
  private Profile profile;

}
