/*
 * Lists posts as a vertical stack of inflated rows, each showing the post's subject or, failing
 * that, its content. setList stores the list and rebuilds all rows on the UI thread, adding one
 * grey separator after them when the list is not empty. A row tap hands the post's master id to
 * HandleClick and logs either a global-top or a top-post click.
 */
package com.app.bbs.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

public class SectionInfoUpPostLayout extends LinearLayout {
    private Context context;
    private Activity activity;
    public List<PostDetailEntity> posts = new ArrayList<>();
    private HandleClick handleClick;
    private int lineColor = 0;
    /**
     * One params object shared by every separator view.
     */
    private LayoutParams lineLayoutParams;
    public SectionInfoUpPostLayout(Context context) {
        this(context,null);
    }

    private View getLineView(){
        View line = new View(context);
        if(lineLayoutParams == null){
         lineLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) DensityUtils.dpToPx(context,0.5F));
            lineLayoutParams.topMargin = (int) DensityUtils.dpToPx(context,15f);
        }
        line.setLayoutParams(lineLayoutParams);
        if(lineColor == 0){
            lineColor = Color.parseColor("#E5E5E5");
        }
        line.setBackgroundColor(lineColor);
        return line;
    }

    public void setHandleClick(HandleClick handleClick) {
        this.handleClick = handleClick;
    }

    /**
     * Keeps the caller's list by reference; the rows are rebuilt from whatever it holds when the
     * posted task runs.
     */
    public void setList(List<PostDetailEntity> posts) {
        this.posts = posts;
        refreshViews();
    }

    public SectionInfoUpPostLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SectionInfoUpPostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The context must be an Activity: refreshViews posts through it, and the cast fails for
        // any other context.
        activity = (Activity) context;
        setOrientation(VERTICAL);
    }

    private void refreshViews() {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so callers on other
        // threads are allowed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                if (posts == null) {
                    return;
                }
                int size = posts.size();
                if (size < 1) {
                    return;
                }
                for (int i = 0; i < size; i++) {
                    addView(createItemView(posts.get(i)));
                }
                addView(getLineView());
            }
        });

    }

    private View createItemView(final PostDetailEntity post) {
        // Inflated with no parent, so the row root's layout_ attributes are dropped and addView
        // gives it this vertical layout's defaults.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_section_info_uppost,null);
        TextView tvTop = view.findViewById(ViewIds.layout_section_info_uppost_tv_content);
        // With a null post, or with an empty subject and empty content, the text stays as
        // inflated.
        if (post != null && !TextUtils.isEmpty(post.getPostSubject())) {
            tvTop.setText(post.getPostSubject());
        } else if (post != null && !TextUtils.isEmpty(post.getContent())) {
            tvTop.setText(post.getContent());
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post == null) {
                    return;
                }
                if (handleClick != null) {
                    handleClick.onUpClick(post.getPostMasterId());
                }
                // The global-top flag picks the action name; both actions log the master id under
                // the section home page.
                if (post != null && post.getPostGlobalTop()) {
                    UserActionLog.recordAction(context, "click_globalpost", "bbs_section_homepage",
                            post.getPostMasterId());
                } else {
                    UserActionLog.recordAction(context, "click_toppost", "bbs_section_homepage",
                            post.getPostMasterId());
                }

            }
        });
        return view;
    }
}
