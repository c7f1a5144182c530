package com.app.bbs.unreadMessage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.NewBBSMessageEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 社区消息Adapter
 */

public class NewBBSMessageAdapter extends BaseRecyclerAdapter<NewBBSMessageAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<NewBBSMessageEntity.MessageBean> messages;

    public NewBBSMessageAdapter(List<NewBBSMessageEntity.MessageBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int _getItemCount() {
        return null == messages ? 0 : messages.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewLayout = LayoutInflater.from(context)
                .inflate(LayoutIds.item_new_message_list, parent,
                        false);
        ViewHolder viewHolder = new ViewHolder(viewLayout);
        return viewHolder;
    }

    @Override
    public void _onBindViewHolder(ViewHolder holder, int position) {
        holder.messageWholeLayout.setVisibility(View.VISIBLE);
        //获取消息的实体类
        NewBBSMessageEntity.MessageBean messageBean = messages.get(position);
        //设置第一个昵称
        holder.firstName.setText(messageBean.getFromUserNickName());
        //获取消息内容
        String msgContent = messageBean.getMsgContent();
        //判断是否有图片，有图片加标签
        if (messageBean.getHasLinks() == 1) {
            msgContent = "[图片]".concat(msgContent);
        }
        //判断消息类型
        switch (messageBean.getType()) {
            case 1:
                holder.typeString.setText("评论了你的帖子");
                holder.secondName.setVisibility(View.GONE);
                holder.praise.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(msgContent);
                break;
            case 2:
                holder.typeString.setText("赞了你的帖子");
                holder.secondName.setVisibility(View.GONE);
                holder.praise.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);
                break;
            case 3:
                holder.typeString.setText("回复了你的评论");
                holder.secondName.setVisibility(View.GONE);
                holder.praise.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(msgContent);
                break;
            case 4:
                holder.typeString.setText("赞了你的评论");
                holder.secondName.setVisibility(View.GONE);
                holder.praise.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);
                break;
            case 5:
                holder.typeString.setText("回复了");
                holder.secondName.setVisibility(View.VISIBLE);
                holder.secondName.setText(messageBean.getToUserNickName());
                holder.praise.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(msgContent);
                break;
            case 6:
                holder.typeString.setText("回复了你");
                holder.secondName.setVisibility(View.GONE);
                holder.praise.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(msgContent);
                break;
            case 7:
            case 8:
                holder.typeString.setText("@了你");
                holder.secondName.setVisibility(View.GONE);
                holder.praise.setVisibility(View.GONE);
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(msgContent);
                break;
            default:
                holder.messageWholeLayout.setVisibility(View.GONE);
                return;
        }
        //判断消息状态是否为已删除
        if (messageBean.getMsgState() == 1) {
            //修改文字字符串
            String deleteString = "";
            if (messageBean.getType() == 1) {
                deleteString = "该评论已删除";
            } else {
                deleteString = "该回复已删除";
            }
            int dp5 = (int) DensityUtils.dpToPx(context, 5);
            int dp2 = (int) DensityUtils.dpToPx(context, 2.5f);
            //设置pading
            holder.content.setPadding(dp5, dp2, dp5, dp2);
            //设置背景
            holder.content.setBackgroundResource(DrawableIds.shape_5px_corner_f2f2f2);
            //首先设定字体颜色和字体大小
            holder.content.setTextColor(Color.parseColor("#8B8B8B"));
            holder.content.setTextSize(10);
            holder.content.setText(deleteString);
        } else {
            //设置pading为0
            holder.content.setPadding(0, 0, 0, 0);
            //设置背景为透明
            holder.content.setBackgroundColor(Color.argb(0, 0, 0, 0));
            //首先设定字体颜色和字体大小
            holder.content.setTextColor(Color.parseColor("#333333"));
            holder.content.setTextSize(14);
        }
        String imgUrl = messageBean.getImageUrl();
        //一些状态的判断
        if (1 == messageBean.getPostDeleteFlag()) {
            holder.defaultContent.setText("帖子被删除");
            holder.defaultContent.setVisibility(View.VISIBLE);
            holder.messageThumbnailImageView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(imgUrl)) {
            holder.messageThumbnailImageView.setVisibility(View.VISIBLE);
            holder.messageThumbnailImageView.setImageURI(imgUrl);
            holder.defaultContent.setVisibility(View.GONE);
        } else {
            holder.defaultContent.setText(messageBean.getContent());
            holder.defaultContent.setVisibility(View.VISIBLE);
            holder.messageThumbnailImageView.setVisibility(View.GONE);
        }
        //设置头像
        String avatarUrl = AccountUtils.buildUserUrl(messageBean.getFromUserId());
        holder.messageHeaderImageView.setImageURI(avatarUrl);
        //设置时间显示
        holder.time.setText(TimeUtils.formatTimeAgo(messageBean.getCreateTime()));

        //判断身份标识图标
        switch (messageBean.getIsVip()) {
            default:
                holder.identitySign.setVisibility(View.GONE);
                break;
            case 1:
                holder.identitySign.setVisibility(View.VISIBLE);
                holder.identitySign.setImageResource(DrawableIds.sunland_vip);
                break;
            case 2:
                holder.identitySign.setVisibility(View.VISIBLE);
                holder.identitySign.setImageResource(DrawableIds.teacher);
                break;
        }

        //加载全部回复布局添加tag
        holder.messageWholeLayout.setTag(messageBean);
        holder.messageWholeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NewBBSMessageEntity.MessageBean messageBean = (NewBBSMessageEntity.MessageBean) v.getTag();
        //判断消息类型
        switch (messageBean.getType()) {
            case 1:
            case 7:
                BbsNavigator.openPostDetail(messageBean.getPostMasterId());
                break;
            case 2:
                BbsNavigator.openPostDetailWithPraise(messageBean.getPostMasterId(), true);
                break;
            case 5:
            case 3:
            case 4:
            case 6:
                RouteNavigator.openFloorReply(messageBean.getToServiceId(), messageBean.getFromUserId()
                        , messageBean.getFromServiceId(), messageBean.getFromUserNickName()
                        , true);
                break;
            case 8:
                RouteNavigator.openFloorReply(messageBean.getFromServiceId(), messageBean.getFromUserId()
                        , messageBean.getFromServiceId(), messageBean.getFromUserNickName()
                        , true);
                break;
            default:
                return;
        }
    }

    public void setMessages(List<NewBBSMessageEntity.MessageBean> messages) {
        this.messages = messages;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout messageWholeLayout;
        SimpleDraweeView messageHeaderImageView;
        ImageView identitySign;
        TextView firstName;
        TextView secondName;
        TextView content;
        ImageView praise;
        TextView time;
        TextView defaultContent;
        TextView typeString;
        SimpleDraweeView messageThumbnailImageView;

        public ViewHolder(View viewLayout) {
            super(viewLayout);
            ButterKnife.bind(this, viewLayout);

        }
    }
}
