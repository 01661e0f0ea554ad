/*
 * Generic envelope whose single data field holds a payload of type T.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;

@Data
public class DataWrapper<T> extends BaseModel {
    private T data;
}
