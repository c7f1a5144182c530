/*
 * Part of the API stand-in (see ApiServer): the community's chosen subjects (a subject's page and its posts), my
 * collected posts, a share reported and a link shortened for copying — read from and written to the store's
 * subjects, subjectDetails (a subject's brief), posts, postMarks, shareReports and shortChains.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CommunityShareHandlers {
    private static final String COMMUNITY = "social/community-war/";

    private CommunityShareHandlers() {
    }

    public static void register() {
        ApiServer.register(COMMUNITY + "subject/getSubjectDetail", (call, store) -> {
            JsonObject subject = store.find("subjects", "subjectId", call.param("subjectId"));
            JsonObject detail = store.find("subjectDetails", "subjectId", call.param("subjectId"));
            if (subject == null) {
                return ApiServer.fail("专题不存在");
            }
            JsonObject answer = subject.deepCopy();
            answer.add("subjectAbstract", detail == null ? null : detail.get("subjectAbstract"));
            return ApiServer.ok(answer);
        });
        ApiServer.register(COMMUNITY + "subject/getSubjectDetailOfPostList",
                (call, store) -> CommunityHandlers.page(call, CommunityHandlers.rows(store, "posts", "subjectId", call.param("subjectId"))));
        ApiServer.register(COMMUNITY + "myCollectionPosts.action", CommunityShareHandlers::collectedPosts);
        ApiServer.register(COMMUNITY + "shareReport.action", (call, store) -> {
            JsonObject report = new JsonObject();
            for (String field : new String[]{"userId", "serviceId", "serviceType", "shareSource"}) {
                report.addProperty(field, call.param(field));
            }
            store.insert("shareReports", report);
            return ApiServer.ok(null);
        });
        ApiServer.register("mobile/activity/mlink_upgrade/getShortChain", (call, store) -> {
            JsonObject link = new JsonObject();
            link.addProperty("longChain", call.param("longChain"));
            store.insert("shortChains", link);
            return ApiServer.ok(new com.google.gson.JsonPrimitive(ApiServer.url() + "/c/" + link.get("id").getAsString()));
        });
    }

    /** The posts the user collected (postMarks with isCollection), last collected first, by page. */
    static JsonObject collectedPosts(ApiCall call, ApiStore store) {
        JsonArray posts = new JsonArray();
        JsonArray marks = store.table("postMarks");
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject mark = marks.get(i).getAsJsonObject();
            JsonElement post = mark.has("isCollection") && mark.get("userId").getAsString().equals(call.param("userId"))
                    ? store.find("posts", "postMasterId", mark.get("postMasterId").getAsString()) : null;
            if (post != null) {
                posts.add(post);
            }
        }
        return CommunityHandlers.page(call, posts);
    }
}
