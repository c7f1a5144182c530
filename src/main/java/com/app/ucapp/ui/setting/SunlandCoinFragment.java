/*
 * Shows a paged list of coin records, where each pull-up loads the next page by POST and adds it
 * to one shared list that the adapter renders. pageNum tracks the last page shown: loadRecords
 * increments it before the request, a failed or rejected response rolls it back, and a parsed page
 * overwrites it with the server's value. The first page is also saved to a JSON cache, and on a
 * network failure for page 1 the cache is loaded instead. Records whose amount is zero are removed
 * after each append, so they never reach the adapter.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.daoutils.ScoreRecordEntityUtil;
import com.app.core.greendao.entity.ScoreRecordEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonCache;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SunlandCoinFragment extends Fragment {

    PullToRefreshListView mPullRefreshListView;

    /**
     * Set only when the host context is a SunlandAmountRecordActivity. It is used as the Context
     * for inflation, colors, toasts, the account lookup and the cache.
     */
    private SunlandAmountRecordActivity activity;
    /**
     * Holds every page appended so far. The adapter reads this list directly, so it must change
     * only through appendRecords, which then notifies the adapter.
     */
    private ArrayList<ScoreRecordEntity> records = new ArrayList<>();
    private ScoreRecordAdapter adapter;

    /**
     * Starts at 0, which means no page has loaded yet. The pull-up guard uses this value to allow
     * the first load unconditionally.
     */
    private int pageNum = 0;
    private int pageSize = 20;
    private int pageCount = 0;

    /**
     * Set by the cache callback and checked after JsonCache.loadJson returns, to decide whether
     * the failed page increment is kept. It is reset at the end of each error callback.
     */
    boolean cacheLoaded;

    class ScoreRecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int position) {
            return records == null ? null : records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Rows are inflated only when no recycled view is offered. Each new row gets a
                // ViewHolder stored as its tag so that later reuse skips the view lookups.
                convertView = LayoutInflater.from(activity).inflate(R.layout.coin_left_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // These are reset on every bind because recycled rows keep whatever visibility they
            // had before.
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.imageArrow.setVisibility(View.GONE);

            ScoreRecordEntity entity = records.get(position);
            viewHolder.textSignIn.setText(entity.getRuleName());

            int sunlandAmount = entity.getSunlandAmount();
            // Negative amounts keep their own sign and use the ce0000 color, while all others are
            // prefixed with "+" and use the ffa748 color. For example, -10 shows "-10" and 5 shows
            // "+5".
            if (sunlandAmount < 0) {
                viewHolder.textIncreasedCoin.setText(sunlandAmount + "");
                viewHolder.textIncreasedCoin.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ce0000));
            } else {
                viewHolder.textIncreasedCoin.setText("+" + sunlandAmount);
                viewHolder.textIncreasedCoin.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ffa748));
            }

            String createTime = entity.getCreateTime();
            // The remark shows the part of createTime before the first "T", or the whole string if
            // it contains no "T".
            String[] split = createTime.split("T");
            if (split[0] != null) {
                viewHolder.textRemark.setText(split[0]);
            }

            return convertView;
        }
    }

    class ViewHolder {
        TextView textSignIn;
        TextView textRemark;
        TextView textIncreasedCoin;
        View progressLayout;
        View imageArrow;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SunlandAmountRecordActivity) {
            activity = (SunlandAmountRecordActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout params from the container are not
        // applied.
        View view = inflater.inflate(R.layout.coin_record, null);
        ButterKnife.bind(this, view);
        // The adapter is created here, before onViewCreated starts the first load, because
        // appendRecords calls notifyDataSetChanged on it.
        setupPullToRefresh();
        setupAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRecords();
    }

    private void setupPullToRefresh() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with pageCount 3 and page 3 loaded, pageNum is 3, so the toast is
                // shown and no request is sent. While pageNum is 0, a request is always made.
                if (pageNum != 0 && pageNum >= pageCount) {
                    ToastUtils.showShort(activity, "没有更多记录了");
                    stopRefreshing();
                    return;
                }
                loadRecords();
            }
        });
    }

    private void appendRecords(ArrayList<ScoreRecordEntity> entities) {
        records.addAll(entities);
        // The filter runs over the whole list after each append, not only over the new page.
        removeEmptyRecords();
        adapter.notifyDataSetChanged();
    }

    private void removeEmptyRecords() {
        Iterator<ScoreRecordEntity> iterator = records.iterator();
        while (iterator.hasNext()) {
            ScoreRecordEntity currentEntity = iterator.next();
            if (currentEntity.getSunlandAmount() == 0) {
                iterator.remove();
            }
        }
    }

    private void setupAdapter() {
        adapter = new ScoreRecordAdapter();
        mPullRefreshListView.setAdapter(adapter);
    }

    private void stopRefreshing() {
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    public void loadRecords() {
        String userId = AccountUtils.getUserId(activity);

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/score_system/getScoreRecordListWithPagination");
        postBuilder.putValue("userId", userId);
        // The increment happens before the response arrives. Every early exit in the callbacks
        // must undo it, or the next pull would skip a page.
        postBuilder.putIntString("pageNum", ++pageNum);
        postBuilder.putIntString("pageSize", pageSize);
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String message = "getScoreRecord onError" + e.toString();
                stopRefreshing();
                ToastUtils.showShort(activity, activity.getString(R.string.network_unavailable));
                // Only the first page is cached, so only a failure on page 1 can fall back to
                // stored data.
                if (pageNum == 1) {
                    // fall back to the cached first page
                    JsonCache.loadJson(activity, "mobile_um/score_system/getScoreRecordListWithPagination", new JsonCache.JsonCallback() {
                        @Override
                        public void onLoaded(JSONObject cachedData) {
                            if (cachedData != null && cachedData.length() > 0) {
                                cacheLoaded = true;
                                parseRecordPage(cachedData);
                            }
                        }
                    });
                }
                // Without cached data the increment is undone, so the next pull-up asks for the
                // same page again.
                if (!cacheLoaded) {
                    pageNum--;
                }
                cacheLoaded = false;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String message = "onResponse: " + response;
                stopRefreshing();
                try {
                    // A missing response or an rs value other than 1 counts as a failed page and
                    // rolls back the counter.
                    if (response == null || response.getInt("rs") != 1) {
                        pageNum--;
                        return;
                    }
                    // The cache is written only for page 1, and under the same key that the error
                    // path reads from.
                    if (pageNum == 1 && response.length() > 0) {
                        JsonCache.saveJson(activity, "mobile_um/score_system/getScoreRecordListWithPagination", response);
                    }
                    parseRecordPage(response);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseRecordPage(JSONObject response) {
        try {
            JSONObject result = response.getJSONObject("resultMessage");
            // The server's page number replaces the local counter, and pageCount bounds the
            // pull-up guard in setupPullToRefresh.
            pageNum = result.getInt("pageNum");
            pageCount = result.getInt("pageCount");
            // If resultMessage, pageNum, pageCount or recordList is missing, the JSONException is
            // caught and nothing is appended. A missing pageCount or recordList can still leave
            // pageNum already updated.
            ArrayList<ScoreRecordEntity> entities = ScoreRecordEntityUtil.parseFromJsonArray(result.getJSONArray("recordList"));
            appendRecords(entities);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
