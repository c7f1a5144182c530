package com.app.message.ui.chat.teacher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.core.ConsultType;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.entity.TeacherNotifyEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @des 班主任通知列表页
 */
public class TeacherNoticeActivity extends BaseActivity {

    PullToRefreshListView mNoticeListView;

    SunlandNoNetworkLayout viewNoNetwork;

    int childOrderId;

    /**
     * Pages are 1-based.
     */
    int pageIndex = 1;

    int pageSize = 20;

    TeacherNoticeAdapter adapter;

    public static void start(Context context, int childOrderId) {
        Intent intent = new Intent(context, TeacherNoticeActivity.class);
        intent.putExtra("childOrderId", childOrderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_teacher_notice_layout);
        // Views are bound here, before any use of mNoticeListView or viewNoNetwork below.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setActionBarTitle("班主任通知");

        // A missing extra yields -1, and loadNotices makes no request for a negative id, so the
        // list is never filled.
        childOrderId = getIntent().getIntExtra("childOrderId", -1);

        initListeners();

        adapter = new TeacherNoticeAdapter(this);
        mNoticeListView.setAdapter(adapter);

        if (isNetworkAvailable()) {
            mNoticeListView.setVisibility(View.VISIBLE);
            viewNoNetwork.setVisibility(View.GONE);
            showLoading();
            loadNotices(true);
        } else {
            mNoticeListView.setVisibility(View.GONE);
            viewNoNetwork.setVisibility(View.VISIBLE);
            viewNoNetwork.setButtonVisible(false);
        }
    }

    private void initListeners() {
        mNoticeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNotices(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNotices(false);
            }
        });
        mNoticeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept so onActivityResult can find the entity that was opened.
                clickedPosition = position - mNoticeListView.getRefreshableView().getHeaderViewsCount();
                TeacherNotifyEntity entity = adapter.getItem(clickedPosition);
                if (entity == null) {
                    return;
                }
                // 跳网页
                Uri uri = Uri.parse(entity.getLinkUrl());
                // The detail URL gets isTeacher=1 and the user id, and dontAppend is set to true.
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("isTeacher", "1");
                builder.appendQueryParameter("userId", AccountUtils.getUserId(TeacherNoticeActivity.this));
                ARouter.getInstance().build("/app/SunlandWebActivity")
                        .withString("url", builder.toString())
                        .withBoolean("dontAppend", true)
                        .withString("title", "通知详情")
                        .navigation(TeacherNoticeActivity.this, 17);
                // 埋点
                UserActionLog.recordAction(TeacherNoticeActivity.this, "click_enter_notice_deteal", "headteacher_notice_list_page", entity.getRelId());
            }
        });
    }

    private void loadNotices(final boolean isInit) {
        String message = "requestNoticeList isInit: " + isInit;
        if (childOrderId < 0) {
            return;
        }
        // A refresh restarts at page 1, while a pull-up reuses the current pageIndex, which
        // already points at the next page.
        if (isInit) {
            pageIndex = 1;
        }
        IMHttpRequestUtils.requestTeacherNotifyList(this, childOrderId, pageIndex, pageSize,
                new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String errorMessage = "requestNoticeList error: " + e.getMessage();
                // Called on every outcome so the pull indicator stops spinning.
                mNoticeListView.onRefreshComplete();
                // A failed first load swaps the list for the empty-state view. A failed pull-up
                // keeps the rows already shown and only shows a toast.
                if (isInit) {
                    mNoticeListView.setVisibility(View.GONE);
                    viewNoNetwork.setVisibility(View.VISIBLE);
                    viewNoNetwork.setNoNetworkTips("查询班主任通知失败了~");
                    viewNoNetwork.setButtonVisible(false);
                    viewNoNetwork.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
                } else {
                    mNoticeListView.setVisibility(View.VISIBLE);
                    viewNoNetwork.setVisibility(View.GONE);
                    ToastUtils.showShort(TeacherNoticeActivity.this, "请求班主任通知列表失败");
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String resStr = "res: " + response.toString();
                mNoticeListView.onRefreshComplete();
                // Without resultList, neither the views nor pageIndex change.
                if (response.optJSONArray("resultList") == null) {
                    return;
                }
                List<TeacherNotifyEntity> notifyEntityList = new Gson()
                        .fromJson(response.optJSONArray("resultList").toString(),
                                new TypeToken<List<TeacherNotifyEntity>>(){}.getType());

                // An empty first page shows the "no notices" state, while an empty later page
                // means the end was reached.
                if (CollectionUtils.isEmpty(notifyEntityList)) {
                    if (isInit) {
                        mNoticeListView.setVisibility(View.GONE);
                        viewNoNetwork.setVisibility(View.VISIBLE);
                        viewNoNetwork.setNoNetworkTips("暂无班主任通知消息");
                        viewNoNetwork.setButtonVisible(false);
                        viewNoNetwork.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
                    } else {
                        ToastUtils.showShort(TeacherNoticeActivity.this, "没有更多了");
                    }
                } else {
                    // The page advances only after a non-empty page arrives, so a failed or empty
                    // pull-up asks for the same page again. For example, after the first load
                    // pageIndex is 2 and the next pull-up requests page 2.
                    pageIndex++;
                    // On a refresh the adapter's rows are replaced, and on a pull-up they are
                    // appended.
                    adapter.updateItems(notifyEntityList, isInit);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after both success and error, so the loading indicator opened in onCreate
                // is hidden either way.
                hideLoading();
            }
        });
    }

    int clickedPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 matches the request code used when opening the detail page, so only that page's
        // successful return is handled here.
        if (resultCode == RESULT_OK && requestCode == 17) {
            boolean loadFinished = data.getBooleanExtra("isLoadFinished", false);
            TeacherNotifyEntity entity = adapter.getItem(clickedPosition);
            if (entity == null) {
                return;
            }
            // Only an unread notice whose page reported it finished loading is marked read.
            // Setting the flag first means a later return for the same item no longer lowers the
            // unread count.
            if (entity.getReadFlag() == 0 && loadFinished) {
                entity.setReadFlag((byte) 1);
                adapter.notifyDataSetChanged();
                // 减少消息列表页中班主任通知的未读数量
                ConsultDBHelper.reduceConsultSessionNotifyUnreadCnt(this, ConsultType.TEACHER.ordinal(), childOrderId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 记录埋点
        UserActionLog.recordAction(this, "click_back", "headteacher_notice_list_page");
    }
}
