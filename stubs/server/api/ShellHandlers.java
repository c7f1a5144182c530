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
    private ShellHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_um/userManage/changePassWord.action", ShellHandlers::changePassword);
        ApiServer.register("api/PromotionOpenApi/couponApi/sv/queryCouponHandler", ShellHandlers::coupons);
    }

    /** The stored password of the account changes when the old one matches and the new one is repeated. */
    static JsonObject changePassword(ApiCall call, ApiStore store) {
        JsonObject user = store.find("users", "phone", call.param("loginAccount"));
        if (user == null || !user.get("password").getAsString().equals(call.param("oldPassword"))) {
            return ApiServer.fail("The old password is wrong");
        }
        String next = call.param("newPassword");
        if (next == null || next.isEmpty() || !next.equals(call.param("repeatPassword"))) {
            return ApiServer.fail("The new passwords differ");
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
}
