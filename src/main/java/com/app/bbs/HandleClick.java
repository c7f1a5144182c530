package com.app.bbs;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.IViewModel;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;

/**
 * What a post list's item views call back: open a user, a section, a post, a page or a card, praise,
 * share or delete a post, go back to the top.
 */
public interface HandleClick {
    void toUser(int userId);

    default void toSection(int albumId, int childAlbumId) {
    }

    default void toPostDetail(int postMasterId) {
    }

    void toWebView(String url, String title);

    void toCardDetail(int itemId, int topicId);

    void onAlbumClick(AlbumTag tag);

    void onPostDelete(PostDetailEntity post);

    void onUpClick(int position);

    default void praisePost(PostDetailEntity post) {
    }

    default void onShareClick(PostDetailEntity post) {
    }

    /** Opens what an item names; the owner decides on praise and share. */
    abstract class PostActionListener implements HandleClick {
        protected final Context context;

        public PostActionListener(Context context) {
            this.context = context;
        }

        @Override
        public void toUser(int userId) {
            ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation(context);
        }

        @Override
        public void toSection(int albumId, int childAlbumId) {
            ARouter.getInstance().build("/bbs/section").withInt("albumId", albumId).withInt("childAlbumId", childAlbumId).navigation(context);
        }

        @Override
        public void toPostDetail(int postMasterId) {
            ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postMasterId).navigation(context);
        }

        @Override
        public void toWebView(String url, String title) {
        }

        @Override
        public void toCardDetail(int itemId, int topicId) {
        }

        @Override
        public void onAlbumClick(AlbumTag tag) {
        }

        @Override
        public void onPostDelete(PostDetailEntity post) {
        }

        @Override
        public void onUpClick(int position) {
        }
    }

    /** The post list's handler: opens what an item names. */
    class ClickListener extends PostActionListener {
        public ClickListener(Context context, IViewModel viewModel) {
            super(context);
        }
    }
}
