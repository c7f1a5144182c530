/*
 * Builds rank-list POST requests from a GroupDataEntity and a group id, parses resultList with
 * Gson, and hands results to RankView through two paths. refresh feeds showRankList, which takes
 * the signed-in user's row out of the first page for the header. loadMore feeds handleRankPage,
 * which appends rows. Both paths update pageCount, which the footer and load-more logic read, and
 * isRealTime, which the header date label reads. givePraise posts a praise flag and ignores the
 * reply, and showTitle picks a title by rank type.
 */
package com.app.message.ui.grouprank;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.message.StringResources;
import com.app.message.entity.GroupDataEntity;
import com.app.message.entity.GroupRankEntity;
import com.app.message.im.manager.SimpleImManager;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a group rank list page by page from rankListUrl and pushes it to RankView. pageCount is
 * taken from each response. currentPage counts the pages loaded so far; a failed page is taken
 * back.
 */
public class RankPresenterImpl implements RankPresenter {

    /**
     * Every result goes to this view, and the Context and praise user id come from it.
     */
    private RankView view;
    private RankType rankType;
    /**
     * Starts at 1 because refresh loads page 1; refresh always requests page 1 but leaves this
     * counter as is.
     */
    private int currentPage = 1;
    /**
     * 0 until a response arrives, so loadMore returns without a request before then.
     */
    private int pageCount = 0;
    /**
     * Set on each refresh and loadMore; showRankList reads it for the ATTEND and LIVENESS header
     * date.
     */
    private boolean isRealTime = false;

    public RankPresenterImpl(RankView view, RankType rankType) {
        this.view = view;
        this.rankType = rankType;
    }

    @Override
    public void refresh(final GroupDataEntity entity, final int groupId, int pageSize, boolean realTime) {
        isRealTime = realTime;
        view.showLoading();

        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.rankListUrl);
        request.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        request.putIntString("userId", AccountUtils.getUserIdInt(view.getContext()));
        request.putIntString("groupId", groupId);
        request.putIntString("pageSize", pageSize);
        request.putIntString("pageNo", 1);
        request.putIntString("number", entity.getRankCount());
        request.putValue("queryTime", entity.getQueryTime());
        request.putIntString("type", entity.getType());
        request.addDeviceInfo(view.getContext());
        request.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.hideLoading();
                view.showError();
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                view.hideLoading();
                if (json == null) {
                    view.showError();
                    return;
                }
                String startTime = json.optString("startTime");
                String endTime = json.optString("endTime");
                // optInt gives 0 when a key is missing, so a missing myRank shows the header's
                // no-rank text and a missing pageCount makes later loadMore calls return at once.
                int groupRank = json.optInt("myRank");
                pageCount = json.optInt("pageCount");
                JSONArray array = json.optJSONArray("resultList");
                // A missing resultList gives null, which showRankList treats like an empty list.
                List<GroupRankEntity> list = array == null ? null : new Gson().fromJson(array.toString(),new TypeToken<List<GroupRankEntity>>(){}.getType());
                showRankList(startTime, endTime, groupRank, list);
            }
        });

    }

    @Override
    public void loadMore(GroupDataEntity entity, int groupId, int pageSize, boolean realTime) {
        isRealTime = realTime;
        if (currentPage >= pageCount) {
            return;
        }
        currentPage++;

        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.rankListUrl);
        request.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        request.putIntString("userId", AccountUtils.getUserIdInt(view.getContext()));
        request.putIntString("groupId", groupId);
        request.putIntString("pageSize", pageSize);
        request.putIntString("pageNo", currentPage);
        request.putIntString("number", entity.getRankCount());
        request.putValue("queryTime", entity.getQueryTime());
        request.putIntString("type", entity.getType());
        request.addDeviceInfo(view.getContext());
        request.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed page is taken back from currentPage and passed as null, so no rows are
                // added and only the footer and load-more state are updated.
                currentPage--;
                handleRankPage(null);
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                if (json == null) {
                    // A null body goes through onError, so it rolls back currentPage the same way
                    // a network failure does.
                    onError(null, null, id);
                    return;
                }
                // Read again from each page, so the last-page check uses the latest total.
                pageCount = json.optInt("pageCount");
                JSONArray array = json.optJSONArray("resultList");
                List<GroupRankEntity> list = array == null ? null : new Gson().fromJson(array.toString(),new TypeToken<List<GroupRankEntity>>(){}.getType());
                handleRankPage(list);
            }
        });
    }

    @Override
    public void givePraise(int toUserId, int praise) {
        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.praiseUrl);
        request.putIntString("toUserId", toUserId);
        request.putIntString("userId", view.getUserId());
        request.putIntString("isPraise", praise);
        request.addDeviceInfo(view.getContext());
        request.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONObject json, int id) {
            }
        });
    }

    @Override
    public void showTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            view.setTitle(title);
            return;
        }
        switch (rankType) {
            case AMOUNT:
                view.setTitle(view.getContext().getString(StringResources.group_detail_amount_rank));
                break;
            case ATTEND:
                view.setTitle(view.getContext().getString(StringResources.group_detail_attend_rank));
                break;
            case RANKLIST_ESTIMATED_SCORE:
                view.setTitle(view.getContext().getString(StringResources.group_detail_estimated_score_rank));
                break;
            case RANKLIST_ESTIMATED_INCREAMENT:
                view.setTitle(view.getContext().getString(StringResources.group_detail_estimated_increament_rank));
                break;
            case LIVENESS:
                view.setTitle(view.getContext().getString(StringResources.group_detail_liveness_rank));
                break;
            default:
                view.setTitle(view.getContext().getString(StringResources.group_detail_attend_rank));
                break;
        }
    }

    /**
     * First-page path. An empty list shows an error and leaves the header, footer and rows
     * untouched.
     */
    private void showRankList(final String startTime, final String endTime, final int groupRank, final List<GroupRankEntity> list) {
        if (list == null || list.size() == 0) {
            view.showError();
            return;
        }
        String topDateStr = "";
        String topTitle = "榜单";
        int footerTxtId = 0;
        // Picks the header title, date text and footer text by type. Date text is either
        // ranklist_top_time filled with startTime and endTime or the fixed up-to-yesterday label.
        // A type without a case gets an empty title and footer id 0.
        switch (rankType) {
            case AMOUNT:
                topTitle = "榜单";
                footerTxtId = StringResources.group_rank_amount_footer;
                topDateStr = "（截止到昨天）";
                break;
            case ATTEND:
                if (isRealTime) {
                    topDateStr = view.getContext().getResources().getString(StringResources.ranklist_top_time, startTime, endTime);
                } else {
                    topDateStr = "（截止到昨天）";
                }
                topTitle = "榜单";
                footerTxtId = StringResources.group_rank_attend_footer;
                break;
            case RANKLIST_EXERCISES_COUNT:
                topDateStr = view.getContext().getResources().getString(StringResources.ranklist_top_time, startTime, endTime);
                topTitle = "榜单";
                footerTxtId = StringResources.group_rank_exercises_count;
                break;
            case RANKLIST_ESTIMATED_SCORE:
                topDateStr = "（截止到昨天）";
                topTitle = "榜单";
                footerTxtId = StringResources.group_rank_estimated_score;
                break;
            case RANKLIST_ESTIMATED_INCREAMENT:
                topDateStr = view.getContext().getResources().getString(StringResources.ranklist_top_time, startTime, endTime);
                topTitle = "榜单";
                footerTxtId = StringResources.group_rank_estimated_score;
                break;
            // LIVENESS always shows the time range; the real-time flag changes only the title.
            case LIVENESS:
                if (isRealTime) {
                    topDateStr = view.getContext().getResources().getString(StringResources.ranklist_top_time, startTime, endTime);
                    topTitle = "榜单";
                } else {
                    topDateStr = view.getContext().getResources().getString(StringResources.ranklist_top_time, startTime, endTime);
                    topTitle = "七日榜单";
                }
                footerTxtId = StringResources.group_rank_liveness_footer;
                break;
            default:
                topTitle = "";
                break;
        }
        // The first row counts as the user's own only when its userId equals the signed-in id,
        // which is taken as 0 when empty. In that case it moves into the header and out of the
        // list; e.g. with account id 42 and a first row for 42, the header shows that row and the
        // list shrinks by one. Otherwise the header gets null.
        GroupRankEntity me = list.get(0);
        int user_id = 0;
        if (!TextUtils.isEmpty(AccountUtils.getUserId(view.getContext()))) {
            user_id = Integer.parseInt(AccountUtils.getUserId(view.getContext()));
        }
        if (me.getUserId() == user_id) {
            list.remove(0);
        } else {
            me = null;
        }

        view.showHeader(topTitle, topDateStr, groupRank, me);
        // With one page in all (pageCount 1), the footer is shown right after the first page.
        if (currentPage >= pageCount) {
            view.setLoadMoreEnabled(true);
            view.setFooterText(footerTxtId);
        } else {
            view.setLoadMoreEnabled(false);
        }
        // The first page goes through showMoreRanks, and later pages through showRanks.
        view.showMoreRanks(list);
    }

    /**
     * A null or empty list adds no rows but still updates the footer and load-more state. Unlike
     * showRankList, any type without a case falls back to the attend footer.
     */
    private void handleRankPage(List<GroupRankEntity> list) {
        if (list != null && list.size() > 0) {
            view.showRanks(list);
        }
        if (currentPage >= pageCount) {
            int footerTxtId;
            switch (rankType) {
                case AMOUNT:
                    footerTxtId = StringResources.group_rank_amount_footer;
                    break;
                case ATTEND:
                    footerTxtId = StringResources.group_rank_attend_footer;
                    break;
                case RANKLIST_EXERCISES_COUNT:
                    footerTxtId = StringResources.group_rank_exercises_count_footer;
                    break;
                case RANKLIST_ESTIMATED_SCORE:
                    footerTxtId = StringResources.group_rank_estimated_score;
                    break;
                case RANKLIST_ESTIMATED_INCREAMENT:
                    footerTxtId = StringResources.group_rank_estimated_score;
                    break;
                case LIVENESS:
                    footerTxtId = StringResources.group_rank_liveness_footer;
                    break;
                default:
                    footerTxtId = StringResources.group_rank_attend_footer;
                    break;
            }
            view.setLoadMoreEnabled(true);
            view.setFooterText(footerTxtId);
        } else {
            view.setLoadMoreEnabled(false);
        }
    }


}
