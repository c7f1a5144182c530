/*
 * Part of the API stand-in (see ApiServer): the paths of the messages part's group screens — a
 * group's notice history and file history (the IM host's info paths), the pictures a group sign-in
 * is chosen from, a sign-in, and a group's sign-in records; and the teacher consult's: a consult
 * opened on an order (its teacher from consultOrders, the consult kept in teacherConsults), the
 * order's consult history, whether asking is open on it, its newest unread teacher notice, and its
 * teacher's class group QR code.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MessageChatHandlers {
    private static final int PAGE = 20;

    private MessageChatHandlers() {
    }

    public static void register() {
        ApiServer.register("im/info/get_group_announce_history", (call, store) ->
                history(call, store, "groupNotices", "announce_id", "announce_list"));
        ApiServer.register("im/info/get_group_file_history", (call, store) ->
                history(call, store, "groupFiles", "message_id", "message_list"));
        ApiServer.register("mobile/mobile_um/group_sign/getPictureList", (call, store) -> {
            JsonArray pictures = new JsonArray();
            for (JsonElement e : store.table("signInPictures")) {
                pictures.add(ApiServer.linked(call, e.getAsString()));
            }
            return ApiServer.ok(pictures);
        });
        ApiServer.register("mobile/mobile_um/group_sign/signIn", MessageChatHandlers::signIn);
        ApiServer.register("mobile/mobile_um/group_sign/getSignInRecord", MessageChatHandlers::signInRecords);
        ApiServer.register("mobile/mobile_im/createConsult.action", MessageChatHandlers::createConsult);
        ApiServer.register("mobile/mobile_im/consultHistoryMsg.action", MessageChatHandlers::consultHistory);
        ApiServer.register("mobile/mobile_im/g1.action", (call, store) -> {
            JsonObject order = store.find("consultOrders", "orderDetailId", call.param("orderDetailId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("hasAskOpen", order == null ? 0 : order.get("hasAskOpen").getAsInt());
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_im/c1.action", (call, store) -> {
            JsonObject faq = store.find("consultFaqs", "orderId", call.param("orderId"));
            if (faq == null) {
                return ApiServer.ok(new JsonObject());
            }
            // each card with its first page of three questions; d1 gives the next ones
            faq = faq.deepCopy();
            for (JsonElement card : faq.getAsJsonArray("cardQuestionDtos")) {
                JsonArray all = card.getAsJsonObject().getAsJsonArray("guessQuestions");
                while (all.size() > 3) {
                    all.remove(3);
                }
            }
            return ApiServer.ok(faq);
        });
        ApiServer.register("mobile/mobile_im/d1.action", MessageChatHandlers::faqPage);
        // the teacher's class group on the chat app for an order: its QR code and whether the student joined
        ApiServer.register("api/operationSv/wechat/queryGroupWechatBySubOrderNumber", (call, store) -> {
            JsonObject order = store.find("consultOrders", "orderDetailId", call.param("subOrderNumber"));
            JsonObject answer = new JsonObject();
            boolean found = order != null && order.has("wechatGroup");
            answer.addProperty("flag", found ? 1 : 0);
            if (found) {
                answer.add("data", ApiServer.linked(call, order.getAsJsonObject("wechatGroup"), "qrCodeUrl"));
            }
            return answer;
        });
        ApiServer.register("mobile/mobile_im/teacherNewNotify.action", (call, store) -> {
            for (JsonElement e : store.table("teacherNotices")) {
                JsonObject notice = e.getAsJsonObject();
                if (notice.get("childOrderId").getAsString().equals(call.param("childOrderId"))
                        && notice.get("readFlag").getAsInt() == 0) {
                    return ApiServer.ok(notice);
                }
            }
            return ApiServer.ok(new JsonObject());
        });
    }

    /**
     * A group's (group_id) rows of a history table, newest first, PAGE at a time: the page after the
     * row whose id field equals the cursor sent under that name (0 for the first page).
     */
    static JsonObject history(ApiCall call, ApiStore store, String table, String idField, String listName) {
        int cursor = Integer.parseInt(call.param(idField));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("group_id").getAsString().equals(call.param("group_id"))
                    && (cursor == 0 || row.get(idField).getAsInt() < cursor)) {
                rows.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
            if (row.has("message_data")) { // a file's link on this server
                row.add("message_data", ApiServer.linked(call, row.getAsJsonObject("message_data"), "fileUrl"));
            }
            page.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, page);
        return ApiServer.ok(answer);
    }

    /**
     * A user's (userId) sign-in to a group (groupId) with a picture: stored once a day at most
     * (exceedLimit on a second one), answered with the sign-in's place among the group's that day.
     */
    static JsonObject signIn(ApiCall call, ApiStore store) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int order = 0;
        boolean again = false;
        for (JsonElement e : store.table("groupSignIns")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("groupId").getAsString().equals(call.param("groupId")) && row.get("day").getAsString().equals(day)) {
                order++;
                again |= row.get("userId").getAsString().equals(call.param("userId"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("exceedLimit", again);
        if (!again) {
            JsonObject row = new JsonObject();
            row.addProperty("groupId", call.param("groupId"));
            row.addProperty("userId", call.param("userId"));
            row.addProperty("pictureUrl", call.param("pictureUrl"));
            row.addProperty("day", day);
            store.insert("groupSignIns", row);
            order++;
        }
        answer.addProperty("signInOrder", order);
        answer.addProperty("sunlandAmount", 0);
        return ApiServer.ok(answer);
    }

    /**
     * A page (pageNo from 1, pageSize) of the questions of an order's (orderId) FAQ card
     * (cardTypeId), from consultFaqs.
     */
    static JsonObject faqPage(ApiCall call, ApiStore store) {
        JsonObject faq = store.find("consultFaqs", "orderId", call.param("orderId"));
        JsonArray questions = new JsonArray();
        int size = Integer.parseInt(call.param("pageSize"));
        int pageNo = Integer.parseInt(call.param("pageNo"));
        for (JsonElement e : faq == null ? new JsonArray() : faq.getAsJsonArray("cardQuestionDtos")) {
            if (e.getAsJsonObject().get("cardTypeId").getAsString().equals(call.param("cardTypeId"))) {
                JsonArray all = e.getAsJsonObject().getAsJsonArray("guessQuestions");
                for (int i = (pageNo - 1) * size; i < all.size() && questions.size() < size; i++) {
                    questions.add(all.get(i));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", questions);
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("pageSize", size);
        return ApiServer.ok(answer);
    }

    /**
     * A group's (groupId) sign-ins, newest first, a page (pageIndex from 1, pageSize) at a time, each
     * with the user's nickname from users; and per day of the page the day's count and the asking
     * user's (userId) place that day (0 when not signed in).
     */
    static JsonObject signInRecords(ApiCall call, ApiStore store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("groupSignIns")) {
            if (e.getAsJsonObject().get("groupId").getAsString().equals(call.param("groupId"))) {
                rows.add(e);
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int from = (Integer.parseInt(call.param("pageIndex")) - 1) * size;
        JsonArray records = new JsonArray();
        JsonArray statistics = new JsonArray();
        java.util.Set<String> days = new java.util.LinkedHashSet<>();
        for (int i = rows.size() - 1 - from; i >= 0 && records.size() < size; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject user = store.find("users", "userId", row.get("userId").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("userId", row.get("userId").getAsInt());
            record.addProperty("pictureUrl", ApiServer.linked(call, row.get("pictureUrl").getAsString()));
            record.addProperty("nickname", user == null ? "" : user.get("nickName").getAsString());
            record.addProperty("date", row.get("day").getAsString());
            records.add(record);
            days.add(row.get("day").getAsString());
        }
        for (String day : days) {
            int count = 0;
            int order = 0;
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("day").getAsString().equals(day)) {
                    count++;
                    if (row.get("userId").getAsString().equals(call.param("userId"))) {
                        order = count;
                    }
                }
            }
            JsonObject statistic = new JsonObject();
            statistic.addProperty("date", day);
            statistic.addProperty("totalSignInCount", count);
            statistic.addProperty("signInOrder", order);
            statistics.add(statistic);
        }
        JsonObject answer = new JsonObject();
        answer.add("recordList", records);
        answer.add("statisticList", statistics);
        return ApiServer.ok(answer);
    }

    /**
     * A student's (imUserId) consult on an order (orderDetailId): the open one of that student and
     * order, or a new one with the order's teacher; answered as a one-element list, type 1 (normal).
     */
    static JsonObject createConsult(ApiCall call, ApiStore store) {
        JsonObject order = store.find("consultOrders", "orderDetailId", call.param("orderDetailId"));
        if (order == null) {
            return ApiServer.fail("no such order");
        }
        JsonObject consult = null;
        for (JsonElement e : store.table("teacherConsults")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("orderDetailId").getAsString().equals(call.param("orderDetailId"))
                    && row.get("studentId").getAsString().equals(call.param("imUserId"))) {
                consult = row;
            }
        }
        if (consult == null) {
            consult = new JsonObject();
            consult.addProperty("orderDetailId", order.get("orderDetailId").getAsInt());
            consult.addProperty("studentId", Integer.parseInt(call.param("imUserId")));
            consult.addProperty("teacherId", order.get("teacherId").getAsInt());
            consult.addProperty("service", Integer.parseInt(call.param("service")));
            store.insert("teacherConsults", consult);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("consultId", consult.get("id").getAsInt());
        answer.addProperty("teacherId", consult.get("teacherId").getAsInt());
        answer.addProperty("studentId", consult.get("studentId").getAsInt());
        answer.addProperty("type", 1);
        answer.addProperty("teacherName", order.get("teacherName").getAsString());
        answer.addProperty("teacherHeadImage", ApiServer.linked(call, order.get("teacherHeadImage").getAsString()));
        answer.addProperty("script", order.get("script").getAsString());
        answer.addProperty("queueCount", 0);
        JsonArray list = new JsonArray();
        list.add(answer);
        return ApiServer.ok(list);
    }

    /**
     * An order's (orderDetailId) consult messages, oldest first: the messageSize newest of those
     * before the message id sent (0 for the newest).
     */
    static JsonObject consultHistory(ApiCall call, ApiStore store) {
        long before = Long.parseLong(call.param("messageId"));
        int size = Integer.parseInt(call.param("messageSize"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("consultHistory")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("orderDetailId").getAsString().equals(call.param("orderDetailId"))
                    && (before == 0 || row.get("message_id").getAsLong() < before)) {
                rows.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, rows.size() - size); i < rows.size(); i++) {
            JsonObject row = ApiServer.linked(call, rows.get(i).getAsJsonObject(), "teacherHeadImage");
            if (row.get("message_data").isJsonObject()) {
                row.add("message_data", ApiServer.linked(call, row.getAsJsonObject("message_data"), "fileUrl", "imgUrl", "skipUrl"));
            }
            page.add(row);
        }
        return ApiServer.ok(page);
    }
}
