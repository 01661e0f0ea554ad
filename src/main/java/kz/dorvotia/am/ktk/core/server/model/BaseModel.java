/*
 * Base for the server models: Jackson skips unknown JSON keys, and every instance is Serializable.
 */
package kz.dorvotia.am.ktk.core.server.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseModel implements Serializable {
}
