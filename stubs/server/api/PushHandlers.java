// API stand-in handlers of the push registration (part launch: core push).
package api;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class PushHandlers {
    private PushHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_uc/app/pushRegId.action", PushHandlers::pushRegId);
    }

    /** Keeps the user's push registration id, replacing the one it had. */
    static JsonObject pushRegId(ApiCall call, ApiStore store) {
        JsonObject row = store.find("pushRegs", "userId", String.valueOf(call.param("userId")));
        if (row == null) {
            row = store.insert("pushRegs", new JsonObject());
            row.addProperty("userId", call.param("userId"));
        }
        row.addProperty("regId", call.param("regId"));
        return ApiServer.ok(JsonNull.INSTANCE);
    }
}
