/*
 * Drives the post detail screen: it requests the post, its paged reply floors, its paged praise
 * users and a linked free course, and passes the results to the activity. Floor paging state (page
 * index, page count, landlord-only and sort flags) lives in fields that loadFloors,
 * requestFloorPage and the pull-to-refresh listener all share. loadFloors advances the index
 * before it sends a request. The response overwrites the index with the server's pageIndex, and an
 * error steps it back. Floors build up in floorList, the same list object given to the adapter's
 * setFloors. A reply with pictures goes through uploadPictures, which uploads on a background
 * thread and then calls replyToPost. Praise, collect, follow, share and delete each send a single
 * request.
 */
package com.app.bbs.post;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ListView;

import com.google.gson.Gson;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.bbs.BbsUrls;
import com.app.bbs.StringResourceIds;
import com.app.core.greendao.daoutils.FreeCourseEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.greendao.entity.PostDetailPraiseEntity;
import com.app.core.greendao.entity.PostFloorEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.http.callback.StringResponseCallback;
import com.app.core.span.at.AtUserEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.image.ImageCompressor;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionPostDetailPresenter {
    /**
     * Last praise page index the server reported. loadMorePraiseList asks for this value plus one,
     * and refresh resets it to 0 so the next request asks for page 1.
     */
    public int praisePageIndex;
    public int praisePageCount;
    /**
     * Package-private so PictureUploadCallback can reach it. Callbacks check it for null before
     * most calls into the screen.
     */
    SectionPostDetailActivity activity;

    /**
     * Post id from the last loadFloors call. refresh, reloadFloors, pull-up and replyToPost all
     * reuse it.
     */
    private int postMasterId;
    /**
     * When true, the page-1 floor response shows a toast for the current landlord-only state.
     */
    private boolean showSortToast;
    /**
     * 0 means no floor page is loaded. loadFloors treats 0 as "start over" and clears floorCache.
     */
    public int floorPageIndex = 0;
    public int floorPageCount;
    private boolean onlyLandlord = false;
    private boolean sortDesc = false;
    /**
     * Page index last reached while not filtering to the landlord. It is restored when the
     * landlord-only filter turns out to have no floors.
     */
    private int savedFloorPageIndex;
    /**
     * Blocks a second follow request until the first one answers. Both callbacks clear it.
     */
    private boolean followInProgress = false;
    /**
     * Set by each successful floor response and cleared after the no-network toast, so that toast
     * appears at most once per successful load.
     */
    private boolean hasFloorLoaded;
    private boolean hasPraiseLoaded;
    /**
     * True while a praise page request is pending, cleared by either callback.
     */
    public boolean loading;
    private PostDetailEntity postDetail;
    private List<PostFloorEntity> floorList = new ArrayList<>();
    public List<PostDetailPraiseEntity> praiseList = new ArrayList<>();
    private int pageSize = 10;
    private SectionPostDetailAdapter adapter;
    /**
     * Holds the first floor page plus locally added replies. It is replaced by each page-1
     * response and cleared whenever paging restarts at 0.
     */
    public List<PostFloorEntity> floorCache = new ArrayList<>();

    public SectionPostDetailPresenter(SectionPostDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down restarts everything through refresh. Pull-up asks for the next floor page with the
     * current filter and sort, without the sort toast.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            loadFloors(postMasterId, onlyLandlord, sortDesc, false);
        }
    };

    /**
     * Requests praise page 1 and stores the server's paging values. It replaces praiseList only
     * when the server reports page 1. Nothing is passed to the activity, and errors are ignored.
     */
    public void loadPraiseList(int postMasterId) {
        if (activity == null) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(BbsUrls.masterPraiseUserListUrl);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.addDeviceInfo(activity);
        builder.putIntString("postMasterId", postMasterId);
        builder.putIntString("pageSize", pageSize);
        builder.putIntString("pageNo", 1);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                if (jsonObject == null) {
                    return;
                }
                praisePageIndex = jsonObject.optInt("pageIndex");
                praisePageCount = jsonObject.optInt("pageCount");
                Gson parser = new Gson();
                Type type = new com.google.gson.reflect.TypeToken<List<PostDetailPraiseEntity>>() {}.getType();
                List<PostDetailPraiseEntity> praiseList1 = null;
                try {
                    // If resultList is absent, optJSONArray returns null and toString throws. The
                    // catch leaves praiseList1 null.
                    praiseList1 = parser.fromJson(jsonObject.optJSONArray("resultList").toString(), type);
                } catch (Exception ignored) {
                }
                if (praisePageIndex == 1) {
                    praiseList = praiseList1;
                }
            }
        });
    }

    /**
     * Sends the praise state with no callback, so the outcome is never reported to the screen.
     */
    public void praisePost(int postMasterId, int isPraise, int userId) {

        if (activity != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.praisePostUrl);
            builder.putIntString("postMasterId", postMasterId);
            builder.putIntString("userId", userId);
            builder.putIntString("isPraise", isPraise);
            builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
            builder.putValue("AppVersion", DensityUtils.getAppVersion(activity));
            builder.build().execute(null);

        }
    }


    /**
     * Does not reset paging, so it asks for the page after floorPageIndex under the current flags.
     */
    public void reloadFloors() {
        loadFloors(postMasterId, onlyLandlord, sortDesc, false);
    }

    /**
     * Does nothing until an adapter exists. Zeroing both indices makes the floor request ask for
     * page 1 and the praise request ask for pageNo 0+1.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.clear();
            floorPageIndex = 0;
            praisePageIndex=0;
            loadFloors(postMasterId, onlyLandlord, sortDesc, false);
            loadPostDetail(postMasterId);
            loadFreeCourse(postMasterId);
            loadMorePraiseList(postMasterId);
        }
    }

    public void praiseFloor(int postSlaveId, int isPraise, int userId) {

        if (activity != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.praiseFloorUrl);
            builder.putIntString("postSlaveId", postSlaveId);
            builder.putIntString("userId", userId);
            builder.putIntString("isPraise", isPraise);
            builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
            builder.putValue("AppVersion", DensityUtils.getAppVersion(activity));
            builder.build().execute(null);

        }
    }


    /**
     * Both flags match the current state only when neither the filter nor the sort changed.
     * Otherwise paging restarts. Example: index 1, count 3 requests page 2. Index 2, count 2
     * requests nothing and just ends the refresh animation.
     */
    public void loadFloors(final int postMasterId, final boolean onlyLandlord, final boolean sortDesc, final boolean showSortToast) {
        this.postMasterId = postMasterId;
        this.showSortToast = showSortToast;
        if (this.onlyLandlord != onlyLandlord || this.sortDesc != sortDesc) {
            this.onlyLandlord = onlyLandlord;
            this.sortDesc = sortDesc;
            // The adapter must already exist when either flag changes, because it is notified
            // without a null check.
            adapter.notifyDataSetChanged();
            //重置
            floorPageIndex = 0;
        }
        if (floorPageIndex == 0) {
            floorCache.clear();
        }
        // floorPageCount is still stale from the previous listing after a reset, so the index 0
        // test lets the first page through regardless.
        if (floorPageIndex == 0 || floorPageIndex < floorPageCount) {
            // The index advances before the response arrives. onError steps it back, and
            // onResponse replaces it with the server's pageIndex.
            int pageNo = ++floorPageIndex;
            requestFloorPage(postMasterId, pageNo);
        } else {
            if (activity != null) {
                activity.refreshComplete();
            }

        }
    }

    /**
     * Requests page praisePageIndex+1 unless the index already exceeds the count. Each page is
     * passed to activity.setPraiseList, and the footer is set from the server's paging values.
     * Example: index 2, count 3 sends pageNo 3. A reply with index 3 then shows the end footer.
     */
    public void loadMorePraiseList(int postMasterId) {
        if (praisePageIndex>praisePageCount){
            return;
        }
        loading=true;
        if (activity == null) {
            return;
        }

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(BbsUrls.masterPraiseUserListUrl);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.addDeviceInfo(activity);
        builder.putIntString("postMasterId", postMasterId);
        builder.putIntString("pageSize", pageSize);
        builder.putIntString("pageNo", praisePageIndex +1);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loading=false;
                // The no-network toast shows only past the first page and only after a successful
                // load since the last toast.
                if (praisePageIndex >0&& hasPraiseLoaded){
                    if (activity!=null){
                        ToastUtils.showShort(activity,StringResourceIds.no_network_when_refresh);
                    }
                    hasPraiseLoaded=false;
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                hasPraiseLoaded=true;
                loading=false;
                if (activity!=null){
                    activity.refreshComplete();
                }
                if (jsonObject == null) {
                    return;
                }
                // Server values replace the local index, so the next call asks for the page after
                // the one actually returned.
                praisePageIndex = jsonObject.optInt("pageIndex");
                praisePageCount = jsonObject.optInt("pageCount");
                if (activity!=null){
                    // When the index reaches the count, the list has ended. A count of 0 means
                    // nobody has praised the post, which gets the empty hint with a 15 margin.
                    // Otherwise the loading footer stays.
                    if (praisePageIndex >= praisePageCount) {
                        if (praisePageCount==0){
                            activity.showFooterEnd("暂时还没有赞 ~");
                            activity.setHintMargin(15);
                        }else {
                            activity.showFooterEnd("没有更多赞了");
                            activity.removeFooterMargin();
                        }
                    } else {
                        activity.removeFooterMargin();
                        activity.showFooterLoading();
                    }
                }
                Gson parser = new Gson();
                Type type = new com.google.gson.reflect.TypeToken<List<PostDetailPraiseEntity>>() {}.getType();
                List<PostDetailPraiseEntity> praiseList1 = null;
                try {
                    praiseList1 = parser.fromJson(jsonObject.optJSONArray("resultList").toString(), type);
                } catch (Exception ignored) {
                }
                // Only page 1 replaces the praiseList field. Later pages reach the screen only
                // through setPraiseList.
                if (praisePageIndex == 1) {
                    praiseList = praiseList1;
                }
                if (praiseList1 == null) {
                    return;
                }
                if (activity!=null){
                    activity.setPraiseList(praiseList1);
                }
            }
        });
    }

    public PullToRefreshBase.OnRefreshListener2<ListView> getRefreshListener() {
        return refreshListener;
    }

    /**
     * Only the first course in the response is used, together with its live status. Parse failures
     * are ignored.
     */
    public void loadFreeCourse(int postMasterId) {
        if (activity != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.freeCourseUrl);
            builder.putIntString("postMasterId", postMasterId);
            builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
            builder.putValue("AppVersion", DensityUtils.getAppVersion(activity));
            builder.build().execute(new JsonArrayCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(JSONArray response, int id) {
                    if (response == null) {
                        return;
                    }
                    try {
                        List<FreeCourseEntity> freeCourseEntities = FreeCourseEntityUtil.parseFromJsonArray(response);
                        if (freeCourseEntities != null && freeCourseEntities.size() > 0) {
                            FreeCourseEntity entity = freeCourseEntities.get(0);
                            // Yields -1 when the course has no live status.
                            int status = parseLiveStatus(entity);
                            activity.updateCourse(entity, status);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            });
        }
    }

    /**
     * Creates the adapter lazily, with the activity as listener and gallery callback, and hands it
     * floorList. Unlike appendFloors, it does not attach the adapter to the activity. It returns
     * null if the activity is gone and no adapter exists yet.
     */
    public SectionPostDetailAdapter getAdapter() {
        if (adapter == null && activity != null) {
            adapter = new SectionPostDetailAdapter(activity);
            adapter.setListener(activity);
            adapter.setGalleryCallback(activity);
            adapter.setFloors(floorList);
        }
        return adapter;
    }

    public void loadPostDetail(int postMasterId) {
        if (activity != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.postDetailUrl);
            builder.putIntString("postMasterId", postMasterId);
            builder.putValue("userId", AccountUtils.getUserId(activity));
            builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
            builder.putValue("AppVersion", DensityUtils.getAppVersion(activity));
            builder.build().execute(new RawJsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (activity != null) {
                        activity.showNoNetwork();
                    }
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    if (response == null) {
                        return;
                    }
                    if (activity != null) {
                        // rs 0 marks a failed request, and its rsdesp text is toasted. Any other
                        // value means resultMessage holds the post.
                        if (response.optInt("rs") == 0) {
                            ToastUtils.showShort(activity, response.optString("rsdesp"));
                        } else {
                            // Stored in a field because replyToPost returns early while it is
                            // null.
                            postDetail = PostDetailEntity.parseJsonObject(response.optJSONObject("resultMessage"));
                            if (postDetail == null) {
                                return;
                            }
                            activity.updateDetail(postDetail);
                        }
                    }
                }
            });
        }
    }

    /**
     * The filter and sort come from the fields, not from parameters, so loadFloors must set them
     * first. AppVersion here is the package versionCode, or 1 if the package lookup fails.
     */
    private void requestFloorPage(final int postMasterId, int pageNo) {
        Context c = activity;
        if (c != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.floorListUrl);
            builder.putIntString("postMasterId", postMasterId);
            builder.putIntString("userId", AccountUtils.getUserIdInt(c));
            builder.putIntString("onlyPoster", (onlyLandlord) ? 1 : 0);
            builder.putIntString("sortRule", (sortDesc) ? 1 : 0);
            builder.putIntString("pageSize", pageSize);
            builder.putIntString("pageNo", pageNo);
            builder.addDeviceInfo(c);
            PackageManager manager = c.getPackageManager();
            try {
                PackageInfo packageInfo = manager.getPackageInfo(c.getPackageName(), 0);
                builder.putIntString("AppVersion", packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
                builder.putIntString("AppVersion", 1);
            }
            builder.build().execute(new JsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (activity != null) {
                        activity.dismissLoading();
                        activity.refreshComplete();

                        // Undoes the advance made in loadFloors, so the next pull-up retries the
                        // same page.
                        floorPageIndex--;
                        // Checked after stepping back. A failure on page 3 becomes index 2 and
                        // toasts, while a failure on page 2 becomes index 1 and stays silent.
                        if (floorPageIndex > 1 && hasFloorLoaded) {
                            ToastUtils.showShort(activity, StringResourceIds.no_network_when_refresh);
                            hasFloorLoaded = false;
                        }
                    }
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    if (activity != null) {
                        hasFloorLoaded = true;
                        activity.refreshComplete();
                        int pageCount = response.optInt("pageCount");
                        floorPageIndex = response.optInt("pageIndex");
                        // Only unfiltered browsing is remembered, so leaving an empty
                        // landlord-only view can return to it.
                        if (!onlyLandlord) {
                            savedFloorPageIndex = floorPageIndex;
                        }
                        List<PostFloorEntity> floors = PostFloorEntity.parseJsonArray(response.optJSONArray("resultList"));
                        // Example: pageCount 0 with landlord-only shows a toast, resets the screen
                        // state and the flag, and restores the saved index. It then returns before
                        // appending floors or updating floorPageCount. pageCount 0 without the
                        // filter shows the empty hint instead.
                        if (floorPageIndex >= pageCount) {
                            if (pageCount==0){
                                if (onlyLandlord){
                                    ToastUtils.showShort(activity,"楼主还未发表评论～");
                                    activity.resetPostState();
                                    onlyLandlord=false;
                                    floorPageIndex=savedFloorPageIndex;
                                    return;
                                }else {
                                    activity.showFooterEnd("暂时还没有评论 ~");
                                    activity.setHintMargin(15);
                                }
                            }else {
                                activity.showFooterEnd("没有更多评论了");
                                activity.removeFooterMargin();
                            }
                        } else {
                            activity.removeFooterMargin();
                            activity.showFooterLoading();
                        }
                        //判空处理缓存
                        if (floorPageIndex == 1 && floors != null) {
                            // Only a non-null parsed page-1 list replaces the cache.
                            floorCache = floors;
                        }
                        // Page 1 clears floorList, so a refresh or a filter change replaces the
                        // list instead of appending to it.
                        if (floorPageIndex == 1) {
                            //清空数据
                            floorList.clear();
                            if (showSortToast) {
                                String sortPrompt = onlyLandlord ? "只看楼主" : "取消只看楼主";
                                ToastUtils.showShort(activity, sortPrompt);
                            }
                        }
                        appendFloors(floors);
                        activity.setSortState(onlyLandlord, sortDesc);
                        // Set after appending. loadFloors compares the index against this value to
                        // decide whether another page exists.
                        floorPageCount = pageCount;
                    }
                }
            });
        }
    }

    /**
     * Builds new PhotoInfo objects carrying height, width, id, path and the original flag. The
     * background upload loop then iterates a list of its own. A null input gives null.
     */
    private List<PhotoInfo> copyPhotoInfos(List<PhotoInfo> input) {
        if (input == null) {
            return null;
        }
        List<PhotoInfo> result = new ArrayList<>();
        for (PhotoInfo photoInfo : input) {
            PhotoInfo copy = new PhotoInfo();
            copy.setHeight(photoInfo.getHeight());
            copy.setWidth(photoInfo.getWidth());
            copy.setPhotoId(photoInfo.getPhotoId());
            copy.setPhotoPath(photoInfo.getPhotoPath());
            copy.setSelectOrigin(photoInfo.isSelectOrigin());
            result.add(copy);
        }
        return result;
    }

    /**
     * isCollection 1 means collect. Success reports 1 for collect and 0 for uncollect, and failure
     * reports the opposite code. Any response counts as success, since its body is ignored.
     */
    public void collectPost(int postMasterId, int userId, final int isCollection) {
        if (activity != null) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.collectPostUrl);
            builder.putIntString("postMasterId", postMasterId);
            builder.putIntString("userId", userId);
            builder.putIntString("isCollection", isCollection);
            builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
            builder.putValue("AppVersion", DensityUtils.getAppVersion(activity));
            builder.build().execute(new StringResponseCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (activity != null) {
                        if (isCollection == 1) {
                            activity.onCollectFail(0);
                        } else {
                            activity.onCollectFail(1);
                        }
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (activity != null) {
                        if (isCollection == 1) {
                            activity.onCollectSuccess(1);
                        } else {
                            activity.onCollectSuccess(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends to floorList, which the adapter was given. The first call with a live activity
     * creates the adapter and attaches it through activity.setAdapter. Later calls only notify.
     */
    public void appendFloors(List<PostFloorEntity> newFloors) {
        if (newFloors != null) {
            floorList.addAll(newFloors);
        }
        if (adapter == null && activity != null) {
            adapter = new SectionPostDetailAdapter(activity);
            adapter.setListener(activity);
            adapter.setGalleryCallback(activity);
            adapter.setFloors(floorList);
            activity.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns -1 for a null entity or a null status. Otherwise the status string is parsed as an
     * integer.
     */
    private int parseLiveStatus(FreeCourseEntity entity) {
        if (entity == null) {
            return -1;
        }
        if (entity.getLiveStatus() == null) {
            return -1;
        }
        return Integer.parseInt(entity.getLiveStatus());
    }

    /**
     * Deletes the post. The response body is ignored. Any successful response calls onDeleteSuccess
     * on the activity.
     */
    public void deletePost(int postMasterId) {
        if (activity != null) {

            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.DELETE_POST);

            builder.putValue("userId", AccountUtils.getUserId(activity));
            builder.putIntString("postMasterId", postMasterId);
            builder.addDeviceInfo(activity);
            builder.build().execute(new JsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    if (activity != null) {
                        activity.onDeleteSuccess();
                    }
                }
            });
        }
    }

    /**
     * Needs postDetail from loadPostDetail and a live activity, or nothing is sent. postMasterId
     * comes from the field last set by loadFloors, while albumParentId comes from the loaded post.
     */
    public void replyToPost(final String content, final String richText, final List<ImageLinkEntity> imageLinks, final List<AtUserEntity> atUserList) {
        if (postDetail == null || activity == null) {
            return;
        }
        Context c = activity;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.replyPostUrl);
        builder.putIntString("postMasterId", postMasterId);
        builder.putValue("userId", AccountUtils.getUserId(c));
        builder.putIntString("albumParentId", postDetail.getPostMasterId());
        builder.putIntString("albumChildId", postDetail.getAlbumChildId());
        builder.putValue("postSubject", "");
        builder.putValue("content", content);
        // richText and userInfoList are sent only when at least one user is mentioned.
        if (!CollectionUtils.isEmpty(atUserList)) {
            builder.putValue("richText", richText);
        }
        // externalLinks tells the server whether postLinks is present: 1 with links, 0 without.
        if (imageLinks != null && imageLinks.size() > 0) {
            builder.putIntString("externalLinks", 1);
            JSONArray array = ImageLinkEntity.parseList2JsonArray(imageLinks);
            builder.putValue("postLinks", array);
        } else {
            builder.putIntString("externalLinks", 0);
        }
        if (!CollectionUtils.isEmpty(atUserList)) {
            JSONArray jsonArray = AtUserEntity.toJsonArray(atUserList);
            builder.putValue("userInfoList", jsonArray);
        }
        builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
        builder.putValue("AppVersion", DensityUtils.getAppVersion(c));
        builder.putValue("deviceType", Build.MANUFACTURER + " " + Build.MODEL);
        // On success, the reply appears immediately as a local floor built from the sent values.
        // The new floor id comes from resultMessage. The floor goes to the top of both floorList
        // and floorCache before the comments reload.
        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity != null) {
                    activity.dismissDialog();
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (activity == null) {
                    return;
                }
                activity.clearEditor();
                if (response == null) {
                    return;
                }
                String rs = response.optString("rsdesp");
                if (!TextUtils.isEmpty(rs)) {
                    ToastUtils.showShort(activity, rs);
                }
                // The new floor is added only once the floor list has been set up, so a reply sent
                // before the adapter exists just clears the editor and toasts.
                if (floorList == null || floorCache == null || adapter == null || activity == null) {
                    return;
                }

                int postSlaveId = response.optInt("resultMessage");
                PostFloorEntity entity = new PostFloorEntity();
                entity.setPostSlaveId(postSlaveId);
                entity.setContent(content);
                entity.setRichText(richText);
                entity.setUserInfoList(atUserList);
                entity.setUserNickname(AccountUtils.getNickName(c));
                // A fixed display text used until the floors reload from the server.
                entity.setPostTime("1分钟前");
                entity.setUserId(AccountUtils.getUserIdInt(c));
                // Marked as having links whatever imageLinks holds.
                entity.setExternalLinks(true);
                entity.setPostLinkList(imageLinks);

                floorList.add(0, entity);
                floorCache.add(0, entity);
                adapter.notifyDataSetChanged();
                activity.scrollToTop();
                activity.incrementReplyCount();
                activity.loadComments();
            }
        };
        builder.build().execute(callback);
    }

    /**
     * A null or empty list does nothing. Otherwise each copied photo not marked original is
     * compressed, and each existing file is uploaded from a new thread. Every upload gets a
     * PictureUploadCallback sharing one link list and one counter. Example: 3 photos give total 3,
     * and replyToPost runs after the third successful response.
     */
    public void uploadPictures(List<PhotoInfo> photoInfos, final String content, final String richText, final List<AtUserEntity> atUserList) {
        if (photoInfos == null || photoInfos.size() == 0) {
            return;
        }
        final List<PhotoInfo> copyPhotoInfos = copyPhotoInfos(photoInfos);
        final List<ImageLinkEntity> imageLinks = new ArrayList<>();
        final int total = copyPhotoInfos.size();
        // A one-element array so that the upload callbacks can share one counter they all
        // increment.
        final int[] count = {0};
        new Thread(() -> {
            for (int i = 0; i < total; i++) {
                // Stops starting new uploads once the screen is gone. Uploads already sent still
                // answer their callbacks.
                if (activity == null) {
                    return;
                }
                File scaleFile = new File(copyPhotoInfos.get(i).getPhotoPath());
                String path = copyPhotoInfos.get(i).getPhotoPath();
                // Only photos not marked "original" are compressed; the photo as it is or its
                // compressed file is uploaded if it exists.
                if (!copyPhotoInfos.get(i).isSelectOrigin()) {
                    //压缩图片
                    File file = new ImageCompressor.Builder(path).build().compress();
                    path = file.getPath();
                    scaleFile = new File(path);
                }
                if (scaleFile != null && scaleFile.exists()) {
                    MultipartBuilder builder = RequestFactory.newUpload();
                    builder.markUnsafe();
                    builder.setUrl(ApiUrls.uploadPictureUrl);
                    builder.addFile("data", "picture", scaleFile);
                    com.zhy.http.okhttp.request.RequestCall okRequest = builder.build();
                    // 300000 ms, five minutes, for each of the connect, write and read timeouts.
                    okRequest.connTimeOut(300000L);
                    okRequest.writeTimeOut(300000L);
                    okRequest.readTimeOut(300000L);
                    // Inside the lambda, this is still the presenter, which the callback needs for
                    // activity and replyToPost.
                    okRequest.execute(new PictureUploadCallback(this, imageLinks, count, total, content, richText, atUserList));
                }
            }
        }).start();

    }

    /**
     * status true means follow. The in-progress flag drops duplicate taps until a response or
     * error arrives.
     */
    public void followUser(final int attentionId, final boolean status) {
        if (followInProgress || activity == null) {
            return;
        }
        followInProgress = true;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.followUserUrl);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("attentUserId", attentionId);
        builder.putIntString("attentFlag", status ? 1 : 0);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(activity));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                followInProgress = false;
                if (activity != null) {
                    ToastUtils.showShort(activity, "网络异常");
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                followInProgress = false;
                int rs = response.optInt("rs");
                // rs 1 is success. Following switches the button to its unfollow state with a
                // toast, and unfollowing switches it back. Other codes toast rsdesp, or a default
                // message when rsdesp is empty.
                if (1 == rs) {
                    if (activity != null) {
                        if (status) {
                            activity.showUnfocus();
                            ToastUtils.showShort(activity, "关注成功");
                        } else {
                            activity.showFocus();
                        }
                    }
                    return;
                }
                if (activity != null) {
                    String error = response.optString("rsdesp");
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showShort(activity, response.optString("rsdesp"));
                    } else {
                        if (status) {
                            ToastUtils.showShort(activity, "关注失败");
                        } else {
                            ToastUtils.showShort(activity, "取消关注失败");
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports a share with operateType 1 and ignores both the response and any error.
     */
    public void sharePost(int serviceId, int serviceType, String shareSource) {
        if (activity == null) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.sharePostUrl);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.addDeviceInfo(activity);
        builder.putIntString("serviceId", serviceId);
        builder.putIntString("serviceType", serviceType);
        builder.putIntString("operateType", 1);
        builder.putValue("shareSource", shareSource);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
