/*
 * Backs the notification list: it holds the rows, picks one of three holder layouts per row and
 * turns a row tap into navigation. _getItemViewType sends APPOINT_CONSULT rows to a large or small
 * consult layout by screen width and all other rows to the common layout; _onCreateViewHolder maps
 * those numbers back to holders. On a click, handleItemClick first routes by message type and
 * link. When it returns false, jumpToDetail routes by skip type instead. Each click then logs an
 * event chosen by notifyType.
 */
package com.app.message.ui.activity.notifylist;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.NotifyListEntityUIInterface;
import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.push.PushNavigator;
import com.app.core.service.ClearReadNotifyService;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.R;
import com.app.message.ui.activity.notifyhome.NotifyBaseHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NotifyListAdapter extends BaseRecyclerAdapter<NotifyBaseHolder> {

    /**
     * View type numbers are these constants' ordinals. _getItemViewType and _onCreateViewHolder
     * both use ordinal(), so the two stay consistent if the order changes.
     */
    enum ItemType {
        COMMON,
        CONSULT_SMALL,
        CONSULT_LARGE
    }

    private Context context;
    private LayoutInflater inflater;

    /**
     * Elements are cast to NotifyListItemEntity when the view type is chosen and when a row is
     * clicked, so only that type may be added.
     */
    private List<NotifyListEntityUIInterface> items = new ArrayList<>();

    private int notifyType;
    /**
     * Screen width in pixels, read once in the constructor and compared with 640 to choose the
     * consult layout.
     */
    private int screenWidth;

    public NotifyListAdapter(Context context, int notifyType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.notifyType = notifyType;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }


    private NotifyListEntityUIInterface getItem(int position) {
        return items.get(position);
    }


    @Override
    public int _getItemCount() {
        return items.size();
    }

    @Override
    public int _getItemViewType(int position) {
        NotifyListItemEntity item = (NotifyListItemEntity) getItem(position);
        String messageType = item.getMessageType();
        if ("APPOINT_CONSULT".equals(messageType)) {
            // The test is strictly greater than 640. A 720-pixel-wide screen gets CONSULT_LARGE,
            // and a screen exactly 640 wide gets CONSULT_SMALL.
            if (screenWidth > 640) {
                return ItemType.CONSULT_LARGE.ordinal();
            } else {
                return ItemType.CONSULT_SMALL.ordinal();
            }
        } else {
            return ItemType.COMMON.ordinal();
        }
    }

    @Override
    public NotifyBaseHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.CONSULT_SMALL.ordinal()) {
            return new NotifyListConsultSamllHolder(inflater.inflate(R.layout.item_notify_list_consult_small, parent, false));
        } else if (viewType == ItemType.CONSULT_LARGE.ordinal()) {
            return new NotifyListConsultLargeHolder(inflater.inflate(R.layout.item_notify_list_consult_large, parent, false));
        } else {
            return new NotifyListHolder(inflater.inflate(R.layout.item_notify_list, parent, false));
        }
    }

    /**
     * When CollectionUtils.isEmpty reports the input empty, this returns without clearing, so the
     * old rows stay. Otherwise the list is emptied and refilled. Callers must notify the adapter
     * afterwards.
     */
    public void replaceItems(List<? extends NotifyListEntityUIInterface> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Appends in order with no duplicate check; empty input is ignored. Callers must notify the
     * adapter afterwards.
     */
    public void addItems(List<? extends NotifyListEntityUIInterface> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.addAll(items);
    }

    /**
     * Returns false only for a null item, or for a MESSAGE_CHANNEL link whose skip type is
     * nonzero; in those cases the caller falls back to jumpToDetail. Every other case returns
     * true, even when nothing opens.
     */
    private boolean handleItemClick(NotifyListItemEntity item) {
        if (item == null) {
            return false;
        }

        UserActionLog.recordAction(context, "Click_SystemNotice_Detail", "SystemNoticeListPage", item.getMessageId());

        //通知的类型
        String messageType = item.getMessageType();
        //通知的标题
        item.getTitle();
        // A row with an empty message type does nothing here and still returns true, so
        // jumpToDetail is not tried.
        if (!TextUtils.isEmpty(messageType)) {
            //链接
            String url = item.getLinkUrl();
            if (!TextUtils.isEmpty(url)) {
                // When there is a link, WEB_URL opens the raw url in the web page and
                // MESSAGE_CHANNEL opens it after DensityUtils.buildUrl with dontAppend set. Any
                // other type only shows a failure toast.
                if (messageType.equals("WEB_URL")) {
                    String route = "click see more , cur normal url: " + url;
                    ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url).withBoolean("isShowShareBtn", true).withString("title", "示例学堂").navigation();
                } else if (messageType.equals("MESSAGE_CHANNEL")) {
                    int skipType = item.getSkipType();
                    if (skipType != 0) {
                        return false;
                    }
                    String route = "click see more , cur msg channel url: " + url;
                    String realUrl = DensityUtils.buildUrl(context, url);
                    ARouter.getInstance().build("/app/SunlandWebActivity")
                            .withString("url", realUrl)
                            .withBoolean("dontAppend", true)
                            .withBoolean("isShowShareBtn", true)
                            .withString("title", "示例学堂")
                            .navigation();
                } else {
                    ToastUtils.showShort(context, "打开页面详情失败");
                }
            } else {
                // Without a link, QUESTION opens the question only when type is 1, MEDAL opens the
                // current user's profile and APPOINT_CONSULT opens the appointment detail. Other
                // types do nothing.
                if (messageType.equals("QUESTION")) {
                    if (item.getType() == 1) {
                        BbsNavigator.openQuestionDetail(item.getServiceId());
                    }
                } else if (messageType.equals("MEDAL")) {
                    RouteNavigator.openUserProfile(AccountUtils.getUserIdInt(context));
                } else if (messageType.equals("APPOINT_CONSULT")) {
                    // If the content is not JSON, or has no int "id", the exception is printed and
                    // the detail page still opens with id 0.
                    int consultId = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(item.getContent());
                        consultId = jsonObject.getInt("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/message/ConsultAppointmentDetailActivity")
                            .withInt("mConsultId", consultId)
                            .navigation();
                }
            }
        }
        return true;
    }

    @Override
    public void _onBindViewHolder(NotifyBaseHolder holder, final int position) {
        holder.bind(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotifyListItemEntity item = (NotifyListItemEntity) getItem(position);

                // A false result from handleItemClick falls back to routing by skip type.
                if (!handleItemClick(item)) {
                    jumpToDetail(item);
                }

                // The event is logged after navigation for notifyType 1, 3 and 2; any other value
                // logs nothing.
                if (notifyType == 1) {
                    UserActionLog.recordAction(context, "Click_message", "Xuexi_tongzhi");
                } else if (notifyType == 3) {
                    UserActionLog.recordAction(context, "Click_message", "System_tongzhi");
                } else if (notifyType == 2) {
                    UserActionLog.recordAction(context, "Click_message", "Huodong_tongzhi");
                }
            }
        });
    }

    private void jumpToDetail(NotifyListItemEntity item) {
        item.getTitle();
        int skipType = item.getSkipType();
        // Skip types 1 and 2 go through PushNavigator with the raw link and the user id. Types 3
        // and 4 open the built url in the web page, and any other value shows an update-the-app
        // toast.
        if (skipType == 1 || skipType == 2) {
            PushNavigator.navigateByUrl(context, item.getLinkUrl(), AccountUtils.getUserIdInt(context));
        } else if (skipType == 3 || skipType == 4) {
            String realUrl = DensityUtils.buildUrl(context, item.getLinkUrl());
            ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", realUrl).withBoolean("dontAppend", true).withBoolean("isShowShareBtn", true).withString("title", "示例学堂").navigation();
        } else {
            ToastUtils.showShort(context, "请更新APP 至最新版本后，再查看");
        }

        /*
        设置为已读
         */
        if (skipType == 1
                || skipType == 2
                || skipType == 3) {
            ClearReadNotifyService.start(context, item.getRelId(), item.getMessageId());
        }
    }
}
