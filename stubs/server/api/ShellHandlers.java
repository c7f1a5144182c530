/*
 * Part of the API stand-in (see ApiServer): the app shell's paths (account settings, password change,
 * the mine tab's pages) against the store's users and the shell's tables.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ShellHandlers {
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private ShellHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_um/userManage/changePassWord.action", ShellHandlers::changePassword);
        ApiServer.register("api/PromotionOpenApi/couponApi/sv/queryCouponHandler", ShellHandlers::coupons);
        ApiServer.register("mobile/mobile_uc/welfare/checkObtainWelfare", ShellHandlers::hasWelfare);
        ApiServer.register("mobile/userFeedback/getInfo", (call, store) -> {
            JsonObject message = new JsonObject();
            JsonObject topics = store.object("adviceTopics").deepCopy();
            JsonArray tabs = new JsonArray();
            // the topics' tab pictures, linked on this server
            for (JsonElement topic : topics.getAsJsonArray("children")) {
                tabs.add(ApiServer.linked(call, topic.getAsJsonObject(), "imgActive", "imgSilence"));
            }
            topics.add("children", tabs);
            message.add("data", topics);
            return ApiServer.ok(message);
        });
        ApiServer.register("mobile/userFeedback/submit", (call, store) -> {
            store.insert("adviceFeedback", call.data().deepCopy());
            return ApiServer.ok(null);
        });
        ApiServer.register("mobile/mobile_uc/welfare/addWelfareRecord", ShellHandlers::addWelfare);
        ApiServer.register("mobile/mobile_um/score_system/getScoreGradeList",
                (call, store) -> ApiServer.ok(store.table("scoreGrades")));
        ApiServer.register("mobile/mobile_um/score_system/getScoreRuleList.action",
                (call, store) -> ApiServer.ok(store.table("scoreRules")));
        ApiServer.register("mobile/mobile_um/score_system/getUserCurrentAccount.action", ShellHandlers::scoreAccount);
        ApiServer.register("mobile/mobile_uc/app/productCategory.action", (call, store) -> {
            JsonArray categories = new JsonArray();
            for (JsonElement e : store.table("productCategories")) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                category.add("productList", products(call, category.getAsJsonArray("productList")));
                categories.add(category);
            }
            return ApiServer.ok(categories);
        });
        ApiServer.register("mobile/mobile_uc/app/listProducts.action", (call, store) -> {
            JsonObject category = store.find("productCategories", "categoryId", call.param("categoryId"));
            return ApiServer.ok(category == null ? new JsonArray() : products(call, category.getAsJsonArray("productList")));
        });
        ApiServer.register("mobile/mobile_um/address/getUserAddress", (call, store) -> {
            JsonObject address = store.find("goodsAddresses", "userId", call.param("userId"));
            JsonArray answer = new JsonArray();
            if (address != null) {
                answer.add(address);
            }
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_um/address/modifyUserAddress", ShellHandlers::saveAddress);
        ApiServer.register("mobile/mobile_uc/app/myFollows.action", (call, store) -> follows(call, store, "userId", "attentUserId"));
        ApiServer.register("mobile/mobile_uc/app/myFollowers.action", (call, store) -> follows(call, store, "attentUserId", "userId"));
        ApiServer.register("mobile/mobile_uc/app/follow.action", (call, store) -> {
            // the community's follow (BbsHandlers.followUser), its relation in the mine tab's terms
            JsonObject answer = BbsHandlers.followUser(call, store);
            int relation = answer.getAsJsonObject("resultMessage").get("relation").getAsInt();
            answer.getAsJsonObject("resultMessage").addProperty("relation", (relation & 1) == 0 ? 0 : (relation & 2) != 0 ? 2 : 1);
            return answer;
        });
        ApiServer.register("mobile/mobile_uc/app/exchange.action", ShellHandlers::exchange);
        ApiServer.register("mobile/mobile_uc/app/exchangeCommodity.action", ShellHandlers::exchange);
        ApiServer.register("mobile/mobile_uc/app/productDetail.action", (call, store) -> {
            for (JsonElement category : store.table("productCategories")) {
                for (JsonElement product : category.getAsJsonObject().getAsJsonArray("productList")) {
                    if (call.param("prodId").equals(product.getAsJsonObject().get("prodId").getAsString())) {
                        return ApiServer.ok(ApiServer.linked(call, product.getAsJsonObject(), "prodImage", "prodThumbImage"));
                    }
                }
            }
            return ApiServer.fail("no such product");
        });
        ApiServer.register("mobile/mobile_um/score_system/getScoreRecordListWithPagination", ShellHandlers::coinRecords);
        ApiServer.register("mobile/mobile_uc/app/myItems.action", (call, store) -> {
            JsonArray items = new JsonArray();
            for (JsonElement item : store.table("myItems")) {
                if (call.param("userId").equals(item.getAsJsonObject().get("userId").getAsString())) {
                    items.add(item);
                }
            }
            return ApiServer.ok(items);
        });
        ApiServer.register("mobile/mobile_um/score_system/getSignInfo", (call, store) -> {
            JsonObject info = signInfoOf(store, call.param("userId"));
            return info == null ? ApiServer.fail("no sign info") : ApiServer.ok(info);
        });
        ApiServer.register("mobile/mobile_uc/app/pushSwitch.action", (call, store) -> {
            store.insert("pushSwitches", call.data().deepCopy());
            return ApiServer.ok(null);
        });
        ApiServer.register("mobile/mobile_uc/welfare/getWelfareRecord", ShellHandlers::welfareRecords);
        ApiServer.register("mobile/mobile_um/userManage/smsVerification.action", ShellHandlers::appealCode);
        ApiServer.register("mobile/mobile_um/userManage/voiceMsgVerification.action", ShellHandlers::appealCode);
        ApiServer.register("mobile/safetyAuth/applyResetPasswd", ShellHandlers::applyResetPassword);
        ApiServer.register("mobile/mobile_uc/app/youzanInfo.action", (call, store) -> {
            JsonObject shopUser = store.find("youzanUsers", "userId", call.param("userId"));
            return shopUser == null ? ApiServer.fail("no shop account") : ApiServer.ok(shopUser);
        });
        ApiServer.register("mobile/mobile_uc/app/welfareInfo.action", (call, store) -> {
            JsonArray announcements = new JsonArray();
            for (JsonElement row : store.table("announcements")) {
                if (call.param("annType").equals(row.getAsJsonObject().get("annType").getAsString())) {
                    announcements.add(row);
                }
            }
            return ApiServer.ok(announcements);
        });
        ApiServer.register("mobile/mobile_uc/my_gift/queryGiftList.action", (call, store) -> {
            JsonArray gifts = new JsonArray();
            for (JsonElement gift : store.table("myGifts")) {
                if (call.param("userId").equals(gift.getAsJsonObject().get("userId").getAsString())) {
                    gifts.add(gift);
                }
            }
            return ApiServer.ok(gifts);
        });
        ApiServer.register("mobile/mobile_uc/my_gift/getAllProvince.action",
                (call, store) -> ApiServer.ok(store.table("giftProvinces")));
        ApiServer.register("mobile/mobile_uc/my_gift/getAllCityByProvinceId.action", (call, store) -> {
            JsonObject province = store.find("giftProvinces", "provinceId", call.param("provinceId"));
            return ApiServer.ok(province == null ? new JsonArray() : province.get("cities"));
        });
        ApiServer.register("mobile/mobile_uc/my_gift/saveGiftAddress.action", ShellHandlers::saveGiftAddress);
        ApiServer.register("mobile/mobile_um/sign/userSignIn", ShellHandlers::dailySignIn);
        ApiServer.register("mobile/mobile_uc/app/optList.action", CoreHandlers::groupEntity);
        ApiServer.register("course/course/studyTab/getUserPackages", ShellHandlers::studyPackages);
        ApiServer.register("course/course/studyTab/getStudyProgress", (call, store) -> {
            JsonObject pack = store.find("userPackages", "ordDetailId", call.param("orderDetailId"));
            JsonObject progress = pack == null ? null : store.find("vipPackageProgress", "packageId", pack.get("packageId").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("studyProgress", progress == null ? "0%"
                    : 100 * progress.get("attendTeachUnitCount").getAsInt() / progress.get("teachUnitCount").getAsInt() + "%");
            return ApiServer.ok(answer);
        });
        ApiServer.register("course/course/studyTab/getSubjectList", (call, store) -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement e : store.table("studySubjects")) {
                if (e.getAsJsonObject().get("orderDetailId").getAsString().equals(call.param("orderDetailId"))) {
                    subjects.add(e);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("subjectList", subjects);
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_uc/app/cafCount.action", (call, store) -> {
            String userId = call.param("userId");
            int follows = 0;
            int fans = 0;
            for (JsonElement e : store.table("follows")) {
                follows += userId.equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
                fans += userId.equals(e.getAsJsonObject().get("attentUserId").getAsString()) ? 1 : 0;
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("collectCount", rowsOf(store, "postCollections", userId).size());
            counts.addProperty("attentCount", follows);
            counts.addProperty("fansCount", fans);
            counts.addProperty("newFansCount", 0);
            return ApiServer.ok(counts);
        });
        ApiServer.register("mobile/mobile_uc/pay_homepage/getUserDailyTask", (call, store) -> {
            JsonObject data = new JsonObject();
            data.add("lessonMockAndTikuList", rowsOf(store, "vipDailyTasks", call.param("userId")));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_uc/pay_homepage/getUserPackageList", ShellHandlers::packageCards);
        ApiServer.register("mobile/mobile_um/sign/checkUserHadSignedIn", (call, store) -> {
            JsonObject info = store.find("signInfos", "userId", call.param("userId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("hasSignedIn", info != null && signedOn(info, java.time.LocalDate.now()) ? 1 : 0);
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_um/score_system/signIn", ShellHandlers::scoreSignIn);
        ApiServer.register("mobile/mobile_um/score_system/canReplenishSignIn", ShellHandlers::canReplenish);
        ApiServer.register("mobile/mobile_um/score_system/replenishSignIn", ShellHandlers::replenish);
        ApiServer.register("course/cw/app/haveFlowOrder", ShellHandlers::flowOrders);
        ApiServer.register("mobile/mobile_uc/my_lesson/queryAttendInfoByUserId.action", (call, store) -> {
            int count = 0;
            long seconds = 0;
            for (JsonElement e : attendedLessons(store, call.param("userId"))) {
                count++;
                seconds += lessonSeconds(e.getAsJsonObject());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("attendCount", count);
            answer.addProperty("attendTime", seconds / 3600);
            return ApiServer.ok(answer);
        });
        ApiServer.register("mobile/mobile_uc/my_lesson/queryAttendInfoOfPackageByUserId", ShellHandlers::packageStudyTimes);
        ApiServer.register("api/operationSv/app/stuMbaSchool", (call, store) -> {
            JsonObject school = store.find("mbaSchools", "stuId", call.param("stuId"));
            JsonObject data = new JsonObject();
            data.addProperty("showFlag", school == null ? "0" : "1");
            if (school != null) {
                data.add("linkUrl", school.get("linkUrl"));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        ApiServer.register("mobile/mobile_uc/app/uploadPicture.action", ShellHandlers::uploadPictures);
        ApiServer.register("mobile/safetyAuth/submitAppeal", (call, store) -> {
            store.insert("appealSubmissions", call.data().deepCopy());
            return ApiServer.ok(null);
        });
    }

    /**
     * The daily sign-in (signToday; a later one the same day changes nothing, signYN 0). Answers the day, the streak,
     * the coins of today's sign-in and the balance, and this week's days (Monday first) with the signed ones.
     */
    static JsonObject dailySignIn(ApiCall call, ApiStore store) {
        JsonObject info = signInfoOf(store, call.param("userId"));
        JsonObject account = scoreAccountOf(store, call.param("userId"));
        if (info == null || account == null) {
            return ApiServer.fail("no sign info");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean first = signToday(store, info, account);
        int series = info.get("seriesDays").getAsInt();
        JsonArray rules = info.getAsJsonArray("ruleArray");
        int award = award(info, series);
        JsonObject answer = new JsonObject();
        answer.addProperty("currentDate", today.toString());
        answer.addProperty("signYN", first ? 1 : 0);
        answer.addProperty("seriesDays", series);
        answer.addProperty("awardSunlandAmount", award);
        answer.addProperty("currentSunlandAmount", account.get("totalSunlandAmount").getAsInt());
        answer.addProperty("replenishSignIn", 0);
        int surprise = Math.max(0, rules.size() - series);
        answer.addProperty("surpriseDays", surprise);
        answer.addProperty("awardDay", today.plusDays(surprise).getDayOfMonth());
        answer.addProperty("awardDayOpen", 0);
        JsonArray week = new JsonArray();
        java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        for (int i = 0; i < 7; i++) {
            java.time.LocalDate day = monday.plusDays(i);
            JsonObject cell = new JsonObject();
            cell.addProperty("date", day.getDayOfMonth());
            cell.addProperty("hadSignIn", signedOn(info, day) ? 1 : 0);
            cell.addProperty("isCurrentDay", day.equals(today) ? 1 : 0);
            week.add(cell);
        }
        answer.add("showSignInDays", week);
        return ApiServer.ok(answer);
    }

    /**
     * The first sign-in of the day: today joins the user's signDates, the streak goes on from yesterday (or starts at 1)
     * and the streak day's coins go to the score account, recorded in its coin records; false when the user already
     * signed in today.
     */
    private static boolean signToday(ApiStore store, JsonObject info, JsonObject account) {
        java.time.LocalDate today = java.time.LocalDate.now();
        if (signedOn(info, today)) {
            return false;
        }
        if (!info.has("signDates")) {
            info.add("signDates", new JsonArray());
        }
        int series = signedOn(info, today.minusDays(1)) ? info.get("seriesDays").getAsInt() + 1 : 1;
        if (series == 1) {
            // the streak yesterday broke, which a make-up of yesterday joins again
            info.add("seriesBefore", info.get("seriesDays"));
        }
        int award = award(info, series);
        info.getAsJsonArray("signDates").add(today.toString());
        info.addProperty("seriesDays", series);
        account.addProperty("totalSunlandAmount", account.get("totalSunlandAmount").getAsInt() + award);
        account.addProperty("todaySunlandAmount", account.get("todaySunlandAmount").getAsInt() + award);
        recordCoins(store, info.get("userId").getAsString(), "签到", award);
        return true;
    }

    /**
     * The user's sign info, a user without one starting with no streak and no sign (kept from then on); a row without
     * ruleArray takes a copy of signRules' rules. Null for an id of no user.
     */
    private static synchronized JsonObject signInfoOf(ApiStore store, String userId) {
        JsonObject info = store.find("signInfos", "userId", userId);
        if (info == null && store.find("users", "userId", userId) != null) {
            info = new JsonObject();
            info.addProperty("userId", userId);
            info.addProperty("beat", 0);
            info.addProperty("seriesDays", 0);
            store.table("signInfos").add(info);
        }
        if (info != null && !info.has("ruleArray")) {
            info.add("ruleArray", store.object("signRules").get("ruleArray").deepCopy());
        }
        return info;
    }

    /**
     * The user's score account, a user without one starting at 0 coins and experience in the grade of least experience
     * (kept from then on). Null for an id of no user.
     */
    private static synchronized JsonObject scoreAccountOf(ApiStore store, String userId) {
        JsonObject account = store.find("scoreAccounts", "userId", userId);
        if (account != null || store.find("users", "userId", userId) == null) {
            return account;
        }
        JsonObject lowest = null;
        for (JsonElement e : store.table("scoreGrades")) {
            JsonObject grade = e.getAsJsonObject();
            lowest = lowest == null || grade.get("experience").getAsInt() < lowest.get("experience").getAsInt() ? grade : lowest;
        }
        account = new JsonObject();
        account.addProperty("userId", userId);
        account.addProperty("gradeCode", lowest.get("gradeCode").getAsString());
        for (String amount : new String[]{"totalExperience", "todayExperience", "totalSunlandAmount", "todaySunlandAmount"}) {
            account.addProperty(amount, 0);
        }
        store.table("scoreAccounts").add(account);
        return account;
    }

    /** The coins of a streak's day: its rule of ruleArray, the last rule beyond it. */
    private static int award(JsonObject info, int series) {
        JsonArray rules = info.getAsJsonArray("ruleArray");
        return rules.get(Math.min(series, rules.size()) - 1).getAsJsonObject().get("sunlandAmount").getAsInt();
    }

    /**
     * The score service's sign-in, signed with the MD5 of the user id, channel and app secret: the first of the day
     * answers its remark and coins; a later one the same day only says so.
     */
    static JsonObject scoreSignIn(ApiCall call, ApiStore store) throws Exception {
        String userId = call.param("userId");
        String expected = ApiCrypto.md5(userId + call.param("channelSource") + store.object("scoreKeys").get("appSecret").getAsString());
        JsonObject info = signInfoOf(store, userId);
        JsonObject account = scoreAccountOf(store, userId);
        if (!expected.equals(call.param("encryptStr")) || info == null || account == null) {
            return ApiServer.fail("签到失败");
        }
        if (!signToday(store, info, account)) {
            return ApiServer.ok(new JsonPrimitive("今天已经签到过了"));
        }
        JsonObject message = new JsonObject();
        message.addProperty("remark", "签到成功，已连续签到" + info.get("seriesDays").getAsInt() + "天");
        message.addProperty("sunlandAmount", award(info, info.get("seriesDays").getAsInt()));
        return ApiServer.ok(message);
    }

    /**
     * Yesterday can be made up while it isn't signed and there is a streak before it, before today's sign or after it
     * (the sign card's make-up, SignSupplementHelper, asks after it and signs first when refused).
     */
    private static boolean replenishable(JsonObject info) {
        return info != null && !signedOn(info, java.time.LocalDate.now().minusDays(1)) && seriesBefore(info) > 0;
    }

    /** The streak before yesterday: today's sign, if made, started a new one and kept it in seriesBefore. */
    private static int seriesBefore(JsonObject info) {
        return signedOn(info, java.time.LocalDate.now()) ? info.get("seriesBefore").getAsInt() : info.get("seriesDays").getAsInt();
    }

    /** A category's products, their pictures linked on this server. */
    private static JsonArray products(ApiCall call, JsonArray list) {
        JsonArray products = new JsonArray();
        for (JsonElement product : list) {
            products.add(ApiServer.linked(call, product.getAsJsonObject(), "prodImage", "prodThumbImage"));
        }
        return products;
    }

    /** One of the user's items that is a sign card (a product of a SIGN_CARD category), or null. */
    private static JsonObject signCard(ApiStore store, String userId) {
        for (JsonElement item : rowsOf(store, "myItems", userId)) {
            for (JsonElement category : store.table("productCategories")) {
                for (JsonElement product : category.getAsJsonObject().getAsJsonArray("productList")) {
                    if ("SIGN_CARD".equals(category.getAsJsonObject().get("categoryType").getAsString())
                            && product.getAsJsonObject().get("prodId").getAsInt() == item.getAsJsonObject().get("prodId").getAsInt()) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Whether yesterday can be made up: the streak it keeps, by a sign card the user holds (cardFlag 1) or for coins. */
    static JsonObject canReplenish(ApiCall call, ApiStore store) {
        JsonObject info = signInfoOf(store, call.param("userId"));
        if (!replenishable(info)) {
            return ApiServer.fail("不需要补签");
        }
        JsonObject message = new JsonObject();
        message.addProperty("seriesDays", seriesBefore(info));
        message.addProperty("cardFlag", signCard(store, call.param("userId")) != null ? 1 : 0);
        message.addProperty("signInAmount", store.object("signRules").get("replenishCoins").getAsInt());
        return ApiServer.ok(message);
    }

    /**
     * Makes up yesterday: a sign card of the user's items is used up, else the make-up's coins come off the score
     * account (refused when they don't reach); yesterday joins signDates and the streak goes on by one.
     */
    static JsonObject replenish(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        JsonObject info = signInfoOf(store, userId);
        JsonObject account = scoreAccountOf(store, userId);
        JsonObject card = signCard(store, userId);
        int cost = store.object("signRules").get("replenishCoins").getAsInt();
        String refused = !replenishable(info) || account == null ? "不需要补签"
                : card == null && account.get("totalSunlandAmount").getAsInt() < cost ? "鹰视币不足，不能补签" : null;
        if (refused != null) {
            JsonObject answer = ApiServer.fail(refused);
            answer.addProperty("resultMessage", refused);
            return answer;
        }
        if (card != null) {
            store.table("myItems").remove(card);
        } else {
            account.addProperty("totalSunlandAmount", account.get("totalSunlandAmount").getAsInt() - cost);
            recordCoins(store, userId, "补签", -cost);
        }
        if (!info.has("signDates")) {
            info.add("signDates", new JsonArray());
        }
        info.getAsJsonArray("signDates").add(java.time.LocalDate.now().minusDays(1).toString());
        info.addProperty("seriesDays", seriesBefore(info) + (signedOn(info, java.time.LocalDate.now()) ? 2 : 1));
        return ApiServer.ok(new JsonPrimitive("补签成功"));
    }

    /**
     * The mine tab's order entry: how many orders the student has, a red point while one waits to be paid, and the
     * order centre's page. The student id comes AES-encrypted with the order service's key (a plain id is no student's).
     */
    static JsonObject flowOrders(ApiCall call, ApiStore store) {
        String stuId = null;
        for (String key : new String[]{com.app.core.net.security.AesCipher.keyFive, com.app.core.net.security.AesCipher.keyFour}) {
            try {
                stuId = stuId != null ? stuId : ApiCrypto.decrypt(call.param("stuId"), key);
            } catch (Exception e) {
                // not this environment's key: the other is tried
            }
        }
        int count = 0;
        int waiting = 0;
        for (JsonElement e : store.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("stuId").getAsString().equals(stuId)) {
                count++;
                waiting += "UNPAID".equals(order.get("status").getAsString()) ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", count);
        data.addProperty("redPoint", waiting > 0 ? 1 : 0);
        data.addProperty("orderListUrl", store.object("orderCenter").get("orderListUrl").getAsString() + "?stuId=" + stuId);
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", 1);
        answer.add("data", data);
        return answer;
    }

    /** The user's lessons (teachUnits, a row without a type is a lesson) attended live. */
    private static JsonArray attendedLessons(ApiStore store, String userId) {
        JsonArray lessons = new JsonArray();
        for (JsonElement e : store.table("teachUnits")) {
            JsonObject unit = e.getAsJsonObject();
            if (unit.has("userId") && unit.get("userId").getAsString().equals(userId) && unit.has("isAttend")
                    && unit.get("isAttend").getAsInt() == 1 && (!unit.has("type") || "lesson".equals(unit.get("type").getAsString()))) {
                lessons.add(unit);
            }
        }
        return lessons;
    }

    /** A lesson's length from its attendClassTime ("09:00-10:30"), 0 without one. */
    private static long lessonSeconds(JsonObject unit) {
        String[] times = unit.has("attendClassTime") ? unit.get("attendClassTime").getAsString().split("-") : new String[0];
        return times.length != 2 ? 0 : java.time.Duration.between(java.time.LocalTime.parse(times[0]), java.time.LocalTime.parse(times[1])).getSeconds();
    }

    /**
     * The study time dialog: each of the user's packages with the seconds of its lessons attended live (lessonType0)
     * and watched as recordings (lessonType1: a lesson's length times the part of it the student watched, studyRecords).
     */
    static JsonObject packageStudyTimes(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement p : rowsOf(store, "userPackages", userId)) {
            String orderDetailId = p.getAsJsonObject().get("ordDetailId").getAsString();
            long live = 0;
            for (JsonElement e : attendedLessons(store, userId)) {
                JsonObject unit = e.getAsJsonObject();
                live += unit.has("orderDetailId") && unit.get("orderDetailId").getAsString().equals(orderDetailId) ? lessonSeconds(unit) : 0;
            }
            long recorded = 0;
            for (JsonElement r : store.table("studyRecords")) {
                JsonObject record = r.getAsJsonObject();
                JsonObject unit = record.has("teachUnitId") ? store.find("teachUnits", "teachUnitId", record.get("teachUnitId").getAsString()) : null;
                if (record.has("stuId") && record.get("stuId").getAsString().equals(userId) && record.has("studyProgress")
                        && unit != null && unit.has("orderDetailId")
                        && unit.get("orderDetailId").getAsString().equals(orderDetailId)) {
                    recorded += (long) (lessonSeconds(unit) * record.get("studyProgress").getAsDouble());
                }
            }
            JsonObject row = new JsonObject();
            row.add("name", p.getAsJsonObject().get("packageName"));
            row.addProperty("lessonType0", live);
            row.addProperty("lessonType1", recorded);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ApiServer.ok(answer);
    }

    /** The rows of a table that belong to the user. */
    private static JsonArray rowsOf(ApiStore store, String table, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : store.table(table)) {
            if (row.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The study tab's package selector: the user's packages, the first one shown. */
    static JsonObject studyPackages(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rowsOf(store, "userPackages", call.param("userId"))) {
            JsonObject pack = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("packageId", pack.get("packageId"));
            row.add("name", pack.get("packageName"));
            row.add("orderDetailId", pack.get("ordDetailId"));
            row.addProperty("hasExamPlan", 0);
            row.addProperty("isPaid", 1);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("packageList", list);
        return ApiServer.ok(answer);
    }

    /** The study page's course cards: each of the user's packages with its progress (vipPackageProgress) as data. */
    static JsonObject packageCards(ApiCall call, ApiStore store) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : rowsOf(store, "userPackages", call.param("userId"))) {
            JsonObject pack = e.getAsJsonObject();
            JsonObject card = new JsonObject();
            card.add("packageId", pack.get("packageId"));
            card.add("packageName", pack.get("packageName"));
            card.add("orderDetailId", pack.get("ordDetailId"));
            card.add("payHomePagePackageInfoDTO", store.find("vipPackageProgress", "packageId", pack.get("packageId").getAsString()));
            cards.add(card);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", cards);
        return ApiServer.ok(answer);
    }

    private static boolean signedOn(JsonObject signInfo, java.time.LocalDate day) {
        return signInfo.has("signDates") && signInfo.getAsJsonArray("signDates").contains(new JsonPrimitive(day.toString()));
    }

    /**
     * A new 4-digit code texted (or read out) to a phone number, printed, kept with the number in smsCodes and
     * answered as resultMessage: the account-recovery screen compares what is typed with it, and applyResetPasswd checks it.
     */
    static JsonObject appealCode(ApiCall call, ApiStore store) {
        String mobile = call.param("mobile");
        JsonObject row = store.find("smsCodes", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            store.insert("smsCodes", row);
        }
        int code = 1000 + RANDOM.nextInt(9000);
        row.addProperty("code", String.valueOf(code));
        // as the phone receives it: the start's output shows it
        System.out.println("SMS to " + mobile + ": code " + code);
        return ApiServer.ok(new JsonPrimitive(code));
    }

    /**
     * An account recovery application: dealResult 1 (appeal with ID photos) when the old number, name and ID
     * match an account owner and the code matches the one sent to the new number, 0 otherwise.
     */
    static JsonObject applyResetPassword(ApiCall call, ApiStore store) {
        JsonObject owner = store.find("accountOwners", "mobile", call.param("oldMobile"));
        JsonObject code = store.find("smsCodes", "mobile", call.param("newMobile"));
        JsonObject result = new JsonObject();
        if (owner == null || !owner.get("certNo").getAsString().equals(call.param("certNo"))
                || !owner.get("userName").getAsString().equals(call.param("userName"))
                || code == null || !code.get("code").getAsString().equals(call.param("smsCode"))) {
            result.addProperty("dealResult", 0);
            result.addProperty("resultInfo", "No account matches these details");
            return ApiServer.ok(result);
        }
        store.insert("accountAppeals", call.data().deepCopy());
        result.addProperty("dealResult", 1);
        result.addProperty("resultInfo", "Please upload both sides of your ID card");
        return ApiServer.ok(result);
    }

    /** The appeal's pictures, one link a file part in the order sent, each kept in uploads and served at its link. */
    static JsonObject uploadPictures(ApiCall call, ApiStore store) {
        JsonArray links = new JsonArray();
        for (byte[] picture : call.fileParts) {
            JsonObject upload = new JsonObject();
            upload.addProperty("size", picture.length);
            JsonObject link = store.insert("uploads", upload);
            link.addProperty("linkUrl", "/static/upload/" + link.get("id").getAsLong() + ".jpg");
            ApiServer.keep(link.get("linkUrl").getAsString(), picture);
            links.add(link);
        }
        return links.size() == 0 ? ApiServer.fail("图片为空") : ApiServer.ok(links);
    }

    /** A refusal whose words the screen shows (its resultMessage). */
    private static JsonObject refused(String words) {
        JsonObject answer = ApiServer.fail(words);
        answer.addProperty("resultMessage", words);
        return answer;
    }

    /** The stored password of the account changes when the old one matches and the new one is repeated. */
    static JsonObject changePassword(ApiCall call, ApiStore store) {
        JsonObject user = store.find("users", "phone", call.param("loginAccount"));
        if (user == null || !user.get("password").getAsString().equals(call.param("oldPassword"))) {
            return refused("原密码错误");
        }
        String next = call.param("newPassword");
        if (next == null || next.isEmpty() || !next.equals(call.param("repeatPassword"))) {
            return refused("两次输入的新密码不一致");
        }
        user.addProperty("password", next);
        return ApiServer.ok(new JsonPrimitive("Password changed"));
    }

    /** The student's coupons whose status is one of couponStatus (comma-separated), in the promotion API's envelope. */
    static JsonObject coupons(ApiCall call, ApiStore store) {
        String student = call.param("stuId");
        String statuses = "," + call.param("couponStatus") + ",";
        JsonArray data = new JsonArray();
        for (JsonElement e : store.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("stuId").getAsString().equals(student) && statuses.contains("," + c.get("couponStatus").getAsString() + ",")) {
                data.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        answer.add("data", data);
        return answer;
    }

    private static JsonArray welfareOf(ApiStore store, String userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.table("welfareRecords")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                mine.add(e);
            }
        }
        return mine;
    }

    /** rs 1 when the user already obtained a welfare, 0 otherwise. */
    static JsonObject hasWelfare(ApiCall call, ApiStore store) {
        return welfareOf(store, call.param("userId")).size() > 0 ? ApiServer.ok(null) : ApiServer.fail("no welfare yet");
    }

    /** A welfare code not used before gives the user its welfare. */
    static JsonObject addWelfare(ApiCall call, ApiStore store) {
        JsonObject code = store.find("welfareCodes", "code", call.param("welfareCode"));
        if (code == null || code.has("usedBy")) {
            JsonObject answer = ApiServer.fail("This welfare code is invalid or already used");
            answer.addProperty("resultMessage", "This welfare code is invalid or already used");
            return answer;
        }
        code.addProperty("usedBy", call.param("userId"));
        JsonObject record = code.getAsJsonObject("welfare").deepCopy();
        record.addProperty("userId", call.param("userId"));
        store.insert("welfareRecords", record);
        return ApiServer.ok(new JsonPrimitive("ok"));
    }

    static JsonObject welfareRecords(ApiCall call, ApiStore store) {
        JsonObject message = new JsonObject();
        message.add("activities", welfareOf(store, call.param("userId")));
        return ApiServer.ok(message);
    }

    /** A user's experience and grade, when encryptStr is the MD5 of the user id and the salt. */
    static JsonObject scoreAccount(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        boolean signed = false;
        for (JsonElement salt : store.table("scoreSalts")) {
            signed |= org.apache.commons.codec.digest.DigestUtils.md5Hex(userId + salt.getAsString())
                    .equals(call.param("encryptStr"));
        }
        if (!signed) {
            return ApiServer.fail("signature mismatch");
        }
        JsonObject account = scoreAccountOf(store, userId);
        return account == null ? ApiServer.fail("no account") : ApiServer.ok(account);
    }

    /**
     * A product bought with coins: the fee times the count comes off the user's coin account, and the product is
     * added to the user's items (ready to use) under a new myItemId; refused when the coins don't reach.
     */
    static JsonObject exchange(ApiCall call, ApiStore store) {
        JsonObject account = scoreAccountOf(store, call.param("userId"));
        int cost = Integer.parseInt(call.param("prodFee")) * Integer.parseInt(call.param("count"));
        if (account == null || account.get("totalSunlandAmount").getAsInt() < cost) {
            return ApiServer.fail("Not enough coins");
        }
        account.addProperty("totalSunlandAmount", account.get("totalSunlandAmount").getAsInt() - cost);
        JsonObject item = new JsonObject();
        item.addProperty("myItemId", store.table("myItems").size() + 1);
        item.addProperty("userId", call.param("userId"));
        item.addProperty("prodId", Integer.parseInt(call.param("prodId")));
        item.addProperty("prodName", call.param("prodName"));
        item.addProperty("button", 1);
        store.insert("myItems", item);
        recordCoins(store, call.param("userId"), call.param("prodName"), -cost);
        JsonObject answer = new JsonObject();
        answer.addProperty("myItemId", item.get("myItemId").getAsInt());
        return ApiServer.ok(answer);
    }

    /** A coin record of the user's: what the coins were for (ruleName) and how many came (or, below 0, went), now. */
    private static void recordCoins(ApiStore store, String userId, String ruleName, int amount) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("ruleName", ruleName);
        record.addProperty("sunlandAmount", amount);
        record.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString());
        store.insert("scoreRecords", record);
    }

    /** The user's coin records, newest first, a page of pageSize at pageNum (from 1), with the page count. */
    static JsonObject coinRecords(ApiCall call, ApiStore store) {
        JsonArray mine = new JsonArray();
        JsonArray all = store.table("scoreRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (call.param("userId").equals(all.get(i).getAsJsonObject().get("userId").getAsString())) {
                mine.add(all.get(i));
            }
        }
        int pageNum = Integer.parseInt(call.param("pageNum"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            page.add(mine.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageCount", (mine.size() + pageSize - 1) / pageSize);
        answer.add("recordList", page);
        return ApiServer.ok(answer);
    }

    /**
     * The delivery address of one of the user's unconfirmed gifts (by ordDetailId): the gift gets the consignee and
     * "province city address" as its fullAddress and turns confirmed.
     */
    static JsonObject saveGiftAddress(ApiCall call, ApiStore store) {
        for (JsonElement element : store.table("myGifts")) {
            JsonObject gift = element.getAsJsonObject();
            if (call.param("userId").equals(gift.get("userId").getAsString())
                    && call.param("ordDetailId").equals(gift.get("ordDetailId").getAsString())
                    && "unconfirmed".equals(gift.get("status").getAsString())) {
                JsonObject province = store.find("giftProvinces", "provinceId", call.param("provinceId"));
                String city = "";
                for (JsonElement c : province == null ? new JsonArray() : province.getAsJsonArray("cities")) {
                    if (call.param("cityId").equals(c.getAsJsonObject().get("cityId").getAsString())) {
                        city = c.getAsJsonObject().get("cityName").getAsString();
                    }
                }
                gift.addProperty("consignee", call.param("consignee"));
                gift.addProperty("fullAddress", (province == null ? "" : province.get("provinceName").getAsString())
                        + " " + city + " " + call.param("address"));
                gift.addProperty("status", "confirmed");
                gift.addProperty("statusName", "Address confirmed");
                return ApiServer.ok(new JsonPrimitive("saved"));
            }
        }
        return ApiServer.fail("no such gift");
    }

    /**
     * The user's one shipping address, written over (it keeps its id) or added with a new id; the region's names are
     * the ones of its province and city ids.
     */
    static JsonObject saveAddress(ApiCall call, ApiStore store) {
        JsonObject address = store.find("goodsAddresses", "userId", call.param("userId"));
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", store.table("goodsAddresses").size() + 1);
            address.addProperty("userId", call.param("userId"));
            store.insert("goodsAddresses", address);
        }
        for (String field : new String[]{"consignee", "mobile", "address"}) {
            address.addProperty(field, call.param(field));
        }
        int provinceId = Integer.parseInt(call.param("provinceId"));
        int cityId = Integer.parseInt(call.param("cityId"));
        address.addProperty("provinceId", provinceId);
        address.addProperty("cityId", cityId);
        // the region's names, which the address page shows when it is opened again
        address.addProperty("provinceName", "");
        address.addProperty("cityName", "");
        for (int i = 0; i < com.app.core.utils.AddressData.provinceIds.length; i++) {
            if (com.app.core.utils.AddressData.provinceIds[i] == provinceId) {
                address.addProperty("provinceName", com.app.core.utils.AddressData.provinceNames[i]);
                for (Object[] city : com.app.core.utils.AddressData.provinceCities.get(provinceId)) {
                    if ((int) city[1] == cityId) {
                        address.addProperty("cityName", (String) city[0]);
                    }
                }
            }
        }
        return ApiServer.ok(new JsonPrimitive("Address saved"));
    }

    /**
     * The users the user follows (the community's follows: userId follows attentUserId; self "userId") or the users
     * who follow the user (self "attentUserId"), a page of pageSize at pageNo, each with its relation: 2 when the two
     * follow each other, else 1 for one the user follows, 0 for a follower the user doesn't follow.
     */
    static JsonObject follows(ApiCall call, ApiStore store, String self, String peer) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.table("follows")) {
            JsonObject follow = e.getAsJsonObject();
            if (!call.param("userId").equals(follow.get(self).getAsString())) {
                continue;
            }
            JsonObject user = store.find("users", "userId", follow.get(peer).getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("userId", follow.get(peer).getAsInt());
            row.addProperty("userNickName", user == null ? "" : user.get("nickName").getAsString());
            row.addProperty("userImg", user == null ? "" : user.get("imageUrl").getAsString());
            boolean back = false;
            for (JsonElement other : store.table("follows")) {
                back |= other.getAsJsonObject().get(self).getAsString().equals(follow.get(peer).getAsString())
                        && other.getAsJsonObject().get(peer).getAsString().equals(call.param("userId"));
            }
            row.addProperty("relation", back ? 2 : self.equals("userId") ? 1 : 0);
            mine.add(row);
        }
        int pageNo = Integer.parseInt(call.param("pageNo"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
            page.add(mine.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageIndex", pageNo);
        answer.addProperty("pageCount", (mine.size() + pageSize - 1) / pageSize);
        answer.add("resultList", page);
        return ApiServer.ok(answer);
    }
}
