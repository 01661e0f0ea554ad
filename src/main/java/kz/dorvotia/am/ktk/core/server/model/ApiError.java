/*
 * Holds an error response: a nested error object with a numeric code and a message.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.Data;

@Data
public class ApiError extends BaseModel {

    private Error error;

    @Data
    public static class Error extends BaseModel {
        private int    code;
        private String message;
    }
}
