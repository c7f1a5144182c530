/*
 * Pages through a counselor's impressions. Each loadImpressions call posts the next page number
 * with a fixed page size. The callback then updates pageNo and pageCount from the reply and tells
 * the view whether more pages remain. These two counters are the only state kept between calls, so
 * one presenter serves one counselor's list. After detachView, replies still on their way do
 * nothing.
 */
package com.app.bbs.user;

import android.content.Context;

import com.app.core.greendao.entity.CounselorImpressionEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/** Loads a counselor's impressions page by page for CounselorImpressionListFragment. */
public class ImpressionPresenter {
    static final String IMPRESSION_LIST = ApiUrls.COMMUNITY_PREFIX + "getImpressionList.action";
    private static final int PAGE_SIZE = 10;

    public interface ImpressionView {
        void appendImpressions(List<CounselorImpressionEntity> impressions);
        void showEmpty();
        void setHasMore();
        void setNoMore();
        void showLoading();
        void hideLoading();
        void onFailed();
    }

    private final Context context;
    private ImpressionView view;
    /**
     * Counts the pages loaded so far; the request asks for pageNo + 1, so the first request asks
     * for page 1.
     */
    private int pageNo = 0;
    /**
     * Unknown until the first reply, so the first call always sends a request.
     */
    private int pageCount = Integer.MAX_VALUE;

    public ImpressionPresenter(Context context, ImpressionView view) {
        this.context = context;
        this.view = view;
    }

    /** Drops the view: a response arriving afterwards is ignored. */
    public void detachView() {
        view = null;
    }

    public void loadImpressions(int teacherId, String teacherEmail) {
        // For example, once 3 of 3 pages are loaded, the next call only marks the end and sends no
        // request.
        if (pageNo >= pageCount) {
            view.setNoMore();
            return;
        }
        PostBuilder request = RequestFactory.newPost();
        request.setUrl(IMPRESSION_LIST);
        request.putValue("userId", AccountUtils.getUserId(context));
        request.putIntString("teacherId", teacherId);
        request.putValue("teacherEmail", teacherEmail);
        request.putIntString("pageNo", pageNo + 1);
        request.putIntString("pageSize", PAGE_SIZE);
        request.build().execute(new JsonObjectCallback() {
            @Override
            public void onBefore(Request r, int id) {
                super.onBefore(r, id);
                if (view != null) view.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) return;
                view.hideLoading();
                view.onFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) return;
                view.hideLoading();
                JSONArray list = response == null ? null : response.optJSONArray("resultList");
                // A null reply sets pageCount to 0, so later calls stop without sending a request.
                pageCount = response == null ? 0 : response.optInt("pageCount");
                if (list == null || list.length() == 0) {
                    // An empty first page means there are no impressions at all; an empty later
                    // page only ends the list.
                    if (pageNo == 0) view.showEmpty();
                    else view.setNoMore();
                    return;
                }
                // Advanced only on a non-empty page, so a failed or empty load asks for the same
                // page the next time.
                pageNo++;
                view.appendImpressions(CounselorImpressionEntity.parseJSONArray(list));
                if (pageNo < pageCount) view.setHasMore();
                else view.setNoMore();
            }
        });
    }
}
