/*
 * Part of the API stand-in (see ApiServer): sign-in — SMS codes, their check, and userLoginNew.action
 * with its loginMethod ("" password, "code" SMS token, "check" account lookup, "changePass" a new
 * password after an SMS check, "wechat" a WeChat code: signs in the account it was bound to, or binds
 * it to the number checked by SMS when bindWxAccount; a password of an account marked needSafety
 * asks for an SMS check first). The app reads the outcome under the empty key
 * ("": 1 success).
 */
package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

public final class LoginHandlers {
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/login/util/sendSMS.action", LoginHandlers::sendSms);
        ApiServer.register("mobile/login/util/checkSMS.action", LoginHandlers::checkSms);
        ApiServer.register("mobile/login/userManage/userLoginNew.action", LoginHandlers::login);
    }

    private static JsonObject outcome(int code, String errMsg) {
        JsonObject o = code == 1 ? ApiServer.ok(null) : ApiServer.fail(errMsg);
        o.addProperty("", code);
        if (errMsg != null) o.addProperty("errMsg", errMsg);
        return o;
    }

    /** A new 4-digit code for the phone (the code view has four slots), printed; the store keeps it for checkSMS. */
    static JsonObject sendSms(ApiCall call, ApiStore store) {
        String mobile = call.param("mobile");
        JsonObject row = store.find("smsCodes", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            store.insert("smsCodes", row);
        }
        row.addProperty("code", String.valueOf(1000 + RANDOM.nextInt(9000)));
        row.remove("smsToken");
        // as the phone receives it: the start's output shows it
        System.out.println("SMS to " + mobile + ": code " + row.get("code").getAsString());
        return outcome(1, null);
    }

    /** The code last sent to the phone gives a token for the code login. */
    static JsonObject checkSms(ApiCall call, ApiStore store) {
        JsonObject row = store.find("smsCodes", "mobile", call.param("mobile"));
        if (row == null || !row.has("code") || !row.get("code").getAsString().equals(call.param("code"))) {
            return ApiServer.fail("Wrong verification code");
        }
        String token = UUID.randomUUID().toString();
        row.addProperty("smsToken", token);
        row.remove("code");
        JsonObject message = new JsonObject();
        message.addProperty("smsToken", token);
        return ApiServer.ok(message);
    }

    static JsonObject login(ApiCall call, ApiStore store) {
        String method = call.param("loginMethod");
        String account = call.param("loginAccount");
        JsonObject user = account == null ? null : store.find("users", "phone", account);
        if ("check".equals(method)) {
            JsonObject answer = outcome(1, null);
            JsonObject message = new JsonObject();
            message.addProperty("userId", user == null ? "-1" : user.get("userId").getAsString());
            answer.add("resultMessage", message);
            return answer;
        }
        boolean bindWechat = "wechat".equals(method) && "true".equals(call.param("bindWxAccount"));
        if ("wechat".equals(method) && !bindWechat) {
            // a WeChat code the stand-in has seen bound signs in that account; any other is not bound yet (userId -1)
            JsonObject bound = store.find("wechatBindings", "wechatCode", call.param("wechatCode"));
            user = bound == null ? null : store.find("users", "userId", bound.get("userId").getAsString());
            if (user == null) {
                JsonObject answer = outcome(1, null);
                JsonObject message = new JsonObject();
                message.addProperty("userId", "-1");
                answer.add("resultMessage", message);
                return answer;
            }
            account = user.get("phone").getAsString();
        } else if ("code".equals(method) || "changePass".equals(method) || bindWechat) {
            JsonObject sms = store.find("smsCodes", "mobile", account);
            String token = call.param("loginSMSToken");
            if (sms == null || token == null || !sms.has("smsToken") || !token.equals(sms.get("smsToken").getAsString())) {
                return outcome(0, "Verification expired, please request a new code");
            }
            sms.remove("smsToken");
            if ("changePass".equals(method)) {
                if (user == null) {
                    return outcome(0, "No account for this number");
                }
                user.addProperty("password", call.param("loginPsw"));
                return outcome(1, null);
            }
            if (user == null) {
                user = new JsonObject();
                // one above the largest student id (under 20000: IM ids start at 20001, teachers' at 30001); a count of
                // the users gave 10009, Ms Li's, a teacher the data names without a users row
                long students = 10000;
                for (JsonElement e : store.table("users")) {
                    long id = e.getAsJsonObject().get("userId").getAsLong();
                    students = id < 20000 ? Math.max(students, id) : students;
                }
                user.addProperty("userId", String.valueOf(students + 1));
                user.addProperty("phone", account);
                user.addProperty("password", call.param("loginPsw") == null ? "" : call.param("loginPsw"));
                user.addProperty("nickName", "User " + account.substring(Math.max(0, account.length() - 4)));
                store.insert("users", user);
            }
            if (bindWechat) {
                JsonObject binding = new JsonObject();
                binding.addProperty("wechatCode", call.param("wechatCode"));
                binding.addProperty("userId", user.get("userId").getAsString());
                store.insert("wechatBindings", binding);
            }
        } else if (user == null || !user.get("password").getAsString().equals(call.param("loginPsw"))) {
            return outcome(0, "Wrong account or password");
        } else if (user.has("needSafety") && user.get("needSafety").getAsBoolean()) {
            // an account kept safe signs in with its password only after an SMS check of its number
            JsonObject sms = store.find("smsCodes", "mobile", account);
            String token = call.param("loginSMSToken");
            if (sms == null || token == null || !sms.has("smsToken") || !token.equals(sms.get("smsToken").getAsString())) {
                JsonObject answer = outcome(1, null);
                JsonObject message = new JsonObject();
                message.addProperty("needSafety", true);
                answer.add("resultMessage", message);
                return answer;
            }
            sms.remove("smsToken");
        }
        String auth = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("userAuth", auth);
        JsonObject message = new JsonObject();
        for (String key : new String[]{"userId", "nickName", "userName", "sex", "address", "birthday", "imageUrl", "imUserId"}) {
            message.addProperty(key, user.has(key) ? user.get(key).getAsString() : "");
        }
        message.addProperty("password", "");
        message.addProperty("mobile", account);
        message.addProperty("needSafety", false);
        JsonObject answer = outcome(1, null);
        answer.addProperty("userAuth", auth);
        answer.add("resultMessage", message);
        return answer;
    }
}
