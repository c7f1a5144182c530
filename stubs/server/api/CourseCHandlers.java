/*
 * Part of the API stand-in (see ApiServer): the course module's mock exams — a student's view of an
 * exam (its paper and the student's status) and taking part in it, kept in the store
 * (stubs/data/api-course-c.json).
 */
package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CourseCHandlers {
    private CourseCHandlers() {
    }

    public static void register() {
        ApiServer.register("course/rest/tExam/queryStudentExamInfo", CourseCHandlers::studentExamInfo);
        ApiServer.register("course/rest/tExam/studentTakeExam", CourseCHandlers::takeExam);
    }

    /** The exam with its paper, and this student's status in it (NOT_ATTEND until taken part). */
    static JsonObject studentExamInfo(ApiCall call, ApiStore store) {
        JsonObject exam = store.find("mockExams", "examId", call.param("examId"));
        if (exam == null) {
            return ApiServer.fail("no such exam");
        }
        JsonObject info = exam.deepCopy();
        JsonObject taking = taking(store, call.param("examId"), call.param("studentId"));
        info.addProperty("studentExamStatus", taking == null ? "NOT_ATTEND" : taking.get("status").getAsString());
        return ApiServer.ok(info);
    }

    /** The student takes part: the exam is now NOT_SUBMIT for them until the paper is handed in. */
    static JsonObject takeExam(ApiCall call, ApiStore store) {
        if (store.find("mockExams", "examId", call.param("examId")) == null) {
            return ApiServer.fail("no such exam");
        }
        if (taking(store, call.param("examId"), call.param("studentId")) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("examId", call.param("examId"));
            row.addProperty("studentId", call.param("studentId"));
            row.addProperty("ordDetailId", call.param("ordDetailId"));
            row.addProperty("status", "NOT_SUBMIT");
            store.insert("mockExamStudents", row);
        }
        return ApiServer.ok(null);
    }

    private static JsonObject taking(ApiStore store, String examId, String studentId) {
        for (JsonElement e : store.table("mockExamStudents")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("examId").getAsString().equals(examId) && row.get("studentId").getAsString().equals(studentId)) {
                return row;
            }
        }
        return null;
    }
}
