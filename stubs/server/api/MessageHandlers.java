/*
 * Part of the API stand-in (see ApiServer): the paths of the messages part (com.app.message) — the
 * consult appointment a user booked.
 */
package api;

import com.google.gson.JsonObject;

public final class MessageHandlers {
    private MessageHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_im/consultAppointmentDetail.action", MessageHandlers::appointmentDetail);
    }

    /** The user's own appointment of that id; another user's or an unknown one is refused. */
    static JsonObject appointmentDetail(ApiCall call, ApiStore store) {
        JsonObject appointment = store.find("consultAppointments", "id", String.valueOf(call.param("id")));
        if (appointment == null || !appointment.get("userId").getAsString().equals(call.param("userId"))) {
            return ApiServer.fail("no such appointment");
        }
        return ApiServer.ok(appointment);
    }
}
