/*
 * Opens a teacher consult on order 601 through RouteNavigator and waits until the chat has fetched
 * and stored the order's common questions. It then checks those questions both in the local
 * database and in the TopFaqFragment shown above the chat. The shared open() clears stored
 * questions first, so its wait ends only on questions this test's chat stored. firstQuestion lays
 * out a card's question list to read its first row, and the change test compares that row before
 * and after the card's change button.
 */
package com.app.message.ui.chat.sunconsult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.MessageViewIds;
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

    private final Application context = RuntimeEnvironment.getApplication();

    private ConsultChatActivityrv open() throws Exception {
        // Routing and sign-in come first, because the next steps route the session and build the
        // activity from the intent that routing started.
        Shell.routeFromThisApplication();
        Shell.signIn("13800000001");
        // the app's database outlives a test; the wait below is for the questions this test's chat stores
        com.app.core.greendao.dao.DaoUtil.getDaoSession(context).getConsultFaqEntityDao().deleteAll();
        SessionEntity session = new SessionEntity();
        session.setSessionId(601);
        session.setSessionType(ConsultType.TEACHER.ordinal());
        session.setSessionName("Accounting course");
        RouteNavigator.openChatSession(session);
        ConsultChatActivityrv activity = Robolectric.buildActivity(ConsultChatActivityrv.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        // Up to twenty settles; null means nothing is stored yet for order 601, and if it stays
        // null the first test fails when it reads the card list.
        for (int i = 0; i < 20 && IMDBHelper.getConsultFaqData(context, 601) == null; i++) {
            Shell.settle();
        }
        return activity;
    }

    private static String firstQuestion(View card) {
        RecyclerView list = card.findViewById(MessageViewIds.question_recycler);
        // An unlaid RecyclerView has no view holders, so the list is measured and laid out at an
        // exact 1080 by 1920 before position 0 is read; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(MessageViewIds.tv_question_count)).getText().toString();
    }

    @Test
    public void theOrdersCommonQuestionsAreStoredAndShown() throws Exception {
        ConsultChatActivityrv activity = open();

        ConsultFaqEntity faq = IMDBHelper.getConsultFaqData(context, 601);
        assertEquals("Exams", ((CardQuestionDtosEntity) faq.getCardQuestionDtos().get(0)).getCardType());
        // The appbar holding the cards is expected visible once questions exist.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appbar).getVisibility());
    }

    /** A card's "change" asks the server for its next page of questions and shows them in place of the first. */
    @Test
    public void changeShowsTheCardsNextQuestions() throws Exception {
        ConsultChatActivityrv activity = open();
        // The decor view is laid out so the fragment's card and its list have a size; the settle
        // afterwards lets posted layout work run.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Shell.settle();
        View card = null;
        // If more than one TopFaqFragment is attached, the last in the manager's list is used;
        // with none, card stays null and firstQuestion throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopFaqFragment) {
                card = f.getView();
            }
        }
        assertEquals("When is the mock exam?", firstQuestion(card));

        card.findViewById(MessageViewIds.change_btn).performClick();
        // Lets the change request's answer replace the card's questions before the first row is
        // read again.
        Shell.settle();

        assertEquals("When are the results out?", firstQuestion(card));
    }
}
