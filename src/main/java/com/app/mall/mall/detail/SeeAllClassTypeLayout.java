/*
 * Shows a panel listing all class types over the current activity. It adds itself to the
 * activity's content view and slides its RecyclerView in, and it hides by sliding the list back
 * and then removing itself. The constructor that takes a list and an anchor view inflates the
 * panel and fills the list, and show and hide rely on that setup. showing is set at the start of
 * show and cleared only when the hide animation ends, so repeat calls during a transition are
 * ignored.
 */
package com.app.mall.mall.detail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseActivity;
import com.app.mall.MallIds;
import com.app.mall.MallLayouts;
import com.app.mall.entity.ClassTypeEntity;
import com.app.mall.mall.detail.adapter.ClassTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 查看全部课程班型视图
 */
public final class SeeAllClassTypeLayout extends FrameLayout {
    private View anchorView;
    private boolean showing = false;
    private RecyclerView recyclerView;
    /**
     * Translation the inflated RecyclerView starts with; both slides use it as the hidden end.
     */
    private float hiddenTranslationY;
    public SeeAllClassTypeLayout(@NonNull Context context, List<ClassTypeEntity> list, View anchorView) {
        super(context);
        initView(list);
        this.anchorView = anchorView;
    }

    public SeeAllClassTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeAllClassTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShowing() {
        return showing;
    }
    /**
     * The panel is attached only when the context is a BaseActivity. Its bottom margin equals the
     * anchor's current height, so the anchor stays uncovered below the panel; an anchor not yet
     * laid out has a height of 0.
     */
    public void show() {
        if (!showing) {
            showing = true;
            Context context = getContext();
            if (context instanceof BaseActivity) {
                View decorView = ((BaseActivity) context).getWindow().getDecorView();
                //添加到Activity内容区域
                ViewGroup content = decorView.findViewById(android.R.id.content);
                FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                lp.bottomMargin = anchorView.getHeight();
                content.addView(this, lp);
                // A translation of 0 would mean the list starts already in place, so the slide
                // starts from hiddenTranslationY instead.
                float translationY = recyclerView.getTranslationY();
                if (translationY == 0) {
                    translationY = hiddenTranslationY;
                }
                ValueAnimator anim = ValueAnimator.ofFloat(
                        translationY, 0);
                anim.setDuration(350);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        recyclerView.setTranslationY(value);
                    }
                });
                anim.start();
            }
        }
    }

    /**
     * The panel stays attached and isShowing stays true until the slide-out ends. Only then is it
     * removed from the content view.
     */
    public void hide() {
        if (showing) {
            ValueAnimator anim = ValueAnimator.ofFloat(
                    recyclerView.getTranslationY(), hiddenTranslationY);
            anim.addListener(new Animator.AnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Context context = getContext();
                    if (context instanceof BaseActivity) {
                        View decorView = ((BaseActivity) context).getWindow().getDecorView();
                        ViewGroup content = decorView.findViewById(android.R.id.content);
                        content.removeView(SeeAllClassTypeLayout.this);
                    }
                    showing = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.setDuration(350);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    recyclerView.setTranslationY(value);
                }
            });
            anim.start();
        }
    }

    /**
     * Inflates into this view, gives the list a white background and a vertical linear layout
     * manager, and records the list's starting translation right after inflation, before any
     * animation.
     */
    private void initView(List<ClassTypeEntity> list) {
        Context context = getContext();
        LayoutInflater.from(context)
                .inflate(MallLayouts.dialog_mall_detail_class_type, this, true);
         recyclerView = findViewById(MallIds.recyclerView);
        recyclerView.setBackgroundColor(0xffffffff);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClassTypeAdapter adapter = new ClassTypeAdapter(context, list);
        adapter.enableTopMargin();
        recyclerView.setAdapter(adapter);
        View clickView = findViewById(MallIds.clickView);
        clickView.setOnClickListener(new WeakClickListener(this));
        hiddenTranslationY = recyclerView.getTranslationY();
    }
    /**
     * Holds the panel through a weak reference, so the click listener on clickView does not by
     * itself keep the panel reachable. Once the reference is cleared, taps do nothing.
     */
    private static class WeakClickListener implements OnClickListener {
        WeakReference<SeeAllClassTypeLayout> layoutRef;
        WeakClickListener(SeeAllClassTypeLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }
        @Override
        public void onClick(View v) {
            if (layoutRef != null && layoutRef.get() != null) {
                layoutRef.get().hide();
            }
        }
    }
}
