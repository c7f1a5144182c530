/*
 * Runs the common-question screens of one major against ApiServer, with user id 10001 signed in. A
 * shared helper starts the question list, waits for its three rows and taps the first to get the
 * detail intent. One test checks that intent. The other builds the detail from it, then likes the
 * question, posts a comment through the send dialog, likes that comment and replies to it. Each
 * step waits with CashierTest.waitFor until the server store or the row texts from
 * ProductOrderTest.texts show the change, so no assertion reads state before its request has
 * finished.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.core.utils.AccountUtils;
import com.app.mall.databinding.ActivityQuestionDetail1Binding;
import com.app.mall.databinding.DialogSendCommentBinding;
import com.app.mall.question.CommonQuestionListActivity;
import com.app.mall.question.QuestionDetailActivity;
import com.app.mall.question.SendCommentDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** A major's common questions: the whole list, one question's detail, its like, a comment and a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommonQuestionTest {
    /**
     * Shared by setup and helpers; shadowOf(app) reads the intents recorded on this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test so the server is up before any activity's setup sends its first
     * request; the id set here is the one the posted comment later shows as "学员10001".
     */
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /** The list as the detail's "more" row opens it, and the intent a tap on its first question gives. */
    private Intent openFirstQuestion() throws Exception {
        // A throwaway plain activity hosts the starter call with id 31; Robolectric only records
        // the started intent, which the next statement takes and builds into a real list activity.
        CommonQuestionListActivity.Starter.start(Robolectric.buildActivity(Activity.class).setup().get(), 31);
        CommonQuestionListActivity list = Robolectric.buildActivity(CommonQuestionListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.binding.list.getRefreshableView();
        // Three items means the question request has finished; the measure and layout below then
        // create the child rows, which a RecyclerView lacks until a layout pass.
        CashierTest.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // The expected string is every visible text in row order, each followed by "|", so any
        // change in question order or in the order of views inside a row fails it.
        assertEquals("问 零基础能学会吗？|可以，课程从基础讲起。|0|2|问 多久能拿证？|一般一年半左右。|0|0|问 可以分期吗？|支持教育分期。|0|1|",
                ProductOrderTest.texts(rows));
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        // Lets the work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the intent removes it from the queue, so each call to this helper yields its own
        // tap's intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theListOpensAQuestionsDetail() throws Exception {
        Intent open = openFirstQuestion();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        // 501 is the first row's question id, the same id the like test later looks up in the
        // store.
        assertEquals(501, ((QuestionEntity) open.getParcelableExtra("question")).getId());
    }

    /** Types into the comment dialog the last tap opened and sends it. */
    private static void send(String text) {
        // Shows the dialog the previous click posted; without it getLatestDialog could still
        // return an older dialog or none.
        shadowOf(Looper.getMainLooper()).idle();
        SendCommentDialog dialog = (SendCommentDialog) ShadowDialog.getLatestDialog();
        DialogSendCommentBinding input = dialog.binding;
        input.inputEdit.setText(text);
        // Runs any work posted by the text change before the send button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        input.btnSend.performClick();
    }

    @Test
    public void aQuestionIsLikedCommentedAndTheCommentAnswered() throws Exception {
        // Built from the list's own intent, so the detail receives the same question extra a real
        // tap hands over.
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, openFirstQuestion()).setup().get();
        ActivityQuestionDetail1Binding binding = DataBindingUtil.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView comments = binding.listView.getRefreshableView();
        // Waiting for the answer text makes sure the detail's list has loaded before anything is
        // clicked.
        CashierTest.waitFor(() -> ProductOrderTest.texts(comments).contains("可以，课程从基础讲起。"));

        binding.likeView.performClick();
        JsonObject question = ApiServer.store().find("questions", "id", "501");
        // The wait can only succeed if the store updates this same object in place, since the
        // lookup is not repeated.
        CashierTest.waitFor(() -> question.get("likeCount").getAsInt() == 3);
        assertEquals(3, question.get("likeCount").getAsInt());

        // This tap opens the SendCommentDialog that send() then finds as the latest dialog.
        binding.inputContainer.performClick();
        send("讲得很清楚");
        CashierTest.waitFor(() -> ProductOrderTest.texts(comments).contains("讲得很清楚"));
        // Exactly one stored comment shows the send went out once.
        assertEquals(1, ApiServer.store().table("questionComments").size());
        // A fresh layout pass creates the new comment's row before its author text is searched;
        // the message argument prints all texts if the check fails.
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 1600);
        assertTrue(ProductOrderTest.texts(comments), ProductOrderTest.texts(comments).contains("学员10001|"));

        // the comment's reply button, then the answer under it
        ViewGroup row = (ViewGroup) comments.getChildAt(1);
        // The child indexes follow the comment row's layout, so reordering that layout breaks this
        // path and the 3 and 4 used below.
        ViewGroup actions = (ViewGroup) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
        // the comment's like: its count shows 1 as soon as the like is answered
        TextView like = (TextView) actions.getChildAt(3);
        like.performClick();
        CashierTest.waitFor(() -> {
            // idleFor moves the main clock forward, which runs delayed tasks that a plain idle()
            // would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the rebind's frame
            return "1".equals(like.getText().toString());
        });
        assertEquals("1", like.getText().toString());

        // Child 4, next to the like at 3, opens the reply dialog.
        actions.getChildAt(4).performClick();
        send("谢谢");
        CashierTest.waitFor(() -> ProductOrderTest.texts(comments).contains("谢谢"));
        // The reply is checked both in the stored comment's replyAnswerList and in the list texts,
        // so it must be saved and also shown.
        JsonObject comment = ApiServer.store().table("questionComments").get(0).getAsJsonObject();
        assertEquals("谢谢", comment.getAsJsonArray("replyAnswerList").get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(ProductOrderTest.texts(comments).contains("谢谢"));
    }
}
