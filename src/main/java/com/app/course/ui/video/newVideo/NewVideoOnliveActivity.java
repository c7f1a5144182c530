/*
 * Plays a lesson video, live ("ONLIVE") or replay ("POINT"), including make-up and short-video
 * replays, over one of four suppliers numbered 0 to 3. onCreate reads the cached CourseEntity or
 * the intent extras, builds a data presenter and a player presenter, and adds the fragments. It
 * then plays a finished download or requests room parameters, which return through onSignReady.
 * setPlaybackState marks successOpen, which gates the controls, exit prompts and quiz icons. Chat,
 * gifts, catalogs, quizzes and answer sheets arrive as presenter callbacks applied on the UI
 * thread, and each rotation rebuilds the float control fragment from the stored duration, position
 * and play state.
 */
package com.app.course.ui.video.newVideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.net.ResultCallback;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.nodestudy.ShortVideoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.MarqueeView;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.stats.SlogParams;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.course.AnimRes;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.entity.KnowledgeLisEntity;
import com.app.course.entity.NewVideoEntity;
import com.app.course.entity.QuizzesPaperEntity;
import com.app.course.entity.UserSendGiftEntity;
import com.app.course.newExamlibrary.ExamEventDispatcher;
import com.app.course.newExamlibrary.ExamEventListener;
import com.app.course.newExamlibrary.examQuizzes.NewVideoQuizzesDialog;
import com.app.course.newExamlibrary.questionResult.ExamResultDialog;
import com.app.course.ui.video.ChatMessageAdapter;
import com.app.course.ui.video.ChatMessageSender;
import com.app.course.ui.video.GenseeVideoLayout;
import com.app.course.ui.video.VideoActionCallback;
import com.app.course.ui.video.VideoChatRoomFragment;
import com.app.course.ui.video.VideoIntroductionFragment;
import com.app.course.ui.video.VideoLayoutCallback;
import com.app.course.ui.video.VideoOnBackDialog;
import com.app.course.ui.video.VideoRoomListener;
import com.app.course.ui.video.QuizzesListener;
import com.app.course.ui.video.gift.GiftSelectListener;
import com.app.course.ui.video.gift.VideoOnliveFullScreenAnimation;
import com.app.course.ui.video.gift.VideoOnliveGiftDialog;
import com.app.course.ui.video.gift.VideoOnliveGiftMagicTextView;
import com.app.course.ui.video.newVideo.anchor.PointVideoPositionDialog;
import com.app.course.ui.video.newVideo.anchor.PointVideoPositionPresenter;
import com.app.course.ui.video.newVideo.anchor.PointVideoPositioningFragment;
import com.app.course.ui.video.newVideo.dialog.TimeoutListener;
import com.app.course.ui.video.newVideo.dialog.VideoDialogListener;
import com.app.course.ui.video.newVideo.dialog.VideoEvaluationDilaog;
import com.app.course.ui.video.newVideo.dialog.VideoFeedbackDialog;
import com.app.course.ui.video.newVideo.dialog.VideoIntroductionDialog;
import com.app.course.ui.video.newVideo.dialog.VideoLinesDialog;
import com.app.course.ui.video.newVideo.dialog.VideoMoreDialog;
import com.app.course.ui.video.newVideo.dialog.AnswerSheetDialog;
import com.app.course.ui.video.newVideo.dialog.VideoQuizzDialog;
import com.app.course.ui.video.newVideo.dialog.VideoScreenDialog;
import com.app.course.ui.video.newVideo.dialog.VideoShortFinishDialog;
import com.app.course.ui.video.newVideo.dialog.VideoSpeedPlayDialog;
import com.app.course.ui.video.newVideo.knowledge.KnowledgeListDialog;
import com.app.course.ui.video.newVideo.knowledge.KnowledgeListFragment;
import com.app.course.ui.video.newVideo.knowledge.ProgressListener;
import com.app.course.util.ConnectionChangeReceiver;
import com.app.course.util.GiftAnimFrames;
import com.app.course.util.SoftKeyboardWatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gensee.view.ChatEditText;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.zalrerex.sdk.module.ChapterEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Registered under an ARouter path, so it can be opened by route as well as by newIntent. The many
 * interfaces let the presenters, fragments, dialogs, network receiver and exam dispatcher call
 * straight back into this one activity, which therefore holds all shared playback and UI state.
 */
@Route(path = "/course/NewVideoOnliveActivity")
public class NewVideoOnliveActivity extends BaseActivity implements
        VideoPlayerControl, VideoViewCallback, VideoDataView, ChatMessageSender, VideoLayoutCallback, GiftSelectListener,
        VideoDialogListener, View.OnClickListener, VideoActionCallback, VideoRoomListener, VideoControlListener,
        ViewPager.OnPageChangeListener, VideoOnliveFullScreenAnimation.FrameFinishedListener, TimeoutListener,
        ConnectionChangeReceiver.NetworkChangeListener, ExamEventListener, PointVideoPositionPresenter, ProgressListener,
        MarqueeView.OnFinishListener, QuizzesListener {
    private static final String TAG = NewVideoOnliveActivity.class.getSimpleName();
    /**
     * Course id. It is passed as a long to presenter requests but cast to int for fragment
     * arguments, quiz routes and action logs. readIntentExtras fills it from the CourseEntity or
     * from the "teachUnitId" extra, defaulting to 0.
     */
    private long teachUnitId;

    /**
     * Room or webcast id: getCourseOnShowId for a live course, getPlayWebcastId for a replay,
     * otherwise the "courseOnShowId" extra. It doubles as the download lookup key, the room id
     * sent for room parameters and the id stored by the exit prompt.
     */
    private String classNumber = "";

    /**
     * Quiz group id. When it is empty, showQuizzDialog and onLiveStarted only toast that no quiz
     * is configured instead of loading papers.
     */
    private String quizzesGroupId = "";

    private CourseEntity courseEntity;
    /**
     * Player supplier id; supplierName maps 0 to gensee, 1 to talk-fun, 2 to baijia and 3 to
     * melsanor. It stays -1 only until readIntentExtras, which defaults the extra to 0, and
     * loadReplayCourse may override it for make-up lessons.
     */
    private int supplier = -1;

    /**
     * Lesson state from the intent. setLoadingStyleFree, setLoadingStyleReplay and
     * resizeLoadingView choose the loading picture, text and size from it.
     */
    private int courseStatus = 1;
    private String courseName = "";
    private int isTraining = 0;

    /**
     * Compared only against "ONLIVE" and "POINT". When a CourseEntity is cached, readIntentExtras
     * treats any value other than "ONLIVE" as a replay.
     */
    private String videoStatus;
    private boolean isAttend;
    private boolean isFreeVideo = false;
    private String subjectName = "";

    private BaseVideoPresenter presenter;
    private String userId;
    private String nickName;
    private ChatMessageAdapter chatAdapter;

    /**
     * Class number remembered by AccountUtils for this room. While it is empty, the first back
     * press or exit on a paid live lesson stores it and may show the 30-minute prompt, so that
     * prompt comes at most once per stored class.
     */
    private String savedClassNumber;


    private FragmentManager fragmentManager;
    private ExamEventDispatcher examDispatcher;

    private long resumeTime;
    /**
     * Set from onLiveStarted's last argument and from onQuizzesLoaded's examFinish flag, and
     * forwarded unchanged to the quiz route in openQuizzesDialog.
     */
    private boolean isNewQuizzes;
    private long shortVideoId;

    private List<ChapterEntity> chapterEntities;

    /**
     * The first argument of the last onLiveStarted call. When it equals "s" and the quiz load
     * reports isCurBack, onQuizzesLoaded opens the quiz list rather than the last paper.
     */
    private String quizzesFlag;

    /**
     * Flipped by each toggleMainView. When true, the teacher video and the courseware have traded
     * places, and closeTeacherPanel and openTeacherPanel then do not ask the player to show its
     * controls.
     */
    private boolean isViewSwapped;

    private VideoMoreDialog moreDialog;
    private VideoSpeedPlayDialog speedDialog;
    /**
     * Total length from setDuration, in the same milliseconds as currentPosition; both are divided
     * by 1000 to compare with catalog seconds. While it is 0, reportStudyProgress sends nothing
     * and onConfigurationChanged skips restoring the progress bar.
     */
    private int duration;

    /**
     * Catalog row matching the current position, shared by updateChapterPosition and
     * updateKnowledgePosition. A value of -1 means the position is before the first entry or
     * nothing is loaded.
     */
    private int selectedIndex = -1;

    /**
     * Play state mirrored into the float fragment's play icon. play, pause and setLiveRoomMode set
     * it, and it is read when the float fragment is rebuilt.
     */
    private boolean playing;
    private List<GenseeChatEntity> chatEntities = new ArrayList<>();

    private boolean isBanned;
    /**
     * Number of setChatEnabled calls so far. The first call only sets isBanned, so the "ban
     * lifted" toast appears only for later changes.
     */
    private int bannedChangeCount;

    private boolean giftViewVisible = false;


    private VideoLinesDialog linesDialog;
    private int lineIndex;

    /**
     * False while setControlsVisible has hidden the gift layer. setGiftVisible then does nothing,
     * so queued full-screen gifts stay hidden until the layer is shown again.
     */
    private boolean giftLayerVisible = true;
    /**
     * Banner frame animations keyed by the banner's event tag, so stopGiftAnimation can find and
     * stop the one that belongs to a removed banner.
     */
    private Map<String, AnimationDrawable> giftAnimations = new HashMap<>();
    /**
     * Full-screen gifts waiting to animate. The head element is the one currently playing:
     * enqueueGift starts it when the queue goes from empty to one, and removeFirstGift starts the
     * next.
     */
    private List<UserSendGiftEntity> giftQueue = new ArrayList<>();

    /**
     * One worker thread for the periodic viewing task. onDestroy shuts it down, after which
     * startViewingTimer returns without scheduling.
     */
    private ScheduledThreadPoolExecutor viewingExecutor = new ScheduledThreadPoolExecutor(1);//定时任务
    private ScheduledFuture<?> viewingFuture;// 定时任务

    private Runnable viewingTask = new Runnable() {
        @Override
        public void run() {
            String tag = TAG;
            String message = "isViewingStart: " + System.currentTimeMillis();
        }
    };

    /**
     * Toggled by closeTeacherPanel and cleared by openTeacherPanel. toggleMainView uses it to show
     * the player's controls after a swap while the teacher window is closed.
     */
    private boolean isTeacherClosed = false;
    private boolean isMoreOperationShown = false;

    private boolean isChatClosed = false;
    private VideoEvaluationDilaog evaluationDialog;

    /**
     * Timer for the banner cleanup started by startGiftQueueTimer; dismissDialogs cancels it and
     * sets it to null.
     */
    private Timer giftTimer;
    private TranslateAnimation giftInAnimation, giftOutAnimation;//礼物进出动画
    /**
     * Moment playback first opened, set by setPlaybackState; onKeyDown and exit measure the
     * 30-minute prompt window from it. It stays 0 until then.
     */
    private long openTime;
    private Timer loadingSpeedTimer;
    private String loadingSpeedText;
    /**
     * True once setPlaybackState has run. Before that, pause and play change nothing but the
     * viewing timer, network callbacks keep requesting playback, and the more-operations panel
     * stays disabled.
     */
    private boolean successOpen;

    private List<KnowledgeLisEntity> knowledgeList;


    private boolean hasQuizzes = false;

    /**
     * Chapter start times in whole seconds, appended by showChapters and onChapterListLoaded in
     * the chapters' order. updateChapterPosition's range lookup relies on them being ascending.
     */
    private List<Integer> chapterTimes = new ArrayList<>();
    private KnowledgeListDialog knowledgeListDialog;
    private PointVideoPositionDialog chapterDialog;

    /**
     * First paper found by onQuizzesLoaded whose status is neither COMPLETE nor MARKING. While it
     * is non-null and playback is open, the quiz icon may show; onUpdate clears it once a listed
     * paper is submitted.
     */
    private QuizzesPaperEntity pendingPaper;
    /**
     * Last paper of the most recent quiz load. openQuizzesDialog routes straight to it and does
     * nothing while it is null.
     */
    private QuizzesPaperEntity lastPaper;

    private boolean hasPendingQuizz = false;

    /**
     * Papers of the last quiz load. onUpdate marks submitted ones COMPLETE in place, and
     * checkQuizzesComplete hides the icon once none is outstanding.
     */
    private List<QuizzesPaperEntity> quizzesPapers;

    private NewVideoMoreOperationFragment moreOperationFragment;
    private NewVideoFloatFragment floatFragment;

    private VideoIntroductionFragment introductionFragment;

    private VideoChatRoomFragment chatRoomFragment;

    /**
     * Catalog fragment, either the knowledge list or the chapter positioning, added next to the
     * hidden chat fragment by onKnowledgeListLoaded; switchChatFragment shows one of them and
     * hides the other.
     */
    private Fragment otherFragment;

    private PointVideoPositioningFragment positioningFragment;

    private NewVideoMissedFragment missedFragment;


    /**
     * Make-up lesson flag. It selects the make-up webcast id for playback and downloads and the
     * make-up supplier mapping, and it suppresses quizzes and chapters.
     */
    private boolean isMakeMissed;
    private KnowledgeListFragment knowledgeListFragment;
    /**
     * Shared field reused by each fragment transaction below; each use begins a new transaction
     * and commits it at once.
     */
    private FragmentTransaction transaction;

    /**
     * Created first in initPlayer because setupFloatFragment hands it to the float fragment as its
     * callback. Its sensorEnabled flag is switched off when playback opens or an answer sheet
     * appears, and switched on again by onAnswerFinished.
     */
    private OrientationController orientationController;

    //只存在于竖屏页【视频简介】【对话】
    private TextView[] tabTexts;
    /**
     * Underline views paired by index with tabTexts (0 introduction, 1 chat). Both arrays stay
     * null unless setupIntroFragment ran, which updateTabs checks.
     */
    private View[] tabLines;


    private ConnectionChangeReceiver connectionReceiver;


    private OrientationEventListener orientationListener;
    private long pauseTime;
    /**
     * True between onStop and onResume; onLiveStarted and both answer-sheet methods drop pushes
     * while it is set.
     */
    private boolean isStopped;
    /**
     * Set while the control bar is hidden. hideMoreOperationButton then also hides the more button
     * in landscape.
     */
    private boolean hideMoreButton;

    private VideoFeedbackDialog feedbackDialog;

    private int dialogTheme = 0;


    /**
     * True while the landscape chat input opened by showSettings is in use. The keyboard watcher
     * then moves rlFullChatLayout above the keyboard, and it clears the flag when the keyboard
     * hides.
     */
    private boolean isFullChatInput = false;

    /**
     * Playback position in milliseconds, written by setSpeedIndex on the UI thread.
     */
    private int currentPosition;
    private boolean isPortrait = true;
    /**
     * Created with the activity on the main thread, so tasks posted to it run there; onDestroy
     * removes every pending callback.
     */
    private Handler handler = new Handler();
    private VideoOnliveGiftDialog giftDialog;
    private VideoQuizzDialog quizzDialog;
    private VideoIntroductionDialog introductionDialog;
    private VideoScreenDialog screenDialog;
    private Timer closeButtonTimer;
    private AbstractLiveVideoPresenter videoPresenter;
    private VodDownloadManager downloadManager;
    /**
     * Guards startViewingTimer against a second schedule; play clears it so that resuming
     * schedules the task again.
     */
    private boolean isViewingTimerStarted;
    /**
     * Ensures setDuration asks for the saved study progress only once per activity.
     */
    private boolean progressLoaded;
    /**
     * Index chosen in the speed dialog through onLineChanged. It is passed to the float fragment
     * and reused when the speed dialog opens again.
     */
    private int speedIndex;
    /**
     * Banner views detached from giftShowLayout, kept so createGiftView can reuse them.
     */
    private List<View> giftViewCache = new ArrayList<>();

    RelativeLayout activityNewVideoRightLayout;
    RelativeLayout activityNewVideoRlFloat;
    RelativeLayout btNewVideoChat;
    RelativeLayout btNewVideoIntrod;
    Button btnSendMsg;
    ChatEditText etForFullMsg;
    FrameLayout flMoreOperation;
    VideoOnliveFullScreenAnimation fullScreenAnimLayout;
    RelativeLayout fullScreenLayout;
    LinearLayout giftShowLayout;
    ImageView imRightBottomQuizzes;
    ImageView ivForFullEmoji;
    ImageView ivLoading;
    ImageView ivMoreOperation;
    ImageView ivQuizzess;
    LinearLayout llVideoSwitch;
    RelativeLayout mainLayout;
    TextView onliveLoadingContent;
    ProgressBar onliveLoadingPb;
    ImageView onliveLoadingView;
    ImageView pptLoadingLayout;
    TextView quizzess;
    RelativeLayout rlFreeLayout;
    RelativeLayout rlFullChatLayout;
    RelativeLayout rlFullEditTextLayout;
    RelativeLayout rlFullMainLayout;
    LinearLayout rlFullRightBottomChatBtn;
    LinearLayout rlFullRightBottomLayout;
    RelativeLayout rlFullRightBottomQuizzesBtn;
    RelativeLayout rlFullRightCenterLayout;
    RelativeLayout rlFullRightChatLayout;
    RelativeLayout rlMainChatLayout;
    RelativeLayout rlPptView;
    RelativeLayout rlPptViewLayout;
    GenseeVideoLayout rlwindowLayout;
    ImageView rlwindowLayoutCloseBtn;
    RelativeLayout rlwindowLayoutVideo;
    TextView tvLoading;
    MarqueeView tvNotify;
    MarqueeView tvNotifyLand;
    LinearLayout txFullRightBtn;
    RelativeLayout videoLoadingLayout;
    TextView viewChatText;
    View viewChatView;
    TextView viewIntrodText;
    View viewIntrodView;
    ViewPager viewPager;

    /**
     * 关闭所有弹窗
     */
    private void dismissDialogs() {
        // Called only from onDestroy. It stops the banner cleanup timer first so its task no
        // longer touches giftShowLayout, then dismisses each dialog that is showing; null and
        // hidden dialogs are skipped.
        if (giftTimer != null) {
            giftTimer.cancel();
            giftTimer = null;
        }
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }

        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }

        if (quizzDialog != null && quizzDialog.isShowing()) {
            quizzDialog.dismiss();
        }

        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (evaluationDialog != null && evaluationDialog.isShowing()) {
            evaluationDialog.dismiss();
        }

        if (introductionDialog != null && introductionDialog.isShowing()) {
            introductionDialog.dismiss();
        }


        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }

        if (linesDialog != null && linesDialog.isShowing()) {
            linesDialog.dismiss();
        }
        if (screenDialog != null && screenDialog.isShowing()) {
            screenDialog.dismiss();
        }
    }

    /**
     * Free non-16bit lessons start on the introduction fragment with the right-side buttons hidden
     * and the teacher window invisible. setPlaybackState later shows the window and, for a live
     * lesson, swaps this fragment for chat.
     */
    private void setupIntroFragment() {
        // Index 0 is the introduction tab and index 1 the chat tab, matching the pages set by
        // onClick and read by updateTabs.
        tabTexts = new TextView[2];
        tabLines = new View[2];
        tabTexts[0] = viewIntrodText;
        tabTexts[1] = viewChatText;
        tabLines[0] = viewIntrodView;
        tabLines[1] = viewChatView;
        txFullRightBtn.setVisibility(View.GONE);
        rlFullRightBottomLayout.setVisibility(View.GONE);
        rlFullRightBottomQuizzesBtn.setVisibility(View.GONE);
        rlwindowLayout.setVisibility(View.INVISIBLE);
        introductionFragment = new VideoIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", (int) teachUnitId);
        bundle.putInt("courseStatus", courseStatus);
        bundle.putBoolean("isFreeVideo", isFreeVideo);
        bundle.putBoolean("isPointVideo", "POINT".equals(videoStatus));
        introductionFragment.setArguments(bundle);
        addFragment(introductionFragment);
    }

    /**
     * Used only by setPlaybackState for free live lessons once the introduction fragment is
     * removed. Supplier 1 gets the default emoji set and supplier 3 the custom one; other
     * suppliers get neither call.
     */
    private void setupChatFragment() {
        chatRoomFragment = new VideoChatRoomFragment();
        if ("POINT".equals(videoStatus)) {
            chatRoomFragment.setReplayMode();
        } else {
            chatRoomFragment.setLiveMode();
        }
        switch (supplier) {
            case 1:
                chatRoomFragment.useDefaultEmojiMode();
                break;
            case 3:
                chatRoomFragment.useCustomEmojiMode();
                break;
        }
        chatRoomFragment.setFreeClassMode();
        chatRoomFragment.setChatSender(this);
        addFragment(chatRoomFragment);
    }

    /**
     * Wires the click targets, the gift frame listener, the soft keyboard watcher and the finish
     * listeners of both notice marquees.
     */
    private void bindListeners() {
        rlwindowLayoutCloseBtn.setOnClickListener(this);
        btNewVideoIntrod.setOnClickListener(this);
        btNewVideoChat.setOnClickListener(this);
        txFullRightBtn.setOnClickListener(this);

        btNewVideoIntrod.setOnClickListener(this);
        btNewVideoChat.setOnClickListener(this);


        btnSendMsg.setOnClickListener(this);
        ivQuizzess.setOnClickListener(this);
        fullScreenAnimLayout.setOnFrameFinisedListener(this);

        //显示更多操作
        ivMoreOperation.setOnClickListener(this);

        SoftKeyboardWatcher.watch(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // When the keyboard closes, the landscape chat bar is hidden. In portrait the more
                // button returns 100 ms later, and the quiz icon and the live float chat come back
                // when they apply.
                isFullChatInput = false;
                rlFullChatLayout.setVisibility(View.GONE);
                if (isPortrait) {
                    ivMoreOperation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivMoreOperation.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }

                if (successOpen && pendingPaper != null) {
                    setQuizzIconVisible(true);
                }

                if (floatFragment != null && "ONLIVE".equals(videoStatus)) {
                    floatFragment.setChatLayoutVisible(true);
                }

            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

                if (isFullChatInput && !isPortrait) {
                    // Places the chat bar 69 dp above the keyboard's top edge. For example, a
                    // screen 1080 pixels high, a 400-pixel keyboard and 69 dp = 207 px at density
                    // 3 give y = 1080 - 400 - 207 = 473.
                    int y = getScreenHeight() - keyboardHeight - (int) DensityUtils.dpToPx(NewVideoOnliveActivity.this, 69.0F);
                    rlFullChatLayout.setY(y);

                    if (successOpen && pendingPaper != null) {
                        setQuizzIconVisible(false);
                    }

                } else if (!isFullChatInput && isPortrait && successOpen && pendingPaper != null) {
                    setQuizzIconVisible(false);
                }

                if (isPortrait) {
                    ivMoreOperation.setVisibility(View.GONE);
                }

            }
        });
        tvNotify.setOnFinishListener(this);
        tvNotifyLand.setOnFinishListener(this);
    }

    /**
     * Make-up lessons show this fragment in the chat area instead of chat. It receives the class
     * number and reports feedback back to this activity.
     */
    private void setupMissedFragment() {
        missedFragment = new NewVideoMissedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classNumber", classNumber);
        missedFragment.setArguments(bundle);
        addFragment(missedFragment);
        missedFragment.setFeedBackListener(this);
    }

    /**
     * Landscape placement of the 27 x 88.5 dp more button, centered on the right edge;
     * layoutMoreOperationBottom is the portrait counterpart.
     */
    private void layoutMoreOperationRight() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(this, 27.0F), (int) DensityUtils.dpToPx(this, 88.5F));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        ivMoreOperation.setLayoutParams(params);
        ivMoreOperation.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through setOrientation, so each call is also logged as a click_fullscreen action for
     * the current page type. It then marks the page portrait at once.
     */
    private void setPortraitMode() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isPortrait = true;
    }


    /**
     * The flag stops a second schedule until play clears it. The task runs at once and then
     * every minute on the single executor thread. A scheduling exception is ignored.
     */
    private void startViewingTimer() {
        if (isViewingTimerStarted) {
            return;
        }
        isViewingTimerStarted = true;
        //取消定时任务
        cancelViewingTask();

        // After onDestroy has shut the executor down, scheduling would be rejected, so the method
        // stops here.
        if (viewingExecutor.isShutdown()) {
            return;
        }
        try {
            //开始定时任务，每分钟执行一次
            viewingFuture = viewingExecutor.scheduleAtFixedRate(viewingTask, 0, 1, TimeUnit.MINUTES);
        } catch (Exception e) {
        }

    }


    /**
     * Chat setup for paid lessons that are not make-up. Live lessons add the chat fragment now.
     * For POINT, supplier 0 adds a replay chat. Supplier 3 only requests chapters, by short video
     * when one exists and otherwise by lesson, and leaves chat and catalog to
     * onKnowledgeListLoaded. Other suppliers add nothing here.
     */
    private void setupChatRoom() {
        rlMainChatLayout.setVisibility(View.VISIBLE);
        rlFreeLayout.setVisibility(View.GONE);
        chatRoomFragment = new VideoChatRoomFragment();
        if ("POINT".equals(videoStatus)) {
            switch (supplier) {
                case 0:
                    chatRoomFragment.setReplayMode();
                    chatRoomFragment.setChatSender(this);
                    addFragment(chatRoomFragment);
                    break;
                case 3:
                    if (!isMakeMissed && shortVideoId > 0) {
                        presenter.loadVideoChapters(teachUnitId, shortVideoId);
                    } else {
                        presenter.loadLiveChapters(teachUnitId);
                    }
                    break;
            }
        } else {
            chatRoomFragment.setLiveMode();
            switch (supplier) {
                case 1:
                    chatRoomFragment.useDefaultEmojiMode();
                    break;
                case 3:
                    chatRoomFragment.useCustomEmojiMode();
                    break;
            }
            chatRoomFragment.setChatSender(this);
            addFragment(chatRoomFragment);
        }
    }

    /**
     * Hides both loading placeholders, the one over the video and the one over the courseware.
     */
    public void hideLoading() {
        videoLoadingLayout.setVisibility(View.GONE);
        pptLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Pauses, then lets the float fragment show its replay layer; seekTo hides that layer again
     * when it seeks before the end.
     */
    private void stopAndCloseFloat() {
        pause();
        if (floatFragment == null) {
            return;
        }
        floatFragment.showReplayLayout();
    }

    /**
     * End-of-video prompt for short videos tied to a knowledge point. It is skipped without a
     * short video id, without a ShortVideoEntity (taken from the course entity, otherwise from the
     * intent), for knowledge id 0, or when the activity is going away.
     */
    private void showExercisePrompt() {
        if (shortVideoId <= 0) {
            return;
        }
        final ShortVideoEntity shortVideo = courseEntity == null ? (ShortVideoEntity) getIntent().getParcelableExtra("newVideoShortVideo") : courseEntity.getShortVideoEntity();
        if (shortVideo == null) {
            return;
        }
        if (shortVideo.getKnowledgeId() == 0) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        VideoShortFinishDialog finishDialog = new VideoShortFinishDialog(this, new VideoShortFinishDialog.FinishDialogListener() {
            @Override
            public void onGoToPractice(Dialog dialog) {
                SlogParams params = new SlogParams();
                params.putPs("zsd_id", Integer.valueOf(shortVideo.getKnowledgeId()));
                SlogStatisticUtil.report(getApplicationContext(), "click_do_exercise", params);
                UserActionLog.recordAction(getApplicationContext(), "click_go_exercise_popup", "short_replay", "" + teachUnitId);
                dialog.cancel();
                // Unfinished work opens the exercise itself and finished work opens its result;
                // either way the page then closes.
                if (!shortVideo.getFinishWork()) {
                    RouteNavigator.openExamWork(shortVideo.getKnowledgeId(), 0, "QUESTION_CHIP_EXERCISE");
                } else {
                    RouteNavigator.openExamWorkResultWithStatus(shortVideo.getKnowledgeId(), "QUESTION_CHIP_EXERCISE");
                }
                finish();
            }

            @Override
            public void onNextKnowledge(Dialog dialog) {
                SlogParams params = new SlogParams();
                params.putPs("zsd_id", Integer.valueOf(shortVideo.getKnowledgeId()));
                SlogStatisticUtil.report(getApplicationContext(), "click_next_zsd", params);
                UserActionLog.recordAction(getApplicationContext(), "click_go_next_popup", "short_replay", "" + teachUnitId);
                dialog.cancel();
                pause();
                finish();
            }
        });
        finishDialog.show();
    }

    /**
     * Each touch shows the close button and restarts the 3-second hide timer. resetCloseButton
     * already schedules, and the second schedule cancels the first, so one timer remains.
     */
    @Override
    public void onWindowLayoutTouched() {
        resetCloseButton();
        scheduleCloseButtonHide();
    }

    private void resetCloseButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlwindowLayoutCloseBtn.setVisibility(View.VISIBLE);
            }
        });
        scheduleCloseButtonHide();
    }

    /**
     * Replaces any running timer, so the button hides 3000 ms after the last call. The task runs
     * on the Timer thread, and hideCloseButton posts the change to the UI thread.
     */
    private void scheduleCloseButtonHide() {
        try {
            if (closeButtonTimer != null) {
                closeButtonTimer.cancel();
                closeButtonTimer.purge();
            }
            closeButtonTimer = new Timer();
            closeButtonTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hideCloseButton();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideCloseButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlwindowLayoutCloseBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every 2 s the timer thread removes at most one banner older than 2 s, the first one found.
     * With banners stamped at 0 s and 1.5 s, the tick at 2 s removes the first and the tick at 4 s
     * the second. The first run starts immediately.
     */
    private void startGiftQueueTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                int frameGiftCount = giftShowLayout.getChildCount();
                if (frameGiftCount == 0) {
                    return;
                }
                for (int i = 0; i < frameGiftCount; i++) {
                    View item = giftShowLayout.getChildAt(i);
                    TextView giftNameView = (TextView) item.findViewById(ViewIds.item_video_onlive_gift_linearlayout_title);
                    // The title view's tag holds the banner's last update time as a Long, written
                    // by showGiftView; a repeated gift refreshes it and so keeps the banner
                    // longer.
                    long startTime = (Long) giftNameView.getTag();
                    if ((System.currentTimeMillis() - startTime) < 2000) {
                        continue;
                    }
                    removeGiftView(i);
                    return;
                }

            }
        };
        giftTimer = new Timer();
        giftTimer.schedule(task, 0, 2000);
    }

    /**
     * cancel(false) lets a run already in progress finish but stops later runs. The future is
     * kept, and cancelling it again has no effect.
     */
    private void cancelViewingTask() {
        if (viewingFuture != null) {
            viewingFuture.cancel(false);
        }
    }

    /**
     * Drops the finished head of giftQueue, hides the full-screen layer and starts the next queued
     * gift. A queue of [306, 320] becomes [320] and the 320 animation starts; an already empty
     * queue changes nothing.
     */
    private void removeFirstGift() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (giftQueue.size() == 0) {
                    return;
                }
                giftQueue.remove(0);
                setGiftVisible(false);

                if (giftQueue.size() == 0) {
                    return;
                }

                showGiftAnimation(giftQueue.get(0).getUserGiftName());
            }
        });
    }


    /**
     * 所有随堂考都已完成或批阅中时隐藏随堂考入口
     */
    private void checkQuizzesComplete() {
        // The page is switched to portrait on every call, even when quizzesPapers is null. Any
        // paper still not COMPLETE or MARKING keeps the icon; an empty or fully finished list
        // clears hasPendingQuizz and hides it.
        setPortraitMode();

        if (quizzesPapers == null) {
            return;
        }
        for (int i = 0; i < quizzesPapers.size(); i++) {
            if ("COMPLETE".equals(quizzesPapers.get(i).getQuizzesPaperStatusCode())
                    || "MARKING".equals(quizzesPapers.get(i).getQuizzesPaperStatusCode())) {
                continue;
            } else {
                return;
            }
        }
        setHasPendingQuizz(false);
    }


    /**
     * Reads the current display height in pixels, so in landscape it is the short side; used to
     * place the chat bar above the keyboard.
     */
    private int getScreenHeight() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Live course: the room id is getCourseOnShowId. getCourseId is narrowed to int before
     * widening to the long field, and a null isTraining counts as 0.
     */
    private void loadOnliveCourse() {
        courseName = courseEntity.getCourseName();
        classNumber = courseEntity.getCourseOnShowId();
        teachUnitId = courseEntity.getCourseId().intValue();
        quizzesGroupId = courseEntity.getQuizzesGroupId();
        isTraining = courseEntity.getIsTraining() == null ? 0 : courseEntity.getIsTraining().intValue();
    }


    /**
     * Replay course: the room id is the playback webcast id, and shortVideoId comes from an
     * attached ShortVideoEntity or is 0. For make-up lessons, a known make-up provider name
     * replaces the supplier from the intent; an unknown name leaves it unchanged.
     */
    private void loadReplayCourse() {
        courseName = courseEntity.getCourseName();
        classNumber = courseEntity.getPlayWebcastId();
        teachUnitId = courseEntity.getCourseId().intValue();
        quizzesGroupId = courseEntity.getQuizzesGroupId();
        isTraining = courseEntity.getIsTraining() == null ? 0 : courseEntity.getIsTraining().intValue();
        shortVideoId = courseEntity.getShortVideoEntity() == null ? 0 : courseEntity.getShortVideoEntity().getVideoId();
        if (isMakeMissed && !TextUtils.isEmpty(courseEntity.getLiveProviderMakeUp())) {
            switch (courseEntity.getLiveProviderMakeUp()) {
                case "talk-fun":
                    supplier = 1;
                    break;
                case "gensee":
                    supplier = 0;
                    break;
                case "baijia":
                    supplier = 2;
                    break;
                case "melsanor":
                    supplier = 3;
                    break;
            }
        }
    }

    //新增的作业对话框
    private void openQuizzesDialog() {
        // Opens the last paper through the quiz route. The orientation flag is 0 for portrait and
        // 1 for landscape, an empty record id is sent as 0, and isOnlive is true only for live
        // lessons.
        if (lastPaper == null) {
            return;
        }
        ARouter.getInstance().build("/course/NewVideoQuizzesDialog").
                withInt("teachUnitId", (int) teachUnitId).
                withInt("from", 1).
                withInt("orientation", isPortrait ? 0 : 1).
                withInt("recordId", (TextUtils.isEmpty(lastPaper.getRecordId())) ? 0 : Integer.parseInt(lastPaper.getRecordId())).
                withString("paperCode", lastPaper.getPaperId()).
                withString("courseName", lastPaper.getPaperName()).
                withString("relId", quizzesGroupId).
                withBoolean("isOnlive", "ONLIVE".equals(videoStatus)).
                withBoolean("isNewQuizzes", isNewQuizzes)
                .navigation();
    }


    /**
     * 显示随堂考列表
     */
    private void showQuizzDialog() {
        // Runs on the UI thread and builds a fresh list dialog each time, passing pendingPaper,
        // which may be null. Nothing is shown once the activity is finishing or destroyed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(quizzesGroupId)) {
                    if (videoPresenter != null) {
                        videoPresenter.showToast("老师暂未配置随堂考");
                    }
                    return;
                }

                if (quizzDialog != null) {
                    quizzDialog = null;
                }
                quizzDialog = new VideoQuizzDialog(NewVideoOnliveActivity.this, StyleRes2.TransparentDialogTheme, (int) teachUnitId, quizzesGroupId, "ONLIVE".equals(videoStatus), courseName, isPortrait ? 0 : 1, pendingPaper);
                quizzDialog.setQuizzesListener(NewVideoOnliveActivity.this);
                if (!isFinishing()) {
                    if (!isDestroyed()) {
                        quizzDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Chooses the playback source. A downloaded entry whose status is 4 plays locally by supplier:
     * 1 plays its token, or requests room parameters when the token is empty; 0 plays the local
     * path; 3 plays the download id, or requests parameters when it is empty; 2 does nothing.
     * Otherwise requestPlayUrl runs at once when AccountUtils.isTrafficForPhone returns true, or
     * later when the connectivity receiver reports a network.
     */
    private void startPlayback() {
        VodDownLoadMyEntity vodDownLoadMyEntity = null;
        if (isMakeMissed) {
            // Make-up lessons look up the download by the make-up webcast id when a course entity
            // exists, and by classNumber otherwise.
            vodDownLoadMyEntity = downloadManager.findByDownloadId(courseEntity == null ? classNumber : courseEntity.getPlayWebcastIdForMakeUp());
        } else {
            vodDownLoadMyEntity = downloadManager.findByDownloadId(classNumber);
        }
        if (presenter instanceof VideoTokenPresenter) {
            if ("16bit".equals(subjectName)) {
                presenter.setPlaying(true);
            }
        }
        if (vodDownLoadMyEntity != null && vodDownLoadMyEntity.getNStatus().intValue() == 4) {
            switch (supplier) {
                case 1:
                    String token = vodDownLoadMyEntity.getToken();
                    if (TextUtils.isEmpty(token)) {
                        presenter.onRoomParamsReady(classNumber, userId, nickName, teachUnitId, 0, isFreeVideo, courseStatus, isMakeMissed, courseEntity != null ? courseEntity.getPlayWebcastIdForMakeUp() : "", false);
                    } else {
                        if (videoPresenter != null) {
                            videoPresenter.playVideo(token, classNumber);
                        }
                    }
                    break;
                case 0:
                    String localPath = vodDownLoadMyEntity.getLocalPath();
                    if (videoPresenter != null) {
                        videoPresenter.playVideo(localPath, "");
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (TextUtils.isEmpty(vodDownLoadMyEntity.getDownLoadId())) {
                        presenter.onRoomParamsReady(classNumber, userId, nickName, teachUnitId, 0, isFreeVideo, courseStatus, isMakeMissed, courseEntity != null ? courseEntity.getPlayWebcastIdForMakeUp() : "", shortVideoId > 0);
                    } else {
                        String downLoadId = vodDownLoadMyEntity.getDownLoadId();
                        if (videoPresenter != null) {
                            videoPresenter.playVideo("", downLoadId);
                        }
                    }
                    break;
            }

        } else {
            if (AccountUtils.isTrafficForPhone(this)) {
                requestPlayUrl();
            } else {
                registerNetworkReceiver();
            }
        }
        rlwindowLayout.setCallBack(this);
        // For gensee, and for baijia replays, the teacher window may not grow beyond the main
        // video area's height.
        if ("gensee".equals(supplierName(supplier)) || ("baijia".equals(supplierName(supplier)) && "POINT".equals(videoStatus))) {
            rlwindowLayout.setMaxHight(rlFullMainLayout.getLayoutParams().height);
        }
        // The banner enter and exit animations are loaded once and shared by all banners;
        // showGiftView and removeGiftView both use them.
        giftInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(NewVideoOnliveActivity.this, AnimRes.translate_video_onlive_gift_in);
        giftOutAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(NewVideoOnliveActivity.this, AnimRes.translate_video_onlive_gift_out);
        startGiftQueueTimer();

        // The quiz list is loaded 2 s after start and only if hasQuizzes is true by then. It is
        // set for supplier 3 in initPlayer, or by setDanmuVisible and onLiveStarted. onDestroy
        // clears pending handler callbacks, so this never runs after destroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasQuizzes) {
                    presenter.loadPendingQuizPapers((int) teachUnitId, quizzesGroupId, supplier);
                }
            }
        }, 2000);

    }

    /**
     * Reads the launch data. A CourseEntity cached by newIntent takes priority and fills the ids
     * through loadOnliveCourse or loadReplayCourse; otherwise plain extras are used. It also loads
     * the user identity, the download manager, the remembered class number, the loading style and
     * crash-report tags. A null intent leaves every default in place.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        courseEntity = (CourseEntity) MemoryCache.getInstance().get("NewVideoOnliveActivitycourseEntity");

        courseStatus = intent.getIntExtra("courseStatus", 1);
        videoStatus = intent.getStringExtra("newVideoStatus");
        subjectName = intent.getStringExtra("courseSubjectsName");
        supplier = intent.getIntExtra("newVideoSupplier", 0);
        isMakeMissed = intent.getBooleanExtra("isMakeMissed", false);
        // isTraining and isAttend are read from the extras first but are overwritten when a cached
        // course entity exists.
        isTraining = intent.getIntExtra("courseisTraining", 0);
        isAttend = intent.getBooleanExtra("newVideoIsAttend", false);
        if (courseEntity != null) {
            if ("ONLIVE".equals(videoStatus)) {
                loadOnliveCourse();
            } else {
                loadReplayCourse();
            }
            isAttend = courseEntity.getAttend();
        } else {
            classNumber = getIntent().getStringExtra("courseOnShowId");
            courseName = getIntent().getStringExtra("productionName");
            teachUnitId = getIntent().getLongExtra("teachUnitId", 0);
            quizzesGroupId = getIntent().getStringExtra("quizzesGroupId");
            isFreeVideo = getIntent().getBooleanExtra("courseFreeTalkTrue", false);
            ShortVideoEntity shortVideo = getIntent().getParcelableExtra("newVideoShortVideo");
            shortVideoId = shortVideo == null ? 0 : shortVideo.getVideoId();
        }

        userId = AccountUtils.getUserId(this);
        nickName = AccountUtils.getNickName(this);
        downloadManager = new VodDownloadManager(this);
        savedClassNumber = AccountUtils.getClassNumber(this, classNumber);
        if (isFreeVideo) {
            setLoadingStyleFree(courseStatus);
        } else {
            setLoadingStyleReplay(courseStatus);
        }

        dialogTheme = StyleRes2.TransparentDialogTheme;
        CrashReport.putUserData(NewVideoOnliveActivity.this, "supplier", supplierName(supplier));
        CrashReport.putUserData(NewVideoOnliveActivity.this, "classNumber", classNumber);
        CrashReport.putUserData(NewVideoOnliveActivity.this, "free", isFreeVideo ? "yes" : "no");
        CrashReport.putUserData(NewVideoOnliveActivity.this, "playStatus", videoStatus);
        CrashReport.putUserData(NewVideoOnliveActivity.this, "isMakeMissed", !isMakeMissed ? "no" : "yes");

    }

    //加载Fragment
    private void setupFloatFragment() {

        // When nothing is stored, the chat-closed preference defaults to false for replays and
        // true for live lessons.
        if ("POINT".equals(videoStatus)) {
            isChatClosed = PreferenceHelper.getInstance(this).getBoolean("closeChat", false);
        } else {
            isChatClosed = PreferenceHelper.getInstance(this).getBoolean("closeChat", true);
        }

        floatFragment = new NewVideoFloatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseName", courseName);
        bundle.putBoolean("setLandOrPort", isPortrait);
        bundle.putBoolean("isPointVideo", "POINT".equals(videoStatus));
        bundle.putBoolean("successOpen", successOpen);
        bundle.putBoolean("ivPlay", playing);
        bundle.putBoolean("iscloseChatView", isChatClosed);
        bundle.putBoolean("isFreeCourse", isFreeVideo);
        bundle.putBoolean("isGensee", "gensee".equals(supplierName(supplier)));
        bundle.putInt("speedNumber", speedIndex);
        floatFragment.setArguments(bundle);
        floatFragment.setCallback(orientationController);
        floatFragment.setVideoName(courseName);
        // The float fragment lives in the platform FragmentManager rather than the support one
        // used for the chat area. executePendingTransactions attaches it before the next setup
        // step.
        getFragmentManager().beginTransaction().replace(activityNewVideoRlFloat.getId(), floatFragment).commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();

    }

    /**
     * Creates the float, chapter, knowledge and more-operation fragments; only the float fragment
     * is attached here. The chat area then gets live chat for free 16bit live lessons, the
     * introduction for other free lessons, the make-up fragment, or setupChatRoom's choice. Free
     * 16bit replays get nothing in the chat area here.
     */
    private void setupFragments() {
        setupFloatFragment();
        setupPointFragment();
        setupKnowledgeFragment();
        setupMoreFragment();
        if (isFreeVideo) {
            if ("16bit".equals(subjectName)) {
                if (!"POINT".equals(videoStatus)) {
                    chatRoomFragment = new VideoChatRoomFragment();
                    chatRoomFragment.setLiveMode();
                    chatRoomFragment.useDefaultEmojiMode();
                    chatRoomFragment.setChatSender(this);
                    addFragment(chatRoomFragment);
                }
            } else {
                setupIntroFragment();
            }
        } else if (isMakeMissed) {
            setupMissedFragment();
        } else {
            setupChatRoom();
        }
    }

    private void setupKnowledgeFragment() {
        knowledgeListFragment = new KnowledgeListFragment();
        knowledgeListFragment.setListener(this);
    }

    //更多操作
    private void setupMoreFragment() {
        moreOperationFragment = new NewVideoMoreOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("videoIsPoint", "POINT".equals(videoStatus));
        bundle.putBoolean("videoIsFreeVideo", isFreeVideo);
        bundle.putBoolean("is16bit", "16bit".equals(subjectName));
        bundle.putBoolean("giftViewVisible", giftViewVisible);
        bundle.putBoolean("successOpen", successOpen);
        bundle.putBoolean("isMakeMissed", isMakeMissed);
        bundle.putBoolean("lineVisibleisGone", false);
        bundle.putInt("supplier", supplier);
        bundle.putLong("shortVideoId", shortVideoId);
        moreOperationFragment.setArguments(bundle);
        moreOperationFragment.setFeedbackDialog(this);
        moreOperationFragment.setCallback(this);
    }

    /**
     * Forwards each raw device angle to the orientation controller. onStart creates the listener
     * when it is null and enables it, and onStop disables it.
     */
    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                orientationController.onOrientationChanged(orientation);
            }
        };
    }

    private void initPresenter() {
        // The data presenter is chosen by supplier and replay mode; room parameters, quizzes,
        // chapters and study progress all go through it.
        presenter = BaseVideoPresenter.create(this, this, supplier, "POINT".equals(videoStatus));
    }

    private void setupPointFragment() {
        positioningFragment = new PointVideoPositioningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("supplier", supplier);
        bundle.putLong("teacherUnitId", teachUnitId);
        positioningFragment.setArguments(bundle);
        positioningFragment.setPresenter(this);
    }

    /**
     * Builds the player presenter. The parameters carry the room id (the make-up webcast id for
     * make-up lessons), names, ids, the replay flag and short-video data. Suppliers 1 and 3 render
     * into the existing courseware and teacher views, supplier 0 first adds new Gensee doc and
     * video views into them, and supplier 2 passes no views. Supplier 3 also marks quizzes as
     * available.
     */
    private void initPlayer() {
        orientationController = new OrientationController(this);

        NewVideoEntity params = new NewVideoEntity();
        if (isMakeMissed) {
            params.setClassNumber(courseEntity == null ? "" : courseEntity.getPlayWebcastIdForMakeUp());
        } else {
            params.setClassNumber(classNumber);
        }
        params.setCourseName(courseName);
        params.setIsTraining(isTraining);
        params.setPoint("POINT".equals(videoStatus));
        params.setQuizzesGroupId(quizzesGroupId);
        params.setSubjectName(subjectName);
        params.setTeachUnitId("" + teachUnitId);
        params.setShortVideoParams(courseEntity == null ? (ShortVideoEntity) getIntent().getParcelableExtra("newVideoShortVideo") : courseEntity.getShortVideoEntity());
        switch (supplier) {
            case 1:
                params.setLiveProvider("talk-fun");
                params.setPptView(rlPptView);
                params.setVideoView(rlwindowLayoutVideo);
                break;
            case 2:
                break;

            case 3:
                params.setLiveProvider("melsanor");
                params.setPptView(rlPptView);
                params.setVideoView(rlwindowLayoutVideo);
                hasQuizzes = true;
                break;
            case 0:
                params.setLiveProvider("gensee");
                GSDocViewGx docView = new GSDocViewGx(getApplicationContext());
                GSVideoView videoView = new GSVideoView(getApplicationContext());
                rlPptView.addView(docView);
                rlwindowLayoutVideo.addView(videoView);
                params.setPptView(docView);
                params.setVideoView(videoView);
                break;

        }
        watchKeyboard();
        // The result is checked for null here and in most later uses of videoPresenter.
        videoPresenter = AbstractLiveVideoPresenter.create(this, params);

        if (videoPresenter != null) {
            videoPresenter.addListener(this);
            videoPresenter.showFeedbackDialog(fragmentManager);
        }

        examDispatcher = ExamEventDispatcher.getInstance();

        examDispatcher.addListener(this);
    }

    /**
     * Suppliers 1 and 3 ask the presenter for room parameters; the answer arrives in
     * onSignReady. Supplier 0 plays directly with empty arguments. Supplier 2 starts nothing
     * here. The last flag is true only for supplier 3 short videos.
     */
    private void requestPlayUrl() {
        switch (supplier) {

            case 1:
                presenter.onRoomParamsReady(classNumber, userId, nickName, teachUnitId, 0, isFreeVideo, courseStatus, isMakeMissed, courseEntity != null ? courseEntity.getPlayWebcastIdForMakeUp() : "", false);
                break;
            case 2:
                break;
            case 0:
                if (videoPresenter != null) {
                    videoPresenter.playVideo("", "");
                }
                break;
            case 3:
                presenter.onRoomParamsReady(classNumber, userId, nickName, teachUnitId, 0, isFreeVideo, courseStatus, isMakeMissed, courseEntity != null ? courseEntity.getPlayWebcastIdForMakeUp() : "", shortVideoId > 0);
                break;
        }
    }

    /**
     * Registers only when the landscape chat bar is already visible. On each layout pass, a gap of
     * 200 px or less between the root height and the visible frame's bottom counts as keyboard
     * closed and hides the bar: a root of 1080 with bottom 1080 gives 0 and hides it, while bottom
     * 600 gives 480 and keeps it.
     */
    private void watchKeyboard() {

        if (rlFullEditTextLayout != null) {
            if (rlFullChatLayout.getVisibility() == View.VISIBLE)
                rlFullEditTextLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                       @Override
                                                       public void onGlobalLayout() {

                                                           Rect r = new Rect();

                                                           rlFullEditTextLayout.getWindowVisibleDisplayFrame(r);
                                                           int scrHeight = rlFullEditTextLayout.getRootView()
                                                                   .getHeight();
                                                           int heightDiff = scrHeight - r.bottom;

                                                           if (heightDiff <= 200) {
                                                               setChatLayoutVisible(false);
                                                           }

                                                       }
                                                   }


                        );

        }

    }


    /**
     * 显示【更多操作】
     */
    private void openMoreOperation() {
        // Copies isChatClosed into the screen dialog's static field, swaps the button icon after
        // 300 ms, and adds the panel only if it is not already added. Its operations are enabled
        // only after playback has opened, and in landscape the quiz icon is hidden while the panel
        // is open.
        VideoScreenDialog.isChatClosed = isChatClosed;
        isMoreOperationShown = true;
        ivMoreOperation.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivMoreOperation.setImageResource(DrawableRes2.activity_new_video_iv_more_operation3);
            }
        }, 300);
        if (moreOperationFragment != null) {
            if (!moreOperationFragment.isAdded()) {
                moreOperationFragment.setPortrait(isPortrait);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(AnimRes.translate_new_video_from_right_into, AnimRes.translate_new_video_from_right_out)
                        .add(ViewIds.fl_more_operation_act_new_video, moreOperationFragment).commitAllowingStateLoss();
                moreOperationFragment.setOperationEnabled(successOpen);
                if (successOpen && pendingPaper != null) {
                    if (!isPortrait) {
                        setQuizzIconVisible(false);
                    }
                }
            }
        }

    }

    /**
     * Adds the chat fragment hidden behind the catalog fragment and lets the more panel offer
     * switching to it; switchChatFragment performs the switch. An existing chat fragment is reused
     * and set to replay mode.
     */
    private void showChatFragment() {
        if (chatRoomFragment == null) {
            chatRoomFragment = new VideoChatRoomFragment();
        }
        chatRoomFragment.setReplayMode();
        chatRoomFragment.useDefaultEmojiMode();
        chatRoomFragment.setChatSender(this);
        addHiddenFragment(chatRoomFragment);
        moreOperationFragment.enableChangeToIm();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {    //5.0以上适配
                            //显示状态栏
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            getWindow().setStatusBarColor(Color.parseColor("#000000"));   //设置状态栏颜色
                            setFullScreenFlag(false);
                        }
                    }
                });

                isPortrait = true;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlFullMainLayout.getLayoutParams();
                params.height = (int) DensityUtils.dpToPx(this, 210.0F);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rlFullMainLayout.setLayoutParams(params);
                applyPortraitLayout();
                // Full-screen gifts still queued are dropped when returning to portrait.
                giftQueue.clear();
                updateChatAdapterOrientation(true);
                if (moreOperationFragment != null && !moreOperationFragment.isAdded()) {
                    layoutMoreOperationBottom();
                }
                notifyDialogsOrientation(0);
                resizeLoadingView(true);
                syncChatInput(true);
                // The chapter and knowledge dialogs are cancelled in portrait; showCatalogDialog
                // can open them again.
                if (chapterDialog != null && chapterDialog.isShowing()) {
                    chapterDialog.cancel();
                }
                if (knowledgeListDialog != null && knowledgeListDialog.isShowing()) {
                    knowledgeListDialog.cancel();
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {    //5.0以上适配
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().setStatusBarColor(Color.parseColor("#80000000"));   //设置状态栏颜色
                    setFullScreenFlag(false);
                }

                hideKeyboard(this);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rlFullMainLayout.getLayoutParams();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rlFullMainLayout.setLayoutParams(params1);
                isPortrait = false;
                applyLandscapeLayout();

                updateChatAdapterOrientation(false);
                notifyDialogsOrientation(1);
                if (moreOperationFragment != null && !moreOperationFragment.isAdded()) {
                    layoutMoreOperationRight();
                }

                resizeLoadingView(false);
                syncChatInput(false);
                SlogStatisticUtil.report(getApplicationContext(), "qpplay_st_lesson");
                break;
        }
        dialogTheme = StyleRes2.TransparentDialogTheme;
        // 重新加载布局

        floatFragment = new NewVideoFloatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("duration", duration);
        bundle.putString("courseName", courseName);
        bundle.putBoolean("successOpen", successOpen);
        bundle.putBoolean("setLandOrPort", isPortrait);
        bundle.putBoolean("isFreeCourse", isFreeVideo);
        bundle.putInt("endPosition", currentPosition);
        bundle.putBoolean("ivPlay", playing);
        bundle.putBoolean("iscloseChatView", isChatClosed);
        bundle.putInt("speedNumber", speedIndex);
        bundle.putBoolean("isGensee", "gensee".equals(supplierName(supplier)));
        bundle.putBoolean("isPointVideo", "POINT".equals(videoStatus));
        floatFragment.setArguments(bundle);
        // Progress is restored only once a duration is known, so a rotation before setDuration
        // leaves the new bar empty.
        if (duration > 0) {
            updateProgress(duration, currentPosition);
            setSpeedIndex(currentPosition);
        }

        floatFragment.setCallback(orientationController);
        floatFragment.setTotalDuration(duration);
        floatFragment.setVideoName(courseName);
        floatFragment.setPlayIcon(playing ? DrawableRes2.new_video_float_icon_pause : DrawableRes2.new_video_float_icon_play);
        getFragmentManager().beginTransaction().replace(activityNewVideoRlFloat.getId(), floatFragment).commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();
        setQuizzIconPosition(isPortrait);
        // The teacher window is re-laid for the new orientation, except for gensee and baijia
        // replays.
        if (!(("gensee".equals(supplierName(supplier)) || "baijia".equals(supplierName(supplier))) && "POINT".equals(videoStatus))) {
            layoutWindow(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        }

    }

    /**
     * The setup order matters. The intent data sets the supplier and status that the presenter
     * factory needs, and initPlayer creates orientationController, which the float fragment
     * receives. startPlayback needs both presenters, and the listeners are bound last. The
     * attendance event is reported afterwards, plus a short-lesson event for short videos.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_new_video_onlive_layout);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Set before anything else so notices and quiz pushes stamped earlier than this moment are
        // ignored (see onLiveStarted and showQuizRemind). onResume moves it forward again.
        resumeTime = System.currentTimeMillis();
        readIntentExtras();
        initPresenter();
        initPlayer();
        setupFragments();
        startPlayback();
        bindListeners();
        String eventName = "ONLIVE".equals(videoStatus) ? "app_live_lesson_attend" : " app_reply_lesson_attend";
        SlogStatisticUtil.report(getApplicationContext(), eventName);
        if (shortVideoId > 0) {
            SlogParams slogParams = new SlogParams();
            slogParams.putPs("lesson_id", classNumber);
            SlogStatisticUtil.report(getApplicationContext(), "enter_short_lesson", slogParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportStudyProgress();
        VideoScreenDialog.isOptionOn = true;
        VideoScreenDialog.isChatClosed = true;
        VideoScreenDialog.isExtraOptionOn = true;
        NewVideoMoreOperationFragment.isOpened = false;
        VideoScreenDialog.selectedLine = 0;
        dismissDialogs();
        releasePlayer();
        cancelViewingTask();
        viewingExecutor.shutdown();
        // Uses the same test as startPlayback, which registered the receiver only when this was
        // false; unregisterNetworkReceiver also skips a receiver that was never created.
        if (!AccountUtils.isTrafficForPhone(this)) {
            unregisterNetworkReceiver();
        }
        orientationListener = null;
        if (loadingSpeedTimer != null) {
            loadingSpeedTimer.cancel();
            loadingSpeedTimer = null;
        }
        Handler mHandler = handler;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (rlPptView != null) {
            rlPptView.removeAllViews();
        }

        if (examDispatcher != null) {
            examDispatcher.clearListeners();
        }

        if (floatFragment != null) {
            floatFragment.cancelTimers();
        }
        if (videoPresenter != null) {
            if (videoPresenter instanceof PlaybackVideoPresenter) {
                PlaybackVideoPresenter playbackPresenter = (PlaybackVideoPresenter) videoPresenter;
                playbackPresenter.stopProgressTimer();
            }
        }

        // 清理缓存的课程信息
        MemoryCache.getInstance().remove("NewVideoOnliveActivitycourseEntity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a paid live lesson in portrait, when not attended and no class number is stored, the
        // first back press stores the number. Within 30 minutes (1,800,000 ms) of opening it shows
        // the leave prompt with the time left: opened 10 minutes ago gives 600,000 ms, so the
        // prompt gets 1,200,000 ms. Later presses close an open more panel, finish in portrait, or
        // return from landscape to portrait.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.isEmpty(savedClassNumber)
                && "ONLIVE".equals(videoStatus) && !isFreeVideo && !isMakeMissed && isPortrait && !isAttend) {
            AccountUtils.setClassNumber(this, "" + classNumber);
            savedClassNumber = classNumber;
            long currentTimeMillis = System.currentTimeMillis();

            if (openTime == -1) {
                return super.onKeyDown(keyCode, event);
            }
            long diffTime = currentTimeMillis - openTime;
            // 开播 30 分钟内退出时提示
            if (1800000 > diffTime) {
                VideoOnBackDialog videoOnBackDialog = new VideoOnBackDialog(this, StyleRes2.shareDialogTheme, 1800000 - diffTime);
                videoOnBackDialog.setCallback(this);
                if (!isFinishing() && !isDestroyed()) {
                    videoOnBackDialog.show();
                }
                return true;
            }
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && moreOperationFragment != null && moreOperationFragment.isAdded()) {

            hideMoreOperationButton();
            hideMoreOperation();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && (isPortrait && !TextUtils.isEmpty(savedClassNumber) || !isPortrait)) {

            if (isPortrait) {
                finish();
            } else {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exit() {
        if (!TextUtils.isEmpty(savedClassNumber) || isFreeVideo || isMakeMissed || isAttend || "POINT".equals(videoStatus)) {
            finish();
            return;
        }
        AccountUtils.setClassNumber(this, "" + classNumber);
        savedClassNumber = classNumber;
        long currentTimeMillis = System.currentTimeMillis();
        if (openTime == -1) {
            return;
        }
        long diffTime = currentTimeMillis - openTime;
        if (1800000 > diffTime) {
            VideoOnBackDialog videoOnBackDialog = new VideoOnBackDialog(this, StyleRes2.shareDialogTheme, 1800000 - diffTime);
            videoOnBackDialog.setCallback(this);
            if (!isFinishing() && !isDestroyed()) {
                videoOnBackDialog.show();
            }
            return;
        }
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 上报定位式回看的学习进度
     */
    private void reportStudyProgress() {
        // Runs from onDestroy, and only for replays with a known duration. Progress is position
        // over duration rounded to two decimals, so 45,000 of 60,000 ms sends 0.75; values above 1
        // or at most 0 are not sent. videoType is makeup, fragment for a short video, or normal,
        // and the request is queued with no callback.
        if (!"POINT".equals(videoStatus)) {
            return;
        }

        if (duration == 0) {
            return;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // A '.' separator is forced so that parseDouble can read the text in locales that write a
        // decimal comma.
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        double progress = Double.parseDouble(decimalFormat.format((float) currentPosition / duration));

        if (progress > 1d) {
            return;
        }
        if (progress <= 0) {
            return;
        }
        String videoType = null;
        if (isMakeMissed) {//是否补课
            videoType = "makeup";
        } else if (shortVideoId > 0) {//是否是课程包的短视频
            videoType = "fragment";
        } else {
            videoType = "normal";
        }
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ServerConfig.getCourseUrl() + "/studyRecord/insertStudyRecord");
        post.putValue("stuId", userId); // 学生id
        post.putLong("teachUnitId", teachUnitId);//课程id
        post.putValue("studyProgress", Double.valueOf(progress));
        post.putValue("watchDevice", "android");//平台名称
        post.putValue("videoType", videoType);
        if (shortVideoId > 0) {//是否是课程包的短视频
            post.putLong("shortVideoId", shortVideoId);
        }
        post.build().enqueue(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks limit the pause work to a fully set-up page. The player is paused 1 s
        // later, so the check sees whether the quiz dialog activity is visible by then. Gift
        // animations and queues are cleared immediately.
        if (fullScreenAnimLayout != null && giftQueue != null && giftAnimations != null && fullScreenLayout != null && giftShowLayout != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果作业dialog显示的时候，不要暂停
                    if (!NewVideoQuizzesDialog.Companion.isActivityVisible()) {
                        if (videoPresenter != null) {
                            videoPresenter.onPause();
                        }
                    }
                }
            }, 1000);
            fullScreenAnimLayout.stopFrames();
            giftQueue.clear();
            giftAnimations.clear();
            fullScreenLayout.setVisibility(View.INVISIBLE);
            fullScreenAnimLayout.setVisibility(View.INVISIBLE);
            giftShowLayout.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    protected void onResume() {

        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isStopped = false;
        // Pushes stamped before this resume are ignored from now on.
        resumeTime = System.currentTimeMillis();

        if (videoPresenter != null) {
            videoPresenter.onResume();
        }

        //防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {

        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is created lazily on the first start, then enabled; onStop disables it.
        if (orientationListener == null) {
            initOrientationListener();
        }
        orientationListener.enable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (videoPresenter != null) {
            videoPresenter.onStop();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Greys every tab and hides its line, then marks the given one red. The position must be 0 or
     * 1, one of the two tabs.
     */
    private void updateTabs(int position) {
        if (tabTexts == null) return;
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(Color.parseColor("#848484"));
            tabLines[i].setVisibility(View.GONE);
        }
        tabTexts[position].setTextColor(Color.parseColor("#ce0000"));
        tabLines[position].setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.activity_new_video_close_teacher) {

            closeTeacherPanel();

        } else if (id == ViewIds.activity_new_video_tab_introd) {
            viewPager.setCurrentItem(0);
        } else if (id == ViewIds.activity_new_video_tab_chat) {
            viewPager.setCurrentItem(1);
        } else if (id == ViewIds.activity_new_video_right_bottom_feed_back_btn) {
            showEvaluationDialog();
        } else if (id == ViewIds.activity_new_video_iv_more_operation) {
            // isNotFastClick drops rapid repeat taps. A tap then closes or opens the more panel
            // and logs the action with the page type: free, live, short replay or replay.
            if (DensityUtils.isNotFastClick()) {
                if (isMoreOperationShown) {
                    if (isFreeVideo) {
                        UserActionLog.recordAction(this, "click_closefunction", "freeclass", (int) teachUnitId);
                    } else if ("ONLIVE".equals(videoStatus)) {
                        UserActionLog.recordAction(this, "click_closefunction", "livepage", (int) teachUnitId);
                    } else {
                        UserActionLog.recordAction(this, "click_closefunction", "replaypage", (int) teachUnitId);
                    }
                    hideMoreOperationButton();
                    hideMoreOperation();
                } else {
                    if (isFreeVideo) {
                        UserActionLog.recordAction(this, "click_openfunction", "freeclass", (int) teachUnitId);
                    } else if ("ONLIVE".equals(videoStatus)) {
                        UserActionLog.recordAction(this, "click_openfunction", "livepage", (int) teachUnitId);
                    } else if (shortVideoId > 0) {
                        UserActionLog.recordAction(this, "click_more_function", "short_replay", (int) teachUnitId);
                    } else {
                        UserActionLog.recordAction(this, "click_openfunction", "replaypage", (int) teachUnitId);
                    }
                    SlogStatisticUtil.report(this, "click_more_function");
                    openMoreOperation();
                }
            }
        } else if (id == ViewIds.activity_video_chatroom_btn_send) {
            // The landscape send button sends the draft, then hides the chat bar and the keyboard.
            sendChatMessage();
            setChatLayoutVisible(false);
            hideKeyboard(NewVideoOnliveActivity.this);
        } else if (id == ViewIds.activity_new_video_iv_quizzess) {
            if ("ONLIVE".equals(videoStatus)) {
                UserActionLog.recordAction(this, "click_tooltips_test", "livepage", (int) teachUnitId);
            } else {
                UserActionLog.recordAction(this, "click_tooltips_test", "replaypage", (int) teachUnitId);
            }
            if (pendingPaper == null) {
                showQuizzDialog();

            } else {
                showQuizzDialog();
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * A new dialog replaces any previous one on each call. Its orientation flag is 0 for portrait
     * and 1 for landscape, and the last argument is true only for supplier 0.
     */
    @Override
    public void showController() {

        if (moreDialog != null) {
            moreDialog = null;
        }
        moreDialog = new VideoMoreDialog(this, dialogTheme, isPortrait ? 0 : 1, supplier == 0);

        moreDialog.setListener(this);
        if (!isFinishing()) {
            if (!isDestroyed()) {
                moreDialog.show();
            }
        }
    }

    @Override
    public void showIntroduction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (introductionDialog != null) {
                    introductionDialog = null;
                }
                introductionDialog = new VideoIntroductionDialog(NewVideoOnliveActivity.this, StyleRes2.TransparentDialogTheme, isPortrait ? 0 : 1, (int) teachUnitId);
                if (!isFinishing()) {
                    if (!isDestroyed()) {
                        introductionDialog.show();

                    }
                }
            }
        });

    }

    @Override
    public void onAction() {
        finish();
    }

    /**
     * Logs a click_fullscreen action for free, live or replay pages, then requests the given
     * orientation on the UI thread; the layout change itself follows in onConfigurationChanged.
     */
    @Override
    public void setOrientation(final int scene) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFreeVideo) {

                    UserActionLog.recordAction(NewVideoOnliveActivity.this, "click_fullscreen", "freeclass", (int) teachUnitId);

                } else if ("ONLIVE".equals(videoStatus)) {
                    UserActionLog.recordAction(NewVideoOnliveActivity.this, "click_fullscreen", "livepage", (int) teachUnitId);

                } else {
                    UserActionLog.recordAction(NewVideoOnliveActivity.this, "click_fullscreen", "replaypage", (int) teachUnitId);

                }
                setRequestedOrientation(scene);
            }
        });
    }

    public void applyPortraitLayout() {
    }

    public void applyLandscapeLayout() {
    }

    /**
     * A new line dialog is built on each call with the current line index, and this activity is
     * its line listener.
     */
    @Override
    public void showLineList() {

        if (linesDialog != null) {
            linesDialog = null;
        }


        linesDialog = new VideoLinesDialog(this, dialogTheme, isPortrait ? 0 : 1, lineIndex, isFreeVideo, "ONLIVE".equals(videoStatus));
        linesDialog.setLineListener(this);
        if (!isFinishing() && !isDestroyed()) {
            linesDialog.show();
        }


    }


    @Override
    public void onRefresh() {
    }

    /**
     * Restarts from position 0; seekTo also hides the replay layer once a duration is known.
     */
    @Override
    public void nextVideo() {
        seekTo(0);
        play();
    }

    @Override
    public void hideChat() {
        tvNotify.setVisibility(View.GONE);
        tvNotifyLand.setVisibility(View.GONE);
    }

    @Override
    public void switchScreen() {

    }

    /**
     * Stops the speed text timer and the spinning loading icon.
     */
    @Override
    public void showReplay() {
        tvLoading.setVisibility(View.GONE);
        if (loadingSpeedTimer != null) {
            loadingSpeedTimer.cancel();
            loadingSpeedTimer = null;
        }
        ivLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
    }

    /**
     * Every second the timer thread copies the speed text from the player when it is a
     * LiveVideoPlayer and posts it to tvLoading; otherwise the last text stays. The icon spins
     * once per second, linearly and without end, until showReplay clears it.
     */
    @Override
    public void showLoadingSpeed() {
        tvLoading.setVisibility(View.VISIBLE);
        if (loadingSpeedTimer != null) {
            loadingSpeedTimer.cancel();
        }
        loadingSpeedTimer = new Timer();
        loadingSpeedTimer.schedule(new TimerTask() { //更新速度
            @Override
            public void run() {
                if (videoPresenter instanceof LiveVideoPlayer) {
                    loadingSpeedText = ((LiveVideoPlayer) videoPresenter).getSpeedText();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvLoading.setText(loadingSpeedText);
                    }
                });
            }
        }, 0, 1000);

        ivLoading.setVisibility(View.VISIBLE);
        ivLoading.clearAnimation();
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(animation);
    }

    /**
     * Short videos with a knowledge point show the exercise prompt. Other short videos, make-up
     * lessons and replays stop and show the replay layer, and live lessons do nothing.
     */
    @Override
    public void onVideoEnd() {
        if (shortVideoId > 0) {
            ShortVideoEntity video = courseEntity == null ? (ShortVideoEntity) getIntent().getParcelableExtra("newVideoShortVideo") : courseEntity.getShortVideoEntity();
            if (video != null && video.getKnowledgeId() != 0) {
                showExercisePrompt();
            } else {
                stopAndCloseFloat();
            }
        } else if (isMakeMissed || "POINT".equals(videoStatus)) {
            stopAndCloseFloat();
        }
    }

    /**
     * Buffering stops the viewing timer; play starts it again.
     */
    @Override
    public void showLoading() {
        cancelViewingTask();
    }

    /**
     * Forces portrait through the controller and marks the page portrait at once.
     */
    @Override
    public void onPaperSelected() {
        orientationController.setPortrait();
        isPortrait = true;
    }

    private void showToastOnUi(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(NewVideoOnliveActivity.this, message);
            }
        });
    }

    private void setRlWindowVisible(final boolean isVisible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlwindowLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows or hides the full-screen gift layers on the UI thread; while the gift layer is
     * switched off, the call is ignored.
     */
    private void setGiftVisible(final boolean visible) {
        if (!giftLayerVisible) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    fullScreenAnimLayout.setVisibility(View.VISIBLE);
                    fullScreenLayout.setVisibility(View.VISIBLE);
                } else {
                    fullScreenAnimLayout.setVisibility(View.GONE);
                    fullScreenLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the switch and applies it. Showing restores the banner area, and the full-screen
     * layers only when a gift is queued. Hiding makes all three invisible, which also makes
     * showGiftView skip new banners.
     */
    private void setGiftLayerVisible(final boolean visible) {
        giftLayerVisible = visible;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (giftQueue.size() > 0) {
                        fullScreenLayout.setVisibility(View.VISIBLE);
                        fullScreenAnimLayout.setVisibility(View.VISIBLE);
                    }
                    giftShowLayout.setVisibility(View.VISIBLE);
                } else {
                    giftShowLayout.setVisibility(View.INVISIBLE);
                    fullScreenLayout.setVisibility(View.INVISIBLE);
                    fullScreenAnimLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The quiz icon sits at the bottom right, with a 90 dp bottom margin in landscape and 50 dp in
     * portrait.
     */
    private void setQuizzIconPosition(final boolean portrait) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!portrait) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivQuizzess.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(0, 0, 0, (int) DensityUtils.dpToPx(NewVideoOnliveActivity.this, 90.0F));
                    ivQuizzess.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivQuizzess.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(0, 0, 0, (int) DensityUtils.dpToPx(NewVideoOnliveActivity.this, 50.0F));
                    ivQuizzess.setLayoutParams(params);

                }

            }
        });
    }

    /**
     * Sizes the loading image by lesson type, state and orientation. In portrait it is 125 dp wide
     * and 97 dp high for a free lesson in state 1 or a paid one in state 0, and 117 dp high
     * otherwise. In landscape it is 220 x 170 dp, except for paid lessons in a state other than 0,
     * which get 220 x 206 dp.
     */
    private void resizeLoadingView(boolean portrait) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) onliveLoadingView.getLayoutParams();
        if (isFreeVideo) {
            if (courseStatus == 1) {
                if (portrait) {
                    params.width = (int) DensityUtils.dpToPx(this, 125.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 97.0F);
                } else {
                    params.width = (int) DensityUtils.dpToPx(this, 220.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 170.0F);
                }

            } else {

                if (portrait) {
                    params.width = (int) DensityUtils.dpToPx(this, 125.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 117.0F);
                } else {
                    params.width = (int) DensityUtils.dpToPx(this, 220.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 170.0F);
                }

            }
        } else {
            if (courseStatus == 0) {
                if (portrait) {
                    params.width = (int) DensityUtils.dpToPx(this, 125.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 97.0F);
                } else {
                    params.width = (int) DensityUtils.dpToPx(this, 220.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 170.0F);
                }
            } else {
                if (portrait) {
                    params.width = (int) DensityUtils.dpToPx(this, 125.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 117.0F);
                } else {
                    params.width = (int) DensityUtils.dpToPx(this, 220.0F);
                    params.height = (int) DensityUtils.dpToPx(this, 206.0F);
                }

            }
        }
    }

    /**
     * Portrait puts the teacher window below the divider; landscape copies its size into new
     * params aligned to the bottom end. Both reset the window's translation to zero.
     */
    private void layoutWindow(boolean portrait) {


        if (portrait) {//竖屏
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlwindowLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, ViewIds.activity_new_video_v_divider);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, ViewIds.activity_new_video_mainvideo);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlwindowLayout.setLayoutParams(params);
            rlwindowLayout.setTranslationY(0f);
            rlwindowLayout.setTranslationX(0f);



        } else {//横屏
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rlwindowLayout.getLayoutParams());
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, ViewIds.activity_new_video_mainvideo);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, ViewIds.activity_new_video_mainvideo);
            rlwindowLayout.setLayoutParams(params);
            rlwindowLayout.setTranslationY(0f);
            rlwindowLayout.setTranslationX(0f);

        }

    }

    /**
     * Carries unsent chat text across a rotation for live lessons. Going to portrait copies a
     * non-empty landscape draft into the chat fragment, and going to landscape copies the
     * fragment's draft into the landscape field.
     */
    private void syncChatInput(boolean isFull) {
        if ("POINT".equals(videoStatus)) {//定位式回看页面，聊天区域不是这个输入框
            return;
        }
        if (isFull) {
            if (etForFullMsg != null && !TextUtils.isEmpty(etForFullMsg.getText().toString())) {
                if (chatRoomFragment != null) {
                    chatRoomFragment.setInputText(etForFullMsg.getText().toString());
                }
            }
        } else {

            if (chatRoomFragment != null) {
                etForFullMsg.setText(chatRoomFragment.getInputText());
            }
        }
    }

    /**
     * Captures the banner at index now, then plays the shared exit animation on the UI thread and
     * removes the child at that index when it ends. giftOutAnimation is shared by all banners, so
     * each call replaces the listener set by the previous call.
     */
    private void removeGiftView(final int index) {
        final View v = giftShowLayout.getChildAt(index);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (v == null) {
                    return;
                }
                v.startAnimation(giftOutAnimation);
            }
        });
        giftOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String message = "onAnimationEnd :" + index;
                int frameGiftCount1 = giftShowLayout.getChildCount();
                // The layout may have fewer children by the time the animation ends, so the index
                // is checked first.
                if (frameGiftCount1 > index) {
                    giftShowLayout.removeViewAt(index);
                }
                stopGiftAnimation(v);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Re-lays each open dialog for the new orientation: 0 for portrait, 1 for landscape.
     */
    private void notifyDialogsOrientation(int orientation) {
        if (linesDialog != null && linesDialog.isShowing()) {
            linesDialog.setLineMode(orientation);
            linesDialog.setupWindow();
        }

        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.setLayoutMode(orientation);
            feedbackDialog.setupWindow();
        }

        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.setLayoutMode(orientation);
            speedDialog.adjustWindow();
        }

        if (quizzDialog != null && quizzDialog.isShowing()) {
            quizzDialog.setOrientation(orientation);
            quizzDialog.adjustWindow();
        }

        if (giftDialog != null && giftDialog.isShowing()) {//赠送礼物
            giftDialog.setDisplayMode(orientation);
            giftDialog.applyWindowLayout();
        }


        if (evaluationDialog != null && evaluationDialog.isShowing()) {
            evaluationDialog.setOrientation(orientation);
            evaluationDialog.applyWindowLayout();
        }

        if (introductionDialog != null && introductionDialog.isShowing()) {
            introductionDialog.setLayoutMode(orientation);
            introductionDialog.setupWindow();
        }

        if (screenDialog != null && screenDialog.isShowing()) {
            screenDialog.setDisplayMode(orientation);
            screenDialog.updateWindowLayout();
        }

    }

    /**
     * Free lessons: state 1 shows the not-started picture without a progress bar, and states 2 to
     * 4 show the loading picture with one. Other states leave the default views.
     */
    private void setLoadingStyleFree(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case 1:

                        onliveLoadingView.setImageResource(DrawableRes2.new_video_point_loading);
                        pptLoadingLayout.setImageResource(DrawableRes2.new_video_point_teacher_ppt_loading);
                        onliveLoadingContent.setText("课程尚未开始，请稍后再来吧～");
                        onliveLoadingPb.setVisibility(View.GONE);
                        break;
                    case 2:
                        onliveLoadingView.setImageResource(DrawableRes2.new_video_onlive_loading);
                        pptLoadingLayout.setImageResource(DrawableRes2.new_video_onlive_teacher_ppt_loading);
                        onliveLoadingContent.setText("视频正在加载中，请稍等~");
                        onliveLoadingPb.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        onliveLoadingView.setImageResource(DrawableRes2.new_video_onlive_loading);
                        pptLoadingLayout.setImageResource(DrawableRes2.new_video_onlive_teacher_ppt_loading);
                        onliveLoadingContent.setText("视频正在加载中，请稍等~");
                        onliveLoadingPb.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Paid lessons: state 0 is not started, and states 1 and 4 are loading. Other states leave the
     * default views.
     */
    private void setLoadingStyleReplay(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case 0:
                        onliveLoadingView.setImageResource(DrawableRes2.new_video_point_loading);
                        pptLoadingLayout.setImageResource(DrawableRes2.new_video_point_teacher_ppt_loading);
                        onliveLoadingContent.setText("课程尚未开始，先去预习吧");
                        onliveLoadingPb.setVisibility(View.GONE);
                        break;
                    case 1:
                        onliveLoadingView.setImageResource(DrawableRes2.new_video_onlive_loading);
                        pptLoadingLayout.setImageResource(DrawableRes2.new_video_onlive_teacher_ppt_loading);
                        onliveLoadingContent.setText("视频正在加载中，请稍等~");
                        onliveLoadingPb.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        onliveLoadingView.setImageResource(DrawableRes2.new_video_onlive_loading);
                        pptLoadingLayout.setImageResource(DrawableRes2.new_video_onlive_teacher_ppt_loading);
                        onliveLoadingContent.setText("视频正在加载中，请稍等~");
                        onliveLoadingPb.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void showEvaluation() {
    }

    @Override
    public void hideController() {
    }

    /**
     * The visibility change is posted to the UI thread, but focus and the keyboard request run on
     * the caller's thread right away; hiding returns before them.
     */
    private void setChatLayoutVisible(final boolean isVisible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlFullChatLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
        if (!isVisible) {
            return;
        }
        etForFullMsg.setFocusable(true);
        etForFullMsg.setFocusableInTouchMode(true);
        etForFullMsg.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) {
            return;
        }
        inputManager.showSoftInput(etForFullMsg, 0);
    }

    /**
     * Blocked with a toast while banned; otherwise both texts go to the player's loadVideo.
     */
    @Override
    public void sendChatText(String text, String sendText) {
        if (isBanned) {
            ToastUtils.showShort(NewVideoOnliveActivity.this, "您当前已被禁言");
            return;
        }
        if (videoPresenter != null) {
            videoPresenter.loadVideo(text, sendText);
        }
    }

    private void updateChatAdapterOrientation(final boolean isVertical) {
        if (chatAdapter == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.setPortrait(isVertical);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the length and, once per activity for replays, asks for the saved study fraction. The
     * resume point is length times fraction: 3,600,000 ms and 0.5 give 1,800,000 ms, and the
     * player seeks there only if it is ahead of the current position. On failure, a player that is
     * a RefreshCallback gets onPortrait.
     */
    @Override
    public void setDuration(final int progress) {
        duration = progress;
        if (floatFragment != null) {
            floatFragment.setTotalDuration(progress);
        }

        if (!progressLoaded && "POINT".equals(videoStatus)) {
            progressLoaded = true;
            String videoType = null;
            if (isMakeMissed) {//是否补课
                videoType = "makeup";
            } else if (shortVideoId > 0) {//是否是课程包的短视频
                videoType = "fragment";
            } else {
                videoType = "normal";
            }
            //查询上次观看点
            presenter.loadStudyProgress(teachUnitId, shortVideoId, videoType, new ResultCallback<Double>() {
                @Override
                public void onSuccess(@NonNull Double result) {
                    int position = (int) (progress * result);
                    //上次观看位置在当前进度之后时自动跳转
                    if (position > currentPosition) {
                        videoPresenter.seekTo(position);
                        ToastUtils.showShort(getApplicationContext(), "已\u2f83动跳转\u2f84上次观看位置");
                    }
                }

                @Override
                public void onFailure(@NonNull Exception e) {
                    if (videoPresenter instanceof RefreshCallback) {
                        RefreshCallback rs = (RefreshCallback) videoPresenter;
                        rs.onPortrait();
                    }
                }
            });


        }
    }

    /**
     * Stores the chosen speed index, applies it with setDefinition, updates the float fragment's
     * speed icon and logs the choice.
     */
    @Override
    public void onLineChanged(int index) {
        speedIndex = index;
        if (videoPresenter != null) {
            videoPresenter.setDefinition(index);
        }
        if (floatFragment != null) {
            floatFragment.setSpeedIcon(index);
        }
        SlogStatisticUtil.report(NewVideoOnliveActivity.this, "choose_beisu_play");
    }

    /**
     * Builds a new feedback dialog each time, with the current orientation, live flag and free
     * flag.
     */
    @Override
    public void onLineChangedFeedback() {//显示意见反馈dialog

        if (feedbackDialog != null) {
            feedbackDialog = null;

        }
        feedbackDialog = new VideoFeedbackDialog(this, dialogTheme, courseName, teachUnitId, isPortrait ? 0 : 1, "ONLIVE".equals(videoStatus), isFreeVideo);
        if (!isFinishing() && !isDestroyed()) {
            feedbackDialog.show();
        }

    }

    @Override
    public void nextDate() {

    }

    @Override
    public void onPlayStopped() {
        cancelViewingTask();//取消定时任务  (停止播放计时)
    }

    /**
     * Skipped for free lessons other than 16bit and for make-up lessons. Chapter times are parsed
     * as float seconds and truncated, with empty text as 0, so "125.7" becomes 125. The knowledge
     * list load started here lets onKnowledgeListLoaded decide which catalog is shown.
     */
    @Override
    public void showChapters(List<ChapterEntity> chapters) {
        if (isFreeVideo && !"16bit".equals(subjectName) || isMakeMissed) {
            return;
        }
        presenter.loadKnowledgeList(teachUnitId);
        chapterEntities = chapters;
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                chapterTimes.add(TextUtils.isEmpty(chapters.get(i).getTime()) ? 0 : (int) Float.parseFloat(chapters.get(i).getTime()));
            }

        }
    }

    /**
     * Same as showChapters without its free and make-up check. Times are appended, so a second
     * load adds to the earlier list.
     */
    @Override
    public void onChapterListLoaded(List<ChapterEntity> chapters) {
        presenter.loadKnowledgeList(teachUnitId);
        chapterEntities = chapters;
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                chapterTimes.add(TextUtils.isEmpty(chapters.get(i).getTime()) ? 0 : (int) Float.parseFloat(chapters.get(i).getTime()));
            }

        }
    }

    private void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Positions are in milliseconds. Seeking before the end hides the float fragment's replay
     * layer, and short videos also log a drag event.
     */
    @Override
    public void seekTo(int position) {
        if (videoPresenter != null) {
            videoPresenter.seekTo(position);
        }
        if (shortVideoId > 0) {
            SlogStatisticUtil.report(getApplicationContext(), "tdjd_st_lesson");
        }
        if (position < duration) {
            if (floatFragment != null) {
                floatFragment.hideReplayLayout();
            }
        }
    }

    @Override
    public void setLocked(boolean isSelect) {
    }

    /**
     * Returns at once for free and make-up lessons. With quizzes known, the list opens. Replays
     * without that flag go through onLiveStarted with time 0, which passes its time check and
     * loads the papers; live lessons only get a toast.
     */
    @Override
    public void showQuizzesIfAvailable() {
        if (isFreeVideo || isMakeMissed) {
            return;
        }
        if (hasQuizzes) {
            showQuizzDialog();
        } else {
            if ("POINT".equals(videoStatus)) {
                onLiveStarted(null, 0L, false, isNewQuizzes);
            } else {
                if (videoPresenter != null) {
                    videoPresenter.showToast("老师暂未配置随堂考");
                }
            }
        }

    }

    //设置全屏下的章节目录列表

    private void updateChapterPosition() {
        if (chapterTimes.size() <= 0) {
            return;
        }
        int index = -1;
        for (int i = 0; i < chapterTimes.size(); ++i) {
            if (i < chapterTimes.size() - 1) {
                if (chapterTimes.get(i) <= currentPosition / 1000 && currentPosition / 1000 < chapterTimes.get(i + 1)) {
                    index = i;
                    break;
                }
            } else {
                if (currentPosition / 1000 >= chapterTimes.get(i)) {
                    index = i;
                    break;
                }
            }
        }
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        if (positioningFragment != null && positioningFragment.isAdded()) {
            positioningFragment.setSelectedPosition(selectedIndex);
        }
        if (chapterDialog != null && chapterDialog.isShowing()) {
            chapterDialog.selectPosition(selectedIndex);
        }
    }

    //设置全屏下知识点目录列表

    private void updateKnowledgePosition() {
        if (knowledgeList == null || knowledgeList.size() <= 0) {
            return;
        }
        int index = -1;
        for (int i = 0; i < knowledgeList.size(); ++i) {
            if (i < knowledgeList.size() - 1) {
                if (knowledgeList.get(i).getStartTime() <= currentPosition / 1000 && currentPosition / 1000 < knowledgeList.get(i + 1).getStartTime()) {
                    index = i;
                    break;
                }
            } else {
                if (currentPosition / 1000 >= knowledgeList.get(i).getStartTime()) {
                    index = i;
                    break;
                }
            }
        }
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        if (knowledgeListFragment != null && knowledgeListFragment.isAdded()) {
            knowledgeListFragment.setSelectedIndex(selectedIndex);
        }
        if (knowledgeListDialog != null && knowledgeListDialog.isShowing()) {
            knowledgeListDialog.selectPosition(selectedIndex);
        }
    }

    /**
     * 注册网络状态广播
     */
    private void registerNetworkReceiver() {

        IntentFilter mNetworkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionReceiver = new ConnectionChangeReceiver();
        connectionReceiver.setListener(this);
        registerReceiver(connectionReceiver, mNetworkFilter);
    }

    /**
     * Wi-Fi starts playback while it has not opened yet; once it is open, later Wi-Fi events
     * change nothing.
     */
    @Override
    public void onWifiConnected() {
        if (!successOpen) {
            requestPlayUrl();
        }
    }

    /**
     * On mobile data before playback opens, the user chooses between leaving and starting anyway.
     * After it opens, the choice is between continuing and leaving, and leaving destroys the
     * player first.
     */
    @Override
    public void onMobileConnected() {
        if (!successOpen) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    BaseDialog.Builder builder = new BaseDialog.Builder(NewVideoOnliveActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setContent("您现在处于非Wifi网络环境中,开启视频会消耗您的流量并会影响视频的加载速度哦");
                    builder.setLeftText("省点流量吧");
                    builder.setRightText("任性开启");
                    builder.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    builder.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPlayUrl();
                        }
                    });
                    builder.build().show();

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseDialog.Builder builder = new BaseDialog.Builder(NewVideoOnliveActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setContent("您现在处于非Wifi网络环境中,开启视频会消耗您的流量并会影响视频的加载速度哦");
                    builder.setLeftText("省点流量吧");
                    builder.setRightText("继续观看");
                    builder.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    builder.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (videoPresenter != null) {
                                videoPresenter.onDestroy();
                            }
                            finish();
                        }
                    });
                    builder.build().show();
                }
            });

        }
    }

    @Override
    public void onNoNetwork() {   // 播放页，网络不可用
        showToastOnUi(getResources().getString(StringResources.network_unavailable));
    }

    /**
     * 反注册网络状态广播
     */
    private void unregisterNetworkReceiver() {
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
        }
    }

    /**
     * Returns the page to portrait through setPortraitMode, which also logs a click_fullscreen
     * action.
     */
    @Override
    public void onFinish() {
        setPortraitMode();
    }

    @Override
    public void setFullScreenMode(boolean value) {
    }

    /**
     * A timeout opens the evaluation dialog.
     */
    @Override
    public void onTimeout() {
        showEvaluationDialog();
    }

    /**
     * Hides the teacher window and toggles isTeacherClosed; the player shows its controls only
     * when the views are not swapped.
     */
    public void closeTeacherPanel() {
        if (videoPresenter != null && !isViewSwapped) {
            videoPresenter.showControls();
        }
        setRlWindowVisible(false);
        isTeacherClosed = !isTeacherClosed;

    }

    /**
     * Portrait placement: 27 x 88.5 dp at the bottom right, 91 dp above the bottom edge.
     */
    public void layoutMoreOperationBottom() {//【竖屏】时右下角的功能按钮
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(this, 27.0F), (int) DensityUtils.dpToPx(this, 88.5F));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, (int) DensityUtils.dpToPx(this, 91.0F));
        ivMoreOperation.setLayoutParams(params);
        ivMoreOperation.setVisibility(View.VISIBLE);
    }

    public void dismissScreenDialog() {
        if (screenDialog != null && screenDialog.isShowing()) {
            screenDialog.dismiss();
        }
    }


    /**
     * In landscape the button is re-laid with no end margin and made visible, then hidden again if
     * the control bar is currently hidden. Portrait is left untouched.
     */
    public void hideMoreOperationButton() {
        if (!isPortrait) {
            layoutMoreOperationMargin(0);
            if (hideMoreButton) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivMoreOperation.setVisibility(View.GONE);
                    }
                });
            }
        }

    }

    /**
     * Removes the panel with the slide animation and restores the closed icon at once, while
     * opening swaps it after 300 ms. In landscape the quiz icon returns if a paper is pending and
     * playback is open.
     */
    public void hideMoreOperation() {//隐藏更多操作
        if (moreOperationFragment == null) {
            return;
        }
        isMoreOperationShown = false;
        ivMoreOperation.setImageResource(DrawableRes2.activity_new_video_iv_more_operation2);
        fragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.translate_new_video_from_right_into, AnimRes.translate_new_video_from_right_out)
                .remove(moreOperationFragment).commitAllowingStateLoss();
        moreOperationFragment.hideMask();
        if (successOpen && pendingPaper != null) {
            if (!isPortrait) {
                setQuizzIconVisible(true);
            }

        }
    }

    /**
     * In landscape the more button hides with the control bar only when its end margin is 0, the
     * value hideMoreOperationButton sets, and the window goes full screen; onControlBarShown
     * undoes both.
     */
    public void onControlBarHidden() {
        hideMoreButton = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivMoreOperation.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (!isPortrait && layoutParams.getMarginEnd() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivMoreOperation.setVisibility(View.GONE);
                }
            });
        }
        if (!isPortrait) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setFullScreenFlag(true);
                }
            });
        }
    }

    public void onControlBarShown() {
        hideMoreButton = false;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivMoreOperation.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (!isPortrait && layoutParams.getMarginEnd() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivMoreOperation.setVisibility(View.VISIBLE);
                }
            });
        }
        if (!isPortrait) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setFullScreenFlag(false);
                }
            });
        }
    }

    /**
     * ----------------    测验结果反馈 start    ----------------
     */
    @Override
    public void onUpdate(String param, int recordId) {
        // A submitted paper id marks the matching listed paper COMPLETE with its record id,
        // refreshes an open list dialog and clears pendingPaper. checkQuizzesComplete runs even
        // when no paper matched, and it also forces portrait.
        if (param == null) {
            return;
        }
        if (quizzesPapers != null && quizzesPapers.size() > 0) {
            for (int i = 0; i < quizzesPapers.size(); ++i) {
                if (param.equals(quizzesPapers.get(i).getPaperId())) {
                    quizzesPapers.get(i).setQuizzesPaperStatusCode("COMPLETE");
                    quizzesPapers.get(i).setRecordId("" + recordId);
                    if (quizzDialog != null) {
                        quizzDialog.updateQuizzes(quizzesPapers);
                    }
                    pendingPaper = null;
                    break;
                }
            }
        }
        checkQuizzesComplete();
    }


    /**
     * ----------------    测验结果反馈 end    ----------------
     */

    public void setQuizzesPapers(List<QuizzesPaperEntity> list) {
        quizzesPapers = list;
    }

    /**
     * The icon follows the flag, except on replays, where setQuizzIconVisible does nothing.
     */
    public void setHasPendingQuizz(boolean hasPending) {
        hasPendingQuizz = hasPending;
        setQuizzIconVisible(hasPendingQuizz);
    }

    /**
     * "toOther" shows the catalog and hides chat, and "toIm" does the reverse; any other target
     * only closes the panel. An exception is swallowed, and closing the panel is then skipped too.
     */
    public void switchChatFragment(String target) {
        try {
            if (target.equals("toOther")) {
                transaction = fragmentManager.beginTransaction();
                transaction.hide(chatRoomFragment);
                transaction.show(otherFragment);
                transaction.commitAllowingStateLoss();
            } else if (target.equals("toIm")) {
                transaction = fragmentManager.beginTransaction();
                transaction.hide(otherFragment);
                transaction.show(chatRoomFragment);
                transaction.commitAllowingStateLoss();
            }
            hideMoreOperationButton();
            hideMoreOperation();
        } catch (Exception e) {
        }
    }


    /**
     * 添加碎片
     *
     * @param f
     */
    private void addFragment(final Fragment f) {
        // Adds f to the chat area on the UI thread and executes the transaction at once, so the
        // fragment is attached when the posted block finishes. A null fragment, an already added
        // one, or a finishing activity are ignored.
        if (isDestroyed() || isFinishing() || f == null) {
            return;
        }
        if (f.isAdded()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                transaction = fragmentManager.beginTransaction();
                transaction.add(ViewIds.activity_new_video_rl_chat_layout, f);
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        });


    }

    /**
     * 添加碎片并先隐藏
     */
    private void addHiddenFragment(final Fragment f) {
        // Like addFragment, but the fragment is hidden in the same transaction, so it stays out of
        // sight until switchChatFragment shows it. f must not be null.
        if (!isDestroyed() && !isFinishing() && !f.isAdded()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(ViewIds.activity_new_video_rl_chat_layout, f);
                    transaction.hide(f);
                    transaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            });
        }
    }

    /**
     * A fresh evaluation dialog is built on the UI thread for the current orientation each time.
     */
    @Override
    public void showEvaluationDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (evaluationDialog != null) {
                    evaluationDialog = null;
                }
                evaluationDialog = new VideoEvaluationDilaog(NewVideoOnliveActivity.this, StyleRes2.TransparentDialogTheme,
                        "ONLIVE".equals(videoStatus), teachUnitId, (isPortrait ? 0 : 1));

                if (!isFinishing()) {
                    if (!isDestroyed()) {
                        evaluationDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Appends one message to the shared list. The first message creates the adapter, in non-Gensee
     * mode for suppliers 1 to 3, and hands it to the chat fragment. Later messages refresh the
     * adapter and scroll the chat to the last row once there are at least two.
     */
    @Override
    public void addChatMessage(final GenseeChatEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatEntities.add(entity);
                if (floatFragment != null) {
                    floatFragment.refreshChatList();
                }
                if (chatAdapter == null) {
                    chatAdapter = new ChatMessageAdapter(NewVideoOnliveActivity.this);
                    switch (supplier) {
                        case 1:
                        case 2:
                        case 3:
                            chatAdapter.setNonGenseeMode();
                            break;
                    }
                    if (chatEntities == null) return;
                    chatAdapter.setData(chatEntities);
                    setChatAdapter(chatAdapter);
                } else {
                    chatAdapter.setPortrait(isPortrait);
                    chatAdapter.notifyDataSetChanged();
                    if (chatRoomFragment != null && chatEntities.size() > 1) {
                        chatRoomFragment.setSelection(chatEntities.size() - 1);
                    }
                }
            }
        });
    }

    /**
     * Batch form of addChatMessage with the same adapter rules.
     */
    @Override
    public void showChatMessages(final List<GenseeChatEntity> entities) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatEntities.addAll(entities);
                if (floatFragment != null) {
                    floatFragment.refreshChatList();
                }
                if (chatAdapter == null) {
                    chatAdapter = new ChatMessageAdapter(NewVideoOnliveActivity.this);
                    switch (supplier) {
                        case 1:
                        case 2:
                        case 3:
                            chatAdapter.setNonGenseeMode();
                            break;
                    }
                    if (chatEntities == null) return;
                    chatAdapter.setData(chatEntities);
                    setChatAdapter(chatAdapter);
                } else {
                    chatAdapter.setPortrait(isPortrait);
                    chatAdapter.notifyDataSetChanged();
                    if (chatRoomFragment != null && chatEntities.size() > 1) {
                        chatRoomFragment.setSelection(chatEntities.size() - 1);
                    }
                }
            }
        });
    }

    private void setChatAdapter(final BaseAdapter baseAdapter) {
        if (chatRoomFragment != null && baseAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatRoomFragment.setListAdapter(baseAdapter);
                }
            });
        }
    }

    /**
     * Returns the list itself, the same one the adapter displays.
     */
    protected List<GenseeChatEntity> getChatEntities() {
        return chatEntities;
    }

    /**
     * Runs when the player opens. It sets successOpen and openTime, enables the float and panel
     * controls and records the join with the supplier id. For free lessons it shows the teacher
     * window, and on free non-16bit live lessons it swaps the introduction for chat. It also
     * starts the viewing timer, hides loading, turns off sensorEnabled, and shows the pause icon
     * on replays.
     */
    @Override
    public void setPlaybackState(boolean isSuccess, final int supplierId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successOpen = true;
                openTime = System.currentTimeMillis();
                if (floatFragment != null) {
                    floatFragment.setSuccessOpen(true);
                    floatFragment.setControlEnabled(true);
                    floatFragment.onVideoOpened();
                }

                if (moreOperationFragment != null) {
                    moreOperationFragment.setOperationEnabled(successOpen);
                }

                if (presenter != null) {
                    presenter.recordJoin((int) teachUnitId, supplierId);
                }
                if (isFreeVideo) {
                    if ("ONLIVE".equals(videoStatus) && !"16bit".equals(subjectName)) {
                        removeIntroFragment();//移除介绍碎片
                        setupChatFragment();
                    }
                    rlwindowLayout.setVisibility(View.VISIBLE);
                }
                String.valueOf(System.currentTimeMillis() - resumeTime);
                startViewingTimer();
                hideLoading();
                orientationController.sensorEnabled = false;
                if (floatFragment != null) {
                    if ("POINT".equals(videoStatus)) {
                        floatFragment.setPlayIcon(DrawableRes2.new_video_float_icon_pause);
                    }
                }

            }
        });
    }

    /**
     * Received gifts join the full-screen queue.
     */
    @Override
    public void showGift(final UserSendGiftEntity entity) {

        enqueueGift(entity);

    }

    //完成一个礼物动画之后，通知处理下一个礼物动画
    @Override
    public void onGiftAnimationEnd() {
        removeFirstGift();
    }

    @Override
    public void hideFullScreenGift() {
        setGiftVisible(false);
    }


    /**
     * Shows a banner keyed by the event name; typenumber serves both as the first shown count and
     * as the number in the gift text.
     */
    @Override
    public void onVideoReady(String username, String eventname, int typenumber, String gift) {
        showGiftView(username, eventname, typenumber, gift, typenumber);

    }

    //显示赠送具体礼物
    @Override
    public void onGiftSelected(final String giftName, final String username, final int giftNumber) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                //本人看到的礼物消息
                UserSendGiftEntity entity = new UserSendGiftEntity();
                entity.setGiftNumber(giftNumber);
                entity.setUserGiftName(giftName);
                entity.setUserName(nickName);
                entity.setUserTag(userId + ":" + giftName + giftNumber + ":" + time);
                switch (giftName) {
                    case "306":
                    case "307":
                    case "318":
                    case "319":
                    case "320":
                        enqueueGift(entity);
                        sendGift(username, giftName, giftNumber);
                        break;
                    default:
                        showGiftView(entity.getUserName(), entity.getUserTag(), entity.getGiftNumber(), entity.getUserGiftName(), giftNumber);
                        sendGift(username, giftName, giftNumber);
                        break;
                }
            }
        });

    }

    /**
     * A quiz push. It stores the flag and marks quizzes available, and acts further only when time
     * is 0 or later than resumeTime. Universal pushes on live lessons are logged. Nothing more
     * happens while a result dialog shows, the page is stopped, or the quiz dialog activity is
     * visible. Otherwise it enables the panel's gift entry, and paid non-make-up lessons load
     * papers, or toast when no group id is set.
     */
    @Override
    public void onLiveStarted(String url, long time, boolean isUniversal, boolean isBack) {
        quizzesFlag = url;
        isNewQuizzes = isBack;
        hasQuizzes = true;
        if (time == 0 || time > resumeTime) {
            if (isUniversal && "ONLIVE".equals(videoStatus)) {
                UserActionLog.recordAction(this, "stk_received", "livepage");
            }
            if (ExamResultDialog.resultShowing || isStopped || NewVideoQuizzesDialog.Companion.isActivityVisible()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (moreOperationFragment != null) {
                        moreOperationFragment.setGiftEnabled(true);
                    }
                    if (!isFreeVideo && !isMakeMissed) {
                        if (!TextUtils.isEmpty(quizzesGroupId)) {
                            presenter.loadQuizPapers((int) teachUnitId, quizzesGroupId);
                        } else {
                            if (videoPresenter != null) {
                                videoPresenter.showToast("老师暂未配置随堂考");
                            }
                        }
                    }

                }
            });
        }
    }

    @Override
    public void showPlayer() {
        if (presenter != null) {
            presenter.loadGiftFunctionState(teachUnitId);
        }
    }

    /**
     * Takes the last paper as lastPaper and the first paper whose status is set and neither
     * COMPLETE nor MARKING as pendingPaper; null papers are skipped. With pendingPaper null, on
     * replays, or when the push flag is "s" and isCurBack is set, the list dialog opens. Otherwise
     * the last paper opens directly.
     */
    @Override
    public void onQuizzesLoaded(List<QuizzesPaperEntity> list, boolean examFinish, boolean isCurBack) {
        isNewQuizzes = examFinish;
        quizzesPapers = list;
        if (list != null && list.size() > 0) {
            lastPaper = list.get(list.size() - 1);
            for (int i = 0; i < list.size(); i++) {
                QuizzesPaperEntity quizzesPaperEntity = list.get(i);
                if (quizzesPaperEntity == null) {
                    continue;
                } else if (TextUtils.isEmpty(quizzesPaperEntity.getQuizzesPaperStatusCode())) {
                    continue;
                } else if ("COMPLETE".equals(quizzesPaperEntity.getQuizzesPaperStatusCode())
                        || "MARKING".equals(quizzesPaperEntity.getQuizzesPaperStatusCode())) {
                    continue;
                } else {
                    hasPendingQuizz = true;
                    pendingPaper = quizzesPaperEntity;
                    break;
                }
            }
        }
        if (hasPendingQuizz) {
            setQuizzIconVisible(true);
        }
        if (pendingPaper == null) {
            showQuizzDialog();
        } else if ("POINT".equals(videoStatus)) {
            showQuizzDialog();
        } else if (quizzesFlag != null && quizzesFlag.equals("s") && isCurBack) {
            showQuizzDialog();

        } else {
            openQuizzesDialog();
        }

    }

    /**
     * Blocked with a toast while banned. Otherwise a fresh gift dialog is shown, with this
     * activity as its selection and effects listener.
     */
    public void showGiftDialog() {

        if (isBanned) {
            ToastUtils.showShort(NewVideoOnliveActivity.this, "您当前已被禁言");
            return;
        }
        if (giftDialog != null) {
            giftDialog = null;
        }

        giftDialog = new VideoOnliveGiftDialog(this, StyleRes2.TransparentDialogTheme, this, teachUnitId, courseName
                , isPortrait ? 0 : 1);
        giftDialog.setEffectsListener(this);
        if (!isFinishing()) {
            if (!isDestroyed()) {
                giftDialog.show();
            }
        }


    }

    /**
     * Shows the full-screen layer and plays the frame set for ids 306, 307, 318, 319 or 320; any
     * other id shows the layer without frames.
     */
    private void showGiftAnimation(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setGiftVisible(true);
                switch (data) {
                    case "306":
                        fullScreenAnimLayout.setBitmapResoursID(GiftAnimFrames.flowerGiftIcons);
                        fullScreenAnimLayout.playFrames();
                        break;
                    case "307":
                        fullScreenAnimLayout.setBitmapResoursID(GiftAnimFrames.memeGiftIcons);
                        fullScreenAnimLayout.playFrames();
                        break;
                    case "318":
                        fullScreenAnimLayout.setBitmapResoursID(GiftAnimFrames.arrowAnimFrames);
                        fullScreenAnimLayout.playFrames();
                        break;
                    case "319":
                        fullScreenAnimLayout.setBitmapResoursID(GiftAnimFrames.blueFlowerAnimFrames);
                        fullScreenAnimLayout.playFrames();
                        break;
                    case "320":
                        fullScreenAnimLayout.setBitmapResoursID(GiftAnimFrames.ferrariAnimFrames);
                        fullScreenAnimLayout.playFrames();
                        break;
                }
            }
        });
    }

    /**
     * Skipped while the banner area is invisible. A banner already tagged with eventname gets its
     * count tag raised by one and its time refreshed. Otherwise, with two or more banners, the
     * older of the first two is removed, so times 5,000 and 3,000 remove index 1. A new banner
     * then shows typeNum, stores count 1 and the current time, and slides in.
     */
    private void showGiftView(final String name, final String eventname, final int typeNum, final String gift, final int number) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (giftShowLayout.getVisibility() == View.INVISIBLE) {
                    return;
                }
                View frameGift = giftShowLayout.findViewWithTag(eventname);
                if (frameGift == null) {
                    int frameGiftCount = giftShowLayout.getChildCount();
                    if (frameGiftCount > 1) {
                        View item = giftShowLayout.getChildAt(0);
                        TextView giftNameView = (TextView) item.findViewById(ViewIds.item_video_onlive_gift_linearlayout_title);
                        long time1 = (Long) giftNameView.getTag();
                        View item2 = giftShowLayout.getChildAt(1);
                        TextView giftNameView2 = (TextView) item2.findViewById(ViewIds.item_video_onlive_gift_linearlayout_title);
                        long time2 = (Long) giftNameView2.getTag();
                        if (time1 > time2) {//比较前两个元素时间
                            removeGiftView(1);
                        } else {
                            removeGiftView(0);
                        }
                    }
                    View v = createGiftView(name, eventname, gift, number);
                    v.setTag(eventname);
                    //更新礼物 时间戳
                    TextView giftNameView = (TextView) v.findViewById(ViewIds.item_video_onlive_gift_linearlayout_title);
                    VideoOnliveGiftMagicTextView giftNumberView = (VideoOnliveGiftMagicTextView) v.findViewById(ViewIds.item_video_onlive_gift_linearlayout_number);
                    giftNumberView.setText("x" + typeNum);
                    giftNameView.setTag(Long.valueOf(System.currentTimeMillis()));
                    giftNumberView.setTag(Integer.valueOf(1));
                    try {
                        giftShowLayout.addView(v);
                    } catch (Exception e) {
                    }

                    giftShowLayout.invalidate();
                    v.startAnimation(giftInAnimation);
                    giftInAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    TextView giftNameView = (TextView) frameGift.findViewById(ViewIds.item_video_onlive_gift_linearlayout_title);
                    VideoOnliveGiftMagicTextView giftNumberView = (VideoOnliveGiftMagicTextView) frameGift.findViewById(ViewIds.item_video_onlive_gift_linearlayout_number);
                    int nep = ((Integer) giftNumberView.getTag()).intValue() + 1;
                    giftNumberView.setText("x" + nep);
                    giftNumberView.setTag(Integer.valueOf(nep));//数量放在tag里面，送一个+1
                    giftNameView.setTag(Long.valueOf(System.currentTimeMillis()));
                }
            }
        });
    }

    /**
     * Views are reused from giftViewCache when possible, and filled with this gift either way.
     * The cache is filled by the detach listener registered below.
     */
    private View createGiftView(String name, String eventname, String gift, int number) {
        View v;
        if (giftViewCache.size() > 0) {
            v = giftViewCache.get(0);
            giftViewCache.remove(v);

        } else {
            v = LayoutInflater.from(NewVideoOnliveActivity.this).inflate(LayoutRes2.item_video_onlive_gift_linearlayout, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 10;
            v.setLayoutParams(lp);
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    //在这里重新保存view
                    giftViewCache.add(view);
                }
            });
        }
        TextView giftNameView = (TextView) v.findViewById(ViewIds.item_video_onlive_gift_linearlayout_title);
        ImageView giftTypeView = (ImageView) v.findViewById(ViewIds.item_video_onlive_gift_linearlayout_image);
        TextView giftNumberView = (TextView) v.findViewById(ViewIds.item_video_gift_number);
        SimpleDraweeView headView = (SimpleDraweeView) v.findViewById(ViewIds.item_onlive_chatroom_other_iv_avatar);
        // The avatar path is the tag's text before its first colon, which is the sender's user id
        // for local gifts; a tag without a colon passes an empty path.
        String url = "";
        //礼物头像请求
        if (eventname != null && eventname.contains(":"))
            url = eventname.substring(0,
                    eventname.indexOf(":"));

        headView.setImageURI(Uri.parse(AccountUtils.buildApiUrl(url)));
        giftNameView.setText(name);
        setGiftImage(name, giftTypeView, giftNumberView, eventname, gift, number);
        return v;
    }

    /**
     * Sets the small looping animation and a count text for ids 300 to 305 and 315 to 317; any
     * other id clears the background and starts nothing. A started animation is stored under
     * eventname for stopGiftAnimation.
     */
    private void setGiftImage(String name, final ImageView giftTypeView, final TextView giftNumberView, final String eventname, final String gift, final int number) {
        if (giftTypeView == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable anim = null;
                switch (gift) {
                    case "304":
                        giftNumberView.setText("送出" + number + "个风扇");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_fan_small, null);

                        break;
                    case "305":
                        giftNumberView.setText("送出" + number + "个好教师");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_china_teacher_small, null);
                        break;
                    case "302":
                        giftNumberView.setText("送出" + number + "个金嗓子");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_golden_small, null);
                        break;
                    case "301":
                        giftNumberView.setText("送出" + number + "个辣条");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_latiao_small, null);
                        break;
                    case "300":
                        giftNumberView.setText("送出" + number + "个粉笔");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_pen_small, null);
                        break;
                    case "303":
                        giftNumberView.setText("送出" + number + "个666");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_666_small, null);
                        break;
                    case "315":
                        giftNumberView.setText("送出" + number + "个鼓掌");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_clapping_small, null);
                        break;
                    case "316":
                        giftNumberView.setText("送出" + number + "个喜欢你");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_likeyou_small, null);
                        break;
                    case "317":
                        giftNumberView.setText("送出" + number + "个棒棒糖");
                        anim = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), DrawableRes2.anim_video_onlive_gift_lollipop_small, null);
                        break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    giftTypeView.setBackground(anim);
                } else {
                    giftTypeView.setBackgroundDrawable(anim);
                }
                if (anim == null) {
                    return;
                }
                anim.start();
                giftAnimations.put(eventname, anim);
            }
        });
    }

    /**
     * Looks up the banner's animation by the view's tag, which is its eventname, and stops it;
     * untagged views and unknown tags are ignored.
     */
    private void stopGiftAnimation(View frameGift) {
        if (frameGift == null) {
            return;
        }
        Object tag = frameGift.getTag();
        if (tag == null) {
            return;
        }
        AnimationDrawable anim = giftAnimations.get(tag.toString());
        if (anim == null) {
            return;
        }
        anim.stop();
    }

    /**
     * Appends on the UI thread. Only the gift that makes the queue non-empty starts now; later
     * ones wait for removeFirstGift.
     */
    private void enqueueGift(final UserSendGiftEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                giftQueue.add(entity);
                if (giftQueue.size() == 1) {
                    showGiftAnimation(entity.getUserGiftName());
                }
            }
        });
    }

    /**
     * Gifts travel as chat text: "_gift_/" followed by the id, count and name separated by
     * slashes, then a fixed trailing text, sent as both message forms. Id 306 with count 1 gives
     * "_gift_/306/1/<name>/" plus that text.
     */
    private void sendGift(String name, String giftId, int count) {
        if (videoPresenter == null) {
            return;
        }
        String giftMessage = "_gift_/" + giftId + "/" + count + "/" + name + "/该版本暂不支持此类型信息";
        String logMessage = "gift : " + giftMessage;
        videoPresenter.loadVideo(giftMessage, giftMessage);
    }

    //设置随堂考入口的显示
    private void setQuizzIconVisible(final boolean visible) {
        if ("POINT".equals(videoStatus)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivQuizzess.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Jumps to a knowledge point given in seconds. The cast binds before the multiplication, so
     * 12.8 s becomes 12 and then 12,000 ms. Logging failures are ignored, and an open knowledge
     * dialog is closed first.
     */
    @Override
    public void onProgress(float progress) {
        try {
            UserActionLog.recordAction(this, "click_know_chip", "replaypage", (int) teachUnitId);
            UserActionLog.recordAction(this, "click_knowpoint_page", "replaypage", (int) teachUnitId + ";" + progress);
        } catch (Throwable e) {
        }

        if (knowledgeListDialog != null && knowledgeListDialog.isShowing()) {
            knowledgeListDialog.cancel();
        }
        int position = (int) progress * 1000;
        seekTo(position);
    }

    /**
     * Maps supplier ids to provider names; any other id gives an empty string.
     */
    private String supplierName(int newVideoSupplier) {
        String supplierText = "";
        switch (newVideoSupplier) {
            case 0:
                supplierText = "gensee";
                break;
            case 1:
                supplierText = "talk-fun";
                break;
            case 2:
                supplierText = "baijia";
                break;
            case 3:
                supplierText = "melsanor";
                break;
        }
        return supplierText;
    }


    /**
     * Builds the launch intent. The course entity goes into MemoryCache under the fixed key that
     * readIntentExtras reads and onDestroy removes, so only one entity is held there at a time.
     * RouteNavigator turns the supplier name into an id.
     */
    public static Intent newIntent(Context packageContext, CourseEntity courseEntity, int courseStatus, String subjectName, String newVideoPlayStatus, boolean isMakeMissed, String newVideoSupplierName) {
        Intent intent = new Intent();
        intent.setClass(packageContext, NewVideoOnliveActivity.class);
        Bundle args = new Bundle();
        MemoryCache.getInstance().put("NewVideoOnliveActivitycourseEntity", courseEntity);
        args.putInt("courseStatus", courseStatus);
        args.putString("newVideoStatus", newVideoPlayStatus);
        intent.putExtra("courseSubjectsName", subjectName);
        int newVideoSupplier = RouteNavigator.getNewVideoSupplierId(newVideoSupplierName);
        args.putInt("newVideoSupplier", newVideoSupplier);
        args.putBoolean("isMakeMissed", isMakeMissed);
        intent.putExtras(args);
        return intent;
    }

    //开启全屏
    private void setFullScreenFlag(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        } else {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Removes the introduction fragment at once unless the activity is going away.
     */
    private void removeIntroFragment() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        transaction.remove(introductionFragment).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * On the UI thread, an empty draft gives a toast, and a draft of only spaces, or of spaces and
     * one newline, is cleared without sending. Otherwise it is sent, and both the landscape field
     * and the chat fragment's field are emptied.
     */
    private void sendChatMessage() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg = etForFullMsg.getChatText();
                String msgForGeneal = etForFullMsg.getRichText();
                if (msg == null || msg.length() < 1) {
                    if (videoPresenter != null) {
                        videoPresenter.showToast("发送信息不能为空");
                    }
                    return;
                }
                String newMsg = msg.replaceAll(" ", "");
                if (TextUtils.isEmpty(newMsg) || "\n".equals(newMsg)) {
                    etForFullMsg.setText("");
                    return;
                }
                sendChatText(etForFullMsg.getChatText(), msgForGeneal);
                etForFullMsg.setText("");
                if (chatRoomFragment != null) {
                    chatRoomFragment.setInputText("");
                }
            }
        });
    }

    /**
     * Sets the chat-closed state to true on the float fragment, on the field and in the stored
     * closeChat preference, which setupFloatFragment reads next time.
     */
    public void openChatView() {
        if (floatFragment != null) {
            floatFragment.setChatClosed(true);
        }
        isChatClosed = true;
        PreferenceHelper.getInstance(this).setBoolean("closeChat", true);
    }

    /**
     * Stores false in the same three places that openChatView sets to true.
     */
    public void closeChatPanel() {
        if (floatFragment != null) {
            floatFragment.setChatClosed(false);
        }
        isChatClosed = false;
        PreferenceHelper.getInstance(this).setBoolean("closeChat", false);
    }

    /**
     * Landscape placement like layoutMoreOperationRight, plus an end margin given in dp; the
     * button is made visible.
     */
    public void layoutMoreOperationMargin(int margin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(this, 27.0F), (int) DensityUtils.dpToPx(this, 88.5F));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, (int) DensityUtils.dpToPx(this, margin), 0);
        ivMoreOperation.setLayoutParams(params);
        ivMoreOperation.setVisibility(View.VISIBLE);
    }

    /**
     * A fresh screen dialog is shown each time, with the orientation, supplier and lesson flags.
     */
    public void showScreenDialog() {
        if (screenDialog != null) {
            screenDialog = null;
        }

        screenDialog = new VideoScreenDialog(this, dialogTheme, isPortrait ? 0 : 1, supplier,
                "ONLIVE".equals(videoStatus), isMakeMissed, isFreeVideo);
        if (!isFinishing()) {
            if (!isDestroyed()) {
                screenDialog.show();
            }
        }
    }

    public void resetOrientationFlag() {
        if (orientationController != null) {
            orientationController.sensorEnabled = false;
        }
    }

    /**
     * The live answer sheet is over (answered, closed or timed out). It was shown in forced
     * portrait with the sensor off; the device's rotation applies again.
     */
    public void onAnswerFinished() {
        if (orientationController != null) {
            orientationController.sensorEnabled = true;
        }
    }

    public void releasePlayer() {
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
        }
    }

    /**
     * Signing in on another device ends this page with a toast, unless it is already finishing.
     */
    @Override
    public void onLoginElsewhere() {
        if (isFinishing()) {
            return;
        }
        ToastUtils.showShort(this, "您的帐号已在其它设备登陆，若非本人操作，请及时修改密码");
        finish();
    }

    /**
     * Opens the landscape chat bar with the keyboard; the keyboard watcher then places the bar
     * above it.
     */
    @Override
    public void showSettings() {
        isFullChatInput = true;
        setChatLayoutVisible(true);
    }

    /**
     * The knowledge dialog comes first when a knowledge list exists and this is not a short video;
     * otherwise the chapter dialog opens when chapters exist, and else nothing opens. Both start
     * at selectedIndex.
     */
    @Override
    public void showCatalogDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!CollectionUtils.isEmpty(knowledgeList) && shortVideoId <= 0) {
                    if (knowledgeListDialog != null) {
                        knowledgeListDialog = null;
                    }
                    knowledgeListDialog = new KnowledgeListDialog(NewVideoOnliveActivity.this,
                            StyleRes2.TransparentDialogTheme, knowledgeList, supplier, selectedIndex);
                    knowledgeListDialog.show();
                } else if (!CollectionUtils.isEmpty(chapterEntities)) {
                    if (chapterDialog != null) {
                        chapterDialog = null;
                    }
                    chapterDialog = new PointVideoPositionDialog(NewVideoOnliveActivity.this,
                            StyleRes2.TransparentDialogTheme, chapterEntities, supplier,
                            NewVideoOnliveActivity.this, selectedIndex, teachUnitId);
                    chapterDialog.show();
                }
            }
        });
    }

    /**
     * Sets hasQuizzes from the argument; only true enables the gift entry in the panel.
     */
    @Override
    public void setDanmuVisible(boolean has) {
        hasQuizzes = has;
        if (has) {
            if (moreOperationFragment != null) {
                moreOperationFragment.setGiftEnabled(true);
            }
        }
    }

    /**
     * The viewing timer stops even before playback opens. After that, the player exits full
     * screen, the float icon shows play and the pause time is noted.
     */
    @Override
    public void pause() {
        cancelViewingTask();
        if (!successOpen) {
            return;
        }
        if (videoPresenter != null) {
            videoPresenter.exitFullScreen();
        }
        if (floatFragment != null) {
            floatFragment.setPlayIcon(DrawableRes2.new_video_float_icon_play);
        }
        playing = false;
        pauseTime = System.currentTimeMillis();
        if (shortVideoId > 0) {
            SlogStatisticUtil.report(getApplicationContext(), "stopplay_st_lesson");
        }
    }

    /**
     * Clearing the flag lets startViewingTimer schedule again; the player and the icon change only
     * after playback has opened.
     */
    @Override
    public void play() {
        String.valueOf(System.currentTimeMillis() - pauseTime);
        isViewingTimerStarted = false;
        startViewingTimer();
        if (!successOpen) {
            return;
        }
        if (videoPresenter != null) {
            videoPresenter.enterFullScreen();
        }
        if (floatFragment != null) {
            floatFragment.setPlayIcon(DrawableRes2.new_video_float_icon_pause);
        }
        playing = true;
    }

    /**
     * 切换老师视频与课件的主次位置
     */
    @Override
    public void toggleMainView() {
        // attachVideoView receives rlwindowLayoutVideo then rlPptView for a LiveVideoPresenter,
        // and the reverse order for other players.
        isViewSwapped = !isViewSwapped;
        if (videoPresenter != null) {
            if (isTeacherClosed && isViewSwapped) {
                videoPresenter.showControls();
            }
            if (videoPresenter instanceof LiveVideoPresenter) {
                videoPresenter.attachVideoView(rlwindowLayoutVideo, rlPptView);
            } else {
                videoPresenter.attachVideoView(rlPptView, rlwindowLayoutVideo);
            }
        }
    }

    /**
     * Shows the teacher window again. For supplier 1 live lessons it also makes visible the
     * teacher video when the views are swapped, or the courseware otherwise.
     */
    @Override
    public void openTeacherPanel() {
        isTeacherClosed = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoPresenter != null && !isViewSwapped) {
                    videoPresenter.showControls();
                }
                if ("ONLIVE".equals(videoStatus) && supplier == 1) {
                    if (isViewSwapped) {
                        rlwindowLayoutVideo.setVisibility(View.VISIBLE);
                    } else {
                        rlPptView.setVisibility(View.VISIBLE);
                    }
                }
                setRlWindowVisible(true);
                if (floatFragment != null) {
                    floatFragment.setTeacherWindowShown(true);
                }
            }
        });
    }

    /**
     * Built fresh with the current speed index; this activity receives the choice.
     */
    @Override
    public void showSpeedDialog() {
        if (speedDialog != null) {
            speedDialog = null;
        }
        speedDialog = new VideoSpeedPlayDialog(this, dialogTheme, isPortrait ? 0 : 1, speedIndex, isFreeVideo);
        speedDialog.setListener(this);
        if (!isFinishing() && !isDestroyed()) {
            speedDialog.show();
        }
    }

    /**
     * The player may toggle the quiz icon only on landscape paid lessons with a pending paper.
     */
    @Override
    public void setQuizVisible(boolean visible) {
        if (ivQuizzess != null && !isFreeVideo && pendingPaper != null && !isPortrait) {
            setQuizzIconVisible(visible);
        }
    }

    /**
     * Chapter times are float seconds and the cast binds first, so "90.5" seeks to 90,000 ms.
     */
    @Override
    public void seekToTime(String time) {
        if (chapterDialog != null && chapterDialog.isShowing()) {
            chapterDialog.cancel();
        }
        seekTo((int) Float.parseFloat(time) * 1000);
        if (shortVideoId > 0) {
            SlogStatisticUtil.report(getApplicationContext(), "zjdw_st_lesson");
        }
    }

    /**
     * The first call sets the state quietly; later calls that lift the ban show a toast.
     */
    @Override
    public void setChatEnabled(boolean banned) {
        isBanned = banned;
        if (!banned && bannedChangeCount != 0) {
            ToastUtils.showShort(this, "您的禁言已被取消，请畅所欲言");
        }
        bannedChangeCount++;
    }

    /**
     * Stores the gift visibility and passes it to the panel's gift entry.
     */
    @Override
    public void onVideoEnabledChanged(boolean visible) {
        giftViewVisible = visible;
        if (moreOperationFragment != null) {
            moreOperationFragment.setGiftEnabled(visible);
        }
    }

    /**
     * Stores the line index and passes it to setVolume; the screen dialog and its static selection
     * follow only while the dialog is showing.
     */
    @Override
    public void onModeChanged(int line) {
        if (screenDialog != null && screenDialog.isShowing()) {
            screenDialog.setSelectedLine(line);
            VideoScreenDialog.selectedLine = line;
        }
        lineIndex = line;
        if (videoPresenter != null) {
            videoPresenter.setVolume(line);
        }
    }

    @Override
    public void showTitle(String message) {
        onChatNotice(message);
    }

    @Override
    public void setLiveRoomMode(boolean isPlaying) {
        playing = isPlaying;
    }

    /**
     * Takes the playback position in milliseconds on the UI thread, forwards it to the float
     * fragment and re-selects the matching catalog row.
     */
    @Override
    public void setSpeedIndex(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentPosition = position;
                if (floatFragment != null) {
                    floatFragment.setCurrentPosition((long) position);
                }
                updateChapterPosition();
                updateKnowledgePosition();
            }
        });
    }

    @Override
    public void setBufferProgress(int resId) {
        if (floatFragment != null) {
            floatFragment.setPlayIcon(resId);
        }
    }

    /**
     * Room parameters are ready. Live lessons play the returned room id, make-up lessons the
     * make-up webcast id (empty without a course entity), and replays the class number.
     */
    @Override
    public void onSignReady(String token, String roomId) {
        if (videoPresenter != null) {
            if ("ONLIVE".equals(videoStatus)) {
                videoPresenter.playVideo(token, roomId);
            } else if (isMakeMissed) {
                videoPresenter.playVideo(token, courseEntity == null ? "" : courseEntity.getPlayWebcastIdForMakeUp());
            } else {
                videoPresenter.playVideo(token, classNumber);
            }
        }
    }

    @Override
    public void setSpeed(int position) {
        if (videoPresenter != null) {
            videoPresenter.seekTo(position);
        }
    }

    @Override
    public void updateProgress(int totalDuration, int position) {
        if (floatFragment != null) {
            floatFragment.setProgress(totalDuration, position);
        }
    }

    /**
     * Null or empty content is ignored; otherwise the notice scrolls in the marquee for the
     * current orientation.
     */
    @Override
    public void showMessage(String content) {
        if (content != null && !content.equals("")) {
            if (isPortrait) {
                tvNotify.setVisibility(View.VISIBLE);
                tvNotify.setContent(content);
            } else {
                tvNotifyLand.setVisibility(View.VISIBLE);
                tvNotifyLand.setContent(content);
            }
        }
    }

    /**
     * Chooses the chat area's content. A knowledge list (not for short videos), or else chapters,
     * becomes the visible catalog with chat hidden behind it, and the panel is told the menu type.
     * With neither, a replay chat is added directly.
     */
    @Override
    public void onKnowledgeListLoaded(List<KnowledgeLisEntity> list) {
        knowledgeList = list;
        if (!CollectionUtils.isEmpty(list) && shortVideoId <= 0) {
            addFragment(knowledgeListFragment);
            KnowledgeListFragment fragment = knowledgeListFragment;
            otherFragment = fragment;
            fragment.setKnowledgeList(list);
            showChatFragment();
            moreOperationFragment.setMenuType("knowledgeList");
        } else if (!CollectionUtils.isEmpty(chapterEntities)) {
            addFragment(positioningFragment);
            PointVideoPositioningFragment fragment = positioningFragment;
            otherFragment = fragment;
            fragment.setChapters(chapterEntities);
            showChatFragment();
            moreOperationFragment.setMenuType("chapterEntities");
        } else {
            if (chatRoomFragment == null) {
                chatRoomFragment = new VideoChatRoomFragment();
            }
            chatRoomFragment.setReplayMode();
            chatRoomFragment.useDefaultEmojiMode();
            chatRoomFragment.setChatSender(this);
            addFragment(chatRoomFragment);
        }
    }

    /**
     * The live answer sheet of a judgment question (yes / no). Skipped while a quiz dialog or
     * result dialog is up, or while stopped. Questions stamped before resumeTime are ignored. The
     * page is forced to portrait before the sheet appears.
     */
    @Override
    public void showQuizRemind(long time, final String content) {
        if (!isFinishing() && !isDestroyed()) {
            if (quizzDialog != null && quizzDialog.isShowing()) {
                return;
            }
            if (isStopped) {
                return;
            }
            if (ExamResultDialog.resultShowing) {
                return;
            }
            if (time == 0 || time > resumeTime) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches force portrait and switch the sensor off so the sheet
                        // stays portrait; the first also marks isPortrait before
                        // onConfigurationChanged does.
                        if (!isPortrait) {
                            isPortrait = true;
                            if (orientationController != null) {
                                orientationController.setPortrait();
                                orientationController.sensorEnabled = false;
                            }
                        } else if (orientationController != null) {
                            orientationController.setPortrait();
                            orientationController.sensorEnabled = false;
                        }
                        new AnswerSheetDialog(NewVideoOnliveActivity.this,
                                StyleRes2.TransparentDialogTheme, false, teachUnitId, content).show();
                    }
                });
            }
        }
    }

    /**
     * The answer sheet of a single-choice question (A to D); same rules as showQuizRemind.
     */
    @Override
    public void showQuizPrompt(long time, final String content) {
        if (!isFinishing() && !isDestroyed()) {
            if (quizzDialog != null && quizzDialog.isShowing()) {
                return;
            }
            if (isStopped) {
                return;
            }
            if (ExamResultDialog.resultShowing) {
                return;
            }
            if (time == 0 || time > resumeTime) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPortrait) {
                            isPortrait = true;
                            if (orientationController != null) {
                                orientationController.setPortrait();
                                orientationController.sensorEnabled = false;
                            }
                        } else if (orientationController != null) {
                            orientationController.setPortrait();
                            orientationController.sensorEnabled = false;
                        }
                        new AnswerSheetDialog(NewVideoOnliveActivity.this,
                                StyleRes2.TransparentDialogTheme, true, teachUnitId, content).show();
                    }
                });
            }
        }
    }

    /**
     * The player's control visibility drives the gift layer.
     */
    @Override
    public void setControlsVisible(boolean visible) {
        setGiftLayerVisible(visible);
    }

    @Override
    public void onChatNotice(String message) {
    }
}
