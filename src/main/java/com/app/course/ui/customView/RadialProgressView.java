package com.app.course.ui.customView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.app.course.StyleableRes;

import java.text.NumberFormat;

public class RadialProgressView extends View{
	
	private final static NumberFormat percentFormat;
	static {
		percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMaximumIntegerDigits(3);
		percentFormat.setMaximumFractionDigits(1);
	}
	private int progressColor;
	private int restColor;
	
	private float progressWidth;
	private float gradientWidth;
	
	private ObjectAnimator animator;
	private float animationPhase;
	
	private float progressValue = 0;
	private float startValue = 0;
	private float progressDelta = 0;
	private float displayProgress = 0;
	
	private float progressFontSize = 1;
	
	private TextPaint textPaint;
	private int width;
	private int diameter;
	private int height;
	private RectF arcBounds;
	private RadialGradient gradient;
	
	private int animationDuration = 0;
	
	/**
	 * The defaults are set first because readAttributes uses the current fields as fallbacks for
	 * absent attributes.
	 */
	public RadialProgressView(Context context) {
		super(context);
		progressColor = 0xFF0000FF;
		restColor = 0xFFFFFFFF;
		progressWidth = 1;
		gradientWidth = 0;

		
		readAttributes(null, 0);
	}

	public RadialProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressColor = 0xFF0000FF;
		restColor = 0xFFFFFFFF;
		progressWidth = 1;
		gradientWidth = 0;

		readAttributes(attrs, 0);
	}

	public RadialProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		progressColor = 0xFF0000FF;
		restColor = 0xFFFFFFFF;
		progressWidth = 1;
		gradientWidth = 0;

		readAttributes(attrs, defStyle);
	}

	private void readAttributes(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.RadialProgressView, defStyle, 0);
		progressValue = a.getFloat(StyleableRes.RadialProgressView_progressValue, progressValue);
		// startValue is still 0, so the initial animation runs from 0 to the XML value.
		progressDelta = progressValue;
		progressFontSize = a.getDimension(StyleableRes.RadialProgressView_progressFontSize, progressFontSize);
		
        progressColor = a.getColor(StyleableRes.RadialProgressView_progressColor, progressColor);
        restColor = a.getColor(StyleableRes.RadialProgressView_restColor, restColor);
        progressWidth = a.getDimension(StyleableRes.RadialProgressView_progressWidth, progressWidth);
        gradientWidth = a.getDimension(StyleableRes.RadialProgressView_gradientWidth, gradientWidth);

        animationDuration = a.getInt(StyleableRes.RadialProgressView_animationDuration, animationDuration);
		a.recycle();
		// This also creates textPaint, which every draw method needs, so it must run in every
		// constructor.
		initAnimator();
	}
	
	/**
	 * Returns color of the progress bar
	 * 
	 * @return color of the progress bar
	 */
	public int getProgressColor() {
		return progressColor;
	}
	
	/**
	 * Returns progress value
	 * 
	 * @return progress value
	 */
	public float getProgressValue() {
		return progressValue;
	}
	
	/**
	 * Returns width of the progress bar
	 * 
	 * @return width of the progress bar
	 */
	public float getProgressWidth() {
		return progressWidth;
	}
	
	/**
	 * Returns color of the "rest" of the progress bar
	 * 
	 * @return color of the "rest" of the progress bar
	 */
	public int getRestColor() {
		return restColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The shown value is startValue plus a fraction of the change, clamped to 0–1. With start
		// 0.2, new value 0.6 and phase 0.5, it shows 0.4.
		displayProgress = startValue + progressDelta * animationPhase;
		
		displayProgress = displayProgress < 0 ? 0 : displayProgress;
		displayProgress = displayProgress > 1 ? 1 : displayProgress;
		
		width = getWidth();
		height = getHeight();
		// The diameter is the shorter side, so the circle fits both ways.
		diameter = width >= height ? height : width;
		
		// The order matters: the filled circle covers the arcs' interior, and the text is drawn
		// last on top.
		drawProgressArc(canvas);
		drawBackgroundCircle(canvas);
		drawPercentText(canvas);
	}

	private void drawBackgroundCircle(Canvas canvas) {
    	textPaint.setStyle(Paint.Style.FILL);
       	// The fill is white out to the stop, then blends to progressColor at the edge. With
       	// diameter 200, progressWidth 10 and gradientWidth 20, the stop is 140/180, about 0.78.
       	gradient = new RadialGradient(width / 2, height / 2, diameter / 2 - progressWidth, 
    			new int[] { 0xFFFFFFFF, 0xFFFFFFFF, progressColor }, 
    			new float[] { 0, (diameter - progressWidth * 2 - gradientWidth * 2) / (diameter - progressWidth * 2), 1 }, 
    			Shader.TileMode.CLAMP);
       	textPaint.setShader(gradient);
    	canvas.drawCircle(width / 2, height / 2, diameter / 2.0F - progressWidth, textPaint);
	}
	
	private void drawPercentText(Canvas canvas) {
    	textPaint.setShader(null);
    	
    	textPaint.setColor(progressColor);
    	textPaint.setStyle(Paint.Style.FILL);
    	textPaint.setTextAlign(Paint.Align.CENTER);
    	textPaint.setTextSize(progressFontSize);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half the line height; adding it to height and halving puts the baseline so the text sits
        // roughly centred.
        float textHeight = (fm.bottom - fm.top) / 2;		
		
        // Rounds to a whole percent, so 0.456 shows "46%".
        String formatted = Math.round(displayProgress * 100) + "%"; 
    	canvas.drawText(formatted, width / 2, (height + textHeight) / 2, textPaint);
	}

	private void drawProgressArc(Canvas canvas) {
    	float angle = 360 * displayProgress;
    	float justifiedAngle = 0 + angle;
    	
    	// The bounds are inset by half the stroke so the stroke stays inside the view, centred on
    	// the longer axis. With width 300, height 200 and progressWidth 10, the box runs left 55,
    	// right 245, top 5, bottom 195.
    	float left = (width > diameter ? ((width - diameter + progressWidth)) : progressWidth) / 2;
        float right = width > diameter ? ((width + diameter - progressWidth)/2) : (diameter - progressWidth/2);
        float top = (height > diameter ? ((height - diameter+ progressWidth)): progressWidth) / 2;
        float bottom = height > diameter ? ((height + diameter - progressWidth)/2) : (diameter - progressWidth/2);
    	
    	arcBounds = new RectF(left, top, right, bottom);
    	textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setStrokeWidth(progressWidth);
		textPaint.setColor(restColor);
		// The rest colour is drawn as a full 360-degree circle. The progress arc then goes over
		// it, clockwise from 12 o'clock.
		canvas.drawArc(arcBounds, justifiedAngle + 90, 360, false, textPaint);
		
		textPaint.setColor(progressColor);
		canvas.drawArc(arcBounds, -90, angle, false, textPaint);
	    
	}
	
	/**
	 * Sets animation phase. It is a value from 0 to 1 passed to arc-drawing method.
	 * DO NOT USE MANUALLY! This method is called from animator to change animation phase and
	 * redraw the view. Setting animation phase manually can override animation result.
	 * 
	 * @param newAnimationPhase
	 */
	public void setAnimationPhase(float newAnimationPhase) {
		animationPhase = newAnimationPhase;
		invalidate();
	}
	
	/**
	 * Sets color of the progress bar
	 * 
	 * @param newProgressColor a new color of the progress bar
	 */
	public void setProgressColor(int newProgressColor) {
		progressColor = newProgressColor;
		invalidate();
	}
	
	/**
	 * Sets progress value. It is a rational number from 0.0 to 1.0. An increase is
	 * animated when an animation duration is set; otherwise the view is redrawn at once.
	 * 
	 * @param newProgressValue progress value
	 */
	public void setProgressValue(float newProgressValue) {
		startValue = progressValue;
		progressValue = newProgressValue;
		progressDelta = progressValue - startValue;
		// Only increases animate. Decreases, and increases with no duration set, jump straight to
		// the new value.
		if (animationDuration > 0 && progressDelta > 0) {
			startAnimation();
		}
		else {
			animator.cancel();
			animationPhase = 1;
			invalidate();
		}
	}

	/**
	 * Sets width of the progress bar
	 * 
	 * @param newProgressWidth width of the progress bar
	 */
	public void setProgressWidth(float newProgressWidth) {
		progressWidth = newProgressWidth;
		invalidate();
	}
	
	/**
	 * Sets color of the "rest" of the progress bar
	 * 
	 * @param newRestColor color of the "rest" of the progress bar
	 */
	public void setRestColor(int newRestColor) {
		restColor = newRestColor;
		invalidate();
	}
	
	private void initAnimator() {
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		// ObjectAnimator finds the public setAnimationPhase by the name "animationPhase", so
		// renaming either breaks the animation.
		animator = ObjectAnimator.ofFloat(this, "animationPhase", animationPhase, 1);
		animator.setDuration(animationDuration);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// With no duration, the phase is 1 so the first draw shows the full value.
		if (animationDuration > 0) animator.start();
		else animationPhase = 1;
	}
	
	private void startAnimation() {
		animationPhase = 0;
		animator.start();
	}
}
