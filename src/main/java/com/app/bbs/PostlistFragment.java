/*
 * Hosts a feed list in a PostRecyclerView, with a back-to-top button and a floating coupon button.
 * onAttach stores the Context, onCreate injects postlistType, onCreateView builds the binding and
 * both view models, and onStart attaches the listeners. A touch listener records the direction of
 * the last finger move, and a scroll listener uses it to decide whether to show the back-to-top
 * button. PostlistCouponViewModel drives the coupon button through the CouponView callbacks, which
 * slide the button off screen or back on, and tapping it opens a HomeCouponDialog.
 */
package com.app.bbs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.binding.FragmentPostlistBinding;
import com.app.bbs.feed.PostLayoutManager;
import com.app.bbs.homefragment.HomeCouponDialog;
import com.app.bbs.viewmodel.PostlistCouponViewModel;
import com.app.bbs.viewmodel.PostlistViewModel;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.ui.base.BaseFragment;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

@Deprecated
@Route(path = "/bbs/postlist")
public class PostlistFragment extends BaseFragment implements PostlistCouponViewModel.CouponView {

    /**
     * Set in onAttach. The listeners, the animations and the dialog code read it afterwards.
     */
    private Context context;

    /**
     * Filled by ARouter.inject in onCreate from the "type" argument.
     */
    @Autowired
    String postlistType;
    private FragmentPostlistBinding binding;
    private PostlistViewModel viewModel;
    private PostlistCouponViewModel couponViewModel;

    /**
     * Written only by the touch listener and read by the scroll listener, so the back-to-top
     * decision reflects the last finger move.
     */
    private boolean scrollingDown;//上次滑动的移动方向，true为下滑，false为上滑
    private int touchDownY = 0;//手指按下时的坐标
    private int touchSlop;//移动单位
    private int screenHeight;//屏幕高度

    /**
     * Starts true because the button is on screen at first. hideCouponButton and showCouponButton
     * check it, so each animation runs only when the state actually changes.
     */
    private boolean couponShown = true;
    /**
     * Computed on the first hide and kept, so showCouponButton slides the button back from the
     * same distance.
     */
    private float couponOffsetY = 0;//优惠券按钮超出屏幕下方的高度

    private void setupListeners() {
        final PostRecyclerView recyclerView = binding.fragmentPostlistview;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // When scrolling stops with the button visible, a hide is posted for 3000 ms later. The
        // posted task hides the button even if scrolling has resumed in the meantime.
        recyclerView.addScrollStateListener(new PostRecyclerView.ScrollStateListener() {
            @Override
            public void onScrollStateChanged2(PostRecyclerView view, int newState) {
                //3秒后隐藏回到顶部按钮
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.style.upVisible.get()) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.style.upVisible.set(false);
                        }
                    }, 3000);
                }
            }
        });

        recyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int first, int count, int total, int dy) {
                //手指按下默认不显示，向下滑动2屏幕高度以上才显示，向上滑立即隐藏
                if (dy > screenHeight * 2) {
                    if (scrollingDown) {
                        viewModel.style.upVisible.set(true);
                    } else {
                        viewModel.style.upVisible.set(false);
                    }
                } else {
                    viewModel.style.upVisible.set(false);
                }
            }
        });

        // Returning false leaves the touch unconsumed, so the list still scrolls. This listener
        // only records positions.
        recyclerView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录手指按下时的坐标
                        touchDownY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //记录本次移动时的坐标
                        int y = (int) (event.getY() - touchDownY);
                        //判断向上移动还是向下移动
                        if (Math.abs(y) >= touchSlop) {
                            scrollingDown = y > 0;
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void bindCouponScroll() {
        // The coupon view model's scroll listener triggers the hide and show callbacks below.
        binding.fragmentPostlistview.addScrollListener(couponViewModel.onScroll);
    }

    /**
     * Called from onStart, after onCreateView has created the binding and the view models that
     * both helpers use.
     */
    private void registerListner() {
        //绑定基本的滑动效果
        setupListeners();
        //绑定获取优惠券的隐藏显示
        bindCouponScroll();

    }

    @Override
    public void hideCouponButton() {
        if (!couponShown) {
            return;
        }
        if (couponOffsetY == 0) {
            // The distance from the button's top edge to the bottom of the screen. For example, a
            // 1920 px screen and a button at y=1700 give 220, so translating by 220 puts the
            // button's top at the screen edge.
            couponOffsetY = DensityUtils.getScreenHeight(context) - binding.fragmentPostlistBtnCoupon.getY();
        }
        couponViewModel.couponVisible.set(true);
        // The fade from 1 to 0 and the slide down run together over 300 ms.
        ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(binding.fragmentPostlistBtnCoupon, "alpha", 1f, 0);
        ObjectAnimator oaTransY = ObjectAnimator.ofFloat(binding.fragmentPostlistBtnCoupon, "translationY", 0, couponOffsetY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(oaAlpha, oaTransY);
        animatorSet.start();

        couponShown = false;
    }

    @Override
    public void showCouponButton() {
        if (couponShown) {
            return;
        }
        couponViewModel.couponVisible.set(true);
        // The reverse of the hide: a fade back to 1 and a slide up from couponOffsetY to 0.
        ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(binding.fragmentPostlistBtnCoupon, "alpha", 0, 1f);
        ObjectAnimator oaTransY = ObjectAnimator.ofFloat(binding.fragmentPostlistBtnCoupon, "translationY", couponOffsetY, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(oaAlpha, oaTransY);
        animatorSet.start();

        couponShown = true;
    }

    @Override
    public void onCouponsCleared() {
        viewModel.removeCoupons();
    }

    @Override
    public void onCouponsShown() {
        // The dialog's target point is shifted left by half the width and down by half the height.
        // For example, x=900, y=1700 and a 120×120 button give (840, 1760), which is passed as toX
        // and toY.
        View view = binding.fragmentPostlistBtnCoupon;
        int width = view.getWidth();
        int height = view.getHeight();
        showCouponDialog(view.getX() - (width / 2), view.getY() + (height / 2));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before postlistType is read. It needs the arguments Bundle to be set.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The coupon view model receives this fragment as its CouponView, so its callbacks come
        // back to the methods above.
        binding = FragmentPostlistBinding.inflate(inflater, container, false);
        viewModel = new PostlistViewModel(context, getChildFragmentManager());
        couponViewModel = new PostlistCouponViewModel(this);
        binding.setVmodel(viewModel);
        binding.setFragment(this);

        PostRecyclerView recyclerView = binding.fragmentPostlistview;
        PostLayoutManager layoutManager = new PostLayoutManager(context);
        recyclerView.getRefreshableView().setLayoutManager(layoutManager);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // After this, binding and couponViewModel are null until the next onCreateView. Any code
        // that touches them must run only while the view exists.
        super.onDestroyView();
        binding.unbind();
        couponViewModel.release();
        binding = null;
        couponViewModel = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerListner();
    }

    @Override
    public void setCouponList(List<CouponItemEntity> couponList) {
        viewModel.setCoupons(couponList);
    }

    /**
     * One dialog instance is kept and reused across taps.
     */
    private HomeCouponDialog couponDialog;

    /**
     * If the activity is finishing the method returns; a null activity does not stop it. A dialog
     * that is already showing is dismissed, then given new toX and toY arguments and added again
     * under the fragment's simple class name. Exceptions from the commit are ignored, and the
     * watched-coupon flag is set afterwards in every case.
     */
    public void showCouponDialog(float x, float y){
        if(getActivity()!=null&&getActivity().isFinishing()) {
            return;
        }

        if (couponDialog != null) {
            couponDialog.dismiss();
        } else {
            couponDialog = new HomeCouponDialog();
        }
        Bundle args = new Bundle();
        args.putFloat("toX", x);
        args.putFloat("toY", y);
        couponDialog.setArguments(args);
        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(couponDialog, PostlistFragment.class.getSimpleName());
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e){ }

        AccountUtils.setHasWatchedCoupon(context, true);
    }

    public void scrollToTop(View view) {
        //点击之后回到顶部并隐藏回到顶部按钮
        UserActionLog.recordAction(context, "returntop", "homepage");
        viewModel.style.upVisible.set(false);
        //回到顶部
        binding.fragmentPostlistview.getRefreshableView().scrollToPosition(0);
        //展开appbarlayout
        try {
            AppBarLayout bar = getActivity().getWindow().getDecorView()
                    .findViewWithTag("appBarLayout");
            bar.setExpanded(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
