package com.app.message.ui.chat.sunconsult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.R;
import com.app.message.entity.CardQuestionDtosEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A teacher consult whose order has asking open, opened from its session: the order's common
 * questions (c1) are stored and shown above the chat, a card per question type.
 */
@RunWith(RobolectricTestRunner.class)
public class TopFaqFragmentTest {

    @Test
    public void theOrdersCommonQuestionsAreStoredAndShown() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        SessionEntity session = new SessionEntity();
        session.setSessionId(601);
        session.setSessionType(ConsultType.TEACHER.ordinal());
        session.setSessionName("Accounting course");
        RouteNavigator.openChatSession(session);
        ConsultChatActivityrv activity = Robolectric.buildActivity(ConsultChatActivityrv.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 5 && IMDBHelper.getConsultFaqData(context, 601) == null; i++) {
            Shell.settle();
        }

        ConsultFaqEntity faq = IMDBHelper.getConsultFaqData(context, 601);
        assertEquals("Exams", ((CardQuestionDtosEntity) faq.getCardQuestionDtos().get(0)).getCardType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appbar).getVisibility());
    }
}
