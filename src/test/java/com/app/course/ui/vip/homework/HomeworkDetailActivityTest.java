package com.app.course.ui.vip.homework;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.course.ViewIds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** Answering a VIP homework: the chosen option goes to the server when the student moves on, which marks it on the card. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    private static JsonObject question(JsonObject paper, int index) {
        return paper.getAsJsonArray("questionList").get(index).getAsJsonObject();
    }

    @Test
    public void theChosenOptionIsSubmittedOnNextAndMarkedWrong() throws Exception {
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3001");
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        Intent intent = HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 0, "hw-3001", 5);
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        LinearLayout options = activity.findViewById(ViewIds.ll_single_selection);
        options.getChildAt(1).performClick();
        activity.findViewById(ViewIds.btn_next_step).performClick();
        for (int i = 0; i < 2000 && !"12,".equals(question(paper, 0).get("questionResult").getAsString()); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12,", question(paper, 0).get("questionResult").getAsString());
        assertEquals(0, paper.getAsJsonArray("cardList").get(0).getAsJsonObject().get("isAnswered").getAsInt());
    }
}
