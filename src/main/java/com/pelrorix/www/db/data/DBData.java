package com.pelrorix.www.db.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of a DB table: named values (kept as text in the database), plus the row id once it was read.
 */
public class DBData {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private long id = -1;

    public DBData set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(String.valueOf(values.get(key)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
