/*
 * Part of the API stand-in (see ApiServer): the community's paths — a user's profile (personal info,
 * teacher or VIP status, rank figures, a teacher's figures), users to follow and following them, search
 * feedback, a user's medals and which of them are shown, a user's notification summaries and the gifts a
 * teacher received, a new post, the coupons the coupon gateway (the coupon_func config) answers for the home post list —
 * read from and written to the store's profiles, users, posts, follows, searchFeedbacks,
 * medals, userMedals, notifications, gifts and sentGifts.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class BbsHandlers {
    private static final String COMMUNITY = "social/community-war/";

    private BbsHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_um/userManage/getPersonalInfo", BbsHandlers::personalInfo);
        ApiServer.register("mobile/mobile_uc/teacher/queryIsTeacherOrVipByUserId.action", BbsHandlers::teacherOrVip);
        ApiServer.register("mobile/mobile_um/personal_homepage/getUserRankInfo", BbsHandlers::rankInfo);
        ApiServer.register(COMMUNITY + "followUser.action", BbsHandlers::followUser);
        ApiServer.register(COMMUNITY + "relation.action", BbsHandlers::relation);
        ApiServer.register(COMMUNITY + "recommendList.action", BbsHandlers::recommendList);
        ApiServer.register("mobile/mobile_um/gift_system/getGiftByUserId", BbsHandlers::receivedGifts);
        ApiServer.register(COMMUNITY + "relationAndChatType.action", BbsHandlers::relationAndChatType);
        ApiServer.register(COMMUNITY + "teacherStats.action", BbsHandlers::teacherStats);
        ApiServer.register(COMMUNITY + "search/globalSearchFeedback", BbsHandlers::searchFeedback);
        ApiServer.register("mobile/mobile_um/personal_homepage/getUserMedalList", BbsHandlers::medalList);
        ApiServer.register("mobile/mobile_um/personal_homepage/updateUserMedalDisplayStatus", BbsHandlers::medalDisplay);
        ApiServer.register("api/couponGateway", BbsHandlers::couponGateway);
        ApiServer.register(COMMUNITY + "sendPost.action", BbsHandlers::sendPost);
    }

    /** A new post in a section, kept in posts with the next postMasterId, which the answer gives at its top level. */
    static JsonObject sendPost(ApiCall call, ApiStore store) {
        int id = 0;
        for (JsonElement e : store.table("posts")) {
            id = Math.max(id, e.getAsJsonObject().get("postMasterId").getAsInt());
        }
        JsonObject post = new JsonObject();
        post.addProperty("postMasterId", ++id);
        for (String field : new String[]{"userId", "albumParentId", "albumChildId", "content", "richText", "postLinks"}) {
            if (call.param(field) != null) {
                post.addProperty(field, call.param(field));
            }
        }
        store.table("posts").add(post);
        JsonObject answer = ApiServer.ok(null);
        answer.addProperty("postMasterId", id);
        answer.addProperty("isHide", 0);
        return answer;
    }

    /** The coupon gateway CouponRequest posts to: the student's coupons of the status given in bizContent. */
    static JsonObject couponGateway(ApiCall call, ApiStore store) {
        JsonObject biz = JsonParser.parseString(call.param("bizContent")).getAsJsonObject();
        JsonArray coupons = new JsonArray();
        for (JsonElement e : store.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("stuId").getAsString().equals(biz.get("stuId").getAsString())
                    && c.get("couponStatus").getAsString().equals(biz.get("couponStatus").getAsString())) {
                coupons.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        answer.add("coupons", coupons);
        return answer;
    }

    private static JsonObject profile(ApiStore store, String userId) throws ApiServer.Status {
        JsonObject profile = store.find("profiles", "userId", userId);
        if (profile == null) {
            throw new ApiServer.Status(404, "no such user " + userId);
        }
        return profile;
    }

    /** The user's account (nickname, name, sex) and profile (signature, grade, city ...). */
    static JsonObject personalInfo(ApiCall call, ApiStore store) throws ApiServer.Status {
        String userId = call.param("userId");
        JsonObject info = profile(store, userId).deepCopy();
        info.addProperty("id", Integer.parseInt(userId));
        JsonObject user = store.find("users", "userId", userId);
        if (user != null) {
            info.addProperty("nickname", user.get("nickName").getAsString());
            info.addProperty("username", user.get("userName").getAsString());
            info.addProperty("sex", user.get("sex").getAsString());
        }
        JsonObject message = new JsonObject();
        message.add("userInfo", info);
        return ApiServer.ok(message);
    }

    static JsonObject teacherOrVip(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject profile = profile(store, call.param("userId"));
        JsonObject message = new JsonObject();
        message.add("isTeacher", profile.get("isTeacher"));
        message.add("identity", profile.get("identity"));
        return ApiServer.ok(message);
    }

    /** Days attended, questions and medals from the profile; posts counted from the stored posts. */
    static JsonObject rankInfo(ApiCall call, ApiStore store) throws ApiServer.Status {
        String userId = call.param("personalUserId");
        JsonObject profile = profile(store, userId);
        JsonObject rank = new JsonObject();
        rank.add("attendTime", profile.get("attendTime"));
        rank.add("questionCount", profile.get("questionCount"));
        rank.addProperty("postAmount", count(store, "posts", "userId", userId));
        rank.add("medalCount", profile.get("medalCount"));
        JsonObject message = new JsonObject();
        message.add("rankInfo", rank);
        return ApiServer.ok(message);
    }

    /** attentFlag 1 follows the user, 0 stops following; the answer is the relation after it. */
    static JsonObject followUser(ApiCall call, ApiStore store) throws ApiServer.Status {
        String me = call.param("userId");
        String peer = call.param("attentUserId");
        profile(store, peer);
        JsonObject row = follow(store, me, peer);
        if ("1".equals(call.param("attentFlag"))) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("attentUserId", peer);
                store.insert("follows", row);
            }
        } else if (row != null) {
            store.table("follows").remove(row);
        }
        JsonObject message = new JsonObject();
        message.addProperty("relation", relation(store, me, peer));
        return ApiServer.ok(message);
    }

    /** Every other user with a profile: teachers (isVip 2) with their impression score, students with their post count. */
    static JsonObject recommendList(ApiCall call, ApiStore store) {
        String me = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("profiles")) {
            JsonObject profile = e.getAsJsonObject();
            String userId = profile.get("userId").getAsString();
            if (userId.equals(me)) {
                continue;
            }
            JsonObject user = store.find("users", "userId", userId);
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", Integer.parseInt(userId));
            entry.addProperty("userNickName", user != null ? user.get("nickName").getAsString()
                    : profile.has("nickname") ? profile.get("nickname").getAsString() : userId);
            entry.addProperty("isVip", profile.get("isTeacher").getAsInt() == 1 ? 2 : 0);
            entry.add("impressScore", profile.get("impreScore"));
            entry.addProperty("postMasterCount", count(store, "posts", "userId", userId));
            entry.addProperty("relation", follow(store, me, userId) != null ? 1 : 0);
            list.add(entry);
        }
        return ApiServer.ok(list);
    }

    static JsonObject relation(ApiCall call, ApiStore store) {
        JsonObject message = new JsonObject();
        message.addProperty("relation", relation(store, call.param("userId"), call.param("peerUserId")));
        return ApiServer.ok(message);
    }

    /** A student may chat with a teacher they follow (chatType 1); otherwise no chat (0). */
    static JsonObject relationAndChatType(ApiCall call, ApiStore store) {
        int relation = relation(store, call.param("userId"), call.param("teacherId"));
        JsonObject message = new JsonObject();
        message.addProperty("relation", relation);
        message.addProperty("chatType", relation == 1 || relation == 3 ? 1 : 0);
        return ApiServer.ok(message);
    }

    /** A teacher's score and likes from the profile; fans are the users following them. */
    static JsonObject teacherStats(ApiCall call, ApiStore store) throws ApiServer.Status {
        String teacherId = call.param("teacherId");
        JsonObject profile = profile(store, teacherId);
        JsonObject message = new JsonObject();
        message.add("impreScore", profile.get("impreScore"));
        message.add("likesCount", profile.get("likesCount"));
        message.addProperty("fansCount", count(store, "follows", "attentUserId", teacherId));
        return ApiServer.ok(message);
    }

    /** A user's word on what a search found, kept with the keyword. */
    static JsonObject searchFeedback(ApiCall call, ApiStore store) throws ApiServer.Status {
        String content = call.param("feedBackContent");
        if (content == null || content.isEmpty()) {
            throw new ApiServer.Status(400, "feedBackContent is required");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", call.param("userId"));
        row.addProperty("keyword", call.param("keyword"));
        row.addProperty("feedBackContent", content);
        store.insert("searchFeedbacks", row);
        return ApiServer.ok(new JsonObject());
    }

    /** Every medal, owned (with its shown flag) where the user has earned it, grey and not shown otherwise. */
    static JsonObject medalList(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("medals")) {
            JsonObject medal = e.getAsJsonObject().deepCopy();
            JsonObject earned = userMedal(store, userId, medal.get("medalId").getAsString());
            medal.addProperty("isOwn", earned == null ? 0 : 1);
            medal.addProperty("isDisplay", earned == null ? 0 : earned.get("isDisplay").getAsInt());
            list.add(medal);
        }
        JsonObject message = new JsonObject();
        message.add("medalList", list);
        return ApiServer.ok(message);
    }

    /** Shows an earned medal on the profile, or stops showing it; a medal not earned can't be shown. */
    static JsonObject medalDisplay(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject earned = userMedal(store, call.param("userId"), call.param("medalId"));
        if (earned == null) {
            return ApiServer.fail("medal not earned");
        }
        earned.addProperty("isDisplay", earned.get("isDisplay").getAsInt() == 1 ? 0 : 1);
        return ApiServer.ok(new JsonObject());
    }

    private static JsonObject userMedal(ApiStore store, String userId, String medalId) {
        for (JsonElement e : store.table("userMedals")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(userId) && row.get("medalId").getAsString().equals(medalId)) {
                return row;
            }
        }
        return null;
    }

    /** The gifts a teacher received, one entry per kind with how many of it the students sent. */
    static JsonObject receivedGifts(ApiCall call, ApiStore store) {
        String teacherId = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int count = 0;
            for (JsonElement s : store.table("sentGifts")) {
                JsonObject sent = s.getAsJsonObject();
                if (sent.get("teacherId").getAsString().equals(teacherId)
                        && sent.get("giftId").getAsInt() == gift.get("giftId").getAsInt()) {
                    count += sent.get("giftCount").getAsInt();
                }
            }
            if (count > 0) {
                JsonObject entry = new JsonObject();
                entry.add("giftId", gift.get("giftId"));
                entry.add("giftImage", gift.get("giftImage"));
                entry.addProperty("giftCount", count);
                list.add(entry);
            }
        }
        JsonObject message = new JsonObject();
        message.add("giftList", list);
        return ApiServer.ok(message);
    }

    /** 0 none, 1 me following the peer, 2 the peer following me, 3 both. */
    private static int relation(ApiStore store, String me, String peer) {
        return (follow(store, me, peer) != null ? 1 : 0) + (follow(store, peer, me) != null ? 2 : 0);
    }

    private static JsonObject follow(ApiStore store, String me, String peer) {
        for (JsonElement e : store.table("follows")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(me) && row.get("attentUserId").getAsString().equals(peer)) {
                return row;
            }
        }
        return null;
    }

    private static int count(ApiStore store, String table, String field, String value) {
        int n = 0;
        for (JsonElement e : store.table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }
}
