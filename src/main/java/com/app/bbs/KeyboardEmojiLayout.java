/*
 * Shows one page of the emoji keyboard: a delete button and up to 17 emoji images on a grid of six
 * columns and three rows. The constructor sizes the grid from the screen width and adds the delete
 * button first, so it is child 0. addEmojiView appends emoji views after it. onLayout places
 * emojis row by row from child 1 and pins the delete button to the last cell of the third row.
 * Clicks go to one shared ActionCallback: onRetry for delete, onMessage with the emoji text for an
 * emoji.
 */
package com.app.bbs;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class KeyboardEmojiLayout extends ViewGroup {

    private int itemWidth;
    private int rowPadding;
    private int topPadding;
    private int columnPadding;
    private int columnGap;
    private int[] screenSize;
    private ActionCallback emojiClickListener;
    private Context context;
    private Activity activity;


    public KeyboardEmojiLayout(Context context) {
        this(context,null);
    }

    public KeyboardEmojiLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public KeyboardEmojiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
        // The context is cast to Activity, so this view must be created with an Activity context;
        // the Activity posts every view addition to the UI thread.
        this.activity = (Activity) context;

        initDimens();
        addDeleteButton();
    }

    private void initDimens(){
        itemWidth = (int) DensityUtils.dpToPx(context,37.5f);

        rowPadding = (int) DensityUtils.dpToPx(context,15f);
        topPadding = (int) DensityUtils.dpToPx(context,18f);
        columnPadding = (int) DensityUtils.dpToPx(context,20f);

        screenSize = DensityUtils.getScreenSize(context);

        // six columns, five gaps between them
        columnGap = screenSize[0] - (columnPadding*2) - (itemWidth * 6);
        // Example: a 1080 px wide screen with itemWidth 75 and columnPadding 40 gives (1080 - 80 -
        // 450) / 5 = 110 px. The division truncates, so the last column can end a few pixels short
        // of the right padding.
        columnGap = columnGap / 5;
        // On screens too narrow for six cells plus padding, the gap is clamped to 0 and the cells
        // overflow instead.
        if(columnGap < 0 ) columnGap = 0;

    }

    private void addDeleteButton(){
        final ImageView deleteButton = new ImageView(context);
        deleteButton.setLayoutParams(new ViewGroup.LayoutParams(itemWidth,itemWidth));
        deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        deleteButton.setImageResource(DrawableIds.layout_keyboard_emoji_drawable_delete);


        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addViewSafely(deleteButton);
                }
            });
        }

        // The listener field is read at click time, so a callback set after this button was
        // created still gets its clicks.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(emojiClickListener != null){
                    emojiClickListener.onRetry();  // onRetry --> delete
                }
            }
        });
    }

    public void addEmojiView(final String emojiText, int emojiId){
        final SimpleDraweeView emojiView = new SimpleDraweeView(context);
        emojiView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth,itemWidth));

        Uri uri = new Uri.Builder().scheme("res")
                .path("/" + emojiId)
                .build();
        emojiView.setImageURI(uri);

        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addViewSafely(emojiView);
                }
            });
        }

        emojiView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(emojiClickListener != null){
                    emojiClickListener.onMessage(emojiText);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        if(childCount == 0){
            return;
        }
        // Only the delete button and the first 17 emojis fit the 6 x 3 grid; any further children
        // are not laid out here.
        if(childCount > 18){
            childCount = 18;
        }

        layoutDeleteButton();

        int rowNumber = 0;
        int columnNumber = 0;

        // child 0 is the delete button, emojis start at index 1
        for(int i=1; i<childCount; i++){
            View child = getChildAt(i);
            // Example: i = 8 is the eighth emoji, at columnNumber 1 and rowNumber 1, so left =
            // columnPadding + itemWidth + columnGap and top = topPadding + itemWidth + rowPadding.
            int left = columnPadding + ((itemWidth + columnGap) * columnNumber);
            int top = topPadding + ((itemWidth + rowPadding) * rowNumber);
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            child.layout(left,top,right,bottom);

            columnNumber++;
            if( columnNumber >= 6 ){
                rowNumber++;
                columnNumber = 0;
            }

        }



    }

    private void layoutDeleteButton(){
        View deleteButton = getChildAt(0);
        int width = deleteButton.getMeasuredWidth();
        int height = deleteButton.getMeasuredHeight();

        // Row index 2 is the third row. Seventeen emojis fill rows 0 and 1 (12 cells) and five
        // cells of row 2, which leaves the sixth cell for this button.
        int rowNumber = 2;
        int top = topPadding + (rowNumber * (itemWidth + rowPadding));

        // This is where column 5 ends: columnPadding + 6 * itemWidth + 5 * columnGap equals the
        // screen width when the gap is neither clamped nor rounded.
        int right = screenSize[0] - columnPadding;
        int left = right - width;
        int bottom = top + height;

        deleteButton.layout(left,top,right,bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the size offered by the parent whatever the spec mode; the grid is positioned from
        // the screen width, not from this size.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        this.measureChildren(widthMeasureSpec,heightMeasureSpec);

        this.setMeasuredDimension(parentWidth,parentHeight);

    }

    private void addViewSafely(final View child){
        if(child != null && activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KeyboardEmojiLayout.this.addView(child);
                }
            });
        }
    }

    public void setEmojiClickListner(ActionCallback listener){
        this.emojiClickListener = listener;
    }
}
