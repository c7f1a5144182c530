package com.zalrerex.sdk.presenter;

import android.graphics.Path;

/**
 * A rectangle of the teacher's board, from its record: fields 2 to 5 are its bounds (left, top, right, bottom).
 */
public class CRectangleShape extends CShape {
    @Override
    public void decode(String[] fragments) throws IllegalArgumentException {
        super.decode(fragments);
        path.reset();
        path.addRect(Float.parseFloat(fragments[2]), Float.parseFloat(fragments[3]),
                Float.parseFloat(fragments[4]), Float.parseFloat(fragments[5]), Path.Direction.CW);
    }
}
