/*
 * Part of the API stand-in (see ApiServer): the mall's paths. Payment is a billing service and is not
 * rebuilt: the checkout and the order query answer what the store holds, and an order is unpaid until
 * a test's own call marks it paid (MallHandlers.markPaid); no path of the app can pay it.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MallHandlers {
    private MallHandlers() {
    }

    public static void register() {
        ApiServer.register("api/tradeApi/trade/loadCheckout", MallHandlers::loadCheckout);
        ApiServer.register("api/tradeApi/trade/queryOrderByOrderNumberV2", MallHandlers::queryOrder);
        ApiServer.register("api/loancoupon/checkLoansByMobileAndItemNo", MallHandlers::loanOffers);
        ApiServer.register("api/tradeApi/trade/createOrder", MallHandlers::createOrder);
        ApiServer.register("api/tradeApi/trade/queryMaxLoanAmount", (call, store) -> {
            JsonObject order = store.find("orders", "orderNumber", String.valueOf(call.param("orderNumber")));
            JsonObject offer = store.find("loanOffers", "loanCode", String.valueOf(call.param("loanCouponCode")));
            JsonObject answer = new JsonObject();
            if (order == null || offer == null) {
                answer.addProperty("code", "0");
                return answer;
            }
            double left = order.get("totalAmount").getAsDouble() - order.get("paidUpAmount").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("maxLoanAmount", String.valueOf((long) Math.min(left, offer.get("loanAmount").getAsDouble())));
            answer.addProperty("code", "1");
            answer.add("data", data);
            return answer;
        });
        ApiServer.register("api/tradeApi/trade/changeLoanAndPaySingle", MallHandlers::applyLoan);
        ApiServer.register("api/UserAccount/user_service/svbk/userAccount/getUserInfo", (call, store) -> {
            JsonArray users = new JsonArray();
            JsonObject name = store.find("userNames", "userId", String.valueOf(call.param("ids[]")));
            if (name != null) {
                users.add(name.deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("rs", 1);
            answer.add("resultMessage", users);
            return answer;
        });
        ApiServer.register("api/UserAccount/user_service/svbk/userAccount/addUserInfo", (call, store) -> {
            JsonObject answer = new JsonObject();
            String name = call.param("userName");
            if (name == null || name.trim().isEmpty()) {
                answer.addProperty("rs", 0);
                answer.addProperty("resultMessage", "姓名不能为空");
                return answer;
            }
            JsonObject row = store.find("userNames", "userId", String.valueOf(call.param("userId")));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", String.valueOf(call.param("userId")));
                store.insert("userNames", row);
            }
            row.addProperty("userName", name);
            answer.addProperty("rs", 1);
            return answer;
        });
        ApiServer.register("api/bit16/thor/acme/app/getKoGoodsList", (call, store) -> ApiServer.ok(store.table("koGoods").deepCopy()));
        ApiServer.register("api/bit16/ko/examplecorp/app/knowLedgeBaseCategoryList", MallHandlers::categories);
        ApiServer.register("api/bit16/ko/example/app/knowLedgeBaseMajorList", MallHandlers::majors);
        ApiServer.register("api/bit16/ko/acme/app/knowLedgeBaseMajorDetail", (call, store) -> {
            JsonObject major = store.find("majors", "_major", call.param("majorId"));
            if (major == null) {
                return ApiServer.fail("no such major");
            }
            JsonArray teachers = new JsonArray(); // their banners linked on this server
            for (com.google.gson.JsonElement t : major.getAsJsonArray("teacherInfoList")) {
                teachers.add(ApiServer.linked(call, t.getAsJsonObject(), "banner"));
            }
            major = major.deepCopy();
            major.add("teacherInfoList", teachers);
            return ApiServer.ok(major);
        });
        ApiServer.register("api/bit16/ko/acme/app/topicQuestionList", MallHandlers::questions);
        ApiServer.register("api/bit16/ko/exampleco/app/topicQuestionList", MallHandlers::questions);
        ApiServer.register("api/bit16/ko/example/app/topicQuestionGet", (call, store) -> {
            JsonObject q = store.find("questions", "id", call.param("topicQuestionId"));
            return q == null ? ApiServer.fail("no such question") : ApiServer.ok(seenBy(q, call.param("uid")));
        });
        ApiServer.register("api/bit16/ko/example/app/questionLikeAdd", MallHandlers::like);
        ApiServer.register("api/bit16/ko/example/app/commentAnswerGet", MallHandlers::comments);
        ApiServer.register("api/bit16/ko/example/app/commentAnswerAdd", MallHandlers::comment);
        ApiServer.register("api/product/api/item/detail/redis/get", (call, store) -> product(call, store, "itemResult", null));
        ApiServer.register("api/product/api/item/class/type/info", (call, store) -> product(call, store, "classTypeResult", "classType"));
        ApiServer.register("api/product/api/item/service/info/get", (call, store) -> product(call, store, "serviceResult", "service"));
        ApiServer.register("api/product/api/item/course/arrange", (call, store) -> {
            JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
            return p == null || !p.has("arrange") ? data(null) : data(p.get("arrange").deepCopy());
        });
        ApiServer.register("api/product/api/insurance/item/info", MallHandlers::insurances);
        ApiServer.register("api/product/api/insurance/detail/info", (call, store) -> {
            JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
            JsonObject answer = new JsonObject();
            for (com.google.gson.JsonElement e : p == null ? new JsonArray() : p.getAsJsonArray("insurances")) {
                if (e.getAsJsonObject().get("insuranceNo").getAsString().equals(call.param("insuranceNo")) && e.getAsJsonObject().has("detail")) {
                    JsonObject detail = e.getAsJsonObject().getAsJsonObject("detail").deepCopy();
                    JsonArray regions = new JsonArray(); // the region asked for only
                    for (JsonElement r : detail.getAsJsonArray("retrunInsuranceInfoByRegionList")) {
                        if (r.getAsJsonObject().get("regionId").getAsString().equals(call.param("regionId"))) regions.add(r);
                    }
                    JsonObject province = store.find("provinces", "id", call.param("regionId"));
                    if (regions.size() == 0 && province != null && detail.getAsJsonArray("retrunInsuranceInfoByRegionList").size() > 0) {
                        // a province the list offers it under (every one) without terms of its own: its first terms
                        JsonObject terms = detail.getAsJsonArray("retrunInsuranceInfoByRegionList").get(0).getAsJsonObject().deepCopy();
                        terms.add("regionId", province.get("id"));
                        terms.add("regionName", province.get("name"));
                        regions.add(terms);
                    }
                    detail.add("retrunInsuranceInfoByRegionList", regions);
                    answer.add("returnInsuranceInfo", detail);
                }
            }
            return data(answer);
        });
        ApiServer.register("api/product/api/item/agreement/get/new", (call, store) -> {
            JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
            JsonObject answer = new JsonObject();
            answer.addProperty("agreementContent", p == null ? "" : p.get("agreement").getAsString());
            return data(answer);
        });
        ApiServer.register("api/product/api/item/rights/content/new", (call, store) -> {
            JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
            JsonObject rights = new JsonObject();
            rights.add("data", p == null ? new JsonArray() : p.get("rights").deepCopy());
            JsonObject answer = new JsonObject();
            answer.add("confirmRightsResult", rights);
            return data(answer);
        });
        ApiServer.register("api/PromotionOpenApi/couponApi/sv/queryMaxAndUsableCoupon", MallHandlers::bestCoupon);
        ApiServer.register("api/promotion/api/external/activity/loadOrderActivityInfo", (call, store) -> {
            JsonObject answer = new JsonObject();
            JsonArray activities = new JsonArray();
            for (com.google.gson.JsonElement e : store.table("giftActivities")) {
                if (e.getAsJsonObject().get("skuId").getAsString().equals(call.param("skuId"))) {
                    activities.add(e.getAsJsonObject().get("activity").deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("payGiftActivity", activities);
            JsonObject recommended = new JsonObject();
            recommended.addProperty("payGiftActivity", activities.size() == 0 ? 0 : activities.get(0).getAsJsonObject().get("activityId").getAsInt());
            data.add("recommendActivityIds", recommended);
            answer.addProperty("code", "200");
            answer.add("data", data);
            return answer;
        });
        ApiServer.register("api/bit16/thor/sunland/app/koPlaceOrder", MallHandlers::koSignUp);
        ApiServer.register("api/bit16/thor/sunland/app/getKoGoodsDetail", (call, store) -> {
            JsonObject goods = store.find("koGoods", "productNo", String.valueOf(call.param("productNo")));
            if (goods == null) return ApiServer.fail("no such lesson");
            JsonObject detail = goods.deepCopy();
            // the intro video and the intro and teacher pictures are files of this server, linked on the host the app called
            if (detail.has("introVideo")) detail.add("introVideo", ApiServer.linked(call, detail.getAsJsonObject("introVideo"), "url"));
            for (String list : new String[]{"classIntros", "teacherIntros"}) {
                if (!detail.has(list)) continue;
                JsonArray linked = new JsonArray();
                for (JsonElement picture : detail.getAsJsonArray(list)) linked.add(ApiServer.linked(call, picture.getAsJsonObject(), "url"));
                detail.add(list, linked);
            }
            return ApiServer.ok(detail);
        });
    }

    /** For tests only: the billing service's word that the order was paid in full. */
    public static void markPaid(String orderNumber) {
        JsonObject order = ApiServer.store().find("orders", "orderNumber", orderNumber);
        order.addProperty("status", "PAID");
        order.addProperty("paidUpAmount", order.get("totalAmount").getAsDouble());
    }

    /** The cashier's view of an order: amounts, time left to pay (ms), status and the pay methods. */
    static JsonObject loadCheckout(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        JsonObject order = store.find("orders", "orderNumber", String.valueOf(call.param("orderNumber")));
        if (order == null) {
            answer.addProperty("code", "0");
            answer.addProperty("errorMsg", "order not found");
            return answer;
        }
        if (!order.has("expireAt")) {
            order.addProperty("expireAt", System.currentTimeMillis() + order.get("validMinutes").getAsLong() * 60000);
        }
        long left = Math.max(0, order.get("expireAt").getAsLong() - System.currentTimeMillis());
        String status = order.get("status").getAsString();
        if (status.equals("UNPAID") && left == 0) {
            status = "CANCELLED";
            order.addProperty("status", status);
        }
        double total = order.get("totalAmount").getAsDouble();
        double paid = order.get("paidUpAmount").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", order.get("orderNumber").getAsString());
        data.addProperty("itemTitle", order.get("itemTitle").getAsString());
        data.addProperty("itemNo", order.get("itemNo").getAsString());
        data.addProperty("totalAmount", total);
        data.addProperty("paidUpAmount", paid);
        data.addProperty("waitPaidAmount", total - paid);
        data.addProperty("expiredDate", String.valueOf(left));
        data.addProperty("paymentStatus", status.equals("PAID") ? "PAYMENT_SUCCESS" : status.equals("CANCELLED") ? "CANCELLED" : "WAIT_PAY");
        data.add("payBankList", store.table("payMethods").deepCopy());
        answer.addProperty("code", "1");
        answer.add("data", data);
        return answer;
    }

    /** The order as the trade service reports it; orderStatus is PAID only once it was paid. */
    static JsonObject queryOrder(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        JsonObject order = store.find("orders", "orderNumber", String.valueOf(call.param("orderNumber")));
        if (order == null) {
            answer.addProperty("isSuccess", false);
            answer.addProperty("errorMsg", "订单不存在");
            return answer;
        }
        String status = order.get("status").getAsString();
        answer.addProperty("isSuccess", true);
        answer.addProperty("orderNumber", order.get("orderNumber").getAsString());
        answer.addProperty("orderStatus", status);
        answer.addProperty("totalAmount", order.get("totalAmount").getAsDouble());
        answer.addProperty("paidupAmount", order.get("paidUpAmount").getAsDouble());
        JsonArray details = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("itemTitle", order.get("itemTitle").getAsString());
        item.addProperty("amount", order.get("totalAmount").getAsDouble());
        details.add(item);
        answer.add("orderDetails", details);
        if (!status.equals("PAID")) {
            answer.addProperty("errorMsg", "订单未支付");
        }
        return answer;
    }

    /** The education loans offered to a phone number for a product; canLoan 1 when there is one. */
    static JsonObject loanOffers(ApiCall call, ApiStore store) {
        JsonArray offers = new JsonArray();
        for (com.google.gson.JsonElement e : store.table("loanOffers")) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("mobile").getAsString().equals(call.param("mobile"))
                    && offer.get("itemNo").getAsString().equals(call.param("itemNo"))) {
                offers.add(offer.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("canLoan", offers.size() > 0 ? 1 : 0);
        data.add("loanInfoList", offers);
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", 1);
        answer.add("data", data);
        return answer;
    }

    /** A student's sign-up to a free KO lesson: rs 1 stored, -1 already signed up, 0 refused. */
    static JsonObject koSignUp(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        String uid = call.param("sunlandUid");
        String productNo = call.param("productNo");
        if (uid == null || uid.isEmpty() || store.find("koGoods", "productNo", String.valueOf(productNo)) == null) {
            answer.addProperty("rs", 0);
            answer.addProperty("resultMessage", "报名失败");
            return answer;
        }
        for (com.google.gson.JsonElement e : store.table("koOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("sunlandUid").getAsString().equals(uid) && order.get("productNo").getAsString().equals(productNo)) {
                answer.addProperty("rs", -1);
                answer.addProperty("resultMessage", "已报名");
                return answer;
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("sunlandUid", uid);
        order.addProperty("productNo", productNo);
        order.addProperty("activityId", String.valueOf(call.param("activityId")));
        store.insert("koOrders", order);
        JsonObject goods = store.find("koGoods", "productNo", productNo); // its count of sign-ups, as the detail shows it
        goods.addProperty("buyCount", (goods.has("buyCount") ? goods.get("buyCount").getAsInt() : 0) + 1);
        answer.addProperty("rs", 1);
        answer.addProperty("resultMessage", "");
        return answer;
    }

    /** A question or comment as a user sees it: its likers left out, likeIt whether the user is one. */
    static JsonObject seenBy(JsonObject row, String uid) {
        JsonObject copy = row.deepCopy();
        JsonArray likers = copy.has("likers") ? copy.getAsJsonArray("likers") : new JsonArray();
        copy.remove("likers");
        copy.addProperty("likeIt", likers.contains(new com.google.gson.JsonPrimitive(String.valueOf(uid))));
        return copy;
    }

    /** A user's like of a question, or of one of its comments (commentAnswerId); answers the new count. */
    static JsonObject like(ApiCall call, ApiStore store) {
        String commentId = call.param("commentAnswerId");
        JsonObject row = commentId == null ? store.find("questions", "id", call.param("topicQuestionId"))
                : store.find("questionComments", "id", commentId);
        if (row == null) {
            return ApiServer.fail("nothing to like");
        }
        if (!row.has("likers")) {
            row.add("likers", new JsonArray());
        }
        com.google.gson.JsonPrimitive uid = new com.google.gson.JsonPrimitive(String.valueOf(call.param("uid")));
        if (!row.getAsJsonArray("likers").contains(uid)) {
            row.getAsJsonArray("likers").add(uid);
            row.addProperty("likeCount", row.get("likeCount").getAsInt() + 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("likeCount", row.get("likeCount").getAsInt());
        return ApiServer.ok(answer);
    }

    /** One page (size 10) of a question's comments, newest first, with their replies. */
    static JsonObject comments(ApiCall call, ApiStore store) {
        JsonArray all = new JsonArray();
        JsonArray rows = store.table("questionComments");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = rows.get(i).getAsJsonObject();
            if (c.get("topicQuestionId").getAsString().equals(call.param("topicQuestionId"))) {
                all.add(seenBy(c, call.param("uid")));
            }
        }
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("pageNum", page);
        answer.addProperty("pageSize", 10);
        answer.addProperty("size", list.size());
        answer.addProperty("total", all.size());
        answer.addProperty("pages", Math.max(1, (all.size() + 9) / 10));
        return ApiServer.ok(answer);
    }

    /** A comment on a question, or a reply to one (parentCommentId, toUid); an empty one is refused. */
    static JsonObject comment(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        String content = call.param("content");
        JsonObject question = store.find("questions", "id", call.param("topicQuestionId"));
        if (content == null || content.trim().isEmpty() || question == null) {
            answer.addProperty("rs", -99);
            answer.addProperty("rsdesp", "内容不能为空");
            return answer;
        }
        String uid = String.valueOf(call.param("uid"));
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        String parentId = call.param("parentCommentId");
        if (parentId != null) {
            JsonObject parent = store.find("questionComments", "id", parentId);
            if (parent == null) {
                answer.addProperty("rs", -1);
                return answer;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", parent.getAsJsonArray("replyAnswerList").size() + 1);
            reply.addProperty("commentAnswerId", parent.get("id").getAsInt());
            reply.addProperty("uid", Integer.parseInt(uid));
            reply.addProperty("toUid", Integer.parseInt(call.param("toUid")));
            reply.addProperty("nickname", "学员" + uid);
            reply.addProperty("toNickName", parent.get("nickname").getAsString());
            reply.addProperty("content", content);
            reply.addProperty("addTime", now);
            parent.getAsJsonArray("replyAnswerList").add(reply);
            answer.addProperty("rs", 1);
            answer.add("resultMessage", reply.deepCopy());
            return answer;
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("topicQuestionId", question.get("id").getAsInt());
        comment.addProperty("uid", Integer.parseInt(uid));
        comment.addProperty("nickname", "学员" + uid);
        comment.addProperty("imageUrl", "");
        comment.addProperty("content", content);
        comment.addProperty("addTime", now);
        comment.addProperty("likeCount", 0);
        comment.add("replyAnswerList", new JsonArray());
        store.insert("questionComments", comment);
        question.addProperty("replyCount", question.get("replyCount").getAsInt() + 1);
        answer.addProperty("rs", 1);
        return answer;
    }

    /** The store's categories of majors, with the picture of the "more" entry. */
    static JsonObject categories(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        answer.add("list", store.table("categories").deepCopy());
        answer.addProperty("morePicUrl", "");
        return ApiServer.ok(answer);
    }

    /** The majors of a category (their detail's class types left out). */
    static JsonObject majors(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : store.table("majors")) {
            JsonObject major = e.getAsJsonObject();
            if (major.get("categoryId").getAsString().equals(call.param("categoryId"))) {
                JsonObject row = major.deepCopy();
                row.remove("itemList");
                list.add(row);
            }
        }
        return ApiServer.ok(list);
    }

    /** One page of a category's common questions, with the total; liked by the asking user or not. */
    static JsonObject questions(ApiCall call, ApiStore store) {
        JsonArray all = new JsonArray();
        for (com.google.gson.JsonElement e : store.table("questions")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(call.param("categoryId"))) {
                all.add(e.getAsJsonObject().deepCopy());
            }
        }
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        int size = call.param("size") == null ? 10 : Integer.parseInt(call.param("size"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", all.size());
        answer.addProperty("pageNum", page);
        answer.addProperty("pages", (all.size() + size - 1) / size);
        return ApiServer.ok(answer);
    }

    /** The product service's answer: code "200" and the value under "data". */
    static JsonObject data(com.google.gson.JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("msg", "");
        if (value != null) {
            answer.add("data", value);
        }
        return answer;
    }

    /** A product by itemNo, whole or one of its parts, under the key the app reads. */
    static JsonObject product(ApiCall call, ApiStore store, String key, String part) {
        JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
        if (p == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "404");
            answer.addProperty("msg", "no such product");
            return answer;
        }
        JsonObject value = p.deepCopy();
        if (part != null) {
            value = p.getAsJsonObject(part).deepCopy();
        } else {
            value = ApiServer.linked(call, value, "videoUrl");
            value.remove("classType");
            value.remove("service");
            value.remove("insurances");
            value.remove("arrange");
        }
        JsonObject answer = new JsonObject();
        answer.add(key, value);
        return data(answer);
    }

    /**
     * The insurances a product offers at the price sent (-1: any price). They are chosen each on its own (not
     * chooseType 1, one of them): the school's free one must stay ticked while a paid one is taken with it.
     */
    static JsonObject insurances(ApiCall call, ApiStore store) {
        JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
        JsonObject info = new JsonObject();
        info.addProperty("chooseType", 0);
        JsonArray list = p == null || !p.has("insurances") ? new JsonArray() : p.getAsJsonArray("insurances").deepCopy();
        for (com.google.gson.JsonElement e : list) {
            e.getAsJsonObject().remove("detail");
        }
        info.add("insuranceShowInfoList", list);
        JsonObject answer = new JsonObject();
        answer.add("insuranceRelativeInfo", info);
        return data(answer);
    }

    /** The student's coupon of the greatest value that fits the product; none is an answer too. */
    static JsonObject bestCoupon(ApiCall call, ApiStore store) {
        JsonObject best = null;
        for (com.google.gson.JsonElement e : store.table("mallCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("stuId").getAsString().equals(call.param("stuId")) && c.get("itemNo").getAsString().equals(call.param("itemNo"))
                    && (best == null || c.get("value").getAsDouble() > best.get("value").getAsDouble())) {
                best = c;
            }
        }
        JsonObject coupon = new JsonObject();
        if (best != null) {
            coupon.addProperty("maxUsableValue", best.get("value").getAsDouble());
            coupon.addProperty("couponNumbers", best.get("couponNumber").getAsString());
        }
        JsonObject data = new JsonObject();
        if (best != null) {
            data.add("optimalCoupon", coupon);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        answer.add("data", data);
        return answer;
    }

    /**
     * A loan applied for to pay an order: kept as applying (the lender's decision and the payment are
     * outside, so the order stays unpaid), answered with the lender's page to go on at.
     */
    static JsonObject applyLoan(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        JsonObject order = store.find("orders", "orderNumber", String.valueOf(call.param("orderNumber")));
        if (order == null || call.param("payMethodCode") == null) {
            answer.addProperty("code", "0");
            answer.addProperty("msg", "订单不存在");
            return answer;
        }
        JsonObject loan = new JsonObject();
        loan.addProperty("orderNumber", order.get("orderNumber").getAsString());
        loan.addProperty("payMethodCode", call.param("payMethodCode"));
        loan.addProperty("loanCode", String.valueOf(call.param("newLoanCouponCode")));
        loan.addProperty("status", "APPLYING");
        store.insert("loanApplications", loan);
        JsonObject data = new JsonObject();
        data.addProperty("actionType", "URL");
        data.addProperty("payMethodCode", call.param("payMethodCode"));
        data.addProperty("payUrl", ApiServer.url() + "/loan/apply?id=" + loan.get("id").getAsLong());
        answer.addProperty("code", "1");
        answer.add("data", data);
        return answer;
    }

    /** A new order of the student for the product at the price sent; it starts unpaid. */
    static JsonObject createOrder(ApiCall call, ApiStore store) {
        JsonObject answer = new JsonObject();
        String stuId = call.param("stuId");
        String itemNo = call.param("itemNo");
        if (stuId == null || stuId.isEmpty() || itemNo == null || itemNo.isEmpty()) {
            answer.addProperty("isSuccess", false);
            answer.addProperty("errorMsg", "缺少学员或商品");
            return answer;
        }
        JsonObject order = new JsonObject();
        order.addProperty("stuId", stuId);
        order.addProperty("itemNo", itemNo);
        order.addProperty("itemTitle", String.valueOf(call.param("itemTitle")));
        order.addProperty("totalAmount", Double.parseDouble(call.param("totalAmount")));
        order.addProperty("paidUpAmount", 0.0);
        order.addProperty("status", "UNPAID");
        order.addProperty("validMinutes", 30);
        store.insert("orders", order);
        order.addProperty("orderNumber", "ORD" + (2000 + order.get("id").getAsLong()));
        answer.addProperty("isSuccess", true);
        answer.addProperty("orderNumber", order.get("orderNumber").getAsString());
        answer.addProperty("orderType", String.valueOf(call.param("orderType")));
        answer.addProperty("totalAmount", order.get("totalAmount").getAsDouble());
        return answer;
    }
}
