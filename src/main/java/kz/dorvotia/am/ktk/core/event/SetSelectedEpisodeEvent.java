/*
 * Carries an episode id as an int; Lombok's generated equals compares only that field, not
 * superclass state.
 */
package kz.dorvotia.am.ktk.core.event;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SetSelectedEpisodeEvent extends BaseModel {
    private int episodeId;
}
