/*
 * An integer x, y pair compared by value.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class Point {
    int x;
    int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both coordinates match.
        return o instanceof Point && ((Point) o).x == x && ((Point) o).y == y;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so points work as map keys; e.g. (2, 3) hashes to 31*2+3 = 65.
        return 31 * x + y;
    }
}
