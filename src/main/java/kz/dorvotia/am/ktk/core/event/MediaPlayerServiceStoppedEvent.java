/*
 * Event carrying a PlayUrl; since both Lombok constructors exist, the no-argument form leaves
 * playTag null, so readers must allow for that.
 */
package kz.dorvotia.am.ktk.core.event;

import kz.dorvotia.am.ktk.module.media.PlayUrl;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MediaPlayerServiceStoppedEvent extends BaseEvent {
    private PlayUrl playTag;
}
