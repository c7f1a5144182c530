/*
 * Shows the outcome of one AI practice session, identified by a record id taken from the launching
 * intent. onCreate binds the views, gathers the five answer balls into scoreImages, styles the
 * action bar and starts a POST in loadResult. That request's callback maps the JSON to an entity
 * and hands it to showResult, which stores it in the result field and fills in the score, the tips
 * line and the answer balls. The share button reads result, so sharing does nothing until a load
 * has succeeded. Tapping a ball, or the analysis and continue buttons routed through onClick,
 * opens an intent from NewHomeworkActivity.IntentFactory.createRecordIntent, and the sequence
 * guide image follows a stored account flag on each resume.
 */
package com.app.course.newquestionlibrary.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.core.BbsNavigator;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.CourseShareDialog;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.WeChatShare;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.AIPracticeResultEntity;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * AI智能练习结果页
 */
public class AIPracticeResultActivity extends BaseActivity {

    /**
     * Answer balls, assigned by the view binding and gathered into scoreImages in onCreate; each
     * one shows correct or wrong for the answer at its position.
     */
    ImageView score1;
    ImageView score2;
    ImageView score3;
    ImageView score4;
    ImageView score5;
    
    TextView textScore;
    TextView textTips;

    /**
     * Holds score1 to score5 in display order so showResult can index them by answer position; it
     * is built only after ButterKnife.bind, because before that the fields are null.
     */
    private ImageView[] scoreImages;
    
    /**
     * Read from the intent extra in onCreate, defaulting to 0 when absent; sent to the server and
     * passed to the record intents for analysis and single questions.
     */
    private int recordId;

    /**
     * Null until a load succeeds; the share listener returns early while it is null.
     */
    private AIPracticeResultEntity result;

    /**
     * Share text parts; the content is the prefix, then the continuous learning days, then the
     * suffix, composed at click time.
     */
    private String shareTitle = "一份耕耘一分收获";
    private String shareContentPrefix = "在鹰视智能练习已经坚持了";
    private String shareContentSuffix = "天，坚持就是胜利，你也来试试吧？";
    private String shareUrl = "http://mobile.app.example/activity/mlink_upgrade/goToJumpPage?mlinkId=89956";
    /**
     * Guide image whose visibility follows the account's card-sequence flag; it is hidden for good
     * once the user taps a ball.
     */
    ImageView ivSequenceGuide;
    @NonNull
    private View.OnClickListener createShareClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (result == null) {
                    return;
                }
                UserActionLog.recordAction(AIPracticeResultActivity.this,
                        "click_shareDailyResult", "resultOfEverydayPractice");
                // Example: with 12 continuous days the content is the prefix, then 12, then the
                // suffix.
                final String shareContent = shareContentPrefix + result.getContinuousLearningDays() + shareContentSuffix;
                final Bitmap shareImage = BitmapFactory.decodeResource(AIPracticeResultActivity.this.getResources(), DrawableRes2.share_icon_tiku);
                CourseShareDialog shareDialog = new CourseShareDialog(AIPracticeResultActivity.this, StyleRes2.shareDialogTheme, new CourseShareDialog.GroupListener() {
                    @Override
                    public void onGroupClick() {
                        // The group option sends the title and content as plain text to contacts
                        // through BbsNavigator.
                        BbsNavigator.shareTextToContacts(shareTitle, shareContent);
                    }
                }, new CourseShareDialog.ShareListener() {
                    @Override
                    public void onShareSession(String url, String title, String description, Bitmap bitmap) {
                        WeChatShare.shareWebpage(AIPracticeResultActivity.this, shareContent, description, url, shareImage);
                    }

                    @Override
                    public void onShareTimeline(String url, String title, String description, Bitmap bitmap) {
                        WeChatShare.shareWebpageToTimeline(AIPracticeResultActivity.this, shareContent, description, url, shareImage);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, null, 3);
                shareDialog.setCancelable(true);
                shareDialog.setShareInfo(shareTitle, shareContent, shareUrl);
                shareDialog.show();
                shareDialog.setGroupName("私聊和群");
            }
        };
    }

    /**
     * Posts studentId and recordId to the intelligent exercise result endpoint and renders the
     * reply. An error or a null response only shows a toast; the views keep their layout defaults,
     * result stays null, sharing stays inert, and nothing retries.
     */
    private void loadResult() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/intelligentExercise/getIntelligentExerciseResult");
        builder.putInt("studentId", AccountUtils.getUserIdInt(this));
        builder.putInt("recordId", recordId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The failure toast tells a general error apart from lost connectivity by using
                // isNetworkAvailable.
                if (AIPracticeResultActivity.this.isNetworkAvailable()) {
                    ToastUtils.showShort(AIPracticeResultActivity.this, "好像出了点问题，请重新试下~");
                } else {
                    ToastUtils.showShort(AIPracticeResultActivity.this, "亲，您的网络不给力哦，请检查网络设置");
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    ToastUtils.showShort(AIPracticeResultActivity.this, "好像出了点问题，请重新试下~");
                    return;
                }
                // The whole response is serialised back to text and mapped onto the entity;
                // showResult shows a toast if the mapping yields null.
                AIPracticeResultEntity entity = JsonUtils.fromJson(response.toString(), AIPracticeResultEntity.class);
                showResult(entity);
            }
        });
    }

    /**
     * Shows the guide when the stored flag is true; otherwise the guide is INVISIBLE, so it still
     * takes its layout space rather than being GONE.
     */
    private void updateGuideVisibility(){
        if (AccountUtils.isShowCardSequenceTag(this)){
            ivSequenceGuide.setVisibility(View.VISIBLE);
        }else {
            ivSequenceGuide.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void onResume() {
        // Checked again on every resume, so a flag cleared while another screen was open takes
        // effect on return.
        super.onResume();
        updateGuideVisibility();
    }
    /**
     * Restyles the shared action bar for this screen: a white title and back icon on a cleared
     * background, plus a visible share icon wired to createShareClickListener.
     */
    private void setupActionBar() {
        TextView actionbarTitle = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        actionbarTitle.setTextColor(ContextCompat.getColor(AIPracticeResultActivity.this, ColorRes2.color_value_t0_ffffff));
        actionbarTitle.setText("智能练习");

        ImageView backButton = (ImageView) actionBarView.findViewById(ViewIds.actionbarButtonBack);
        ImageView shareButton = (ImageView) actionBarView.findViewById(ViewIds.headerRightImage);
        actionBarView.setBackground(null);
        backButton.setImageResource(DrawableRes2.actionbar_button_back_white);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setImageResource(DrawableRes2.nav_btn_share);
        shareButton.setOnClickListener(createShareClickListener());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_ai_practice);
        super.onCreate(savedInstanceState);

        // Binding has to come before scoreImages is built; otherwise the array would hold nulls
        // and showResult would fail on the first ball.
        ButterKnife.bind(this);

        scoreImages = new ImageView[]{score1, score2, score3, score4, score5};
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves recordId at 0, which is then sent as is.
            recordId = intent.getIntExtra("recordId", 0);
        }
        setupActionBar();
        // The load starts after the action bar is set up, so the share button already exists when
        // a result arrives.
        loadResult();
    }

    /**
     * Listener for one answer ball. It opens the record intent for this record positioned at
     * questionId and logs the tap. If the guide is visible, it hides the guide and writes false to
     * the stored flag, so the guide stays hidden on later resumes.
     */
    private View.OnClickListener createSubjectClickListener(final int questionId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = NewHomeworkActivity.IntentFactory.createRecordIntent(
                        AIPracticeResultActivity.this, recordId, 2, "INTELLIGENT_EXERCISE", questionId);
                startActivity(intent);

                UserActionLog.recordAction(AIPracticeResultActivity.this,
                        "click_subjectButton", "resultOfEverydayPractice");
                if (ivSequenceGuide.getVisibility() == View.VISIBLE){
                    ivSequenceGuide.setVisibility(View.INVISIBLE);
                    AccountUtils.setShowCardSequenceTag(AIPracticeResultActivity.this, false);
                }
            }
        };
    }

    /**
     * Click target for the analysis and continue buttons, wired by
     * AIPracticeResultActivity_ViewBinding. Analysis opens the current record with -1 as the
     * question id and keeps this screen. Continue opens a record intent with record id -1 and a
     * different mode value, then finishes this activity so back does not return here. Any other id
     * is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();

        if (id == ViewIds.ai_result_analysis) {
            Intent intent = NewHomeworkActivity.IntentFactory.createRecordIntent(AIPracticeResultActivity.this, recordId, 2, "INTELLIGENT_EXERCISE", -1);
            startActivity(intent);
            UserActionLog.recordAction(this, "click_checkAnalysis", "resultOfEverydayPractice");
        } else if (id == ViewIds.ai_result_continue) {
            Intent intent = NewHomeworkActivity.IntentFactory.createRecordIntent(AIPracticeResultActivity.this, -1, 1, "INTELLIGENT_EXERCISE", -1);
            startActivity(intent);
            UserActionLog.recordAction(this, "click_nextEverydayPractice", "resultOfEverydayPractice");
            finish();
        }
    }

    /**
     * Launch intent for this screen; the record id goes into the extras under the same key that
     * onCreate reads.
     */
    public static Intent createIntent(@NonNull Context context, int recordId) {
        Intent intent = new Intent();
        intent.setClass(context, AIPracticeResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", recordId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Renders a loaded result. A null entity shows the error toast and leaves result unchanged.
     * Otherwise result is stored first, so sharing works even when the answer list turns out to be
     * missing.
     */
    private void showResult(AIPracticeResultEntity entity) {
        if (entity == null) {
            ToastUtils.showShort(this, "好像出了点问题，请重新试下~");
            return;
        }
        this.result = entity;

        textScore.setText(entity.getScoreRate());

        String levelUp = entity.getLevelUpPrompt();
        // Both a real null and the literal text null from the server count as no level-up prompt.
        if (levelUp == null || "null".equals(levelUp.trim())) {
            levelUp = "";
        }
        // The Html markup colours the day count and the percentage. Example: 5 days, 80 percent
        // and an empty prompt give a line stating 5 days and 80% of users beaten, with both
        // numbers in red.
        String tips = "您已经连续练习<font color='#ce0000'>" + entity.getContinuousLearningDays() + "</font>天, 打败了" +
                "<font color='#ce0000'>" + entity.getWinOverPercent() + "</font>%的用户" + levelUp;
        textTips.setText(Html.fromHtml(tips));

        List<AIPracticeResultEntity.StudentAnswerInfo> infoList = entity.getStudentAnswerInfo();
        if (infoList == null) {
            return;
        }
        // Each answer maps to the ball at the same index. Null entries are skipped, leaving that
        // ball unchanged, and answers beyond the fifth are ignored. With 3 answers, balls 4 and 5
        // keep their layout image and get no listener.
        for (int i = 0; i < infoList.size(); i++) {
            AIPracticeResultEntity.StudentAnswerInfo info = infoList.get(i);
            if (info == null) {
                continue;
            }
            int iscorrect = info.getCorrect();
            if (i >= 0 && i <= scoreImages.length - 1) {
                // A correct value of 1 picks the correct drawable; any other value shows wrong.
                scoreImages[i].setImageResource(iscorrect == 1 ? DrawableRes2.ai_icon_bg_correct : DrawableRes2.ai_icon_bg_wrong);
                scoreImages[i].setOnClickListener(createSubjectClickListener(info.getQuestionId()));
            }
        }
    }

}
