/*
 * Shows a gift picker for a live video room: a paged grid of gifts, the viewer's coin balance, a
 * send button and an effects toggle, laid out as a bottom sheet or a right-hand panel depending on
 * displayMode. onCreate binds the views, sizes the window and creates the presenter. showGifts
 * filters the incoming list and builds one two-column grid page per eight gifts, and a tap on a
 * cell sets selectedGift and clears comboCost. sendGift checks the running cost against balance
 * through reserveCost, then either sends once or takes the combo path through sendComboGift, and
 * both paths call presenter.sendGift and close the dialog. Selection, cost, click count and the
 * sending flags are shared fields read across these methods, and most view updates are posted
 * through runOnUiThread.
 */
package com.app.course.ui.video.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.VideoGiftEntity;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.app.course.ui.video.newVideo.VideoControlListener;

import java.util.ArrayList;
import java.util.List;

public class VideoOnliveGiftDialog extends OutsideTouchDialog implements View.OnClickListener {
    private Activity activity;
    private GiftSelectListener listener;
    private VideoControlListener effectsListener;
    /**
     * 0 selects the bottom-sheet layout with the effects toggle; any other value selects the side
     * panel (see applyWindowLayout).
     */
    private int displayMode;
    /**
     * True only while a combo send started by sendGift is under way; grid taps are ignored while
     * it is set, and sendComboGift clears it.
     */
    private boolean sendingGift = false;
    TextView itemVideoGiftDialogMyShangdeYuan;
    ImageView itemVideoGiftDialogImageInstructions;
    Button itemVideoGiftDialogSendGiftBtn;
    RelativeLayout itemVideoGiftDialogInstaructionsLayout;
    ViewPager itemVideoGiftDialogGiftShowLayout;
    RelativeLayout itemVideoGiftDialogGiftShowRelativelayout;
    VideoOnliveGiftMagicTextView itemVideoGiftDialogShowGiftText;
    /**
     * Index into filteredGifts of the tapped gift, across all pages; -1 until a cell is tapped.
     */
    private int selectedPosition = -1;
    /**
     * Holds a copy of the filtered list and is used only to work out pageCount; the adapters and
     * tap lookups read filteredGifts.
     */
    private List<VideoGiftEntity> gifts = new ArrayList<>();
    /**
     * Sum of the selected gift's price once per reserveCost call since the last cell tap, for
     * example 3 calls at price 5 give 15; set back to 0 on each new selection.
     */
    private int comboCost = 0;
    ImageView emptyImage;
    TextView emptyText;
    private VideoGiftPresenter presenter;
    private long liveId;
    private String liveRoomId;
    private String userId;
    /**
     * Last value passed to setBalance; it is never reduced here, so affordability is judged as
     * balance minus comboCost.
     */
    private int balance;
    /**
     * One GridView per page, in page order, handed to the pager adapter.
     */
    private List<View> pageViews = new ArrayList<>();
    private int pageCount;
    /**
     * Gifts per page; with two columns a full page is four rows.
     */
    private int pageSize = 8;
    private LayoutInflater inflater;
    LinearLayout mLlDot;
    /**
     * Page last reported by onPageScrolled, used to turn a cell index within a page into an index
     * in the whole list.
     */
    private int currentPage = 0;
    /**
     * Set when a gift is selected and after a combo send; notifyGiftSent reads it.
     */
    private boolean giftSent = false;
    private List<VideoGiftEntity> filteredGifts = new ArrayList<>();
    private boolean continuousSending = false;
    /**
     * Number of sends in the current run; resetClickText puts it back to 0.
     */
    private int clickCount = 0;
    TextView clickText;
    RelativeLayout itemVideoGiftDialogGiftContinuousClickLayout;
    private VideoGiftEntity selectedGift;
    private BounceAnimator bounceAnimator;
    ImageView giftEffects;
    RelativeLayout rlEffectsLayout;
    TextView txEffects;
    TextView txEffectsImage;
    RelativeLayout showGiftLayout;
    ImageView ivBack;
    ImageView ivMoreOperation;
    /**
     * Frame animation now shown on giftEffects; while non-null playGiftAnimation will not start
     * another, so stopGiftAnimation must clear it first.
     */
    private AnimationDrawable giftAnimation;

    /**
     * Views are bound in onCreate, so the view-touching methods below must not run before the
     * dialog is created; userId is the account's phone number and goes to every presenter.sendGift
     * call.
     */
    public VideoOnliveGiftDialog(@NonNull Activity activity, @StyleRes int themeResId, GiftSelectListener giftSelectListener, long liveId, String liveRoomId, int displayMode) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = giftSelectListener;
        this.liveId = liveId;
        this.liveRoomId = liveRoomId;
        this.displayMode = displayMode;
        this.userId = AccountUtils.getPhoneNum(activity);
    }

    @Override
    public void onClick(View view) {
        // Each clickable view registered in bindListeners is handled by its id here.
        int id = view.getId();
        if (id == ViewIds.item_video_gift_dialog_send_gift_btn) {
            sendGift();
            UserActionLog.recordAction(this.activity, "click_present_send", "livepage");
        } else if (id == ViewIds.item_video_gift_dialog_image_instructions) {
            // Skipped during a combo run; the dialog closes before the router opens the record
            // screen with record_flag 2.
            if (this.activity != null && !this.continuousSending) {
                dismissDialog();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/sunlandamountrecordactivity").withInt("record_flag", 2).withBoolean("onclick_status", false).navigation();
            }
        } else if (id == ViewIds.item_video_gift_dialog_gift_continuous_click_layout) {
            // reserveCost has already added one more price to comboCost by the time it returns,
            // whether it returns true or false.
            if (reserveCost() && this.activity != null) {
                this.continuousSending = true;
                incrementClickCount();
                showComboText(true);
                sendComboGift();
            }
        } else if (id == ViewIds.item_video_gift_dialog_gift_empty_text) {
            // Hides the empty view first so it does not stay up while both the gift list and the
            // balance are requested again.
            if (this.presenter != null && this.activity != null) {
                setEmptyViewVisible(false);
                this.presenter.loadGiftList();
                this.presenter.loadBalance();
            }
        } else if (id == ViewIds.item_video_gift_dialog_effects_layout) {
            UserActionLog.recordAction(this.activity, "check_present_effect", "livepage");
            boolean selected = !AccountUtils.isGiftDialogEffectsShow(this.activity);
            setEffectsSelected(selected);
            AccountUtils.setGiftDialogEffectsShow(this.activity, !AccountUtils.isGiftDialogEffectsShow(this.activity));
            VideoControlListener videoControlListener = this.effectsListener;
            if (videoControlListener != null) {
                videoControlListener.showEvaluation();
            }
        } else if (id == ViewIds.dialog_back) {
            cancel();
        } else if (id == ViewIds.iv_more_operation_gift) {
            // Casting the host to NewVideoOnliveActivity requires the dialog to be opened from
            // that activity, or a ClassCastException is thrown.
            cancel();
            ((NewVideoOnliveActivity) this.activity).hideMoreOperation();
            ((NewVideoOnliveActivity) this.activity).hideMoreOperationButton();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView must come before ButterKnife.bind, and binding before applyWindowLayout
        // and bindListeners, because both touch bound views.
        super.onCreate(bundle);
        setContentView(LayoutRes2.item_video_onlive_gift_dialog);
        ButterKnife.bind(this);
        // The inflater must be ready before showGifts builds pages or setupPageDots adds dots.
        this.inflater = LayoutInflater.from(this.activity);
        applyWindowLayout();
        bindListeners();
        if (this.displayMode == 0) {
            // Applies the stored effects preference, which also reaches effectsListener if one was
            // set before creation.
            setEffectsSelected(AccountUtils.isGiftDialogEffectsShow(this.activity));
        }
    }

    private void bindListeners() {
        // The presenter gets this dialog so it can call back into it; it is created here, so
        // presenter is null until onCreate has run.
        this.presenter = new VideoGiftPresenter(this, this.activity);
        this.bounceAnimator = new BounceAnimator();
        this.itemVideoGiftDialogSendGiftBtn.setOnClickListener(this);
        this.itemVideoGiftDialogImageInstructions.setOnClickListener(this);
        this.itemVideoGiftDialogGiftContinuousClickLayout.setOnClickListener(this);
        this.rlEffectsLayout.setOnClickListener(this);
        this.emptyText.setOnClickListener(this);
        this.ivBack.setOnClickListener(this);
        this.ivMoreOperation.setOnClickListener(this);
    }

    private void sendComboGift() {
        // When called from a click handler this already runs on the UI thread, so runOnUiThread
        // runs the block at once, before the caller returns.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Passing false shows the send button again and keeps the combo area hidden.
                VideoOnliveGiftDialog.this.setSendControlsVisible(false);
                VideoOnliveGiftDialog.this.showComboText(false);
                VideoOnliveGiftDialog.this.stopGiftAnimation();
                VideoOnliveGiftDialog.this.sendingGift = false;
                VideoOnliveGiftDialog.this.setShowGiftLayoutVisible(false);
                // liveId and clickCount are each passed twice; the product id must parse as an
                // integer, which holds for every id filterGifts admits. Example: one send of a
                // price-5 gift passes cost 5 and count 1.
                VideoOnliveGiftDialog.this.presenter.sendGift(VideoOnliveGiftDialog.this.liveId, VideoOnliveGiftDialog.this.comboCost, VideoOnliveGiftDialog.this.clickCount, VideoOnliveGiftDialog.this.liveId, VideoOnliveGiftDialog.this.liveRoomId, VideoOnliveGiftDialog.this.userId, Integer.parseInt(VideoOnliveGiftDialog.this.selectedGift.getProdId()), VideoOnliveGiftDialog.this.selectedGift.getProdPrice(), VideoOnliveGiftDialog.this.clickCount);
                VideoOnliveGiftDialog.this.giftSent = true;
                // The count is cleared after the send, but comboCost is kept until the next cell
                // tap.
                VideoOnliveGiftDialog.this.resetClickText();
                VideoOnliveGiftDialog.this.itemVideoGiftDialogGiftShowLayout.setEnabled(true);
                VideoOnliveGiftDialog.this.dismissDialog();
                ((NewVideoOnliveActivity) VideoOnliveGiftDialog.this.activity).hideMoreOperation();
                ((NewVideoOnliveActivity) VideoOnliveGiftDialog.this.activity).hideMoreOperationButton();
            }
        });
    }

    public void dismissDialog() {
        cancel();
    }

    /**
     * The number replaces the label only from the second click; after the first click the label
     * text is left unchanged.
     */
    public void incrementClickCount() {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                VideoOnliveGiftDialog.this.clickCount = VideoOnliveGiftDialog.this.clickCount + 1;
                if (VideoOnliveGiftDialog.this.clickCount > 1) {
                    VideoOnliveGiftDialog.this.clickText.setText("" + VideoOnliveGiftDialog.this.clickCount);
                }
            }
        });
    }

    public void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // If the window has no attributes, size, gravity and the toggle are left as they are.
        if (attributes != null) {
            // Mode 0 is a bottom sheet, full width and 400 dp tall, with the effects toggle shown.
            // Any other mode is a right-hand panel, 307 dp wide and full height, with the effects
            // toggle hidden and turned off.
            if (this.displayMode == 0) {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 400 dp is turned into pixels for this screen's density.
                attributes.height = (int) DensityUtils.dpToPx(this.activity, 400.0f);
                window.setAttributes(attributes);
                // The more-operation button is hidden in both layouts.
                this.ivMoreOperation.setVisibility(View.GONE);
                this.rlEffectsLayout.setVisibility(View.VISIBLE);
                setEffectsSelected(AccountUtils.isGiftDialogEffectsShow(this.activity));
                return;
            }
            window.setWindowAnimations(StyleRes2.rightInRightOut);
            window.setGravity(Gravity.RIGHT);
            attributes.width = (int) DensityUtils.dpToPx(this.activity, 307.0f);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            this.ivMoreOperation.setVisibility(View.GONE);
            this.rlEffectsLayout.setVisibility(View.GONE);
            setEffectsSelected(false);
        }
    }

    public void setupPageDots() {
        // One dot view per page; with zero pages no dot is added and no page listener is set.
        for (int i = 0; i < this.pageCount; i++) {
            this.mLlDot.addView(this.inflater.inflate(LayoutRes2.item_video_onlive_gift_dot, null));
        }
        if (this.mLlDot.getChildAt(0) != null && this.mLlDot.getChildAt(0).findViewById(ViewIds.item_video_gift_dot_view) != null) {
            // The first dot starts highlighted to match page 0.
            this.mLlDot.getChildAt(0).findViewById(ViewIds.item_video_gift_dot_view).setBackgroundResource(DrawableRes2.item_video_gift_dot_selected);
            this.itemVideoGiftDialogGiftShowLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires many times during a drag; each call un-highlights the
                    // dot at currentPage and highlights the dot at position, so the highlight and
                    // currentPage follow the page the pager reports.
                    VideoOnliveGiftDialog.this.mLlDot.getChildAt(VideoOnliveGiftDialog.this.currentPage).findViewById(ViewIds.item_video_gift_dot_view).setBackgroundResource(DrawableRes2.item_video_gift_dot_normal);
                    VideoOnliveGiftDialog.this.mLlDot.getChildAt(position).findViewById(ViewIds.item_video_gift_dot_view).setBackgroundResource(DrawableRes2.item_video_gift_dot_selected);
                    VideoOnliveGiftDialog.this.currentPage = position;
                }

                public void onPageSelected(int position) {
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void resetClickText() {
        // Clearing the count here is what starts the next run from zero.
        this.clickCount = 0;
        this.clickText.setText("连击");
    }

    public void stopGiftAnimation() {
        // Clearing the field after stopping lets playGiftAnimation start a fresh animation next
        // time.
        AnimationDrawable animationDrawable = this.giftAnimation;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        this.giftAnimation = null;
    }

    public boolean reserveCost() {
        // Adds first, then compares. Example: balance 20, price 8: the first call gives 8 and
        // true, the second 16 and true, the third 24 and false with the toast, and comboCost stays
        // 24. selectedGift must be non-null.
        this.comboCost += this.selectedGift.getProdPrice();
        if (this.balance - this.comboCost >= 0) {
            return true;
        }
        showInsufficientBalance();
        return false;
    }

    public void setBalance(int newBalance) {
        // The given amount is stored and shown directly, not recomputed from comboCost.
        this.balance = newBalance;
        showBalance(newBalance, true);
    }

    public void setDisplayMode(int displayMode) {
        // Only the field changes; the layout follows it the next time applyWindowLayout runs.
        this.displayMode = displayMode;
    }

    public void showGifts(List<VideoGiftEntity> giftList) {
        if (this.activity != null && giftList != null) {
            // Filtering runs on the caller's thread; only the list and view work below is posted
            // to the UI thread.
            final List<VideoGiftEntity> filterGifts = filterGifts(giftList);
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    VideoOnliveGiftDialog.this.gifts.clear();
                    VideoOnliveGiftDialog.this.gifts.addAll(filterGifts);
                    VideoOnliveGiftDialog videoOnliveGiftDialog = VideoOnliveGiftDialog.this;
                    // Pages are rounded up: 13 gifts at 8 per page give ceil(1.625) = 2 pages; an
                    // empty list gives 0 pages and an empty pager.
                    videoOnliveGiftDialog.pageCount = (int) Math.ceil(((double) videoOnliveGiftDialog.gifts.size()) * 1.0 / ((double) VideoOnliveGiftDialog.this.pageSize));
                    Log.e("GiftDialog", "pageCount:" + VideoOnliveGiftDialog.this.pageCount);
                    for (int i = 0; i < VideoOnliveGiftDialog.this.pageCount; i++) {
                        // Inflated with attachToRoot false so the pager adapter can add the page
                        // itself.
                        GridView gridView = (GridView) VideoOnliveGiftDialog.this.inflater.inflate(LayoutRes2.video_onlive_gift_gridview, VideoOnliveGiftDialog.this.itemVideoGiftDialogGiftShowLayout, false);
                        // A transparent selector removes the grid's default press highlight; the
                        // chosen cell is shown through the adapter's selected position.
                        gridView.setSelector(new ColorDrawable(0));
                        gridView.setNumColumns(2);
                        // Each adapter gets the whole filtered list together with its page index i
                        // and the page size.
                        final VideoGiftAdapter videoGiftAdapter = new VideoGiftAdapter(VideoOnliveGiftDialog.this.activity, filterGifts, i, VideoOnliveGiftDialog.this.pageSize);
                        gridView.setAdapter(videoGiftAdapter);
                        VideoOnliveGiftDialog.this.pageViews.add(gridView);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long itemId) {
                                // Taps are ignored while a combo send is running.
                                if (VideoOnliveGiftDialog.this.activity != null && videoGiftAdapter != null && !VideoOnliveGiftDialog.this.sendingGift) {
                                    String positionText = "position :" + itemPosition;
                                    // Position in the whole gift list, across pages
                                    final int position = itemPosition + (VideoOnliveGiftDialog.this.currentPage * VideoOnliveGiftDialog.this.pageSize);
                                    String posText = "pos :" + position;
                                    VideoOnliveGiftDialog.this.selectedPosition = position;
                                    // A new selection starts its cost from zero.
                                    VideoOnliveGiftDialog.this.comboCost = 0;
                                    // Example: cell 3 on page 1 gives 3 + 1 * 8 = 11. This relies
                                    // on currentPage matching the page the tap came from.
                                    VideoOnliveGiftDialog.this.selectedGift = VideoOnliveGiftDialog.this.filteredGifts.get(VideoOnliveGiftDialog.this.selectedPosition);
                                    UserActionLog.recordAction(VideoOnliveGiftDialog.this.activity, "click_gift_selected", "courselivepage", VideoOnliveGiftDialog.this.selectedGift.getProdId() + VideoOnliveGiftDialog.this.liveId);
                                    VideoOnliveGiftDialog.this.giftSent = true;
                                    VideoOnliveGiftDialog.this.activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            VideoOnliveGiftDialog.this.itemVideoGiftDialogSendGiftBtn.setEnabled(true);
                                            // The adapter is given the index in the whole list,
                                            // not the cell index within its page.
                                            videoGiftAdapter.setSelectedPosition(position);
                                        }
                                    });
                                }
                            }
                        });
                    }
                    // The pager adapter is set once all pages are built, and the dots are added
                    // after it.
                    VideoOnliveGiftDialog.this.itemVideoGiftDialogGiftShowLayout.setAdapter(new ViewPagerAdapter(VideoOnliveGiftDialog.this.pageViews));
                    VideoOnliveGiftDialog.this.setupPageDots();
                }
            });
        }
    }

    public void setShowGiftLayoutVisible(final boolean visible) {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (visible) {
                        VideoOnliveGiftDialog.this.showGiftLayout.setVisibility(View.VISIBLE);
                    } else {
                        VideoOnliveGiftDialog.this.showGiftLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void setEffectsListener(VideoControlListener videoControlListener) {
        // The listener receives the effects state through setControlsVisible and a showEvaluation
        // call on each toggle.
        this.effectsListener = videoControlListener;
    }

    public void showInsufficientBalance() {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Posted to the UI thread because reserveCost can be reached from code that is
                    // not on it.
                    ToastUtils.showShort(VideoOnliveGiftDialog.this.activity, "您的乐学币余额不足");
                }
            });
        }
    }

    /**
     * With useGivenAmount true the passed amount is shown; with false the stored balance is shown.
     * Html.fromHtml draws the number in red.
     */
    public void showBalance(final int amount, final boolean useGivenAmount) {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (useGivenAmount) {
                        VideoOnliveGiftDialog.this.itemVideoGiftDialogMyShangdeYuan.setText(Html.fromHtml("我的乐学币 <font color='#CE0000'>" + amount + "</font>"));
                        return;
                    }
                    VideoOnliveGiftDialog.this.itemVideoGiftDialogMyShangdeYuan.setText(Html.fromHtml("我的乐学币 <font color='#CE0000'>" + VideoOnliveGiftDialog.this.balance + "</font>"));
                }
            });
        }
    }

    /**
     * True shows "x" plus clickCount and replays the bounce; false clears the text.
     */
    public void showComboText(final boolean startSending) {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (startSending) {
                        VideoOnliveGiftDialog.this.itemVideoGiftDialogShowGiftText.setText("x" + VideoOnliveGiftDialog.this.clickCount);
                        VideoOnliveGiftDialog.this.bounceAnimator.playScaleBounce(VideoOnliveGiftDialog.this.itemVideoGiftDialogShowGiftText);
                        return;
                    }
                    VideoOnliveGiftDialog.this.itemVideoGiftDialogShowGiftText.setText("");
                }
            });
        }
    }

    public void playGiftAnimation() {
        // Runs only when a gift is selected and no animation is held, so repeated calls do not
        // stack animations.
        if (this.selectedGift != null && this.giftAnimation == null) {
            String prodId = this.selectedGift.getProdId();
            int giftType = -1;
            // Maps each product id that has a large animation to one drawable; any other id leaves
            // giftType at -1 and nothing plays.
            switch (prodId.hashCode()) {
                case 50547:
                    if (prodId.equals("300")) {
                        giftType = 4;
                    }
                    break;
                case 50548:
                    if (prodId.equals("301")) {
                        giftType = 1;
                    }
                    break;
                case 50549:
                    if (prodId.equals("302")) {
                        giftType = 2;
                    }
                    break;
                case 50550:
                    if (prodId.equals("303")) {
                        giftType = 3;
                    }
                    break;
                case 50551:
                    if (prodId.equals("304")) {
                        giftType = 0;
                    }
                    break;
                case 50552:
                    if (prodId.equals("305")) {
                        giftType = 5;
                    }
                    break;
                case 50583:
                    if (prodId.equals("315")) {
                        giftType = 6;
                    }
                    break;
                case 50584:
                    if (prodId.equals("316")) {
                        giftType = 7;
                    }
                    break;
                case 50585:
                    if (prodId.equals("317")) {
                        giftType = 8;
                    }
                    break;
            }
            switch (giftType) {
                case 0:
                    // The cast requires each of these drawables to be a frame animation resource.
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_fan_big, null);
                    break;
                case 1:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_latiao_big, null);
                    break;
                case 2:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_golden_big, null);
                    break;
                case 3:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_666_big, null);
                    break;
                case 4:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_pen_big, null);
                    break;
                case 5:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_china_teacher_big, null);
                    break;
                case 6:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_clapping_big, null);
                    break;
                case 7:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_likeyou_big, null);
                    break;
                case 8:
                    this.giftAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(this.activity.getResources(), DrawableRes2.anim_video_onlive_gift_lollipop_big, null);
                    break;
            }
            AnimationDrawable animationDrawable = this.giftAnimation;
            if (animationDrawable != null) {
                // View.setBackground only exists from API 16; older devices use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    this.giftEffects.setBackground(animationDrawable);
                } else {
                    this.giftEffects.setBackgroundDrawable(animationDrawable);
                }
                this.giftAnimation.start();
            }
        }
    }

    public void sendGift() {
        if (this.selectedGift != null && reserveCost()) {
            // Page swiping is turned off while sending; sendComboGift turns it back on.
            this.itemVideoGiftDialogGiftShowLayout.setEnabled(false);
            // Counted before either branch, so the presenter sees at least 1.
            this.clickCount++;
            int giftType = -1;
            String prodId = this.selectedGift.getProdId();
            // Products 306, 307, 318, 319 and 320 take the single-send branch; every other product
            // takes the combo path.
            switch (prodId) {
                case "306":
                    giftType = 0;
                    break;
                case "307":
                    giftType = 1;
                    break;
                case "318":
                    giftType = 2;
                    break;
                case "319":
                    giftType = 3;
                    break;
                case "320":
                    giftType = 4;
                    break;
            }
            switch (giftType) {
                // These gifts are sent once, without the combo effect
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    // The last argument is fixed at 1 here, where the combo path passes
                    // clickCount.
                    this.presenter.sendGift(this.liveId, this.comboCost, this.clickCount, this.liveId, this.liveRoomId, this.userId, Integer.parseInt(this.selectedGift.getProdId()), this.selectedGift.getProdPrice(), 1);
                    dismissDialog();
                    ((NewVideoOnliveActivity) this.activity).hideMoreOperation();
                    ((NewVideoOnliveActivity) this.activity).hideMoreOperationButton();
                    break;
                default:
                    // Set before the combo steps so grid taps are ignored until sendComboGift
                    // clears it.
                    this.sendingGift = true;
                    setSendControlsVisible(true);
                    setShowGiftLayoutVisible(false);
                    showComboText(true);
                    // Picks and starts the large animation for the selected product, if it has
                    // one.
                    playGiftAnimation();
                    sendComboGift();
                    break;
            }
        }
    }

    /**
     * True hides both the send button and the combo area; false shows the send button and still
     * hides the combo area, so the combo area is visible in neither case.
     */
    public void setSendControlsVisible(final boolean hideSendButton) {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (hideSendButton) {
                        VideoOnliveGiftDialog.this.itemVideoGiftDialogSendGiftBtn.setVisibility(View.GONE);
                        VideoOnliveGiftDialog.this.itemVideoGiftDialogGiftContinuousClickLayout.setVisibility(View.GONE);
                        return;
                    }
                    VideoOnliveGiftDialog.this.itemVideoGiftDialogSendGiftBtn.setVisibility(View.VISIBLE);
                    VideoOnliveGiftDialog.this.itemVideoGiftDialogGiftContinuousClickLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    // Keeps only gifts whose product id is supported here
    public List<VideoGiftEntity> filterGifts(List<VideoGiftEntity> list) {
        // Gifts are appended to the shared filteredGifts list, and that same list is returned, so
        // showGifts' adapters and tap lookups all see one list.
        for (int i = 0; i < list.size(); i++) {
            String prodId = list.get(i).getProdId();
            int giftType = -1;
            switch (prodId.hashCode()) {
                case 50547:
                    if (prodId.equals("300")) {
                        giftType = 0;
                    }
                    break;
                case 50548:
                    if (prodId.equals("301")) {
                        giftType = 1;
                    }
                    break;
                case 50549:
                    if (prodId.equals("302")) {
                        giftType = 2;
                    }
                    break;
                case 50550:
                    if (prodId.equals("303")) {
                        giftType = 3;
                    }
                    break;
                case 50551:
                    if (prodId.equals("304")) {
                        giftType = 4;
                    }
                    break;
                case 50552:
                    if (prodId.equals("305")) {
                        giftType = 5;
                    }
                    break;
                case 50553:
                    if (prodId.equals("306")) {
                        giftType = 6;
                    }
                    break;
                case 50554:
                    if (prodId.equals("307")) {
                        giftType = 7;
                    }
                    break;
                case 50583:
                    if (prodId.equals("315")) {
                        giftType = 8;
                    }
                    break;
                case 50584:
                    if (prodId.equals("316")) {
                        giftType = 9;
                    }
                    break;
                case 50585:
                    if (prodId.equals("317")) {
                        giftType = 10;
                    }
                    break;
                case 50586:
                    if (prodId.equals("318")) {
                        giftType = 11;
                    }
                    break;
                case 50587:
                    if (prodId.equals("319")) {
                        giftType = 12;
                    }
                    break;
                case 50609:
                    if (prodId.equals("320")) {
                        giftType = 13;
                    }
                    break;
            }
            // Ids 300 to 307 and 315 to 320 are kept in their original order; any other id is
            // dropped. Example: ids 300, 310 and 318 keep 300 and 318.
            switch (giftType) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    this.filteredGifts.add(list.get(i));
                    break;
            }
        }
        return this.filteredGifts;
    }

    public void setEmptyViewVisible(final boolean visible) {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Both the image and the retry text show or hide together; the text is the
                    // clickable retry target.
                    if (visible) {
                        VideoOnliveGiftDialog.this.emptyImage.setVisibility(View.VISIBLE);
                        VideoOnliveGiftDialog.this.emptyText.setVisibility(View.VISIBLE);
                        return;
                    }
                    VideoOnliveGiftDialog.this.emptyImage.setVisibility(View.GONE);
                    VideoOnliveGiftDialog.this.emptyText.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Posted to the UI thread; it passes the selected gift's id and name with the given amount to
     * listener.onGiftSelected, so selectedGift must be set.
     */
    public void notifyGiftSent(final int amount) {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (VideoOnliveGiftDialog.this.listener != null || !VideoOnliveGiftDialog.this.giftSent) {
                        VideoOnliveGiftDialog.this.listener.onGiftSelected(VideoOnliveGiftDialog.this.selectedGift.getProdId(), VideoOnliveGiftDialog.this.selectedGift.getProdName(), amount);
                    }
                }
            });
        }
    }

    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity) this.activity).hideMoreOperation();
        ((NewVideoOnliveActivity) this.activity).hideMoreOperationButton();
    }

    /**
     * The state goes to effectsListener first, then the toggle is restyled: red text and selected
     * backgrounds when on, grey text and unselected backgrounds when off.
     */
    public void setEffectsSelected(boolean selected) {
        VideoControlListener videoControlListener = this.effectsListener;
        if (videoControlListener != null) {
            videoControlListener.setControlsVisible(selected);
        }
        if (selected) {
            this.rlEffectsLayout.setBackgroundResource(DrawableRes2.new_gift_dialog_effeect_select_bg);
            this.txEffects.setTextColor(Color.parseColor("#CE0000"));
            this.txEffectsImage.setBackgroundResource(DrawableRes2.dialog_gift_effects_select_bg);
            return;
        }
        this.rlEffectsLayout.setBackgroundResource(DrawableRes2.new_gift_dialog_effeect_unselect_bg);
        this.txEffects.setTextColor(this.activity.getResources().getColor(ColorRes2.color_value_d9d9d9));
        this.txEffectsImage.setBackgroundResource(DrawableRes2.dialog_gift_effects_unselect_bg);
    }

    /**
     * Keeps at most one bounce running so quick repeated clicks restart the effect instead of
     * overlapping.
     */
    public class BounceAnimator {
        private Animator currentAnimator = null;

        public BounceAnimator() {
        }

        public void playScaleBounce(View view) {
            // Ending the previous animator jumps the view to scale 1.0 before the new bounce
            // starts from 1.3.
            Animator animator = this.currentAnimator;
            if (animator != null) {
                animator.removeAllListeners();
                this.currentAnimator.end();
                this.currentAnimator.cancel();
            }
            // Both axes go from 1.3 to 1.0 together over 200 ms; the overshoot interpolator
            // carries the scale a little past 1.0 before it settles.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.3f, 1.0f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.3f, 1.0f});
            AnimatorSet animatorSet = new AnimatorSet();
            this.currentAnimator = animatorSet;
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new OvershootInterpolator());
            animatorSet.playTogether(new Animator[]{scaleX, scaleY});
            animatorSet.start();
        }
    }
}
