/*
 * Part of the API stand-in (see ApiServer): the messages part's schoolmates screen — its filter
 * options (the study and location values the msgSchoolmates rows hold, after "全部") and a page of
 * the rows whose study and location match the picked ones ("0" matches all), with the page count.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class MessageSchoolmateHandlers {

    private MessageSchoolmateHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_im/schoolmateOptions.action", (call, store) -> {
            JsonObject options = new JsonObject();
            options.add("protocolList", values(store, "protocolName"));
            options.add("areaList", values(store, "provinceName"));
            return ApiServer.ok(options);
        });
        ApiServer.register("mobile/mobile_im/schoolmateList.action", (call, store) -> {
            JsonArray matching = new JsonArray();
            for (JsonElement row : store.table("msgSchoolmates")) {
                JsonObject r = row.getAsJsonObject();
                if (matches(call.param("protocolName"), r.get("protocolName")) && matches(call.param("provinceName"), r.get("provinceName"))) {
                    matching.add(r);
                }
            }
            int pageNo = Integer.parseInt(call.param("pageNo"));
            int pageSize = Integer.parseInt(call.param("pageSize"));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(matching.size(), pageNo * pageSize); i++) {
                page.add(matching.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pageCount", (matching.size() + pageSize - 1) / pageSize);
            answer.add("resultList", page);
            return ApiServer.ok(answer);
        });
    }

    private static JsonArray values(ApiStore store, String field) {
        JsonArray values = new JsonArray();
        values.add("全部");
        for (JsonElement row : store.table("msgSchoolmates")) {
            JsonPrimitive value = row.getAsJsonObject().getAsJsonPrimitive(field);
            if (!values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    private static boolean matches(String picked, JsonElement value) {
        return picked == null || "0".equals(picked) || picked.equals(value.getAsString());
    }
}
