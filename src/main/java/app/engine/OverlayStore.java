/*
 * Turns one stored row of JSON bytes into an Overlay: the path becomes the document key, the kind
 * picks the mutation type, and batch becomes the overlay's batch id.
 */
package app.engine;

import app.model.DocumentKey;
import app.model.ResourcePath;
import app.mutation.DeleteMutation;
import app.mutation.FieldMask;
import app.mutation.Mutation;
import app.mutation.Overlay;
import app.mutation.PatchMutation;
import app.mutation.SetMutation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Reads stored overlays. One overlay is a UTF-8 JSON object: {"batch": 7, "path": "orders/1",
 * "kind": "set" | "patch" | "delete", "value": {...}, "mask": ["field", ...]}.
 */
public final class OverlayStore {
    private static final Gson GSON = new Gson();

    /**
     * Decodes the first length bytes of the stored row.
     */
    public Overlay decodeOverlay(byte[] bytes, int length) {
        // Only bytes 0 to length-1 are read, so the array may be a larger buffer that holds the
        // row.
        JsonObject row = GSON.fromJson(new String(bytes, 0, length, StandardCharsets.UTF_8), JsonObject.class);
        // The path is split on slashes, so "orders/1" gives the segments orders and 1.
        DocumentKey key = new DocumentKey(new ResourcePath(row.get("path").getAsString().split("/")));
        // A row without value gets an empty immutable map; Gson reads JSON numbers inside the
        // value as Double.
        Map<String, Object> value = row.has("value") ? GSON.fromJson(row.get("value"), Map.class) : Map.of();
        Mutation mutation;
        switch (row.get("kind").getAsString()) {
            case "set":
                mutation = new SetMutation(key, value);
                break;
            case "patch":
                // The mask list becomes a set, so a repeated field name counts once.
                mutation = new PatchMutation(key, value, new FieldMask(new HashSet<String>(GSON.fromJson(row.get("mask"), List.class))));
                break;
            // Any kind other than set or patch, including an unknown one, gives a delete.
            default:
                mutation = new DeleteMutation(key);
                break;
        }
        return new Overlay(row.get("batch").getAsInt(), mutation);
    }
}
