package com.zalrerex.sdk.whiteboard.shape;

import java.util.ArrayList;
import java.util.List;

/**
 * A smoothed stroke; drawList holds its points as text, "x,y" or "midX,midY,x,y" for a curve.
 */
public class ScribbleShape extends Shape {
    private List<String> drawList = new ArrayList<>();

    public ScribbleShape() {
        setDrawType(0);
    }

    public void startAt(float x, float y) {
        path.moveTo(x, y);
    }

    public void addPoint(float x, float y) {
        path.lineTo(x, y);
    }

    public void addSegment(float controlX, float controlY, float x, float y) {
        path.quadTo(controlX, controlY, x, y);
    }

    public List<String> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<String> drawList) {
        this.drawList = drawList;
    }
}
