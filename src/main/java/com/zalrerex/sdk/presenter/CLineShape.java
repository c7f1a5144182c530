package com.zalrerex.sdk.presenter;

/**
 * A straight line of the teacher's board, from its record: fields 2 to 5 are its start and end (x1, y1, x2, y2).
 */
public class CLineShape extends CShape {
    @Override
    public void decode(String[] fragments) throws IllegalArgumentException {
        super.decode(fragments);
        path.reset();
        path.moveTo(Float.parseFloat(fragments[2]), Float.parseFloat(fragments[3]));
        path.lineTo(Float.parseFloat(fragments[4]), Float.parseFloat(fragments[5]));
    }
}
