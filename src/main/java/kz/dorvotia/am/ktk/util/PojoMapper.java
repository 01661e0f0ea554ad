package kz.dorvotia.am.ktk.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON conversion of plain objects with one shared Jackson mapper.
 */
public class PojoMapper {

    private static final ObjectMapper sMapper = new ObjectMapper();

    public static <T> T fromJson(String json, Class<T> clazz) throws IOException {
        return sMapper.readValue(json, clazz);
    }

    public static String toJson(Object pojo, boolean prettyPrint) throws IOException {
        return prettyPrint
                ? sMapper.writerWithDefaultPrettyPrinter().writeValueAsString(pojo)
                : sMapper.writeValueAsString(pojo);
    }
}
