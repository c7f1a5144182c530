/*
 * Runs the class-message list: `replaceItems` and `appendItems` fill one shared item list,
 * `_onCreateViewHolder` inflates a `ClassMessageListHolder` for each row, and `_onBindViewHolder`
 * binds data, sets margins and installs a click handler. A click marks the item read, redraws its
 * row and logs two user actions. It then opens a web page for the item through `ARouter`, with
 * extra query parameters appended to the item's link. Positions given to `getItem` are data
 * indexes; `getHeaderCount` is added only when notifying the `RecyclerView`.
 */
package com.app.message.ui.activity.messagenotifylist;

import android.app.Activity;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.NotifyListEntityUIInterface;
import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.ui.activity.notifyhome.NotifyBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级消息-适配器
 *
 */

public class ClassMessageAdapter extends BaseRecyclerAdapter<NotifyBaseHolder>{
    private LayoutInflater inflater;
    /**
     * Shared backing list for binding and clicks. It changes only through `replaceItems` and
     * `appendItems`, and items are appended in page order.
     */
    private List<NotifyListEntityUIInterface> items = new ArrayList<>();
    private Activity activity;

    public ClassMessageAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Indexes the data list directly, so the caller must pass a position without the header
     * offset.
     */
    private NotifyListEntityUIInterface getItem(int position) {
        return items.get(position);
    }


    @Override
    public int _getItemCount() {
        return items.size();
    }


    /**
     * On an empty list this returns early, so the rows already shown stay in place rather than
     * being cleared.
     */
    public void replaceItems(List<? extends NotifyListItemEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        items.clear();
        items.addAll(list);
    }

    @Override
    public NotifyBaseHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes.item_class_message_list, parent, false);

        return new ClassMessageListHolder(view);
    }

    /**
     * 添加下一页数据
     * @param list 下一页数据
     */
    public void appendItems(List<? extends NotifyListItemEntity> list) {
        // An empty page leaves the list unchanged.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        items.addAll(list);
    }


    @Override
    public void _onBindViewHolder(NotifyBaseHolder holder, final int position) {
        holder.bind(getItem(position));

        // Both branches set margins because holders are recycled. A holder that once showed row 0
        // must have its top margin reset to 0 when reused lower down, or a gap would remain.
        if (position == 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            // Converts 10dp to pixels for the current screen density, for example 30px at density
            // 3.0. Row 0 gets this margin on top as well as on its sides.
            int layoutMarin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10,
                    activity.getResources().getDisplayMetrics());
            lp.setMargins(layoutMarin, layoutMarin, layoutMarin, 0);
            holder.itemView.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            int layoutMarin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10,
                    activity.getResources().getDisplayMetrics());
            lp.setMargins(layoutMarin, 0, layoutMarin, 0);
            holder.itemView.setLayoutParams(lp);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The cast assumes every stored item is a `NotifyListItemEntity`, which holds
                // because only such lists are added. Setting the read flag locally lets the rebind
                // below draw the row in its read colours.
                NotifyListItemEntity item =  (NotifyListItemEntity) getItem(position);
                item.setReadFlag(true);
                // The adapter row sits after any header rows. With one header, data position 0 is
                // adapter row 1, so the header count is added here.
                notifyItemChanged(position + getHeaderCount());
                UserActionLog.recordAction(activity, "click_classinfo", "infohelper_page", item.getRelId());

                // Keeps the item's own link and adds `isTeacher`, `userId` and `messageId` as
                // query parameters. `dontAppend` is passed as true to the opened page, and request
                // code 17 is used when navigating.
                Uri.Builder uriBuilder = Uri.parse(item.getLinkUrl()).buildUpon();
                uriBuilder.appendQueryParameter("isTeacher","1");
                uriBuilder.appendQueryParameter("userId",AccountUtils.getUserId(activity));
                uriBuilder.appendQueryParameter("messageId",String.valueOf(item.getMessageId()));
                ARouter.getInstance()
                        .build("/app/SunlandWebActivity").withString("url", uriBuilder.toString())
                        .withBoolean("dontAppend", true)
                        .withString("title","通知详情")
                        .navigation(activity, 17);
                UserActionLog.recordAction(activity, "click_enter_notice_deteal",
                        "headteacher_notice_list_page", item.getRelId());
            }
        });
    }
}
