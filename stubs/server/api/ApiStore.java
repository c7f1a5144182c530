/*
 * Part of the API stand-in (see ApiServer): the server's data, seeded from every stubs/data/api-*.json
 * (their top-level keys merged; a table two files seed holds the rows of both) and changed by the handlers while the server runs.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiStore {
    private final JsonObject root = new JsonObject();
    /** Tables whose rows draw their ids from one sequence, each table to its group (see shareIds). */
    private static final Map<String, Set<String>> sharedIds = new ConcurrentHashMap<>();

    /** The tables given draw their row ids from one sequence, so an id names one row of them all. */
    public static void shareIds(String... tables) {
        Set<String> group = new HashSet<>(Arrays.asList(tables));
        for (String t : tables) {
            sharedIds.put(t, group);
        }
    }

    static ApiStore load(File dir) throws IOException {
        ApiStore store = new ApiStore();
        File[] seeds = dir.listFiles((d, n) -> n.startsWith("api-") && n.endsWith(".json"));
        if (seeds == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        for (File f : seeds) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonArray() && store.root.has(e.getKey()) && store.root.get(e.getKey()).isJsonArray()) {
                    store.root.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    continue;
                }
                store.root.add(e.getKey(), e.getValue());
            }
        }
        return store;
    }

    /** A top-level table (array), created empty when the seed has none. */
    public synchronized JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** A top-level object, created empty when the seed has none. */
    public synchronized JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first row of a table whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row with the next id (1 + the largest "id" so far, in the table or the tables that share its ids) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (String t : sharedIds.getOrDefault(table, Collections.singleton(table))) {
            for (JsonElement e : table(t)) {
                JsonElement id = e.getAsJsonObject().get("id");
                if (id != null) max = Math.max(max, id.getAsLong());
            }
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    /** A shared secret of the "keys" object. */
    public synchronized String key(String name) {
        return object("keys").get(name).getAsString();
    }
}
