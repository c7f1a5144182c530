/*
 * Shows group members as rows for choosing someone to mention, with a delete mode that adds a
 * remove button to each row. Data arrives through setData, as items plus a SparseArray of cached
 * user info keyed by IM id, or through addItems. onBindViewHolder looks up each member's info and
 * hands the member, the info and the delete flag to the holder. Row clicks go to the
 * OnAtItemListener, and the delete button opens a confirmation dialog whose confirm calls
 * onRemoveMember. Holders keep the position they were bound at, and each mutating method here
 * refreshes the whole list.
 */
package com.app.message.ui.chat.at;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.message.ColorRes2;
import com.app.message.DrawableIds;
import com.app.message.MessageLayouts;
import com.app.message.group.role.UserRole;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAtAdapter extends RecyclerView.Adapter<ChatAtAdapter.ViewHolder> {
    LayoutInflater inflater;
    /**
     * 所有数据
     */
    List<ChatAtItem> items = new ArrayList<>();
    /**
     * 删除模式
     */
    private boolean deleteMode = false;
    OnAtItemListener listener;
    private SparseArray<UserInfoEntity> memberUserInfos;


    public ChatAtAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // The listener is taken from the Context only when it implements OnAtItemListener;
        // otherwise it stays null.
        if (context instanceof OnAtItemListener) {
            this.listener = (OnAtItemListener) context;
        }
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not followed by any notify
     * call.
     */
    public List<ChatAtItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // items can be null after setData(null), so the count falls back to 0.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ChatAtAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(MessageLayouts.item_chat_at_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Set new data in current list.
     */
    public void setData(final List<ChatAtItem> di, SparseArray<UserInfoEntity> memberUserInfos) {
        // Keeps the caller's list object itself, so later clearItems, addItems and removeItem
        // change that same list.
        this.items = di;
        this.memberUserInfos = memberUserInfos;
        notifyDataSetChanged();
    }

    /**
     * 清空后添加 items
     */
    public void addItems(List<ChatAtItem> list) {
        // An empty or null list leaves the current rows untouched instead of clearing them.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Clearing first makes the result exactly the given list; for example, 5 current rows plus
        // a 3-item list gives 3 rows.
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();

    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // The full refresh rebinds the rows after the removed one, so their stored positions move
        // down; removing position 2 of 5 makes the old row 3 report position 2 on click.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder hv, int position) {
        if (items == null) {
            return;
        }

        /**
         * 处理数据
         * List<ChatAtItem>      --->        GroupMemberEntity     --->         ViewHolder
         */
        ChatAtItem item = items.get(position);
        if (item == null) {
            return;
        }
        GroupMemberEntity member = item.getMember();
        if (member == null) {
            return;
        }

        UserInfoEntity entity = null;
        // A member with no cached entry gets null, which shows the default avatar and no badges in
        // bindData.
        if (memberUserInfos != null && memberUserInfos.size() > 0) {
            /**
             * 按 imId 查找缓存的用户信息
             */
            entity = memberUserInfos.get(member.getUserImId());
        }

        /**
         * 处理数据
         */
        hv.setListener(listener, position);
        // The position is stored before binding because onClick and the remove dialog report this
        // stored value, not the adapter's live position.
        hv.bindData(member, entity, deleteMode);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView userAvatar;
        ImageView vipTeacherIv;
        ImageView identityIv;
        TextView userName;
        RelativeLayout itemLayout;
        ImageView deleteMemberBtn;

        OnAtItemListener listener;
        /**
         * Set by setListener on every bind; read by onClick and passed into the remove
         * confirmation.
         */
        int position;
        GroupMemberEntity member;
        /**
         * Read once per holder from the account flag and passed to buildPrefixedText to choose how
         * the name is composed.
         */
        private boolean isTeacher;

        public ViewHolder(View view) {
            super(view);
            isTeacher = AccountUtils.isFlagT(view.getContext());
            // Binding must come before the click listener is set, because itemLayout is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            itemLayout.setOnClickListener(this);
        }

        public void setListener(OnAtItemListener l, int position) {
            this.listener = l;
            this.position = position;
        }

        /**
         * 列表点击 和 删除 监听
         */
        @Override
        public void onClick(View v) {
            /**
             * @ 列表点击
             */
            if (v == itemLayout) {
                // The whole row reports a plain item click with the bound position.
                listener.onItemClick(position);
            }
            /**
             * 删除群成员
             */
            else if (v == deleteMemberBtn) {
                showRemoveConfirm(position, member);
            }
        }

        public void bindData(GroupMemberEntity item, UserInfoEntity entity, boolean delete) {
            if (item == null) {
                return;
            }
            this.member = item;

            // 删除按钮
            if (delete) {
                deleteMemberBtn.setVisibility(View.VISIBLE);
            } else {
                deleteMemberBtn.setVisibility(View.GONE);
            }
            // Re-attached on every bind; while the button is GONE it cannot be clicked, so the
            // listener only matters in delete mode.
            deleteMemberBtn.setOnClickListener(this);

            String memberName = "";
            // The group nickname wins unless it is empty or the literal text "null"; then the
            // cached user nickname is used, and if that is missing too the name stays empty.
            if (!TextUtils.isEmpty(item.getNickName()) && !item.getNickName().equals("null")) {
                memberName = item.getNickName();
            } else if (entity != null && !TextUtils.isEmpty(entity.getNickName())) {
                memberName = entity.getNickName();
            }
            String label = "";
            int groupRole = item.getGroupRole();
            // Only roles from 1 up to the number of UserRole constants get a label; 0, negatives
            // and larger values leave it empty.
            if (groupRole > 0 && groupRole <= UserRole.values().length) {
                label = UserRole.getRoleLabel(groupRole);
            }
            // A cached width of 0 or less means none has been computed yet, so 20 is passed
            // instead.
            int end = (GroupChatUtils.cachedCharWidth <= 0) ? 20 : GroupChatUtils.cachedCharWidth;
            CharSequence title = GroupChatUtils.buildPrefixedText(isTeacher, end, memberName, item.getRealName(), label);
            userName.setText(title);

            // Without cached user info the avatar falls back to the default and the badges are
            // hidden.
            if (entity == null) {
                userAvatar.setImageURI(Uri.parse("res:///" + DrawableIds.im_button_avatar_default));
                identityIv.setVisibility(View.GONE);
                vipTeacherIv.setVisibility(View.GONE);
                return;
            }
            if (entity.getUserId() > 0) {
                userAvatar.setImageURI(Uri.parse(AccountUtils.buildUserUrl(entity.getUserId())));
            } else {
                userAvatar.setImageURI(Uri.parse("res:///" + DrawableIds.im_button_avatar_default));
            }

            identityIv.setVisibility(View.GONE);
            vipTeacherIv.setVisibility(View.VISIBLE);
            // The identity badge is always hidden here; user type 1 shows the VIP icon, type 2 the
            // teacher icon, and any other type hides the badge.
            if (entity.getUserType() == 1) {
                vipTeacherIv.setImageResource(DrawableIds.sunland_vip);
            } else if (entity.getUserType() == 2) {
                vipTeacherIv.setImageResource(DrawableIds.teacher);
            } else {
                vipTeacherIv.setVisibility(View.GONE);
            }
            // Group role 1 overrides the user-type result and always shows the teacher icon, even
            // for user type 0.
            if (item.getGroupRole() == 1) {
                vipTeacherIv.setVisibility(View.VISIBLE);
                vipTeacherIv.setImageResource(DrawableIds.teacher);
            }

        }

        /**
         * 移除群成员前的确认框
         */
        private void showRemoveConfirm(int position, GroupMemberEntity item) {
            // The confirm handler captures the position and member passed in, so it acts on the
            // row that was clicked even if the dialog stays open while the list changes.
            BaseDialog.Builder builder = new BaseDialog.Builder(itemView.getContext());
            builder.setTitle("移除群成员");
            builder.setContent("确定要将该学员从本群中移出？");
            builder.setRightText("确定");
            builder.setRightButtonColor(ColorRes2.color_value_ff7767);
            builder.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 删除群成员
                     */
                    listener.onRemoveMember(position, item);
                }
            });
            builder.setLeftText("取消");
            builder.build().show();
        }

    }

    /**
     * @人的监听
     */
    interface OnAtItemListener {
        /**
         * 列表项点击回调
         */
        void onItemClick(int position);

        /**
         * 移除群 成员的 回调
         */
        void onRemoveMember(int position, GroupMemberEntity item);
    }

}
