/*
 * Opens HomeActivity after Shell.signIn as 13800000001, user 10001, and checks which pop-up the
 * data in ApiServer's store brings up. An empty password brings SetPwdDialog and a surveys row
 * brings NpsDialog. An adPics row brings HomeAdvisorDialog, and after its infoType is changed to 0
 * with notifications off, home shows OpenPushDialog. Each test shapes the store before openHome,
 * because home reads it on opening, then drives the dialog and checks the stored answer. The last
 * test checks the message tab's badge against a session saved in the local database.
 */
package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.homepage.HomeAdvisorDialog;
import com.app.ucapp.ui.homepage.OpenPushDialog;
import com.app.ucapp.ui.homepage.nps.NpsDialog;
import com.app.ucapp.ui.homepage.setpwd.SetPwdDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/**
 * Home's pop-ups, as home opens after sign-in: the password to set, the survey, the advisor's ad, the push prompt;
 * the message tab's badge with the unread count of the stored sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * setup() creates and resumes home, then settle lets its opening requests answer, so its
     * pop-ups are shown by the time it returns.
     */
    private static HomeActivity openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        Shell.settle();
        return home;
    }

    @Test
    public void aUserWithoutPasswordSetsOne() throws Exception {
        Shell.signIn("13800000001");
        // An empty password on the stored user is what makes home ask for one.
        ApiServer.store().find("users", "userId", "10001").addProperty("password", "");
        HomeActivity home = openHome();
        SetPwdDialog dialog = null;
        // Searched among the support fragments; if there were several, the loop would keep the
        // last.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SetPwdDialog) {
                dialog = (SetPwdDialog) f;
            }
        }
        assertNotNull(dialog);
        Dialog shown = dialog.getDialog();
        ((EditText) shown.findViewById(R.id.et_pwd_new)).setText("newpass1");
        ((EditText) shown.findViewById(R.id.et_pwd_new_confirm)).setText("newpass1");
        shown.findViewById(R.id.btn_confirm).performClick();
        Shell.settle();
        assertEquals("newpass1", ApiServer.store().find("users", "userId", "10001").get("password").getAsString());
        // Once the password is saved, the dialog fragment is removed.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theSurveyIsAnswered() throws Exception {
        Shell.signIn("13800000001");
        // A single tag set with surveyScoreBegin 4 supplies the comment text that rating 4 shows.
        ApiServer.store().insert("surveys", JsonParser.parseString("{\"userId\":\"10001\",\"orderDetailsId\":9001,"
                + "\"evenNumber\":1,\"surveytypeid\":2,\"surveytypeTag\":[{\"surveyScoreBegin\":4,\"content\":\"What went well?\","
                + "\"tagInfos\":[{\"firstInfo\":{\"id\":31,\"tagName\":\"Teachers\"},\"secondInfo\":[]}]}]}").getAsJsonObject());
        openHome();
        // NpsDialog is a Dialog subclass, so it is taken from ShadowDialog rather than from a
        // fragment manager.
        NpsDialog survey = (NpsDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) survey.findViewById(R.id.nps_rating_bar)).setRating(4f);
        assertEquals("What went well?", ((TextView) survey.findViewById(R.id.tv_comment)).getText().toString());
        survey.findViewById(R.id.btn_nps_submit).performClick();
        Shell.settle();
        JsonObject answer = ApiServer.store().find("surveyAnswers", "orderDetailsId", "9001");
        // The star is stored as the text "4" for order 9001.
        assertEquals("4", answer.get("star").getAsString());
        assertFalse(survey.isShowing());
        // The survey closes, and the latest dialog is now the thank-you one.
        assertEquals("感谢您的评价\n我们会做得更好",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_success)).getText().toString());
    }

    @Test
    public void theSurveySendsOnlyTheTagsOfItsLastRating() throws Exception {
        Shell.signIn("13800000001");
        // Two tag sets, for ratings from 3 and from 5, each with one first tag and one second tag.
        ApiServer.store().insert("surveys", JsonParser.parseString("{\"userId\":\"10001\",\"orderDetailsId\":9002,"
                + "\"evenNumber\":1,\"surveytypeid\":2,\"surveytypeTag\":[{\"surveyScoreBegin\":3,\"content\":\"What went wrong?\","
                + "\"tagInfos\":[{\"firstInfo\":{\"id\":30,\"tagName\":\"Teachers\"},\"secondInfo\":[{\"id\":32,\"tagName\":\"Late\"}]}]},"
                + "{\"surveyScoreBegin\":5,\"content\":\"What went well?\","
                + "\"tagInfos\":[{\"firstInfo\":{\"id\":40,\"tagName\":\"Teachers\"},\"secondInfo\":[{\"id\":42,\"tagName\":\"Clear\"}]}]}]}").getAsJsonObject());
        openHome();
        NpsDialog survey = (NpsDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) survey.findViewById(R.id.nps_rating_bar)).setRating(3f);
        Shell.settle();
        // Late belongs to the rating-3 set; it is checked, and then the rating moves to 5.
        tagOf(survey.getWindow().getDecorView(), "Late").performClick();
        // the rating changed, its own tags untouched: no tag goes with it
        ((RatingBar) survey.findViewById(R.id.nps_rating_bar)).setRating(5f);
        Shell.settle();
        survey.findViewById(R.id.btn_nps_submit).performClick();
        Shell.settle();
        JsonObject answer = ApiServer.store().find("surveyAnswers", "orderDetailsId", "9002");
        assertEquals("5", answer.get("star").getAsString());
        // tagIds is empty: the pick made under 3 is not sent with 5, and nothing was picked under
        // 5.
        assertEquals("", answer.get("tagIds").getAsString());
    }

    /** The row of the tag that shows this name. */
    private static android.view.View tagOf(android.view.View view, String name) {
        // Returns the parent of the first matching CheckedTextView, depth first, or null when no
        // match is found.
        if (view instanceof android.widget.CheckedTextView && name.equals(((TextView) view).getText().toString())) {
            return (android.view.View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = tagOf(((android.view.ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theAdvisorsAdElseThePushPrompt() throws Exception {
        Shell.signIn("13800000001");
        // insert returns the stored row, which is kept so the same ad can be changed below.
        JsonObject ad = ApiServer.store().insert("adPics", JsonParser.parseString("{\"infoId\":7,\"infoType\":\"3\",\"name\":\"Meet your advisor\","
                + "\"infoImage\":\"static/launch-ad.png\",\"skipType\":0}").getAsJsonObject());
        HomeActivity home = openHome();
        // Searched in the platform fragment manager, not the support one used for SetPwdDialog.
        assertTrue(home.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeAdvisorDialog));

        // no ad for the user and the app's notifications off: the push prompt
        ad.addProperty("infoType", "0");
        // infoType changes from 3 to 0 on the same row and notifications are disabled, then home
        // is opened a second time.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        openHome();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenPushDialog);
    }

    @Test
    public void theMessageTabShowsTheUnreadCount() throws Exception {
        Shell.signIn("13800000001");
        // the chats and consults earlier tests' sign-ins stored, and the stand-in's own chats of this user, aside:
        // the badge counts the one session stored here
        com.app.core.greendao.dao.DaoUtil.getDaoSession(RuntimeEnvironment.getApplication()).getSessionEntityDao().deleteAll();
        com.app.core.greendao.dao.DaoUtil.getDaoSession(RuntimeEnvironment.getApplication()).getConsultSessionEntityDao().deleteAll();
        // Iterator.remove prunes the table while walking it, dropping the rows with imUserId
        // 20001.
        for (java.util.Iterator<com.google.gson.JsonElement> it = ApiServer.store().table("imSessions").iterator(); it.hasNext(); ) {
            if ("20001".equals(it.next().getAsJsonObject().get("imUserId").getAsString())) {
                it.remove();
            }
        }
        com.app.core.greendao.imentity.SessionEntity session = new com.app.core.greendao.imentity.SessionEntity();
        session.setSessionId(3001L);
        // Three unread messages is the count the badge must show.
        session.setUnreadCount(3);
        session.setSessionName("Teacher");
        com.app.message.im.common.IMDBHelper.saveSession(RuntimeEnvironment.getApplication(), session);
        HomeActivity home = openHome();
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(2);
        Shell.settle();
        com.app.bbs.home.HomeTabButton tab = (com.app.bbs.home.HomeTabButton)
                ((android.view.ViewGroup) home.findViewById(R.id.layoutControlBar)).getChildAt(2);
        assertEquals("3", tab.binding.tvAttention.getText().toString());
        // The badge must be visible on screen, not only hold the text.
        assertTrue(tab.binding.tvAttention.isShown());
    }
}
