package com.zalrerex.sdk.whiteboard.config;

/**
 * The board's size in view pixels (points are clamped to it) and the id of the next stored shape.
 */
public class BoardConstants {
    public static float width;
    public static float height;
    public static int nextId;
}
