/*
 * Holds one schedule entry with its start time and its on-air and next-day flags.
 */
package kz.dorvotia.am.ktk.core.server.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

/**
 * A model, that represents television program
 *
 */
@Data
public class TvProgram extends BaseModel {

  private int id;
  private String name;

  /**
   * The start time is read from a string that ends in a numeric zone offset after the seconds.
   */
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
  private Date timeStart;
  private String image;
  private String description;
  private boolean onAir;
  private boolean nextDay;
}
