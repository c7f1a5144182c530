/*
 * Builds the post detail header from a data-binding layout backed by a PostDetailViewModel and
 * reacts to two of its observable fields. A change of currType makes the host activity load
 * comments or praises and bolds the matching tab. Setting showFreeNotDone to true opens a notice
 * dialog whose confirm button resets it. setPostDetail binds the post, passes the image click
 * listener to the content view and sets the keyboard praise icon, and togglePraise later flips the
 * praise state and count on that same post. setKeyboardPraise and setImageHandleClick must be
 * called before setPostDetail, which must be called before togglePraise.
 */
package com.app.bbs.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.databinding.HeaderviewSectionPostDetailBinding;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.tencent.stat.StatService;

public class SectionPostDetailHeaderView extends FrameLayout {
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private HeaderviewSectionPostDetailBinding binding;
    private PostDetailViewModel viewModel;

    private PathListCallback imageClickListener;
    private PostDetailEntity postDetail;

    private ImageView praiseView;
    private View rootView;

    public SectionPostDetailHeaderView(Activity context) {
        this(context, null);
    }

    public SectionPostDetailHeaderView(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The activity must be a SectionPostDetailActivity, because the tab callback below casts it to
     * load comments or praises.
     */
    public SectionPostDetailHeaderView(final Activity activity, AttributeSet attrs, int defStyle) {
        super(activity, attrs, defStyle);
        this.context = activity;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Inflated without attaching so the root can be added explicitly after ButterKnife binding
        // and the initial typeface are applied.
        binding = HeaderviewSectionPostDetailBinding.inflate(inflater, this, false);
        viewModel = new PostDetailViewModel(activity);
        binding.setVmodel(viewModel);

        rootView = binding.getRoot();
        ButterKnife.bind(this, rootView);
        setupTypeface();
        addView(rootView);

        viewModel.currType.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Value 0 loads comments and bolds the follow tab, value 1 loads praises
                        // and bolds the praise tab, and any other value changes nothing.
                        if (viewModel.currType.get() == 0) { //评论
                            ((SectionPostDetailActivity) SectionPostDetailHeaderView.this.activity).loadComments();
                            binding.btnFollow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            binding.btnPraise.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else if (viewModel.currType.get() == 1) { //点赞
                            ((SectionPostDetailActivity) SectionPostDetailHeaderView.this.activity).loadPraises();
                            binding.btnFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            binding.btnPraise.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                });

        viewModel.showFreeNotDone.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (viewModel.showFreeNotDone.get()) {
                            BaseDialog.Builder builder = new BaseDialog.Builder(activity);
                            builder.setContent("本课程尚未生成录播页面，请耐心等待");
                            builder.setRightText("确定");
                            builder.setRightClickListener(
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Resetting the flag on confirm lets a later true
                                            // value show the dialog again; a false value shows
                                            // nothing.
                                            viewModel.showFreeNotDone.set(false);
                                        }
                                    });
                            builder.build().show();
                        }
                    }
                });
    }

    public void bindFreeCourse(FreeCourseEntity freeCourseEntity, int floor) {
        viewModel.setFreeCourse(freeCourseEntity, floor);
    }

    /**
     * Requires a prior setPostDetail and setKeyboardPraise. If not yet praised, the post becomes
     * praised and the count goes up by 1, e.g. 5 to 6, with an animation, a stats event and an
     * action log. If already praised, it goes back and the count goes down by 1, e.g. 5 to 4 or 1
     * to 0.
     */
    public void togglePraise() {
        if (postDetail.getIsPraise() == 0) {
            postDetail.setIsPraise(1);
            postDetail.setPraiseCount(postDetail.getPraiseCount() + 1);
            praiseView.setBackgroundResource(DrawableIds.include_section_post_editlayout_iv_praise_1_new);
            DensityUtils.playPraiseAnimation(0, activity, praiseView);
            StatService.trackCustomEvent(context, "bbs_postdetail_floorthumb");
            UserActionLog.recordAction(context, "postpraise", "bbs_postdetail", postDetail.getPostMasterId());
        } else {
            postDetail.setIsPraise(0);
            praiseView.setBackgroundResource(DrawableIds.include_section_post_editlayout_iv_praise_new);
            DensityUtils.playPraiseAnimation(1, activity, praiseView);

            if (postDetail.getPraiseCount() == 1) {
                postDetail.setPraiseCount(0);
            } else {
                postDetail.setPraiseCount(postDetail.getPraiseCount() - 1);
            }
        }
    }

    public void setTitleTvFocus(TextView titleTv) {
    }

    public void setImageHandleClick(PathListCallback listener) {
        this.imageClickListener = listener;
    }

    // 初始化field的字体样式
    private void setupTypeface() {
        // Bolds the follow tab before any currType change has been seen.
        binding.btnFollow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setHandleClick(PostFloorListener listener) {
    }

    public void setIndicatorUi(int type) {
        // Changing currType triggers the tab callback set in the constructor, which loads the
        // matching list.
        viewModel.currType.set(type);
    }

    public void setKeyboardPraise(ImageView praiseView) {
        this.praiseView = praiseView;
    }

    /**
     * Null is ignored. imageClickListener and praiseView must be set beforehand: the listener is
     * handed to the content view here, and the praise icon is chosen from isPraise.
     */
    public void setPostDetail(PostDetailEntity postDetail) {
        if (null == postDetail) {
            return;
        }
        this.postDetail = postDetail;
        binding.setPost(this.postDetail);
        binding.contentView.setImageHandleClick(imageClickListener);
        if (postDetail.getIsPraise() == 1) {
            praiseView.setBackgroundResource(DrawableIds.include_section_post_editlayout_iv_praise_1_new);
        } else {
            praiseView.setBackgroundResource(DrawableIds.include_section_post_editlayout_iv_praise_new);
        }
    }

}
