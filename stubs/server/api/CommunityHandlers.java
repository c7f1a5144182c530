/*
 * Part of the API stand-in (see ApiServer): the community's remaining paths — topics (lists by page,
 * classifies and each classify's topics, search by title), read from the store's topics and
 * topicClassifies.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CommunityHandlers {
    private static final String COMMUNITY = "social/community-war/";

    private CommunityHandlers() {
    }

    public static void register() {
        ApiServer.register(COMMUNITY + "topicList.action", (call, store) -> page(call, store.table("topics")));
        ApiServer.register(COMMUNITY + "topicClassifyList.action", (call, store) -> ApiServer.ok(store.table("topicClassifies")));
        ApiServer.register(COMMUNITY + "classifyTopicList.action", CommunityHandlers::classifyTopics);
        ApiServer.register(COMMUNITY + "searchTopic.action", CommunityHandlers::searchTopics);
    }

    /** One page ("pageNo" from 1, "pageSize") of rows: {pageIndex, pageCount, resultList}. */
    static JsonObject page(ApiCall call, JsonArray rows) {
        int size = Integer.parseInt(call.param("pageSize") == null ? "10" : call.param("pageSize"));
        int no = Integer.parseInt(call.param("pageNo") == null ? "1" : call.param("pageNo"));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", no);
        page.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        page.add("resultList", list);
        return ApiServer.ok(page);
    }

    /** Classify 0 holds every topic; another classify, the topics of its classifyId. */
    static JsonObject classifyTopics(ApiCall call, ApiStore store) {
        String classifyId = call.param("classifyId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("topics")) {
            if ("0".equals(classifyId) || e.getAsJsonObject().get("classifyId").getAsString().equals(classifyId)) {
                rows.add(e);
            }
        }
        JsonObject page = page(call, rows);
        page.getAsJsonObject("resultMessage").addProperty("morePostedRead", 0);
        return page;
    }

    static JsonObject searchTopics(ApiCall call, ApiStore store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("topics")) {
            if (e.getAsJsonObject().get("topicTitle").getAsString().contains(call.param("topicTitle"))) {
                rows.add(e);
            }
        }
        return page(call, rows);
    }
}
