package kz.dorvotia.am.ktk.core.server.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.core.CustomDateZonedDeserializer;
import lombok.Data;

/**
 * A unit {@link BaseModel} (model), which wraps list of models containing
 * some fields/attributes. The modelled data is used in the app business logic.
 */
@Data
public class ScheduleWrapperModel extends BaseModel {

  /**
   * One entry per schedule day, each holding its date and that day's programs.
   */
  private List<ScheduleDayModel> days;


  @Data
  public static class ScheduleDayModel {

    /**
     * Parsed with CustomDateZonedDeserializer rather than a fixed pattern, unlike the time fields
     * of TvProgram and ShortNews.
     */
    @JsonDeserialize(using = CustomDateZonedDeserializer.class)
    private Date date;

    private List<TvProgram> programs;

  }
}
