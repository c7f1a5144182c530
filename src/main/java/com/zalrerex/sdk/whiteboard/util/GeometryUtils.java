/*
 * Tests on integer points: whether a point lies in a box, two boxes overlap, or two segments meet.
 * Edges count as inside or touching. The segment test compares signs of cross products and falls
 * back to a box check for collinear ends.
 */
package com.zalrerex.sdk.whiteboard.util;

import android.graphics.Point;

public class GeometryUtils {
    public static boolean isPointInBounds(Point p, float left, float top, float right, float bottom) {
        return p.x >= left && p.x <= right && p.y >= top && p.y <= bottom;
    }

    /**
     * Whether two rectangles, each given by its origin and size, overlap.
     */
    public static boolean rectIntersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
    }

    private static long cross(Point o, Point a, Point b) {
        // Each product is taken in long. The sign tells which side of line o-a point b lies on,
        // and it is zero when the three points are collinear.
        return (long) (a.x - o.x) * (b.y - o.y) - (long) (a.y - o.y) * (b.x - o.x);
    }

    private static boolean onSegment(Point a, Point b, Point p) {
        return Math.min(a.x, b.x) <= p.x && p.x <= Math.max(a.x, b.x)
                && Math.min(a.y, b.y) <= p.y && p.y <= Math.max(a.y, b.y);
    }

    /**
     * Whether segment a1-a2 meets segment b1-b2 (touching counts).
     */
    public static boolean segmentsIntersect(Point a1, Point a2, Point b1, Point b2) {
        long d1 = cross(b1, b2, a1), d2 = cross(b1, b2, a2), d3 = cross(a1, a2, b1), d4 = cross(a1, a2, b2);
        // A proper crossing: each segment's ends lie strictly on opposite sides of the other
        // segment's line.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        // Otherwise an end on the other line counts only inside that segment's box, e.g.
        // (0,0)-(2,0) and (2,0)-(3,1) meet at (2,0).
        return (d1 == 0 && onSegment(b1, b2, a1)) || (d2 == 0 && onSegment(b1, b2, a2))
                || (d3 == 0 && onSegment(a1, a2, b1)) || (d4 == 0 && onSegment(a1, a2, b2));
    }
}
