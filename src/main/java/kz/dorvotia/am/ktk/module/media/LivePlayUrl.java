/*
 * A PlayUrl for live streams that also holds the LiveUrl.Wrapper and the LiveUrl currently picked
 * from it; Lombok equality compares only these two fields, ignoring PlayUrl's own.
 */
package kz.dorvotia.am.ktk.module.media;

import kz.dorvotia.am.ktk.core.server.model.LiveUrl;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Setter
@Getter
@ToString
public class LivePlayUrl extends PlayUrl {

    private LiveUrl.Wrapper wrapper;
    private LiveUrl current;

    public LivePlayUrl(String name, LiveUrl.Wrapper wrapper, LiveUrl current) {
        super(name);
        this.wrapper = wrapper;
        this.current = current;
    }

}
