/*
 * Builds the header entirely in code as a vertical stack, then refills each part on every bind
 * call by clearing its tabs and adding them again. Clicks take two routes. Followed-section tabs
 * go to the presenter given through setPresenter. Sub-section, pinned-post and write-post clicks
 * go straight to the fragment given at construction. moveNavToParent and restoreNavLayout move the
 * same bar object between this view and the fragment's layoutOutter.
 */
package com.app.bbs.section;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.core.SocialBadgeManager;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.entity.AlbumChildDetailEntity;
import com.app.core.greendao.entity.AlbumParentDetailEntity;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;

import java.util.List;

/**
 * The section page's header: the sections I follow (a tap shows that section), the section's name,
 * figures and description, its sub-sections (a tap filters the posts), the pinned posts, and the
 * write-post entry with the count of unread community messages. Once the page scrolls past the
 * header, the followed sections' bar moves up into the fragment's outer layout.
 */
@SuppressLint("ViewConstructor")
public class SectionInfoHeaderView extends LinearLayout implements SocialBadgeManager.BadgeListener {
    /**
     * Receives sub-section, pinned-post and write-post clicks, and provides the layoutOutter that
     * the followed-section bar can be moved into.
     */
    private final SectionInfoFragment fragment;
    /**
     * The scrolling container of navLayout, and the one view moved in and out of this header; its
     * tabs go with it.
     */
    private final HorizontalScrollView navBar;
    private final LinearLayout navLayout;
    private final TextView tvName;
    private final TextView tvInfo;
    private final TextView tvDesc;
    private final LinearLayout childLayout;
    private final LinearLayout topLayout;
    private final TextView tvWrite;
    /**
     * Set after construction; until it is set, taps on followed-section tabs do nothing.
     */
    private SectionPresenter presenter;

    public SectionInfoHeaderView(Context context, SectionInfoFragment fragment) {
        super(context);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        navBar = new HorizontalScrollView(context);
        navLayout = new LinearLayout(context);
        navBar.addView(navLayout);
        // The order of the addView calls fixes the vertical order of the header. restoreNavLayout
        // relies on the bar coming first, since it puts the bar back at index 0.
        addView(navBar);
        tvName = addText();
        tvInfo = addText();
        tvDesc = addText();
        childLayout = new LinearLayout(context);
        addView(childLayout);
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(VERTICAL);
        addView(topLayout);
        tvWrite = addText();
        tvWrite.setText("发帖");
        tvWrite.setOnClickListener(v -> fragment.openWritePost());
    }

    private TextView addText() {
        TextView tv = new TextView(getContext());
        addView(tv);
        return tv;
    }

    /**
     * Creates a clickable tab with fixed pixel padding, 20 left and right and 10 top and bottom,
     * not scaled by density, and appends it to parent.
     */
    private TextView newTab(ViewGroup parent, String text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(20, 10, 20, 10);
        tv.setOnClickListener(listener);
        parent.addView(tv);
        return tv;
    }

    public void setPresenter(SectionPresenter presenter) {
        this.presenter = presenter;
    }

    public void setConcernedAlbums(List<ConcernedAlbumsEntity> albums) {
        // Cleared first, so repeated calls replace the tabs rather than add to them; a null list
        // leaves the bar empty.
        navLayout.removeAllViews();
        if (albums == null) {
            return;
        }
        for (ConcernedAlbumsEntity album : albums) {
            // presenter is read at tap time, so a presenter set after this call still receives the
            // tap.
            newTab(navLayout, album.getAlbumParentName(), v -> {
                if (presenter != null) {
                    presenter.showConcernedAlbum(album);
                }
            });
        }
    }

    public void hideAllAlbumEntry() {
        navBar.setVisibility(GONE);
    }

    public void moveNavToParent() {
        // Moves the bar only while it still sits in this header and the outer layout exists, so a
        // second call does nothing.
        if (navBar.getParent() == this && fragment.layoutOutter != null) {
            removeView(navBar);
            fragment.layoutOutter.addView(navBar);
        }
    }

    public void restoreNavLayout() {
        // Acts only when the bar was moved elsewhere; a bar with no parent, or one still in this
        // header, is left alone.
        if (navBar.getParent() != this && navBar.getParent() != null) {
            ((ViewGroup) navBar.getParent()).removeView(navBar);
            addView(navBar, 0);
        }
    }

    public void bindParentAlbum(AlbumParentDetailEntity entity) {
        bind(entity.getAlbumName(), entity.getAlbumMasterTotalNum(), entity.getAlbumConcernedPersonNum(),
                entity.getAlbumDesp(), entity.getAlbumChilds());
    }

    public void bindChildAlbum(AlbumChildDetailEntity entity) {
        bind(entity.getAlbumShortName(), entity.getAlbumMasterTotalNum(), entity.getAlbumConcernedPersonNum(),
                entity.getAlbumDesp(), entity.getAlbumChilds());
    }

    /**
     * Shared by parent and child albums. For example, posts 12 and followers 3 give the figures
     * line "12帖子 · 3关注".
     */
    private void bind(String name, int posts, int followers, String desp, List<AlbumTag> childs) {
        tvName.setText(name);
        tvInfo.setText(posts + "帖子 · " + followers + "关注");
        tvDesc.setText(desp);
        // An empty or null description hides its line, so no blank row is left.
        tvDesc.setVisibility(TextUtils.isEmpty(desp) ? GONE : VISIBLE);
        childLayout.removeAllViews();
        if (childs != null) {
            for (AlbumTag tag : childs) {
                newTab(childLayout, tag.getAlbumName(), v -> fragment.onAlbumClick(tag));
            }
        }
    }

    public void setTopList(List<PostDetailEntity> posts) {
        topLayout.removeAllViews();
        if (posts == null) {
            return;
        }
        for (PostDetailEntity post : posts) {
            // A post without a subject falls back to its content for the tab label.
            String title = TextUtils.isEmpty(post.getPostSubject()) ? post.getContent() : post.getPostSubject();
            newTab(topLayout, "置顶 " + title, v -> fragment.toPostDetail(post.getPostMasterId()));
        }
    }

    @Override
    public void onCountChanged(int unreadCount) {
        // Any positive count is added to the write-post label in brackets, so 3 gives "发帖
        // (3条新消息)". Zero or less puts the plain label back.
        tvWrite.setText(unreadCount > 0 ? "发帖 (" + unreadCount + "条新消息)" : "发帖");
    }
}
