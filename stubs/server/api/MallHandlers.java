/*
 * Part of the API stand-in (see ApiServer): the mall's paths. Payment is a billing service and is not
 * rebuilt: the checkout and the order query answer what the store holds, and an order is unpaid until
 * a test's own call marks it paid (MallHandlers.markPaid); no path of the app can pay it.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class MallHandlers {
    private MallHandlers() {
    }

    public static void register() {
        ApiServer.register("api/tradeApi/trade/loadCheckout", MallHandlers::loadCheckout);
        ApiServer.register("api/tradeApi/trade/queryOrderByOrderNumberV2", MallHandlers::queryOrder);
        ApiServer.register("api/loancoupon/checkLoansByMobileAndItemNo", MallHandlers::loanOffers);
        ApiServer.register("api/tradeApi/trade/createOrder", MallHandlers::createOrder);
        ApiServer.register("api/bit16/thor/acme/app/getKoGoodsList", (call, store) -> ApiServer.ok(store.table("koGoods").deepCopy()));
        ApiServer.register("api/bit16/ko/examplecorp/app/knowLedgeBaseCategoryList", MallHandlers::categories);
        ApiServer.register("api/bit16/ko/example/app/knowLedgeBaseMajorList", MallHandlers::majors);
        ApiServer.register("api/bit16/ko/acme/app/knowLedgeBaseMajorDetail", (call, store) -> {
            JsonObject major = store.find("majors", "_major", call.param("majorId"));
            return major == null ? ApiServer.fail("no such major") : ApiServer.ok(major.deepCopy());
        });
        ApiServer.register("api/bit16/ko/acme/app/topicQuestionList", MallHandlers::questions);
        ApiServer.register("api/bit16/ko/exampleco/app/topicQuestionList", MallHandlers::questions);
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
                    answer.add("returnInsuranceInfo", e.getAsJsonObject().get("detail").deepCopy());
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
            return goods == null ? ApiServer.fail("no such lesson") : ApiServer.ok(goods.deepCopy());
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
        answer.addProperty("rs", 1);
        answer.addProperty("resultMessage", "");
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
            value.remove("classType");
            value.remove("service");
            value.remove("insurances");
            value.remove("arrange");
        }
        JsonObject answer = new JsonObject();
        answer.add(key, value);
        return data(answer);
    }

    /** The insurances a product offers at the price sent (-1: any price). */
    static JsonObject insurances(ApiCall call, ApiStore store) {
        JsonObject p = store.find("products", "itemNo", call.param("itemNo"));
        JsonObject info = new JsonObject();
        info.addProperty("chooseType", 1);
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
