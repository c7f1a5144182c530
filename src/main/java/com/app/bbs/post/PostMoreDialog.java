/*
 * Shows a menu of post actions anchored to the bottom of the screen at full width, and passes each
 * tap to a PostMoreListener. When the dialog is created, onCreate inflates the layout, initViews
 * finds the rows and labels them from the post's current state, and bindListeners attaches every
 * row to onClick. onClick maps the tapped view id to one listener method and then closes the
 * dialog, so each choice works once per showing.
 */
package com.app.bbs.post;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.utils.AccountUtils;

/**
 *
 * PostMoreDialog
 * 更多操作的弹框 删除，收藏，逆序查看，只看楼主，分享，举报
 */
public class PostMoreDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; a tap then only closes the dialog.
     */
    private PostMoreListener listener;
    private Activity activity;
    private LinearLayout cancelLayout;
    private TextView collectionView;
    private TextView sortRuleView;
    private TextView onlyPosterView;
    private TextView shareView;
    private TextView reportView;

    /**
     * Read only in initViews to pick the toggle labels and decide whether the delete row shows;
     * null leaves the layout's default labels.
     */
    private PostDetailEntity postDetail;
    /**
     * 只有楼主才可以删除自己的帖子
     * */
    private TextView deleteView;
    public interface PostMoreListener {
        void onDeleteClick();
        void onCollectionClick();
        void onSortRuleClick();
        void onOnlyPosterClick();
        void onShareClick();
        void onReportClick();
    }

    public PostMoreDialog(Activity activity, int theme, PostMoreListener listener,PostDetailEntity postDetail) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.postDetail=postDetail;
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener set on this dialog also fires after
     * every menu tap.
     */
    private void dismissDialog() {
        this.cancel();
    }
    public void initViews() {
        deleteView = (TextView) findViewById(ViewIds.view_more_delete_post);
        cancelLayout = (LinearLayout) findViewById(ViewIds.view_more_canel);
        collectionView = (TextView) findViewById(ViewIds.view_more_collection);
        sortRuleView = (TextView) findViewById(ViewIds.view_more_sort_rule);
        onlyPosterView = (TextView) findViewById(ViewIds.view_more_only_poster);
        shareView = (TextView) findViewById(ViewIds.view_more_share);
        reportView = (TextView) findViewById(ViewIds.view_more_report);

        // The early return keeps the found views but skips label and delete-row setup, leaving
        // whatever the layout declares.
        if(postDetail==null)return;
        // Each label names what a tap would do. An isCollection of 1 shows the undo text and any
        // other value the add text; the only-poster and sort-order rows follow the same pattern.
        String collection=postDetail.getIsCollection()==1?"取消收藏":"收藏";
        collectionView.setText(collection);
        String onlyPoster=postDetail.isOnlyPoster()?"取消只看楼主":"只看楼主";
        onlyPosterView.setText(onlyPoster);
        String sortRule=postDetail.isSortRuleReverse()?"顺序查看":"倒序查看";
        sortRuleView.setText(sortRule);

        // The delete row shows only when the signed-in user's numeric id equals the post author's
        // id, for example 42 == 42. Otherwise it is set to GONE so it takes no space.
        if(deleteView!=null&& AccountUtils.getUserIdInt(activity)==postDetail.getUserId()){
            deleteView.setVisibility(View.VISIBLE);
        }else if(deleteView!=null){
            deleteView.setVisibility(View.GONE );
        }
    }

    public void bindListeners() {
        deleteView.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        collectionView.setOnClickListener(this);
        sortRuleView.setOnClickListener(this);
        onlyPosterView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel row matches no branch and falls through to the dismissal below.
        int id = v.getId();
        if (id == ViewIds.view_more_delete_post) {
            if (listener != null) listener.onDeleteClick();

        } else if (id == ViewIds.view_more_collection) {
            if (listener != null) listener.onCollectionClick();
        } else if (id == ViewIds.view_more_sort_rule) {
            if (listener != null) listener.onSortRuleClick();
        } else if (id == ViewIds.view_more_only_poster) {
            if (listener != null) listener.onOnlyPosterClick();
        } else if (id == ViewIds.view_more_share) {
            if (listener != null) listener.onShareClick();
        } else if (id == ViewIds.view_more_report) {
            if (listener != null) listener.onReportClick();

        }
        // Runs after every branch, including unmatched ids, so the menu closes whether or not a
        // listener exists.
        dismissDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.view_more_operations_meun);

        // The window is changed after setContentView; BOTTOM gravity with MATCH_PARENT width
        // stretches the menu across the bottom edge.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // initViews must run before bindListeners, because bindListeners dereferences the fields
        // that initViews assigns.
        initViews();
        bindListeners();
    }
}
