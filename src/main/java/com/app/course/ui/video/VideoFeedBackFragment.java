/*
 * Shows a course unit's star rating form, then a submitting state, a finished review or an empty
 * view, all inside one fragment. onAttach keeps the host activity and reads the unit id and a
 * no-feedback flag from the arguments. onCreateView binds the views, builds a FeedBackPresenter
 * that requests the score labels and the user's earlier record, and wires the listeners. Loaded
 * labels are sorted into three star tiers, and each star tap shows its tier's labels. Clicking
 * submit captures the star, text and chosen labels, which the after-submit view later shows again.
 * Most show methods post their view changes through runOnUiThread.
 */
package com.app.course.ui.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.FeedBackLabelEntity;
import com.app.core.greendao.entity.FeedBackLabelsEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.R;
import com.app.course.ui.customView.CustomRatingBar;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

public class VideoFeedBackFragment extends Fragment implements View.OnClickListener, CustomRatingBar.OnRatingChangeListener {

    /**
     * Ids of the labels picked at submit time. collectSelectedLabels rebuilds this same list
     * object on every submit, and onClick sends it with the score.
     */
    private List<Integer> selectedLabelIds = new ArrayList<>();
    RelativeLayout beforeSumbitLayout;                                  //评论提交界面当前是否提交评评论
    ImageView fragmentVideoFeedbackImageInit;
    LinearLayout fragmentVideoFeedbackAnnouncementLayout;
    TextView fragmentVideoFeedbackAnnouncementContent;
    RelativeLayout fragmentVideoFeedbackPromptLayout;
    LineAdaptiveLayout beforeTheCommentsSection;
    EditText sumbitEdit;                                           //评论的内容
    Button sumbitBtn;                                              //评论的提交按钮
    CustomRatingBar beforSumbitRatingbar;                              //评论的五角星打分之前
    LinearLayout sumbitingViewLayout;
    ImageView sumbitingImage;                                      //正在提交评论的图片
    TextView submitText;                                           //正在提交评论和评论成功文字
    RelativeLayout afterSumbitLayout;                              //评论提交之后界面
    ImageView fragmentVideoFeedbackAfterSumbitImage;               //评论提交之后的图片
    CustomRatingBar afterSumbitRatingbar;                              //我的星星
    LinearLayout fragmentVideoFeedbackAfterLineLayout;             //提交之后框
    LineAdaptiveLayout afterMycontentLayout;                                       //提交之后标签布局
    ImageView fragmentVideoFeedbackMyUpImage;
    TextView afterMyContent;     //提交之后我的内容
    RelativeLayout afterMyEditContentLayout;   //编辑框布局
    LinearLayout llNoDate;                     //无数据布局
    private Activity activity;
    private List<FeedBackLabelsEntity> allLabels = new ArrayList<>();        //所有的标签
    /**
     * Read from the arguments in onAttach. When true, initPresenter shows the empty view and does
     * not request the user's record.
     */
    private boolean noFeedCourse = false;
    /**
     * The unit being rated, taken from the arguments with 0 when absent. It is passed to both the
     * record query and the submit call.
     */
    private long teachUnitId;
    private FeedBackPresenter presenter;
    private View rootView;
    private List<FeedBackLabelsEntity> lowLabels = new ArrayList<>();   //1-2星标签
    private List<FeedBackLabelsEntity> midLabels = new ArrayList<>();   //3-4星标签
    private List<FeedBackLabelsEntity> highLabels = new ArrayList<>();  //5星标签
    /**
     * Created in initPresenter only when the activity is known. collectSelectedLabels and
     * showAfterSubmit rely on it after that.
     */
    private List<FeedBackLabelsEntity> selectedLabels;                  //被选中的标签
    /**
     * 0 means no star tap has been handled with labels loaded yet, so onRatingChange picks a tier
     * without comparing.
     */
    private int lastScore = 0;                                          //记录上一次的分数
    /**
     * Star count and text copied when submit is clicked, so the after-submit view shows what was
     * sent even if the form changes later.
     */
    private int submittedStar;
    private String submittedContent;
    /**
     * Read once in initPresenter. It stays 0 if no activity was attached by then.
     */
    private int userId;

    /**
     * Needs the activity from onAttach; without it the presenter is never built. The label request
     * uses -1, the same argument onRatingChange uses to fetch all labels. With the no-feedback
     * flag the form is hidden and the empty view shown, and no record is requested.
     */
    private void initPresenter() {
        if (activity != null) {
            presenter = new FeedBackPresenter(this, activity);
            presenter.loadScoreLabels(-1);
            selectedLabels = new ArrayList<>();
            userId = AccountUtils.getUserIdInt(activity);
        }
        if (noFeedCourse) {
            setBeforeSubmitVisible(false);
            showNoData();
        } else {
            presenter.loadScoreRecord(userId, teachUnitId);
        }
    }

    private void initListeners() {
        if (sumbitEdit != null) {
            sumbitEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    StatService.trackCustomEvent(activity, "class-evaluate-input");
                    // Returning false leaves the touch unconsumed, so the EditText still takes
                    // focus and edits normally after the analytics event is sent.
                    return false;
                }
            });
        }
        beforSumbitRatingbar.setOnRatingChangeListener(this);
        // allLabels is passed as its own source here. While it is empty the posted runnable adds
        // nothing, and once it is filled the guard returns, so this call leaves the tiers
        // unchanged.
        classifyLabels(allLabels);
        // The after-submit bar only displays a score, so taps on it are turned off.
        afterSumbitRatingbar.setmClickable(false);
    }

    /**
     * 分类标签
     */
    public void classifyLabels(final List<FeedBackLabelsEntity> labels) {
        if (labels == null || activity == null) {
            return;
        }
        // The emptiness check and the fill run together on the UI thread, so only the first call
        // that brings a non-empty list is sorted. Later calls stop at the size check.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (allLabels.size() != 0) {
                    return;                                             //已经被分类了
                }
                allLabels.addAll(labels);
                // Only exact ranges match: 1–2 goes to low, 3–4 to mid, and any range starting at
                // 5 to high. A label with rankStart 3 and rankEnd 5 stays in allLabels but joins
                // no tier, so it is never offered.
                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i).getRankStart() == 1 && labels.get(i).getRankEnd() == 2) {
                        //低档标签
                        lowLabels.add(labels.get(i));
                    } else if (labels.get(i).getRankStart() == 3 && labels.get(i).getRankEnd() == 4) {
                        midLabels.add(labels.get(i));
                    } else if (labels.get(i).getRankStart() == 5) {
                        highLabels.add(labels.get(i));
                    }
                }
            }
        });
    }

    public void collectSelectedLabels() {
        // Reads the labels currently chosen in the form's label layout. onClick calls this before
        // the submit call, which reads selectedLabelIds.
        List<FeedBackLabelsEntity> lables = beforeTheCommentsSection.getLables();
        // Both lists are emptied first, so with no labels picked nothing from an earlier submit
        // is sent or shown.
        selectedLabels.clear();
        selectedLabelIds.clear();
        if (lables == null || lables.size() == 0) {
            //没有选择任何标签
            return;
        }
        selectedLabels.addAll(lables);

        for (int i = 0; i < lables.size(); i++) {
            selectedLabelIds.add(lables.get(i).getId());
        }
}

    public void showAfterSubmit() {
        if (activity == null) {
            return;
        }
        // Shows the values captured in onClick, not a server record. An empty text hides the
        // comment box as INVISIBLE, so it still keeps its space in the layout.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSubmittingVisible(false);
                setAfterSubmitVisible(true);
                //设置星星
                afterSumbitRatingbar.setStar(submittedStar);
                afterSumbitRatingbar.setmClickable(false);
                //设置提示语
                showRatingPrompt(submittedStar, false);
                //我的评论
                if (TextUtils.isEmpty(submittedContent)) {
                    afterMyEditContentLayout.setVisibility(View.INVISIBLE);
                } else {
                    afterMyContent.setText(submittedContent);
                }
                //标签
                afterMycontentLayout.setLabels(selectedLabels, true, false);
                afterMycontentLayout.setClickable(false);
            }
        });
    }

    /*************提交评论的显示流程*********/
    public void showSubmitSuccess() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sumbitingImage.setBackgroundResource(R.drawable.video_feed_back_image_success);
                submitText.setText("评价成功,感谢您的支持!");
            }
        });

        //一段时间后切换到提交完成评论
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1800);
                    showAfterSubmit();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Only makes the empty view visible. Hiding the other layouts is left to the caller, as
     * initPresenter does.
     */
    public void showNoData() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llNoDate.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the no-feedback flag (default false) and the unit id (default 0). The androidx
     * Fragment.onAttach(Context) calls this overload for an activity host, so it runs from the
     * super call in onAttach(Context).
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (getArguments() != null) {
            getArguments().getBoolean("isOnliveInFeedBack", false);
            noFeedCourse = getArguments().getBoolean("isOrNoFeedCourseInFeedBack", false);
            teachUnitId = getArguments().getLong("teachUnitIdInFeedBack", 0L);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_video_feedback_sumbit_btn) {                               //提交评论的按钮
            // Validation stops before any state changes: more than 1000 characters, or any emoji,
            // shows a toast and leaves the form as it is. An empty text passes both checks, so a
            // rating can be sent with no comment.
            String content = sumbitEdit.getText().toString();
            if (content.length() > 1000) {
                ToastUtils.showShort(activity, "评价内容字符数不能超过1000哦");
                return;
            }
            if (!TextUtils.isEmpty(content) && DensityUtils.containsEmoji(content)) {
                ToastUtils.showShort(activity, getString(R.string.no_support_emoji));
                return;
            }
            // The form is swapped for the submitting view first; then labels, star and text are
            // captured for showAfterSubmit. The star is read again for the submit call within the
            // same handler, so it matches submittedStar.
            setSubmitting(true);
            collectSelectedLabels();
            submittedStar = beforSumbitRatingbar.getStar();
            submittedContent = sumbitEdit.getText().toString();
            presenter.submitScore(userId, beforSumbitRatingbar.getStar(), content, teachUnitId, selectedLabelIds);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the views must be bound before initPresenter can hide the form, and the
        // listeners need the bound rating bars and text box.
        inflateView(inflater);
        initPresenter();
        initListeners();
        return rootView;
    }

    /**
     * 切换正在提交评论界面与提交前界面的显示
     *
     * @param submitting true 表示显示评论正在提交界面   false表示恢复提交前界面
     */
    public void setSubmitting(final boolean submitting) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Entering the submitting state also resets the image and text, which
                // showSubmitSuccess later replaces.
                if (submitting) {
                    setBeforeSubmitVisible(false);  //设置评论分布局不可以见
                    setSubmittingVisible(true);                //开启正在评论布局
                    sumbitingImage.setBackgroundResource(R.drawable.video_feed_back_image_sumbit);
                    submitText.setText("正在提交请稍后...");
                } else {
                    setBeforeSubmitVisible(true);
                    setSubmittingVisible(false);               //关闭正在评论布局
                }
            }
        });
    }


    /**
     * Touches the view directly, so it must run on the UI thread, unlike the posting show methods.
     */
    public void setBeforeSubmitVisible(Boolean visible) {
        if (visible) {
            beforeSumbitLayout.setVisibility(View.VISIBLE);
        } else {
            beforeSumbitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setBeforeSubmitVisible: direct view access, so the caller must be on the UI
     * thread.
     */
    public void setSubmittingVisible(Boolean visible) {
        if (visible) {
            sumbitingViewLayout.setVisibility(View.VISIBLE);
        } else {
            sumbitingViewLayout.setVisibility(View.GONE);
        }
    }

    private View inflateView(LayoutInflater inflater) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_video_feedback, null);
        ButterKnife.bind(this, rootView);
        // Both bars start at zero stars; after this the form's bar changes only through user taps.
        beforSumbitRatingbar.setStar(0.0F);
        afterSumbitRatingbar.setStar(0.0F);
        sumbitBtn.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onRatingChange(final int RatingCount) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without labels the tap only requests them again and returns before lastScore is
                // updated. The prompt layout stays, and the next tap is treated as the first.
                if (allLabels == null || allLabels.size() == 0) {
                    presenter.loadScoreLabels(-1);       //获取全部标签
                    return;
                }
                //设置显示相关的信息
                fragmentVideoFeedbackPromptLayout.setVisibility(View.GONE);
                beforeTheCommentsSection.setVisibility(View.VISIBLE);
                sumbitEdit.setVisibility(View.VISIBLE);
                sumbitBtn.setVisibility(View.VISIBLE);

                // Tiers are below 3, 3–4, and 5. After a first score, the label layout is reset
                // only when the tier changes, which keeps the user's picks within a tier: going
                // from 4 to 3 keeps the mid labels, while going from 2 to 5 loads the high labels.
                if (lastScore != 0) {
                    //已经打过分：仅在档位变化时刷新标签
                    if (lastScore < 3) {
                        if (RatingCount == 5) {
                            beforeTheCommentsSection.setLabels(highLabels, false, true);
                        } else if (RatingCount >= 3 && RatingCount < 5) {
                            beforeTheCommentsSection.setLabels(midLabels, false, true);
                        }
                    } else if (lastScore >= 3 && lastScore < 5) {
                        if (RatingCount < 3) {
                            beforeTheCommentsSection.setLabels(lowLabels, false, true);
                        } else if (RatingCount == 5) {
                            beforeTheCommentsSection.setLabels(highLabels, false, true);
                        }
                    } else if (lastScore == 5) {
                        if (RatingCount < 3) {
                            beforeTheCommentsSection.setLabels(lowLabels, false, true);
                        } else if (RatingCount >= 3 && RatingCount < 5) {
                            beforeTheCommentsSection.setLabels(midLabels, false, true);
                        }
                    }
                } else {
                    // First scored tap: any value below 3, including 0, shows the low labels.
                    if (RatingCount < 3) {
                        beforeTheCommentsSection.setLabels(lowLabels, false, true);
                    } else if (RatingCount >= 3 && RatingCount < 5) {
                        beforeTheCommentsSection.setLabels(midLabels, false, true);
                    } else if (RatingCount == 5) {
                        beforeTheCommentsSection.setLabels(highLabels, false, true);
                    }
                }

                // Stored after the labels are chosen, so the next tap compares against this one.
                lastScore = RatingCount;
                showRatingPrompt(RatingCount, true);               //提示相关信息
            }
        });
    }

    /**
     * Uses the same three tiers; a value above 5 matches none and leaves the prompt unchanged.
     * isInit true sets the form's text and image, while false sets only the after-submit image.
     */
    public void showRatingPrompt(int RatingCount, boolean isInit) {
        //设置提示我们星级关键词
        if (RatingCount < 3) {
            showPromptImage("欢迎来拍砖,我们会大力改进!", R.drawable.video_feed_back_image_poor, isInit);
        } else if (RatingCount >= 3 && RatingCount < 5) {
            showPromptImage("欢迎来拍砖,我们会努力提升!", R.drawable.video_feed_back_image_general, isInit);
        } else if (RatingCount == 5) {
            showPromptImage("夸夸老师吧,我们将会做的更好!", R.drawable.video_feed_back_image_good, isInit);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context only when it is an Activity. Otherwise activity stays as it was, and
        // while it is null every runOnUiThread helper returns without effect.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public void showAfterSubmitFeedback(final FeedBackLabelEntity feedback) {
        // Shows a record passed in, not the captured values. A null record, or no activity, falls
        // back to the empty view, which in turn does nothing without an activity.
        if (feedback != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setBeforeSubmitVisible(false);
                    setAfterSubmitVisible(true);
                    //设置星星
                    afterSumbitRatingbar.setStar(feedback.getScore());
                    afterSumbitRatingbar.setmClickable(false);
                    //设置提示语
                    showRatingPrompt(feedback.getScore(), false);
                    //我的评论
                    if (TextUtils.isEmpty(feedback.getFeedback())) {
                        // Unlike showAfterSubmit, both branches set the comment box's visibility,
                        // so an empty comment removes it with GONE.
                        afterMyEditContentLayout.setVisibility(View.GONE);
                    } else {
                        afterMyEditContentLayout.setVisibility(View.VISIBLE);
                        afterMyContent.setText(feedback.getFeedback());
                    }
                    //标签
                    afterMycontentLayout.setLabels(feedback.getLabels(), true, false);
                    afterMycontentLayout.setClickable(false);
                }
            });
        } else {
            showNoData();
        }
    }

    /**
     * Direct view access like the other visibility setters, so it must run on the UI thread.
     */
    public void setAfterSubmitVisible(Boolean visible) {
        if (visible) {
            afterSumbitLayout.setVisibility(View.VISIBLE);
        } else {
            afterSumbitLayout.setVisibility(View.GONE);
        }
    }


    private void showPromptImage(final String text, final int imageRes, final boolean isInit) {
        if (activity == null) {
            return;
        }
        // Also called from inside onRatingChange's runnable, where this just queues one more step
        // on the same thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInit) {
                    fragmentVideoFeedbackAnnouncementContent.setText(text);
                    fragmentVideoFeedbackImageInit.setBackgroundResource(imageRes);
                } else {
                    fragmentVideoFeedbackAfterSumbitImage.setBackgroundResource(imageRes);
                }
            }
        });
    }
}
