package com.zalrerex.sdk.whiteboard.gesture;

import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.shape.Shape;

import java.util.List;

/**
 * One drawing tool: turns touch events into shapes. needDrawShapes are on the board,
 * shapeHistory the stored shapes (for undo and sending), clearShapeHistory the erased groups.
 * Returns false when the gesture stored nothing.
 */
public interface GestureHandler {
    boolean handle(List<Shape> needDrawShapes, List<Shape> shapeHistory, List<List<Shape>> clearShapeHistory,
                   MotionEvent event);
}
