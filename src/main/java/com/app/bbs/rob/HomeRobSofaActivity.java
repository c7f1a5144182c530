/*
 * Shows a pull-to-refresh list of posts with an empty-state image and a count label, and answers
 * clicks coming from the list's adapter. onCreate binds the views, then initData creates the
 * loader and adapter, then initListeners wires the refresh gesture to the loader. The loader calls
 * back into updatePosts, updatePostNum and finishRefresh, and each of these moves its UI work onto
 * the main thread. The adapter and this activity share one postList instance, and both read the
 * same backing data.
 */
package com.app.bbs.rob;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.HandleClick;
import com.app.bbs.ViewIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.LoginDialogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bbs/robsofa")
public class HomeRobSofaActivity extends BaseActivity implements HandleClick {
    PullToRefreshListView fragmentHomepageListView;

    ImageView activityRobSofaNullData;

    TextView activityRoboSofaNum;

    private RobSofaListLoader presenter;
    private RoboSofaAdapter adapter;
    private List<PostDetailEntity> postList = new ArrayList<>();

    public void initListeners() {
        // Needs initData to have run first, since presenter is still null before then.
        fragmentHomepageListView.setOnRefreshListener(presenter.getRefreshListener());

        // When the adapter has no rows, the list hides itself and shows this image instead.
        fragmentHomepageListView.setEmptyView(activityRobSofaNullData);
    }

    /**
     * Must run after the views are bound, because it sets the adapter on the bound list view.
     */
    public void initData() {
        presenter = new RobSofaListLoader(this);

        adapter = new RoboSofaAdapter(this);
        adapter.hideSection();
        adapter.setClickHandler(this);

        // The adapter gets the same list object that updatePosts later refills.
        adapter.setPosts(postList);

        fragmentHomepageListView.setAdapter(adapter);
    }

    public void updatePosts(final List<PostDetailEntity> posts) {
        // A null list or a call made before initData is ignored rather than clearing the screen.
        if (adapter != null && posts != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is cleared and refilled in place so the adapter keeps its reference
                    // to the same instance.
                    postList.clear();
                    postList.addAll(posts);
                    adapter.setPosts(postList);
                }
            });

        }
    }

    public void updatePostNum(final int num) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appending an empty string passes text, so 5 shows as "5". Passing the bare int
                // to setText would treat it as a resource id.
                activityRoboSofaNum.setText(num + "");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings come first, so the fields are ready before initData and
        // initListeners use them.
        setContentView(LayoutIds.activity_robo_sofa);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        TextView textView = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        textView.setText(this.getString(StringResourceIds.robo_sofa_title));

        // initData must come before initListeners, which reads presenter's refresh listener.
        initData();
        initListeners();
    }

    @Override
    public void onPostDelete(PostDetailEntity post) {

    }

    @Override
    public void onUpClick(int posi) {

    }

    @Override
    public void praisePost(PostDetailEntity post) {

    }

    @Override
    public void onShareClick(PostDetailEntity post) {
        // Toggles the praise state of the post; requires a logged-in user
        if (!AccountUtils.isLoggedIn(this)) {
            LoginDialogUtils.showLoginDialog(this);
        } else if (post.getIsPraise() == 1) {
            // An isPraise of 1 sends -1 and an isPraise of 0 sends 1. Any other value sends
            // nothing.
            presenter.praisePost(post.getPostMasterId(), -1, AccountUtils.getUserIdInt(this));
        } else if (post.getIsPraise() == 0) {
            presenter.praisePost(post.getPostMasterId(), 1, AccountUtils.getUserIdInt(this));
        }
    }


    public void finishRefresh() {
        // Skipped while the list view is unbound, so a late loader callback cannot dereference
        // null.
        if (fragmentHomepageListView != null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragmentHomepageListView.onRefreshComplete();
                }
            });
    }

    @Override
    public void toCardDetail(int cardId, int roomId) {

    }

    @Override
    public void toPostDetail(int pid) {
        // Opens post detail keyed by postMasterId, then records the click as a custom stat event.
        ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", pid).navigation();
        StatService.trackCustomEvent(this, "homepage_release_clickpost");
    }

    @Override
    public void toWebView(String title, String url) {

    }

    @Override
    public void onAlbumClick(AlbumTag albumTag) {

    }

    @Override
    public void toSection(int albumId, int childAlbumId) {
        ARouter.getInstance().build("/bbs/section").withInt("albumId", albumId).withInt("childAlbumId", childAlbumId).navigation();
        StatService.trackCustomEvent(this, "homepage_release_section");
    }

    @Override
    public void toUser(int userId) {
        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
        StatService.trackCustomEvent(this, "homepage_release_avator");
    }
}
