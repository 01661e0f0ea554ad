package kz.dorvotia.am.ktk.module.media;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Tags what is playing: the media service and the players compare tags to tell whether they play
 * the same thing. Equal by name, the played path. Serializable because it travels as an intent
 * extra.
 */
@EqualsAndHashCode
@Getter
@ToString
public class PlayUrl implements Serializable {

    /**
     * May be null; the generated equals and hashCode treat two null names as equal.
     */
    private String name;

    public PlayUrl(String name) {
        this.name = name;
    }
}
