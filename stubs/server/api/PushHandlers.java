// API stand-in handlers of the push registration and its binding to the signed-in user.
package api;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class PushHandlers {
    private PushHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_uc/app/pushRegId.action", PushHandlers::pushRegId);
        ApiServer.register("mobile/mobile_uc/app/bindPushUser.action", PushHandlers::bindPushUser);
    }

    /** Keeps the user's push registration id, replacing the one it had. */
    static JsonObject pushRegId(ApiCall call, ApiStore store) {
        JsonObject row = userRow(call, store);
        row.addProperty("regId", call.param("regId"));
        return ApiServer.ok(JsonNull.INSTANCE);
    }

    /** Binds the device to the user who signed in on it: the user's row keeps the device's kind and model, and its regId when it has one. */
    static JsonObject bindPushUser(ApiCall call, ApiStore store) {
        JsonObject row = userRow(call, store);
        if (call.param("regId") != null && !call.param("regId").isEmpty()) {
            row.addProperty("regId", call.param("regId"));
        }
        row.addProperty("type", call.param("type"));
        row.addProperty("osModel", call.param("osModel"));
        return ApiServer.ok(JsonNull.INSTANCE);
    }

    /** The user's row of pushRegs, added the first time. */
    private static JsonObject userRow(ApiCall call, ApiStore store) {
        JsonObject row = store.find("pushRegs", "userId", String.valueOf(call.param("userId")));
        if (row == null) {
            row = store.insert("pushRegs", new JsonObject());
            row.addProperty("userId", call.param("userId"));
        }
        return row;
    }
}
