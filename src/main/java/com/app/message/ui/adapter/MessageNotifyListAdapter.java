/*
 * Recycler adapter for one tab of notification messages, binding each entry into a
 * MessageNotifyListHolder card. A tap marks the entry read, redraws it, and then navigates.
 * openEntity first tries to route by messageType. When it returns false, skipTo routes by skipType
 * and may start ClearReadNotifyService. infoType decides which click event is logged, and only
 * values 2 and 3 log anything.
 */
package com.app.message.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.NotifyListEntityUIInterface;
import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.push.PushHandler;
import com.app.core.push.PushNavigator;
import com.app.core.service.ClearReadNotifyService;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.serviceimpl.MessagePushServiceImpl;
import com.app.message.ui.activity.messagenotifylist.MessageNotifyListHolder;
import com.app.message.ui.activity.notifyhome.NotifyBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyListAdapter extends BaseRecyclerAdapter<NotifyBaseHolder> {
    /**
     * List owned by the adapter. replaceItems and appendItems copy elements into it.
     */
    private List<NotifyListEntityUIInterface> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * 标记当前页面种类
     */
    private int infoType;

    public MessageNotifyListAdapter(Context context, int infoType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.infoType = infoType;
    }

    private NotifyListEntityUIInterface getItem(int position) {
        return items.get(position);
    }

    @Override
    public int _getItemCount() {
        return items.size();
    }

    @Override
    public NotifyBaseHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout.
        return new MessageNotifyListHolder(inflater.inflate(LayoutRes.item_message_notify_list, parent, false));
    }

    public void replaceItems(List<? extends NotifyListEntityUIInterface> items) {
        // Null or empty input is ignored, so the old rows stay. Neither method calls a notify
        // method itself.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
    }

    public void appendItems(List<? extends NotifyListEntityUIInterface> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.addAll(items);
    }

    /**
     * Returns false only for a null entity or a MESSAGE_CHANNEL entry with a non-zero skipType,
     * which sends the caller on to skipTo. Every other path counts as handled, including an empty
     * messageType that does nothing.
     */
    private boolean openEntity(final NotifyListItemEntity listItemEntity) {
        if (listItemEntity == null) return false;
        //尝试通过messageType  来解析
        String messageType = listItemEntity.getMessageType();
        listItemEntity.getTitle();
        if (TextUtils.isEmpty(messageType)) return true;
        String linkUrl = listItemEntity.getLinkUrl();
        // Without a link, only QUESTION with type 1, MEDAL and APPOINT_CONSULT open a page.
        // APPOINT_CONSULT passes postMasterId as mConsultId, and other types do nothing.
        if (TextUtils.isEmpty(linkUrl)) {
            if (messageType.equals("QUESTION")) {
                if (listItemEntity.getType() == 1) {
                    BbsNavigator.openQuestionDetail(listItemEntity.getServiceId());
                }
            } else if (messageType.equals("MEDAL")) {
                //跳转个人中心
                RouteNavigator.openUserProfile(AccountUtils.getUserIdInt(context));
            } else if (messageType.equals("APPOINT_CONSULT")) {
                ARouter.getInstance().build("/message/ConsultAppointmentDetailActivity")
                        .withInt("mConsultId", listItemEntity.getPostMasterId())
                        .navigation();
            }
            return true;
        }
        // WEB_URL opens the link unchanged. MESSAGE_CHANNEL first passes the link through
        // DensityUtils.buildUrl and sets dontAppend. Any other type with a link only shows a
        // failure toast.
        if (messageType.equals("WEB_URL")) {
            String notify = "click see more , cur normal url: " + linkUrl;

            String finalLinkUrl = linkUrl;
            ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", finalLinkUrl).withBoolean("isShowShareBtn", true).withString("title", "示例学堂").navigation();
        } else if (messageType.equals("MESSAGE_CHANNEL")) {
            if (listItemEntity.getSkipType() != 0) { // 带参跳转
                return false;
            }
            String notify = "click see more , cur msg channel url: " + linkUrl;
            String finalLinkUrl = linkUrl;
            finalLinkUrl = DensityUtils.buildUrl(context, finalLinkUrl);
            ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", finalLinkUrl).withBoolean("dontAppend", true).withBoolean("isShowShareBtn", true).withString("title", "示例学堂").navigation();
        } else {
            ToastUtils.showShort(context, "打开页面详情失败");
        }
        return true;
    }

    @Override
    public void _onBindViewHolder(NotifyBaseHolder holder, final int position) {
        holder.bind(getItem(position));
        if (position == 0) {
            // Copying the current params keeps the holder's width and height while the margins are
            // reset. Every row gets 10dp left and right, and only the first row gets 10dp top.
            // applyDimension returns pixels as a float and the cast truncates, so at density 2.0,
            // 10dp becomes 20px.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            params1.setMargins(left, top, right, 0);
            holder.itemView.setLayoutParams(params1);
        } else {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            params1.setMargins(left, top, right, 0);
            holder.itemView.setLayoutParams(params1);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The cast requires every item to be
                // a NotifyListItemEntity.
                NotifyListItemEntity listItemEntity = (NotifyListItemEntity) getItem(position);
                listItemEntity.setReadFlag(true);

                // The base adapter's positions are offset by its headers, so with one header, item
                // 0 is refreshed at adapter position 1.
                notifyItemChanged(position + getHeaderCount());
                if (!openEntity(listItemEntity)) {
                    skipTo(listItemEntity);
                }

                if (infoType == 3) {
                    UserActionLog.recordAction(context, "click_systeminfo", "infohelper_page");
                } else if (infoType == 2) {
                    UserActionLog.recordAction(context, "click_activityinfo", "infohelper_page");
                }
            }
        });
    }

    /**
     * Routes by skipType. Types 1 and 2 go through PushNavigator, and 3 and 4 open the web page
     * with the URL from DensityUtils.buildUrl. Type 5 goes to handleWechatPage, and any other
     * value goes to PushHandler with the infohelper_page source.
     */
    private void skipTo(NotifyListItemEntity listItemEntity) {
        listItemEntity.getTitle();
        int skipType = listItemEntity.getSkipType();
        if (skipType == 1 || skipType == 2) {
            PushNavigator.navigateByUrl(context, listItemEntity.getLinkUrl(), AccountUtils.getUserIdInt(context));
        } else if (skipType == 3 || skipType == 4) {

            String finalLinkUrl = DensityUtils.buildUrl(context, listItemEntity.getLinkUrl());
            if (skipType == 4) {
                // Type 4 also carries the message id, so messageId 42 adds messageId=42 to the URL
                // query.
                Uri.Builder builder = Uri.parse(finalLinkUrl).buildUpon();
                builder.appendQueryParameter("messageId", String.valueOf(listItemEntity.getMessageId()));
                finalLinkUrl = builder.toString();
            }
            ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", finalLinkUrl).withBoolean("dontAppend", true).withString("title", "示例学堂").navigation();
        } else if (skipType == 5) {
            MessagePushServiceImpl.handleWechatPage(listItemEntity.getLinkUrl());
        } else {
            PushHandler.Companion.handlePush(skipType, listItemEntity.getLinkUrl(), context, "infohelper_page");
        }
        // Only types 1, 2, 3, 5 and 6 start ClearReadNotifyService with the relId and messageId.
        // Type 4 and all other values don't.
        if (skipType == 1
                || skipType == 2
                || skipType == 3
                || skipType == 5
                || skipType == 6) {

            ClearReadNotifyService.start(context, listItemEntity.getRelId(), listItemEntity.getMessageId());
        }
    }

}
