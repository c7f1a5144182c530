/*
 * Flips a view once around its horizontal axis over one second, slowing toward the end. initialize
 * records the view's center and sets the timing, and applyTransformation then builds each frame's
 * matrix from one shared Camera.
 */
package com.app.ucapp.ui.signin;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private Camera camera = new Camera();

    private int centerX;
    private int centerY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and the later restore undo this frame's rotation on the shared camera, so rotations
        // do not pile up from one frame to the next.
        camera.save();

        // interpolatedTime runs from 0 to 1, so the angle runs from 0 to 359 degrees; at 0.5 it is
        // 179.5.
        float rotate = interpolatedTime * 359;

        // 绕X轴旋转3D角度
        camera.rotateX(rotate);
        //角度变换应用到动画帧上
        camera.getMatrix(matrix);
        // Moving the pivot to the origin first and back afterwards turns the view about its own
        // center. For example, a 200px-tall view has centerY 100.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    /**
     * 初始化动画的相关配置
     *
     * @param width    待翻转View的宽
     * @param height   待翻转View的高
     * @param parentWith 待翻转View的父View宽
     * @param parentHeight 待翻转View的父View高
     */
    @Override
    public void initialize(int width, int height, int parentWith, int parentHeight) {
        super.initialize(width, height, parentWith, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        // Set here rather than by callers, so any duration or interpolator set before the
        // animation starts is replaced.
        setDuration(1000);
        setInterpolator(new DecelerateInterpolator());
    }
}
