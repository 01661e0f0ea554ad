/*
 * Event wrapping one TvProgram in newOnAirTvProgram, with Lombok-generated accessors, equality and
 * a one-argument constructor.
 */
package kz.dorvotia.am.ktk.core.event;

import kz.dorvotia.am.ktk.core.server.model.TvProgram;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TvProgramUpdateEvent extends BaseEvent {
    private TvProgram newOnAirTvProgram;
}
