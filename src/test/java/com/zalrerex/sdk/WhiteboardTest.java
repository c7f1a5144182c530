/*
 * Drives the whiteboard gesture tools with made-up touch events and checks what they leave in
 * three lists the test owns: shapes on the board, the history of stored shapes, and groups of
 * erased shapes. setUp fixes the board at 800 by 600 and resets BoardConstants.nextId to 1 before
 * each test, so the ids the tests expect start again at 1. stroke turns a list of coordinates into
 * one down, zero or more move and one up event and passes each to the tool with the three lists.
 * The last two tests parse pipe-separated shape records through CShape.decode.
 */
package com.zalrerex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.config.BoardConstants;
import com.zalrerex.sdk.whiteboard.gesture.EraseGesture;
import com.zalrerex.sdk.whiteboard.gesture.FreehandGesture;
import com.zalrerex.sdk.whiteboard.gesture.GestureHandler;
import com.zalrerex.sdk.whiteboard.gesture.LineGesture;
import com.zalrerex.sdk.whiteboard.gesture.RectangleGesture;
import com.zalrerex.sdk.whiteboard.gesture.ScribbleGesture;
import com.zalrerex.sdk.whiteboard.shape.Shape;
import com.zalrerex.sdk.whiteboard.shape.ShapeGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drawing on the whiteboard with its tools, and the shape records it reads. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardTest {
    /**
     * These lists are passed to every handle call; the eraser test shows shapes leaving onBoard
     * while history gains a group and erased gains the removed shapes.
     */
    private final List<Shape> onBoard = new ArrayList<>();
    private final List<Shape> history = new ArrayList<>();
    private final List<List<Shape>> erased = new ArrayList<>();

    @Before
    public void setUp() {
        // Static board size: a freehand point at 900,700 is expected back as 800,600.
        BoardConstants.width = 800;
        BoardConstants.height = 600;
        // Static values outlive a test, so the id counter is reset each time.
        BoardConstants.nextId = 1;
    }

    /** A stroke from the first point to the last; returns what the tool answered on the way up. */
    private boolean stroke(GestureHandler tool, float... xy) {
        // With no coordinates the loop never runs and true comes back without the tool being
        // called; xy must hold x,y pairs.
        boolean result = true;
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN and the last is UP; with two pairs there is no MOVE, and a
            // single pair sends DOWN only.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Down time 0, event time i, meta state 0: the time just grows with each event.
            MotionEvent e = MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0);
            // Each answer overwrites the last, so the UP event's answer is what stroke returns.
            result = tool.handle(onBoard, history, erased, e);
            // The event goes back to the pool right after handle, so it is not used past this
            // call.
            e.recycle();
        }
        return result;
    }

    @Test
    public void eachToolStoresItsShapeWithItsPoints() {
        Paint pen = new Paint();
        assertTrue(stroke(new LineGesture(pen), 10, 10, 60, 60, 100, 100));
        // The last point is repeated so UP lands where the last MOVE did.
        assertTrue(stroke(new RectangleGesture(pen), 200, 200, 250, 260, 300, 320, 300, 320));
        assertTrue(stroke(new FreehandGesture(pen), 400, 100, 450, 130, 900, 700, 900, 700));
        assertTrue(stroke(new ScribbleGesture(pen), 50, 400, 70, 420, 90, 450, 120, 470));
        assertEquals(4, history.size());
        assertEquals(Arrays.asList("1", "2", "3", "4"), Arrays.asList(history.get(0).getId(), history.get(1).getId(),
                history.get(2).getId(), history.get(3).getId()));
        // A line keeps only its first and last points, (10,10) and (100,100); the move at 60,60 is
        // dropped.
        assertEquals(Arrays.asList(new Point(10, 10), new Point(100, 100)), history.get(0).getPointList());
        assertEquals(Arrays.asList(new Point(200, 200), new Point(300, 320)), history.get(1).getPointList());
        // a freehand point off the board is kept on its edge
        assertEquals(Arrays.asList(new Point(400, 100), new Point(800, 600)), history.get(2).getPointList());
        // Every stored shape is also on the board, in the same order.
        assertEquals(history, onBoard);
    }

    @Test
    public void aTapStoresNothing() {
        // From 10,10 to 15,13 is a move of 5 and 3 pixels: the tool answers false and stores
        // nothing.
        assertFalse(stroke(new LineGesture(new Paint()), 10, 10, 14, 12, 15, 13));
        assertTrue(history.isEmpty());
        assertTrue(onBoard.isEmpty());
    }

    @Test
    public void theEraserRemovesTheShapesItsRectangleTouches() {
        Paint pen = new Paint();
        stroke(new LineGesture(pen), 10, 10, 60, 60, 100, 100);
        stroke(new RectangleGesture(pen), 200, 200, 250, 260, 300, 320, 300, 320);
        stroke(new LineGesture(pen), 500, 500, 550, 550, 600, 590);
        // the dragged rectangle (0,40)-(120,60) crosses the first line only
        assertTrue(stroke(new EraseGesture(pen, true), 0, 60, 60, 50, 120, 40, 120, 40));
        assertEquals(2, onBoard.size());
        // The two shapes left keep their order, ids 2 and 3.
        assertEquals("[2, 3]", Arrays.asList(onBoard.get(0).getId(), onBoard.get(1).getId()).toString());
        // The eraser appends a ShapeGroup to history, which is not shown.
        Shape group = history.get(history.size() - 1);
        assertTrue(group instanceof ShapeGroup);
        assertFalse(group.isShow());
        assertEquals("1", erased.get(0).get(0).getId());
    }

    /**
     * An anonymous subclass with no overrides, so only CShape's own decode is tested.
     */
    private static CShape record() {
        return new CShape() {
        };
    }

    @Test
    public void aShapeRecordGivesItsIdVisibilityAndPen() {
        CShape shape = record();
        // Field 1 is the id, field 2 the shown flag, field 7 the stroke width, field 8 the color
        // and field 9 the alpha, where 0.5 gives 128; fields 3 to 6 are not checked here.
        shape.decode("17|1|0|0|0|0|2.5|16711680|0.5");
        assertEquals("17", shape.getId());
        assertTrue(shape.isShow());
        assertEquals(2.5f, shape.getPaint().getStrokeWidth(), 0);
        // The alpha comes from field 9, so OR-ing in 0xFF000000 compares the RGB part alone with
        // Color.RED.
        assertEquals(Color.RED, shape.getPaint().getColor() | 0xFF000000);
        assertEquals(128, shape.getPaint().getAlpha());
        // Field 2 at 0 hides the shape, and field 9 at 255 gives alpha 255.
        shape.decode("17|0|0|0|0|0|1|255|255");
        assertFalse(shape.isShow());
        assertEquals(255, shape.getPaint().getAlpha());
    }

    @Test
    public void aShortOrBrokenRecordIsRefused() {
        // The first record has eight fields, one short; the second has wide where the width number
        // goes. A NumberFormatException is an IllegalArgumentException, so a parse failure also
        // passes.
        for (String bad : new String[]{"17|1|0|0|0|0|2.5|255", "17|1|0|0|0|0|wide|255|1"}) {
            try {
                record().decode(bad);
                // Reached only when decode returned normally; the message names the record.
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
