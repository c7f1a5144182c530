/*
 * Shows a rating dialog for one teaching unit: on creation it sizes the window by orientation,
 * fetches the label list and the user's saved score record, and shows either the saved result or
 * the rating form. Star taps reach onRatingChange, which picks the label bucket that
 * distributeLabels built for that score and hands it to VideoEvaluationAdapter; the adapter
 * reports label taps back through onLabelsSelected. The submit click checks the text, gathers the
 * selected label ids and posts them with the score, and a reply switches to the result panel.
 * Callbacks update views through runOnUiThread on the hosting Activity, and several paths cast it
 * to NewVideoOnliveActivity to hide its more-operation controls.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.core.greendao.entity.FeedBackLabelEntity;
import com.app.core.greendao.entity.FeedBackLabelsEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.RawRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.ui.customView.CustomRatingBar;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as its own click, rating and label listener, so all user input lands in the methods below.
 * The context must be a NewVideoOnliveActivity, because onStart, onOutsideTouch, the close icon
 * and a failed submit all cast it to that type.
 */
public class VideoEvaluationDilaog extends OutsideTouchDialog implements View.OnClickListener, CustomRatingBar.OnRatingChangeListener, FeedbackLabelsListener {
    @BindView(ViewIds.iv_more_operation_feedback)
    ImageView ivCloseMoreOperation;
    @BindView(ViewIds.dialog_title)
    TextView dialog_title;
    @BindView(ViewIds.dialog_back)
    ImageView ivBack;
    /**
     * Of these two panels, the first shows a finished rating and the second holds the form. The
     * record lookup and a successful submit switch between them.
     */
    @BindView(R.id.fragment_video_feedback_after_sumbit_layout)
    RelativeLayout afterSumbitLayout;
    @BindView(R.id.fragment_video_feedback_no_sumbit_layout)
    RelativeLayout beforeSumbitLayout;
    //评价标签
    @BindView(R.id.fragment_video_feedback_the_comments_section)
    RecyclerView beforeTheCommentsSection;
    @BindView(R.id.fragment_video_feedback_sumbit_edit)
    EditText sumbitEdit;
    @BindView(ViewIds.fragment_video_feedback_sumbit_btn)
    Button sumbitBtn;
    @BindView(R.id.fragment_video_feedback_my_content)
    TextView afterMyContent;
    //提交前评分
    @BindView(R.id.fragment_video_feedback_sumbit_ratingbar)
    CustomRatingBar beforSumbitRatingbar;
    //提交后评分
    @BindView(R.id.fragment_video_feedback_after_sumbit_ratingbar)
    CustomRatingBar afterSumbitRatingbar;
    @BindView(R.id.fragment_video_feedback_after_back_text)
    TextView fragmentVideoFeedbackAfterBackText;

    @BindView(R.id.fragment_video_feedback_announcement_content)
    TextView fragmentVideoFeedbackAnnouncementContent;  //评分等级
    @BindView(R.id.fragment_video_feedback_image_init_layout)
    RelativeLayout fragmentVideoFeedbackImageInitLayout;
    @BindView(R.id.fragment_video_feedback_no_data)
    LinearLayout llNoDate;

    @BindView(ViewIds.tv_describe)
    TextView tvDescribe;

    /**
     * Rebuilt by showLabelChips whenever a different rank list is shown. It stays null until the
     * first chips appear, which collectSelectedLabelIds checks for.
     */
    private VideoEvaluationAdapter adapter;

    /**
     * Captured in onClick just before the request, and read back by showSubmittedView once the
     * server answers.
     */
    private int submittedScore;     //提交给服务器的分数

    private String feedbackText;   //提交给服务器的提交内容

    /**
     * Score of the latest loadLabels call. A reply for any other score is dropped.
     */
    private int pendingScore;      //等待请求服务器评分标签的分数

    /**
     * Parsed reply of loadScoreRecord. A non-zero score means the user rated this unit before.
     */
    private FeedBackLabelEntity myFeedback;

    /**
     * Every label from the first non-empty fetch. Once it has entries, distributeLabels ignores
     * later lists and onRatingChange stops refetching.
     */
    private List<FeedBackLabelsEntity> allLabels = new ArrayList<>();

    /**
     * Last fetched list. After a submit with labels, collectSelectedLabelIds overwrites its
     * contents with just the chosen ones.
     */
    private List<FeedBackLabelsEntity> labelList;

    /**
     * Buckets filled once by distributeLabels. onRatingChange shows the bucket that matches the
     * star count.
     */
    private List<FeedBackLabelsEntity> rank1Labels = new ArrayList<>();

    private List<FeedBackLabelsEntity> rank2Labels = new ArrayList<>();

    private List<FeedBackLabelsEntity> rank3Labels = new ArrayList<>();

    private List<FeedBackLabelsEntity> rank4Labels = new ArrayList<>();

    private List<FeedBackLabelsEntity> rank5Labels = new ArrayList<>();

    /**
     * Ids sent to the server as "labels". They are rebuilt at submit and cleared on a rating
     * change.
     */
    private List<Integer> selectedLabelIds = new ArrayList<>();  //服务器需要的

    /**
     * Grows through onLabelsSelected and is emptied by a rating change. At submit it is replaced
     * by the adapter's own selection.
     */
    private List<FeedBackLabelsEntity> selectedLabels = new ArrayList<>();

    /**
     * Rank list the current adapter was built from, compared by reference in showLabelChips.
     */
    private List<FeedBackLabelsEntity> adapterLabels;

    private int userId;
    private long teachUnitId;            //单位id
    private boolean isReplay;

    private Context context;

    /**
     * Only typed text or a label tap sets this to false, and nothing sets it back. So the submit
     * check rejects a star rating given alone.
     */
    private boolean notRated = true;   //尚未评分或填写内容

    /**
     * 0 lays the window out as a bottom sheet; any other value gives a right-hand panel.
     */
    private int orientation;           //横竖屏的windows

    /**
     * The user id is read once here and reused for both the record lookup and the submit.
     */
    public VideoEvaluationDilaog(@NonNull Context context, int themeResId, boolean isReplay, long teachUnitId, int orientation) {
        super(context, themeResId);
        this.context = context;
        this.isReplay = isReplay;
        this.orientation = orientation;
        this.teachUnitId = teachUnitId;
        this.userId = AccountUtils.getUserIdInt(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.video_feedback_dialog);

        // Views must be bound before the steps below, since each of them touches bound fields.
        ButterKnife.bind(this);

        // applyWindowLayout also hides the close icon, so it has to run after the binding above.
        applyWindowLayout();

        setupViews();

        setupInput();

        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Waits 600 ms, then asks the host activity to hide its more-operation menu and button.
        // The cast fails for any other host type.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((NewVideoOnliveActivity) context).hideMoreOperation();
                ((NewVideoOnliveActivity) context).hideMoreOperationButton();
            }
        }, 600);
    }

    private void setupInput() {
        if (context != null) {
            labelList = new ArrayList<>();
            // Fetches labels with score -1, the same value onRatingChange retries with when no
            // labels have arrived yet.
            loadLabels(-1);
        }
        // Runs alongside the label fetch; its reply decides which panel appears.
        loadScoreRecord(userId, teachUnitId);
        sumbitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text marks the form as filled. Deleting the text again does not
                // restore notRated.
                if (!TextUtils.isEmpty(editable)) {
                    sumbitBtn.setBackgroundResource(DrawableRes2.video_feedback_btn_enable);
                    notRated = false;
                }
            }
        });
    }

    private void bindListeners() {
        beforSumbitRatingbar.setOnRatingChangeListener(this);
        // allLabels is passed in as its own source. While it is empty the posted step adds
        // nothing, and once it is filled the step returns early, so the buckets are filled only
        // from the label fetch.
        distributeLabels(allLabels);
        // The result bar only displays a score; its stars cannot be tapped.
        afterSumbitRatingbar.setmClickable(false);
        //返回键
        ivBack.setOnClickListener(this);
        ivCloseMoreOperation.setOnClickListener(this);
    }


    /**
     * Runs on the UI thread and keeps only the first non-empty list, so a second fetch cannot add
     * duplicates to the rank buckets.
     */
    public void distributeLabels(List<FeedBackLabelsEntity> labels) {
        if (null == labels || context == null || !(context instanceof Activity)) {
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (allLabels.size() != 0) return;

                allLabels.addAll(labels);

                //按rankStart/rankEnd将标签分到各评分等级
                for (int i = 0; i < labels.size(); i++) {
                    // Each label lands in at most one bucket, chosen by the first test it passes.
                    // For example, rankStart 1 with rankEnd 2 goes to rank1, rankStart 2 with
                    // rankEnd 2 goes to rank2, and rankStart 3 with rankEnd 4 goes to rank3. A
                    // label that passes no test, such as rankStart 4 with rankEnd 5, is kept only
                    // in allLabels.
                    if (labels.get(i).getRankStart() == 1) {
                        rank1Labels.add(labels.get(i));
                    } else if (labels.get(i).getRankEnd() == 2) {
                        rank2Labels.add(labels.get(i));
                    } else if (labels.get(i).getRankStart() == 3) {
                        rank3Labels.add(labels.get(i));
                    } else if (labels.get(i).getRankEnd() == 4) {
                        rank4Labels.add(labels.get(i));
                    } else if (labels.get(i).getRankStart() == 5) {
                        rank5Labels.add(labels.get(i));
                    }
                }
            }
        });
    }


    public void setupViews() {
        // The label grid shows two chips per row.
        beforeTheCommentsSection.setLayoutManager(new GridLayoutManager(context, 2));

        // Both bars start empty until the saved record or a tap sets their stars.
        beforSumbitRatingbar.setStar(0);// 设置x颗星
        afterSumbitRatingbar.setStar(0);// 设置x颗星

        sumbitBtn.setOnClickListener(this);
    }


    /**
     * Sets the same rating word on the form panel and the result panel. A score of 0, or any value
     * outside 1..5, leaves both texts unchanged.
     */
    public void showScoreText(final int score) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (score) {
                    case 0:
                        break;
                    case 1:
                        fragmentVideoFeedbackAnnouncementContent.setText("非常差");
                        fragmentVideoFeedbackAfterBackText.setText("非常差");
                        break;
                    case 2:
                        fragmentVideoFeedbackAnnouncementContent.setText("差");
                        fragmentVideoFeedbackAfterBackText.setText("差");
                        break;
                    case 3:
                        fragmentVideoFeedbackAnnouncementContent.setText("一般");
                        fragmentVideoFeedbackAfterBackText.setText("一般");
                        break;
                    case 4:
                        fragmentVideoFeedbackAnnouncementContent.setText("好");
                        fragmentVideoFeedbackAfterBackText.setText("好");
                        break;
                    case 5:
                        fragmentVideoFeedbackAnnouncementContent.setText("非常好");
                        fragmentVideoFeedbackAfterBackText.setText("非常好");
                        break;
                }
            }
        });
    }

    /**
     * 设置手机横竖屏window的方法
     */
    public void applyWindowLayout() {
        // Reads the orientation given at construction; a later setOrientation takes effect only if
        // this runs again. Portrait gives a full-width bottom sheet 430 dp high, and any other
        // value gives a full-height panel 375 dp wide.
        Window window = getWindow();
        WindowManager.LayoutParams wp = window.getAttributes();
        if (null == wp) return;
        if (orientation == 0) {
            window.setWindowAnimations(StyleRes2.rightInRightOut);
            window.setGravity(Gravity.BOTTOM);
            wp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wp.height = (int) DensityUtils.dpToPx(context, 430);
            window.setAttributes(wp);
            ivCloseMoreOperation.setVisibility(View.GONE);
        } else {
            window.setWindowAnimations(StyleRes2.rightInRightOut);
            window.setGravity(Gravity.RIGHT);
            wp.width = (int) DensityUtils.dpToPx(context, 375);
            wp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wp);
            ivCloseMoreOperation.setVisibility(View.GONE);
        }
    }

    /**
     * showSavedFeedback calls this when it gets no record. It only reveals the empty-state layout.
     */
    public void showEmptyState() {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llNoDate.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 显示已经提交的评分界面
     */

    public void showSubmittedView() {
        // Uses the score and text captured at submit rather than asking the server again.
        if (context == null) return;
        if (!(context instanceof Activity)) return;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAfterSubmitPanel(true);
                afterSumbitRatingbar.setStar(submittedScore);
                afterSumbitRatingbar.setmClickable(false);
                showScoreText(submittedScore);
                // An empty feedback leaves the result text as it was laid out.
                if (!TextUtils.isEmpty(feedbackText)) {
                    afterMyContent.setText(feedbackText);
                }
                beforeSumbitLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The Boolean is unboxed, so a null argument throws. Showing the panel also resets the title
     * to the form title.
     */
    public void showBeforeSubmitPanel(final Boolean show) {
        if (show) {
            beforeSumbitLayout.setVisibility(View.VISIBLE);
            dialog_title.setText("老师评价");
        } else {
            beforeSumbitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Works like showScoreText but also sets a score-specific input hint. Scores 1 and 2 share one
     * hint.
     */
    public void setHintForScore(final int score) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (score) {
                    case 0:
                        break;
                    case 1:
                        SpannableString ss_1 = new SpannableString("很抱歉给您带来不好的体验，指出我们的不足，让学习更简单");
                        sumbitEdit.setHint(ss_1);

                        fragmentVideoFeedbackAnnouncementContent.setText("非常差");
                        fragmentVideoFeedbackAfterBackText.setText("非常差");
                        break;
                    case 2:
                        SpannableString ss_2 = new SpannableString("很抱歉给您带来不好的体验，指出我们的不足，让学习更简单");
                        sumbitEdit.setHint(ss_2);

                        fragmentVideoFeedbackAnnouncementContent.setText("差");
                        fragmentVideoFeedbackAfterBackText.setText("差");
                        break;
                    case 3:
                        SpannableString ss_3 = new SpannableString("我们还有不足，请详细写出您的建议，我们会变得更好");
                        sumbitEdit.setHint(ss_3);

                        fragmentVideoFeedbackAnnouncementContent.setText("一般");
                        fragmentVideoFeedbackAfterBackText.setText("一般");
                        break;
                    case 4:
                        SpannableString ss_4 = new SpannableString("鼓励下我们的老师，他们会更优秀");
                        sumbitEdit.setHint(ss_4);

                        fragmentVideoFeedbackAnnouncementContent.setText("好");
                        fragmentVideoFeedbackAfterBackText.setText("好");
                        break;
                    case 5:
                        SpannableString ss_5 = new SpannableString("我们会为您带来最优质的教学体验");
                        sumbitEdit.setHint(ss_5);

                        fragmentVideoFeedbackAnnouncementContent.setText("非常好");
                        fragmentVideoFeedbackAfterBackText.setText("非常好");
                        break;

                }
            }
        });


    }

    public void loadLabels(int score) {
        // The score is stored as pending before sending, so if another call with a different score
        // starts first, the older reply fails the check below.
        pendingScore = score;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/live/getScoreLabelList.action");  //动态获取评价标签列表
        builder.putIntString("score", score);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (null == response) return;
                if (context == null) return;
                // Compares the reply's own score with the field, which a newer call may have
                // changed. For example, calls with -1 and then 3 make the -1 reply drop.
                if (pendingScore != score) return;
                // The parsed list replaces labelList, but the buckets are filled only while
                // allLabels is still empty.
                labelList = FeedBackLabelsEntity.getListForJSONArray(response);
                distributeLabels(labelList);
            }
        });
    }


    /**
     * Builds selectedLabelIds from the adapter's current selection just before the submit request.
     */
    public void collectSelectedLabelIds() {
        // onLabelsSelected hears checks only; the adapter's list also drops unchecked labels.
        if (adapter != null) {
            selectedLabels.clear();
            selectedLabels.addAll(adapter.getSelectedLabels());
        }
        // With nothing selected it returns before clearing selectedLabelIds. That list is then
        // empty, unless an earlier submit filled it and no rating change followed.
        if (selectedLabels == null || selectedLabels.size() == 0) return;
        // labelList ends up holding just the labels being submitted.
        labelList.clear();
        labelList.addAll(selectedLabels);
        selectedLabelIds.clear();
        for (int i = 0; i < selectedLabels.size(); i++) {
            selectedLabelIds.add(selectedLabels.get(i).getId());
        }
    }


    /**
     * Fetches the user's saved rating for this unit; the reply decides between the read-only
     * result and the form.
     */
    public void loadScoreRecord(int userId, long teachUnitId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/live/getScoreRecord.action");
        builder.putIntString("userId", userId);     //用户id
        builder.putValue("teachUnitId", "" + teachUnitId);   //对应的点播出或直播间Id
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (null == call) return;
                Log.e("evaluation", "getScoreRecord :" + e.toString());
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (null == response) return;
                // The whole reply object is mapped onto FeedBackLabelEntity by Gson, using field
                // names.
                myFeedback = new com.google.gson.Gson().fromJson(response.toString(), FeedBackLabelEntity.class);
                if (myFeedback == null || context == null) return;
                // A score of 0 counts as not yet rated and opens the form.
                if (myFeedback.getScore() != 0) {
                    showSavedFeedback(myFeedback);
                } else {
                    showBeforeSubmitPanel(true);
                }
            }
        });
    }


    /**
     * Runs on each star change of the form bar.
     */
    @Override
    public void onRatingChange(final int score) {
        if (context == null) return;
        if (!(context instanceof Activity)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Until labels arrive, a star tap only retries the fetch and returns, leaving the
                // form as it is. The user has to tap again after the reply.
                if (allLabels == null || allLabels.size() == 0) {
                    loadLabels(-1);
                    return;
                }
                // selectedLabelIds is emptied here, and collectSelectedLabelIds rebuilds it on
                // every submit.
                selectedLabelIds.clear();
                selectedLabels.clear();
                // Clearing the text goes through the watcher, but because the text is empty,
                // notRated stays as it was. A label or new text is still needed before submitting.
                sumbitEdit.setText("");
                fragmentVideoFeedbackAnnouncementContent.setTextColor(context.getResources().getColor(ColorRes2.color_value_db3434));
                setHintForScore(score);
                beforeTheCommentsSection.setVisibility(View.VISIBLE);
                sumbitEdit.setVisibility(View.VISIBLE);
                sumbitBtn.setVisibility(View.VISIBLE);
                tvDescribe.setVisibility(View.GONE);
                // A score of 0 keeps the chips already shown. A score of 2 falls back to the
                // rank-1 bucket when its own bucket is empty.
                switch (score) {
                    case 0:
                        break;
                    case 1:
                        showLabelChips(rank1Labels);
                        break;
                    case 2:
                        if (rank2Labels != null && rank2Labels.size() > 0) {
                            showLabelChips(rank2Labels);
                        } else {
                            showLabelChips(rank1Labels);
                        }
                        break;
                    case 3:
                        showLabelChips(rank3Labels);
                        break;
                    case 4:
                        showLabelChips(rank4Labels);
                        break;
                    case 5:
                        showLabelChips(rank5Labels);
                        break;
                }
            }
        });
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


    /**
     * Unboxes its Boolean like showBeforeSubmitPanel does. Showing the panel sets the result
     * title.
     */
    public void showAfterSubmitPanel(final Boolean show) {
        if (show) {
            afterSumbitLayout.setVisibility(View.VISIBLE);
            dialog_title.setText("您已评价");
        } else {
            afterSumbitLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the result panel from a stored server record rather than from values captured at
     * submit, and hides the form panel.
     */
    public void showSavedFeedback(final FeedBackLabelEntity entity) {
        // A null context also lands in showEmptyState, which then returns at once.
        if (entity == null || context == null) {
            showEmptyState();
            return;
        }
        if (!(context instanceof Activity)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showBeforeSubmitPanel(false);
                showAfterSubmitPanel(true);

                afterSumbitRatingbar.setStar(entity.getScore());
                afterSumbitRatingbar.setmClickable(false);
                showScoreText(entity.getScore());
                if (!TextUtils.isEmpty(entity.getFeedback())) {
                    afterMyContent.setText(entity.getFeedback());
                }
                showScoreText(entity.getScore());
            }
        });
    }


    public void showLabelChips(final List<FeedBackLabelsEntity> labels) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A 15 dp top margin is applied to the form panel on every call.
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) beforeSumbitLayout.getLayoutParams();
                lps.setMargins((int) DensityUtils.dpToPx(context, 0), (int) DensityUtils.dpToPx(context, 15), (int) DensityUtils.dpToPx(context, 0), 0);
                beforeSumbitLayout.setLayoutParams(lps);
                // A null or empty list leaves the grid's current adapter and chips as they are.
                if (labels != null && labels.size() > 0) {
                    String[] strings = new String[labels.size()];
                    for (int i = 0; i < labels.size(); i++) {
                        strings[i] = labels.get(i).getLabel();
                    }
                    // The adapter is created for each new label list. Calls with the same list
                    // pass only the label texts through setOptions.
                    if (adapter == null || adapterLabels != labels) {
                        adapterLabels = labels;
                        adapter = new VideoEvaluationAdapter(context, strings, VideoEvaluationDilaog.this, labels);
                        beforeTheCommentsSection.setAdapter(adapter);
                    } else {
                        adapter.setOptions(strings);
                    }
                }
            }
        });
    }


    /**
     * Sends the given label list as "labels", which at submit is selectedLabelIds. On failure it
     * shows a toast, re-enables the button, closes the dialog and hides the host menu. On a reply
     * it switches to the result panel through showSubmittedView.
     */
    public void submitScore(int userId, int score, String feedBack, long teachId, List<Integer> labelIds) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/live/addScoreRecord.action");
        builder.putIntString("userId", userId);
        builder.putIntString("score", score);
        builder.putValue("feedback", feedBack);  //反馈内容
        builder.putValue("teachUnitId", "" + teachId);   //对应的点播出或直播间Id
        builder.putValue("scoreTypeCode", "CS_APP_ANDROID");
        builder.putValue("labels", labelIds);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (context == null) {
                    return;
                }
                ToastUtils.showIconToast(context, RawRes2.json_warning, "评价失败,请您稍后再试");
                sumbitBtn.setEnabled(true);
                cancel();
                ((NewVideoOnliveActivity) context).hideMoreOperation();
                ((NewVideoOnliveActivity) context).hideMoreOperationButton();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null reply leaves the submit button disabled and the form visible.
                if (null == response) return;
                showSubmittedView();
            }
        });
    }


    @Override
    public void onFlagsChanged(boolean[] selectedFlags) {

    }

    /**
     * Each call appends without a duplicate check. The list is replaced from the adapter when the
     * user submits.
     */
    @Override
    public void onLabelsSelected(FeedBackLabelsEntity labels) {
        if (labels == null) return;
        sumbitBtn.setBackgroundResource(DrawableRes2.video_feedback_btn_enable);
        selectedLabels.add(labels);
        notRated = false;
        sumbitEdit.getText().toString();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.fragment_video_feedback_sumbit_btn) { //提交按钮点击
            // Submit is recorded in the action log only when isReplay is false.
            if (!isReplay) {
                UserActionLog.recordAction(context, "click_evaluate_submit", "replaypage");
            }
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The checks run in order: the form must be filled, the text must be at
                        // most 1000 characters (1001 is rejected), and it must contain no emoji.
                        // Any failure shows a toast and sends nothing.
                        if (notRated) {
                            ToastUtils.showShort(context, "请先评分和填写标签");
                            return;
                        }
                        String content = sumbitEdit.getText().toString();
                        if (content.length() > 1000) {
                            ToastUtils.showShort(context, "评价内容字符数不能超过1000哦");
                            return;
                        }
                        //过滤表情
                        if (!TextUtils.isEmpty(content) && DensityUtils.containsEmoji(content)) {
                            ToastUtils.showShort(context, context.getString(StringResources.no_support_emoji));
                            return;
                        }
                        //将选中的lanbels添加到新的集合中
                        collectSelectedLabelIds();
                        // The score and text are stored now so that showSubmittedView can display
                        // them after the reply.
                        submittedScore = beforSumbitRatingbar.getStar();
                        feedbackText = sumbitEdit.getText().toString();
                        //提交标签,提交评分信息
                        sumbitBtn.setEnabled(false);
                        submitScore(userId, beforSumbitRatingbar.getStar(), content, teachUnitId, selectedLabelIds);
                    }
                });
            }
        } else if (id == ViewIds.dialog_back) { //返回
            // Back only closes the dialog. The close icon below also hides the host menu.
            cancel();
        } else if (id == ViewIds.iv_more_operation_feedback) {
            cancel();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();
        }
    }

    /**
     * Called by OutsideTouchDialog on a touch outside the dialog. Here it only hides the host's
     * more-operation menu and button.
     */
    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity) context).hideMoreOperation();
        ((NewVideoOnliveActivity) context).hideMoreOperationButton();
    }
}
