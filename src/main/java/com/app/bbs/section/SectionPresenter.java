/*
 * Drives a forum section screen: each method builds a POST request through RequestFactory, parses
 * the JSON reply and pushes the result into the SectionInfoFragment. Paging state (pageIndex,
 * pageCount, reqTime) is shared between loadPosts, the reset methods and the pull-to-refresh
 * listener. loadPosts also remembers the album ids and tag, so later refreshes replay the same
 * section. Reset paths zero the page state and clear the fragment's list before requesting again,
 * because results are appended. After release() nulls the fragment, each callback that touches the
 * fragment returns without doing anything.
 */
package com.app.bbs.section;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.StringResourceIds;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.daoutils.ConcernedAlbumsEntityUtil;
import com.app.core.greendao.entity.AlbumChildDetailEntity;
import com.app.core.greendao.entity.AlbumParentDetailEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionPresenter {

    private SectionInfoFragment fragment;
    private Context context;

    /**
     * Last page number the server reported as loaded; 0 means nothing is loaded yet, and loadPosts
     * requests pageIndex + 1.
     */
    private int pageIndex = 0; // default = 0

    private int pageSize = 10;

    // 服务器返回的pageCount
    private int pageCount = 1;

    /**
     * Taken from each post-list response and sent back with both list requests; it stays null
     * until the first list response arrives.
     */
    private String reqTime; // 请求时间

    /**
     * Recorded by loadPosts so the refresh paths, which take no arguments, can reload the same
     * parent or child album.
     */
    private int albumParentId;
    private int albumChildId;

    /**
     * Tag filter last passed to loadPosts; when null or empty, no masterType parameter is sent.
     */
    private String masterType = "";

    public SectionPresenter(Context context, SectionInfoFragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Fetches pinned posts only (postTop 1, always page 1): childId 0 selects the parent-album
     * endpoint, and any other value selects the child endpoint. A null response clears the pinned
     * list through setTopPosts(null). JSON errors are only printed, and network errors are
     * ignored, so the previous pinned posts stay on screen.
     */
    public void loadTopPosts(int parentId, int childId, final String tag) {
        PostBuilder builder = RequestFactory.newPost();
        if (childId == 0) {
            builder.setUrl(ApiUrls.ALBUM_PARENT_POSTS);
            builder.putIntString("albumParentId", parentId);
        } else {
            builder.setUrl(ApiUrls.ALBUM_CHILD_POSTS);
            builder.putIntString("albumChildId", childId);
        }
        builder.putValue("reqTime", reqTime);
        builder.putIntString("pageNo", 1);
        builder.putIntString("postTop", 1);
        builder.addDeviceInfo(context);

        if (AccountUtils.isLoggedIn(context)) builder.putValue("userId", AccountUtils.getUserId(context));
        if (tag != null && tag.length() > 0)
            builder.putValue("masterType", tag);
        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response,
                                   int id) {
                if (fragment == null)
                    return;

                if (response == null) {
                    fragment.setTopPosts(null);
                    return;
                }

                try {
                    JSONArray jsonArray = response.getJSONArray("resultList");
                    List<PostDetailEntity> topPosts = PostDetailEntity
                            .parseJsonArray(jsonArray);
                    fragment.setTopPosts(topPosts);

                    // isPullDown is read when the reply arrives, so it reflects the gesture flag
                    // at that moment rather than when the request was sent.
                    UserActionLog.recordPostList(context, topPosts, isPullDown, "bbs_section_homepage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call call,
                                Exception e, int i) {

            }

        });
    }

    /**
     * Pull-down restarts paging and reloads both the list and the pinned posts. Pull-up asks for
     * the next page unless the last reply reached the end; for example, with pageIndex 3 and
     * pageCount 3 it only hides the spinner.
     */
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<RecyclerView> refreshView) {
            // Set before the request so that loadPosts' response handler logs Refresh_Drop_Down
            // for the returned posts; the handler clears it.
            isRefreshingDown = true;
            pageIndex = 0;
            pageCount = 1;

            // The list must be emptied first, because handleResultArray appends to it; otherwise
            // page 1 would be added below the old rows.
            fragment.clearPostList();
            refreshAlbumPosts(albumParentId, albumChildId);
            refreshTopPosts(albumParentId, albumChildId);
            isPullDown = true;
        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<RecyclerView> refreshView) {
            if (pageIndex >= pageCount) {
                fragment.hideRefreshing();
                return;
            }

            isLoadingUp = true;
            refreshAlbumPosts(albumParentId, albumChildId);
            isPullDown = false;
        }
    };

    /**
     * Does the same reload as a pull-down, but leaves the gesture flags alone, so no refresh
     * actions are logged. The page state is reset even when the presenter has been released.
     */
    public void refreshPosts() {
        pageIndex = 0;
        pageCount = 1;

        if (fragment == null)
            return;

        fragment.clearPostList();
        refreshAlbumPosts(albumParentId, albumChildId);
        refreshTopPosts(albumParentId, albumChildId);
    }

    /**
     * Unlike the pull-up handler, this does not compare pageIndex with pageCount, so callers
     * decide whether another page exists. isLoadingUp makes the response log Refresh_Drop_Up
     * entries.
     */
    public void loadMorePosts()
    {
        isLoadingUp = true;
        refreshAlbumPosts(albumParentId, albumChildId);
    }

    /**
     * Sends userId whether or not anyone is logged in, and hands the whole response to
     * AlbumParentDetailEntity. Errors are only logged, so the header keeps its previous content.
     */
    public void loadParentAlbumDetail(int albumParentId) {
        PostBuilder builder = RequestFactory.newPost();

        builder.setUrl(ApiUrls.ALBUM_PARENT_DETAIL);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putIntString("albumParentId", albumParentId);
        builder.addDeviceInfo(context);

        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int i) {
                Log.e("duoduo", "onError");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null)
                    return;

                if (fragment == null)
                    return;

                AlbumParentDetailEntity entity = AlbumParentDetailEntity.parseJsonObject(response);
                fragment.setAlbumParent(entity);
            }
        });
    }

    /**
     * Central paging request: it stores the section ids and tag, then asks for the page after
     * pageIndex with pageSize rows, without pinned posts. The reply updates the paging state and
     * footer, appends the rows and logs the gesture actions.
     */
    public void loadPosts(final int parentId, final int childId, final String masterTag) {

        this.albumParentId = parentId;
        this.albumChildId = childId;
        this.masterType = masterTag;

        PostBuilder builder = RequestFactory.newPost();
        if (childId == 0) {
            builder.setUrl(ApiUrls.ALBUM_PARENT_POSTS);
            builder.putIntString("albumParentId", parentId);
        } else {
            builder.setUrl(ApiUrls.ALBUM_CHILD_POSTS);
            builder.putIntString("albumChildId", childId);
        }
        builder.putValue("reqTime", reqTime);
        builder.putIntString("pageSize", pageSize);
        // Example: after a reset, pageIndex 0 sends pageNo 1; if the reply says pageIndex 1, the
        // next call sends pageNo 2.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.putIntString("postTop", 0);
        builder.addDeviceInfo(context);

        if (AccountUtils.isLoggedIn(context)) builder.putValue("userId", AccountUtils.getUserId(context));
        if (masterTag != null && masterTag.length() > 0)
            builder.putValue("masterType", masterTag);
        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int i) {
                if (fragment == null)
                    return;

                fragment.hideRefreshing();
                fragment.dismissLoadingDialog();

                fragment.showClickFooter();

                // A failure on the first page replaces the screen with the no-network view; on
                // later pages the loaded rows stay and only a toast is shown.
                if (pageIndex == 0) {
                    fragment.showNoNetwork();
                } else {
                    ToastUtils.showShort(context,
                            StringResourceIds.no_network_when_refresh);
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (fragment == null)
                    return;

                fragment.hideNoNetwork();
                fragment.hideRefreshing();
                fragment.dismissLoadingDialog();

                if (response == null) {
                    return;
                }

                // The server's values overwrite local state. optInt yields 0 for a missing key, so
                // a reply without both keys gives 0 >= 0 and shows the end footer.
                pageIndex = response.optInt("pageIndex");
                pageCount = response.optInt("pageCount");
                reqTime = response.optString("reqTime");

                if (pageIndex >= pageCount) {
                    fragment.showEndFooter();
                } else {
                    fragment.showLoadingFooter();
                }

                // The raw objects go to the fragment for display. The same array is parsed again
                // into entities only for the action logs below.
                JSONArray jsonArray = response.optJSONArray("resultList");
                handleResultArray(jsonArray);

                List<PostDetailEntity> posts = PostDetailEntity.parseJsonArray(response.optJSONArray("resultList"));
                // One action is logged per non-null post. An empty page still logs a single entry
                // with a null post id, so the gesture is always recorded.
                if (isRefreshingDown) {
                    if (posts != null && posts.size() != 0) {
                        for (PostDetailEntity post : posts) {
                            if (post == null)
                                continue;

                            UserActionLog.recordAction(context, "Refresh_Drop_Down", "Social_College_Page", post.getPostMasterId());
                        }
                    } else {
                        UserActionLog.recordAction(context, "Refresh_Drop_Down", "Social_College_Page", null);
                    }
                }

                if (isLoadingUp) {
                    if (posts != null && posts.size() != 0) {
                        for (PostDetailEntity post : posts) {
                            if (post == null)
                                continue;

                            UserActionLog.recordAction(context, "Refresh_Drop_Up", "Social_College_Page", post.getPostMasterId());
                        }
                    } else {
                        UserActionLog.recordAction(context, "Refresh_Drop_Up", "Social_College_Page", null);
                    }
                }

                // Flags are cleared only on a non-null response. After an error or a null body
                // they stay set, and the next successful reply logs them.
                isLoadingUp = false;
                isRefreshingDown = false;
            }

        });
    }

    /**
     * Mirrors loadParentAlbumDetail for a child album: userId is sent unconditionally, and errors
     * are only logged.
     */
    public void loadChildAlbumDetail(int albumChildId) {
        PostBuilder builder = RequestFactory.newPost();

        builder.setUrl(ApiUrls.ALBUM_CHILD_DETAIL);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putIntString("albumChildId", albumChildId);
        builder.addDeviceInfo(context);

        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int i) {
                Log.e("duoduo", "onError");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null)
                    return;

                if (fragment == null)
                    return;

                AlbumChildDetailEntity entity = AlbumChildDetailEntity
                        .parseJsonObject(response);
                fragment.setAlbumChild(entity);
            }
        });
    }

    /**
     * isRefreshingDown and isLoadingUp mark which gesture started the pending list request, for
     * action logging. isPullDown tells the pinned-post log whether the last gesture was a
     * pull-down.
     */
    private boolean isRefreshingDown;
    private boolean isPullDown;
    private boolean isLoadingUp;

    /**
     * Restarts paging at page 1 for the given section and tag. The list is not cleared here, so
     * callers must clear it first or the new rows are appended.
     */
    public void resetAndLoadPosts(int parentId, int childId, final String tag) {

        pageIndex = 0;
        pageCount = 1;
        this.albumParentId = parentId;
        loadPosts(parentId, childId, tag);
    }

    /**
     * No callback is passed, so this code ignores the reply and any failure. operate is sent as
     * the isPraise value.
     */
    public void setPostPraise(int postId, int operate, int userId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.POST_PRAISE);
        builder.putIntString("postMasterId", postId);
        builder.putIntString("userId", userId);
        builder.putIntString("isPraise", operate);
        builder.addDeviceInfo(context);
        builder.build().execute(null);
    }

    public void refreshTopPosts(int parentId, int childId) {
        loadTopPosts(parentId, childId, masterType);
    }

    /**
     * Loads the user's followed albums. Null, empty or unparseable replies and network errors all
     * end in setConcernedAlbums(null).
     */
    public void loadConcernedAlbums() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CONCERNED_ALBUMS);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.addDeviceInfo(context);
        builder.build().execute(new JsonArrayCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int i) {
                if (fragment == null)
                    return;

                fragment.setConcernedAlbums(null);
            }


            @Override
            public void onResponse(JSONArray response, int id) {

                if (fragment == null)
                    return;

                if (response == null || response.length() == 0) {
                    fragment.setConcernedAlbums(null);
                    return;
                }

                try {
                    List<ConcernedAlbumsEntity> informationArray = ConcernedAlbumsEntityUtil
                            .parseFromJsonArray(response);

                    // drop entries with an album parent id already seen
                    List<ConcernedAlbumsEntity> concernedAlbums = new ArrayList<ConcernedAlbumsEntity>();
                    // Keeps the first entity for each album parent id; for example, ids 5, 7, 5
                    // give a list of the first 5 and then 7.
                    Set<Integer> idSet = new HashSet<Integer>();

                    for (ConcernedAlbumsEntity entity : informationArray) {
                        if (entity == null)
                            continue;

                        // A null parent id throws during unboxing; the broad catch below turns
                        // that into setConcernedAlbums(null) for the whole list.
                        int id_ = entity.getAlbumParentId().intValue();
                        if (idSet.contains(id_))
                            continue;

                        idSet.add(id_);
                        concernedAlbums.add(entity);
                    }

                    fragment.setConcernedAlbums(concernedAlbums);
                } catch (Exception e) {
                    fragment.setConcernedAlbums(null);
                }
            }
        });
    }

    public PullToRefreshBase.OnRefreshListener2<RecyclerView> getRefreshListener() {
        return refreshListener;
    }

    /**
     * Reuses the remembered tag, and sends a custom statistics event on every call, including each
     * pull-up page.
     */
    public void refreshAlbumPosts(int parentId, int childId) {
        loadPosts(parentId, childId, masterType);

        StatService.trackCustomEvent(context, "bbs_refresh");
    }

    /**
     * Keeps the remembered parent id. A childId of 0 sends the request to the parent-album
     * endpoint, where the tag still applies.
     */
    public void resetAndLoadChildPosts(int childId, String masterTag) {
        pageIndex = 0;
        pageCount = 1;
        loadPosts(albumParentId, childId, masterTag);
    }

    /**
     * Entries that are not JSON objects are skipped; for example, [obj, 5, obj] delivers two
     * objects. A null or empty array delivers nothing.
     */
    private void handleResultArray(JSONArray array) {
        if (array == null)
            return;

        int size = array.length();

        if (size < 1)
            return;

        List<JSONObject> objects = new ArrayList<JSONObject>();

        for (int i = 0; i < size; i++) {
            try {
                objects.add(array.getJSONObject(i));
            } catch (JSONException e) {
                continue;
            }
        }

        deliverResults(objects);
    }

    /**
     * Has no fragment null check of its own; its only caller runs after loadPosts' response
     * handler has checked the fragment.
     */
    private void deliverResults(List<JSONObject> objects) {
        if (objects != null) {
            fragment.addPosts(objects);
        }
    }

    /**
     * Sends the post id to the DELETE_POST endpoint. Any response, whatever its content, removes
     * the post from the fragment; a network error shows the delete-failed toast instead.
     */
    public void loadPostDetail(final PostDetailEntity post) {
        if (post == null)
            return;

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.DELETE_POST);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putIntString("postMasterId", post.getPostMasterId());
        builder.addDeviceInfo(context);

        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response,
                                   int id) {
                if (fragment == null)
                    return;

                fragment.removePost(post);
            }

            @Override
            public void onError(okhttp3.Call call,
                                Exception e, int i) {
                if (fragment == null)
                    return;
                fragment.showDeleteFailedToast();
            }
        });
    }

    /**
     * After this call, getRefreshListener returns null, and callbacks that check the fragment stop
     * updating the screen.
     */
    void release() {
        refreshListener = null;
        context = null;
        fragment = null;
    }

    /**
     * postReplayId is sent as serviceType, and operateType is fixed at 1. Both the reply and
     * errors are ignored.
     */
    public void reportShare(int postMasterId, int postReplayId, String shareSource) {
        PostBuilder builder = RequestFactory.newPost();

        builder.setUrl(ApiUrls.REPORT_SHARE);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.addDeviceInfo(context);
        builder.putIntString("serviceId", postMasterId);
        builder.putIntString("serviceType", postReplayId);
        builder.putIntString("operateType", 1);
        builder.putValue("shareSource", shareSource);

        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response,
                                   int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int i) {
                return;
            }
        });
    }

    /**
     * Switches the screen to a followed album's parent section (child 0), keeping the current tag.
     * Through refreshAlbumPosts, loadPosts records the new parent id and child 0, so later
     * refreshes stay on this album.
     */
    public void showConcernedAlbum(ConcernedAlbumsEntity entity) {
        if (fragment == null)
            return;

        pageIndex = 0;
        pageCount = 1;

        fragment.clearPostList();
        refreshAlbumPosts(entity.getAlbumParentId(), 0);
        refreshTopPosts(entity.getAlbumParentId(), 0);

        loadParentAlbumDetail(entity.getAlbumParentId());

        fragment.setConcernedAlbum(entity);
    }
}
