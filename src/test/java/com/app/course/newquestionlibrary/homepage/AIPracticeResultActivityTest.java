package com.app.course.newquestionlibrary.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/**
 * A daily intelligent exercise's result (the intent NewHomeworkActivity opens after handing one in): the rate right,
 * the students beaten and the days practised; a question's ball opens its analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class AIPracticeResultActivityTest {

    private static JsonObject record(String student, String answer71, String answer72) {
        JsonObject answers = new JsonObject();
        answers.addProperty("71", answer71);
        answers.addProperty("72", answer72);
        JsonArray ids = new JsonArray();
        ids.add(new JsonPrimitive(71));
        ids.add(new JsonPrimitive(72));
        JsonObject record = new JsonObject();
        record.addProperty("studentId", student);
        record.add("questionIds", ids);
        record.add("answers", answers);
        return ApiServer.store().insert("courseBIntelligentRecords", record);
    }

    @Test
    public void showsTheRateRightAndOpensAQuestionsAnalysis() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        record("10002", "A", "B");
        record("10003", "B", "A");
        JsonObject mine = record("10001", "B", "B");

        AIPracticeResultActivity activity = Robolectric.buildActivity(AIPracticeResultActivity.class,
                AIPracticeResultActivity.createIntent(RuntimeEnvironment.getApplication(), mine.get("id").getAsInt())).setup().get();
        TextView score = activity.findViewById(ViewIds.ai_result_score);
        for (int i = 0; i < 500 && score.getText().length() == 0; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("50", score.getText().toString());
        // one of two others got nothing right
        assertTrue(((TextView) activity.findViewById(ViewIds.ai_result_tips)).getText().toString().startsWith("您已经连续练习1天, 打败了50%的用户"));

        activity.findViewById(ViewIds.ai_result_ball2).performClick();
        Intent analysis = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.app.course.newExamlibrary.homework.NewHomeworkActivity", analysis.getComponent().getClassName());
        assertEquals("INTELLIGENT_EXERCISE", analysis.getStringExtra("questionStatus"));
        assertEquals(mine.get("id").getAsInt(), analysis.getIntExtra("recordId", 0));
    }
}
