package com.app.course.exam;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.app.course.StyleableRes;

public class SplitView extends ViewGroup implements View.OnTouchListener {
    private int splitPosition;
    private int defaultSplitPosition;
    private float splitRatio;
    private int minSplitTop;
    private int minSplitBottom;
    private int touchDownY;
    private int touchSlop;
    private View topView;
    private View middleView;
    private View bottomView;
    private ExamPageCallback slidingListener;

    public SplitView(Context context) {
        super(context);
        this.initAttributes(context, (AttributeSet)null);
    }

    public void resetSplitToMinimum() {
        this.splitPosition = Math.max(this.minSplitTop, this.middleView.getHeight());
        this.requestLayout();
    }

    public void restoreDefaultSplit() {
        this.splitPosition = this.defaultSplitPosition;
        this.requestLayout();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.topView.layout('\u0000', '\u0000', this.topView.getMeasuredWidth() + 0, this.topView.getMeasuredHeight() + 0);
        this.middleView.layout('\u0000', this.splitPosition + 0 - this.middleView.getMeasuredHeight(), this.middleView.getMeasuredWidth() + 0, this.splitPosition + 0);
        this.bottomView.layout('\u0000', this.splitPosition + 0, this.bottomView.getMeasuredWidth() + 0, this.splitPosition + 0 + this.bottomView.getMeasuredHeight());
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getChildCount() == 3 && this.topView != null && this.middleView != null && this.bottomView != null) {
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (this.splitPosition == 0) {
                this.splitPosition = (int)((float)parentHeight * this.splitRatio);
                this.defaultSplitPosition = this.splitPosition;
            }

            this.measureChild(this.topView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.splitPosition, MeasureSpec.EXACTLY));
            this.measureChild(this.middleView, widthMeasureSpec, heightMeasureSpec);
            this.measureChild(this.bottomView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.getMeasuredHeight() - this.splitPosition, MeasureSpec.EXACTLY));
        }

    }

    public boolean onTouch(View v, MotionEvent event) {
        int y;
        int distance;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownY = (int)event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (this.slidingListener == null) {
                    return false;
                } else {
                    if (this.splitPosition == this.minSplitTop) {
                        Log.e("tester","top");
                        this.slidingListener.onPageError();
                    } else if (this.splitPosition == this.getHeight() - this.minSplitBottom) {
                        Log.e("tester","bottom");
                        this.slidingListener.onPageRefreshed();
                    } else {
                        Log.e("tester","mid");
                        this.slidingListener.onPageLoaded();
                    }
                    // a tap without movement restores the default split
                    if (this.touchDownY == (int)event.getY()) {
                        this.restoreDefaultSplit();
                    }

                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                distance = (int)(event.getY() - this.touchDownY);
                y = Math.abs(distance);
                if (y > this.touchSlop) {
                    if (distance > 0) {
                        this.splitPosition += distance - this.touchSlop;
                    } else {
                        this.splitPosition += distance + this.touchSlop;
                    }

                    if (this.splitPosition < this.minSplitTop || this.splitPosition < this.middleView.getHeight()) {
                        this.splitPosition = Math.max(this.minSplitTop, this.middleView.getHeight());
                    } else if (this.splitPosition > this.getHeight() || this.splitPosition > this.getHeight() - this.minSplitBottom) {
                        this.splitPosition = Math.min(this.getHeight(), this.getHeight() - this.minSplitBottom);
                    }

                    this.requestLayout();
                }

                return true;
        }

        return false;
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public void setSplitViewSlidingListener(ExamPageCallback slidingListener) {
        this.slidingListener = slidingListener;
    }

    public void setupViews(View slidingView) {
        this.topView = this.getChildAt(0);
        this.middleView = this.getChildAt(1);
        this.bottomView = this.getChildAt(2);
        if (slidingView == null) {
            slidingView = this.middleView;
        }

        slidingView.setOnTouchListener(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SplitView);
        this.splitRatio = typedArray.getFloat(StyleableRes.SplitView_splitRatio, 0.382F);
        this.minSplitTop = typedArray.getDimensionPixelSize(StyleableRes.SplitView_minSplitTop, 0);
        this.minSplitBottom = typedArray.getDimensionPixelSize(StyleableRes.SplitView_minSplitBottom, 0);
        typedArray.recycle();
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.touchSlop = vc.getScaledTouchSlop();
    }
}
