/*
 * Checks the teacher evaluation screen end to end. A consult session for order 9001 is saved to
 * the local database, and the screen is opened with newIntent and a filled consult model. A rating
 * and a text are entered and submitted, and the request the test API server stored is read back.
 * Shell.settle runs the pending work between the click and the reading of the server's table.
 */
package com.app.message.ui.chat.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.MessageViewIds;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.ucapp.Shell;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** A closed teacher consult is evaluated: the choice and the words reach the server, the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTeacherActivityTest {

    @Test
    public void theEvaluationIsSubmitted() throws Exception {
        Shell.signIn("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // This saved session is where the project name comes from. The consult model built below
        // sets no project name, yet the submitted secProjName must equal this session's
        // "Accounting class", matched through the shared order id 9001.
        ConsultDBHelper.saveConsultSession(from, new ConsultSessionEntity(null, 9001, ConsultType.TEACHER.ordinal(),
                "Accounting", "Accounting class", 31, 0, 0, 0, null, null, 0, "Ms Li", "", ""));
        SessionEntity session = new SessionEntity(null, 9001, ConsultType.TEACHER.ordinal(), 0, "");
        ConsultInfoModel consult = new ConsultInfoModel();
        consult.setOrderId(9001);
        consult.setConsultId(501);
        consult.setTeacherId(1002);
        consult.setTeacherIdentity(2);
        consult.setTeacherName("Ms Li");
        consult.setTeacherPortrait("http://localhost/li.png");
        EvaluateTeacherActivity activity = Robolectric.buildActivity(EvaluateTeacherActivity.class,
                EvaluateTeacherActivity.newIntent(from, session, consult)).setup().get();
        // The teacher's name shown comes from the consult model passed in newIntent.
        assertEquals("Ms Li", ((TextView) activity.findViewById(MessageViewIds.m_teacher_name_tv)).getText().toString());

        // The button with id m_rb_2 is expected to reach the server as evaluate value "1".
        activity.findViewById(MessageViewIds.m_rb_2).performClick();
        ((EditText) activity.findViewById(MessageViewIds.m_edit_text)).setText("Clear answers");
        activity.findViewById(MessageViewIds.m_submit_btn).performClick();
        Shell.settle();

        // The evaluation is read from the first entry of the server's teacherEvaluations table,
        // which assumes nothing else was stored there first.
        JsonObject evaluation = ApiServer.store().table("teacherEvaluations").get(0).getAsJsonObject();
        assertEquals("1", evaluation.get("evaluate").getAsString());
        assertEquals("Clear answers", evaluation.get("opinion").getAsString());
        assertEquals("9001", evaluation.get("orderDetailId").getAsString());
        assertEquals("Accounting class", evaluation.get("secProjName").getAsString());
        // After the submit the screen finishes and reports RESULT_OK to its caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
