/*
 * Sends follow-related POST requests for the signed-in user and reports results to two separate
 * listeners. FollowView receives paged lists; ProfileUpdateListener receives the outcome of
 * following or unfollowing someone. loadFollowers and loadFollows share one pageIndex and one
 * pageCount, so each call fetches the next page and the server's reply then overwrites both
 * counters. Every request carries the user id, an OS string built from the SDK level, the app
 * version and a fixed channel code. Listeners are set after construction, and results are dropped
 * while they are null.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.os.Build;

import com.app.bbs.user.ProfileUpdateListener;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.norrovel.app.R;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowPresenter {
    /**
     * Receives paged list results. It stays null until setListener is called, and each callback
     * checks it.
     */
    private FollowView view;
    /**
     * Receives follow and unfollow results. It is set through setFollowView.
     */
    private ProfileUpdateListener followView;
    /**
     * Last page requested or confirmed by the server, 0 before the first load. Both list loaders
     * share it.
     */
    private int pageIndex = 0;
    /**
     * Total pages reported by the server. It stays 0 until a response carries the value.
     */
    private int pageCount;
    private int pageSize = 20;
    private Context context;

    public FollowPresenter(Context context) {
        this.context = context;
    }

    public void loadFollowers() {
        // Stops once the last page is reached; the first call passes because pageIndex is 0. For
        // example, after the server reports pageIndex 3 and pageCount 3, further calls return
        // here.
        if (pageIndex != 0 && pageIndex >= pageCount) return;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.MY_FOLLOWERS_URL);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("pageSize", pageSize);
        // Increments before sending, so the first request asks for page 1. onError decrements it
        // so that the next call asks for the same page again.
        builder.putIntString("pageNo", ++pageIndex);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(context));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view != null) {
                    view.onLoadEnd();
                    view.onError();
                }
                pageIndex--;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null or empty body returns without notifying the view and without undoing the
                // increment.
                if (response == null || response.length() == 0) return;
                try {
                    // The server's page number replaces the local one. A missing key leaves the
                    // incremented value in place.
                    pageIndex = response.getInt("pageIndex");
                } catch (JSONException e) {
                    // keep the current value
                }
                try {
                    pageCount = response.getInt("pageCount");
                } catch (JSONException e) {
                    // keep the current value
                }
                // With pageIndex 1 and pageCount 3, the view gets onMoreAvailable. If pageCount
                // was never received it is still 0, so onNoMore is reported.
                if (pageIndex >= pageCount) {
                    if (view != null) view.onNoMore();
                } else {
                    if (view != null) view.onMoreAvailable();
                }
                try {
                    // A missing resultList is only logged, so the view gets the paging callback
                    // but no list.
                    List<MyfriendEntity> list = MyfriendEntity.parseJSONArray(response.getJSONArray("resultList"));
                    if (view != null) view.onFollowersLoaded(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadFollows() {
        // Same paging flow as loadFollowers against the follows URL. It shares the same counters
        // and reports through the same onFollowersLoaded callback.
        if (pageIndex != 0 && pageIndex >= pageCount) return;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.MY_FOLLOWS_URL);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("pageSize", pageSize);
        builder.putIntString("pageNo", ++pageIndex);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(context));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view != null) {
                    view.onLoadEnd();
                    view.onError();
                }
                pageIndex--;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null || response.length() == 0) return;
                try {
                    pageIndex = response.getInt("pageIndex");
                } catch (JSONException e) {
                    // keep the current value
                }
                try {
                    pageCount = response.getInt("pageCount");
                } catch (JSONException e) {
                    // keep the current value
                }
                if (pageIndex >= pageCount) {
                    if (view != null) view.onNoMore();
                } else {
                    if (view != null) view.onMoreAvailable();
                }
                try {
                    List<MyfriendEntity> list = MyfriendEntity.parseJSONArray(response.getJSONArray("resultList"));
                    if (view != null) view.onFollowersLoaded(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * attentFlag 1 asks the server to follow userId. cancelFollow sends 0 to the same URL.
     */
    public void addFollow(int userId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FOLLOW_URL);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("attentUserId", userId);
        builder.putIntString("attentFlag", 1);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(context));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error passes the localized failure text through onUpdateSuccess.
                if (followView != null) followView.onUpdateSuccess(context.getString(R.string.add_follow_fail));
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null || response.length() == 0) return;
                int rs;
                try {
                    rs = response.getInt("rs");
                    // When rs is 1, the relation value inside resultMessage goes to onUpdateError.
                    // Any other rs passes the server's rsdesp text to onUpdateSuccess. A missing
                    // key is logged and nothing is reported.
                    if (rs == 1) {
                        int relation = response.getJSONObject("resultMessage").getInt("relation");
                        if (followView != null) followView.onUpdateError(relation);
                    } else {
                        String rsdesp = response.getString("rsdesp");
                        if (followView != null) followView.onUpdateSuccess(rsdesp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void cancelFollow(int userId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FOLLOW_URL);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("attentUserId", userId);
        builder.putIntString("attentFlag", 0);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(context));
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error passes the localized cancel-failure text through
                // onUpdateSuccess.
                if (followView != null) followView.onUpdateSuccess(context.getString(R.string.cancel_follow_fail));
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null || response.length() == 0) return;
                int rs;
                try {
                    rs = response.getInt("rs");
                    // When rs is 1, onSuccess is called. Otherwise the server's rsdesp text goes
                    // to onUpdateSuccess.
                    if (rs == 1) {
                        if (followView != null) followView.onSuccess();
                    } else {
                        String rsdesp = response.getString("rsdesp");
                        if (followView != null) followView.onUpdateSuccess(rsdesp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(FollowView listener) {
        this.view = listener;
    }

    public void setFollowView(ProfileUpdateListener followView) {
        this.followView = followView;
    }

    /**
     * Callbacks for the paged lists. In this class, onLoadEnd is called only when a request fails.
     */
    public interface FollowView {
        void onFollowersLoaded(List<MyfriendEntity> list);

        void onMoreAvailable();

        void onNoMore();

        void onLoadEnd();

        void onError();
    }
}
