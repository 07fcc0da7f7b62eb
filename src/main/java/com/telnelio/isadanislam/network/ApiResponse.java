package com.telnelio.isadanislam.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the backend: the root JSON object of the envelope
 * {"status":"success"|"error","message":"...","data":...,<extra root keys>}.
 * The "data" member is turned into app models with Gson.
 */
public class ApiResponse {

    private static final String KEY_STATUS = "status";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATA = "data";
    private static final String STATUS_SUCCESS = "success";

    private static final Gson GSON = new Gson();

    private final JsonObject root;

    public ApiResponse(JsonObject root) {
        this.root = root;
    }

    /**
     * Parses an answer body; null when it is not a JSON object.
     */
    public static ApiResponse parse(String body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? new ApiResponse(element.getAsJsonObject()) : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public boolean isSuccess() {
        return STATUS_SUCCESS.equalsIgnoreCase(getValueFromRoot(KEY_STATUS));
    }

    /**
     * The server's "message", or null when it sent none.
     */
    public String getMessage() {
        return getValueFromRoot(KEY_MESSAGE);
    }

    /**
     * Items of the "data" array; an empty list when "data" is absent or not an array.
     */
    public <T> List<T> getDataList(Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        JsonElement data = root.get(KEY_DATA);
        if (data != null && data.isJsonArray()) {
            for (JsonElement item : data.getAsJsonArray()) {
                list.add(GSON.fromJson(item, type));
            }
        }
        return list;
    }

    /**
     * The "data" object as a model; null when "data" is absent.
     */
    public <T> T getDataObject(Class<T> type) {
        JsonElement data = root.get(KEY_DATA);
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(data, type);
    }

    /**
     * A root value as text (objects and arrays as their JSON); null when absent or JSON null.
     */
    public String getValueFromRoot(String key) {
        JsonElement value = root.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
