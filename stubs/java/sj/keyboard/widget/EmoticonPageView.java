// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridView;

/** The view of one emoticon page: a grid of cells. */
public class EmoticonPageView extends FrameLayout {
    private final GridView mGvEmotion;

    public EmoticonPageView(Context context) {
        super(context);
        mGvEmotion = new GridView(context);
        mGvEmotion.setGravity(Gravity.CENTER);
        mGvEmotion.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        addView(mGvEmotion, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return mGvEmotion;
    }

    public void setNumColumns(int row) {
        mGvEmotion.setNumColumns(row);
    }

    public void setVerticalSpacing(int spacing) {
        mGvEmotion.setVerticalSpacing(spacing);
    }
}
