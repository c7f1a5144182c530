/*
 * Shows album tags as a horizontally scrolling row of buttons with an all button first.
 * setAlbumTag hides the strip for an empty list; otherwise it takes the parent album id from the
 * first tag and rebuilds the buttons on the UI thread. selectedTag and selectedButton mark the
 * highlighted button, which gets a red-dot background and red text, and a null selectedTag means
 * the all button. Taps move the highlight and report the album to HandleClick. After each layout,
 * the inner container scrolls to keep the highlighted button near the screen centre.
 */
package com.app.bbs.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.app.bbs.HandleClick;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.ui.customView.RedDotDrawable;
import com.app.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SectionSubAlbumLayout extends HorizontalScrollView {
    private Context context;
    private Activity activity;
    /**
     * Taken from the first tag and sent in the AlbumTag reported when the all button is tapped.
     */
    private int parentAlbumId = 0;
    private List<AlbumTag> albumTags = new ArrayList<>();
    private AlbumTagContainer tagContainer;
    private int dividerWidth;
    private int tagPadding;
    /**
     * Null means the all button is the selection.
     */
    private AlbumTag selectedTag = null;
    private int selectedColor = Color.parseColor("#CE0000");
    private int normalColor = Color.parseColor("#323232");
    private int dividerColor = Color.parseColor("#d9d9d9");
    private Button allButton;

    /**
     * A 1px wide divider whose height is dividerWidth (12dp), vertically centred.
     */
    private View getDivider(){
        View divider = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1,dividerWidth);
        divider.setLayoutParams(params);
        params.gravity = Gravity.CENTER_VERTICAL;
        divider.setBackgroundColor(dividerColor);
        return divider;
    }
    public SectionSubAlbumLayout(Context context) {
        this(context,null);
    }
    /**
     * Empty input hides the strip and clears parentAlbumId but leaves albumTags and the buttons as
     * they were. The first tag must be non-null, since its parent id is read for the whole list.
     */
    public void setAlbumTag(List<AlbumTag> tags){
        if(tags== null || tags.isEmpty()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            });

            parentAlbumId = 0;
            return;
        }
        setVisibility(VISIBLE);
        parentAlbumId = tags.get(0).getAlbumParentId();
        albumTags = tags;
        addTagButtons();
    }

    public void setHandleClick(HandleClick handleClick) {
        this.handleClick = handleClick;
    }

    private HandleClick handleClick;
    public SectionSubAlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Clears the container and adds the all button on the UI thread, so it precedes the tag
     * buttons queued after it.
     */
    private void addAllTagButton(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tagContainer.removeAllViews();
                tagContainer.addView(createTagButton(null));
            }
        });
    }

    /**
     * Dimensions must be loaded before any button reads tagPadding.
     */
    private void setupViews(){
        loadDimensions();

        createTagContainer();
    }

    /**
     * Edits the params the scroll view assigned in addView: the container fills the height and
     * wraps its width, so it can grow past the screen and scroll.
     */
    private void createTagContainer(){
        tagContainer = new AlbumTagContainer(context);
        tagContainer.setHorizontalGravity(Gravity.NO_GRAVITY);
        addView(tagContainer);
        ViewGroup.LayoutParams params = tagContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void loadDimensions(){
        int[] wh= DensityUtils.getScreenSize(context);
        int screenWidth = wh[0];
        int screenHeight = wh[1];
        // Only these dp sizes are kept: 12dp for the divider height and 20dp of side padding per
        // button.
        dividerWidth = (int) DensityUtils.dpToPx(context,12);
        tagPadding = (int) DensityUtils.dpToPx(context,20);
    }

    public SectionSubAlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        activity = (Activity) context;
        setupViews();
    }

    /**
     * Each tag button is added in its own UI-thread task, and tasks run in call order, so buttons
     * keep list order after the all button. Null tags are skipped.
     */
    private void addTagButtons(){
        addAllTagButton();
        if(albumTags == null || albumTags.size() < 1){
            return;
        }
        for (final AlbumTag tag:albumTags) {
            if(tag == null){
                continue;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Button button = createTagButton(tag);
                    tagContainer.addView(button);
                    if(button != selectedButton){
                        Log.e("albumdebug","btn width:"+button.getMeasuredWidth());
                    }
                }
            });

        }
    }

    /**
     * Selects the first tag whose child id equals childId, then rebuilds so that tag's button is
     * highlighted. Example: tags with child ids 3 and 7 and childId 7 select the second tag. If
     * none matches, the previous selectedTag stays.
     */
    public void selectChildAlbum(List<AlbumTag> tags, int childId){
        if(tags != null){
            for (AlbumTag tag:tags) {
                if(tag == null){
                    continue;
                }
                if(tag.getAlbumChildId() == childId){
                    selectedTag = tag;
                    break;
                }
            }

        }
        setAlbumTag(tags);
    }

    /**
     * The all button is highlighted only when nothing is selected, and a tag button is highlighted
     * when it equals selectedTag. The rest get normal text and no background. Each all button
     * created is remembered for resetSelection.
     */
    private Button createTagButton(final AlbumTag tag){
        final Button button = new Button(context);
        ViewGroup.LayoutParams p = button.getLayoutParams();
        if(p == null){
            p =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

        }else {
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        button.setLayoutParams(p);
        button.setPadding(tagPadding,0,tagPadding,0);
        button.setGravity(Gravity.CENTER);
        if(tag == null && selectedTag == null){
            selectedButton = button;
            button.setTextColor(selectedColor);
            setBackgroundCompat(button,new RedDotDrawable(activity));
            button.setText("全部");
            allButton = button;
        }else if(tag == null){
            button.setTextColor(normalColor);
            setBackgroundCompat(button,null);
            button.setText("全部");
            allButton = button;
        } else if(tag.equals(selectedTag)){
            selectedButton = button;
            button.setTextColor(selectedColor);
            setBackgroundCompat(button,new RedDotDrawable(activity));
            button.setText(tag.getAlbumName());
        }else {
            button.setTextColor(normalColor);
            setBackgroundCompat(button,null);
            button.setText(tag.getAlbumName());
        }
        // 14 in TextView's default unit, scaled pixels.
        button.setTextSize(14);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected tag again does nothing; the all button has no such check
                // and reports again.
                if(selectedTag != null && tag != null && selectedTag.equals(tag)){
                    return;
                }

                // The old highlight is removed before the new one is set; setBackgroundCompat
                // ignores a null view, as when nothing was highlighted.
                setBackgroundCompat(selectedButton,null);
                setBackgroundCompat(button,new RedDotDrawable(activity));
                if( selectedButton!= null){
                    selectedButton.setTextColor(normalColor);
                }
                if(button != null){
                    button.setTextColor(selectedColor);
                }
                selectedTag = tag;
                selectedButton = button;
                if(handleClick != null){
                    if(tag != null) {
                        handleClick.onAlbumClick(tag);
                    }else {
                        // The all button reports a new AlbumTag built from parentAlbumId.
                        handleClick.onAlbumClick(new AlbumTag(parentAlbumId));
                    }
                }
            }
        });
        return button;

    }

    /**
     * setBackground exists from API 16; older versions use setBackgroundDrawable. A null drawable
     * clears the background.
     */
    private void setBackgroundCompat(View v,Drawable d){
        if(v ==  null){
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            v.setBackground(d);
        }else {
            v.setBackgroundDrawable(d);
        }

    }
    private Button selectedButton;
    /**
     * Scrolls back to the start, moves the highlight to the all button if one exists, and clears
     * selectedTag so the next rebuild also highlights the all button.
     */
    public void resetSelection() {
        if(tagContainer != null) {
            tagContainer.scrollToStart();
        }
        if(allButton != null){
            if(selectedButton != null && selectedButton != allButton){
                setBackgroundCompat(selectedButton,null);
                selectedButton.setTextColor(normalColor);
            }
            setBackgroundCompat(allButton,new RedDotDrawable(activity));
            allButton.setTextColor(selectedColor);
            selectedButton = allButton;
        }
        selectedTag = null;
    }

    class AlbumTagContainer extends LinearLayout {
        public AlbumTagContainer(Context context) {
            super(context);
        }

        /**
         * The parent is this scroll view, which adds the container in createTagContainer.
         */
        public void scrollToStart(){
            ((HorizontalScrollView)getParent()).smoothScrollTo(0,0);
        }
        // keeps the selected button centred on screen where possible
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if(child == selectedButton){
                    // Scrolls so the button's centre sits at half the screen width. Example:
                    // screen 1080 and a button at x 900, 120 wide: its centre 960 > 540, so it
                    // scrolls to 420. A centre left of the middle scrolls to 0, and one exactly at
                    // the middle leaves the scroll as it is.
                    int x = (int) selectedButton.getX();
                    int[] wh = DensityUtils.getScreenSize(context);
                    x += selectedButton.getWidth() /2;
                    if(x > wh[0]/2){
                        ((HorizontalScrollView)getParent()).smoothScrollTo(x-(wh[0]/2),0);
                    }else if(x < wh[0]/2){
                        ((HorizontalScrollView)getParent()).smoothScrollTo(0,0);
                    }
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
