/*
 * Adapts a list of group members to grid cells, drawing each cell's name, badge and avatar from
 * the member plus an optional user-info map keyed by IM id. The activity fills it with setMembers,
 * then edits it in place with updateMembers and removeMembers as group events arrive; each change
 * ends in notifyDataSetChanged. showMore turns the last cell of a multi-member list into a more or
 * add entry, and addMode swaps placeholder avatars for the add icon.
 */
package com.app.message.ui.chat.groupmember;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.DrawableRes2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {
    /**
     * The adapter's own list; it starts empty and is only cleared or refilled, never replaced.
     */
    private List<GroupMemberEntity> members = new ArrayList<>();
    private LayoutInflater inflater;
    private int itemLayoutId;
    private boolean showMore;
    /**
     * Null until the first non-empty setMembers stores a map.
     */
    private SparseArray<UserInfoEntity> userInfos;
    /**
     * Takes effect on the next getView; setAddMode itself does not notify the grid.
     */
    private boolean addMode;

    public GroupMemberAdapter(Context context, int itemLayoutId, boolean showMore) {
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutId = itemLayoutId;
        this.showMore = showMore;
    }


    @Override
    public int getCount() {
        return members == null ? 0 : members.size();
    }


    @Override
    public GroupMemberEntity getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells store their ViewHolder as the view tag; recycled cells get it back from the
        // tag instead of finding their views again.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroupMemberEntity member = getItem(position);
        UserInfoEntity userInfo = null;
        if (userInfos != null && userInfos.size() > 0) {
            // userInfos is keyed by the member's IM id. A miss leaves userInfo null, and bind then
            // shows no badge and a placeholder avatar.
            userInfo = userInfos.get(member.getUserImId());
        }
        // when enabled, the last cell of a multi-item list acts as the "more" entry
        holder.bind(member, userInfo, showMore && getCount() > 1 && position == getCount() - 1, addMode);

        return convertView;
    }

    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    static class ViewHolder {
        SimpleDraweeView memberAvatar;
        ImageView vipTeacherIcon;
        ImageView memberIdentity;
        TextView memberName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The name falls back from group nickname to user nickname to blank, the badge comes from
         * user type and group role, and the avatar depends on the more flag and the user id.
         */
        void bind(GroupMemberEntity member, UserInfoEntity userInfo, boolean showMoreView, boolean addMode) {
            if (member == null)
                return;
            // the stored member name may be the literal text "null"
            if (!TextUtils.isEmpty(member.getUserGroupNickName()) && !member.getUserGroupNickName().equals("null")) {
                memberName.setText(member.getUserGroupNickName());
            } else {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
                    memberName.setText(userInfo.getNickName());
                } else {
                    // a reused cell (the invite cell once a member is removed) keeps no earlier member's name
                    memberName.setText("");
                }
            }
            memberIdentity.setVisibility(View.GONE);

            // Without user info the cell ends here, so in addMode any such cell, the last one
            // included, shows the add icon, and otherwise the default avatar; it never shows the
            // see-more icon.
            if (userInfo == null) {
                vipTeacherIcon.setVisibility(View.GONE);
                if (addMode) {
                    memberAvatar.setImageURI(Uri.parse("res:///" + DrawableRes2.add_group_icon));
                } else {
                    memberAvatar.setImageURI(Uri.parse("res:///" + DrawableRes2.im_button_avatar_default));
                }
                return;
            }
            vipTeacherIcon.setVisibility(View.VISIBLE);
            // Type 1 gets the VIP badge, type 2 the teacher badge, and any other type gets no
            // badge.
            if (userInfo.getUserType() == 1) {
                vipTeacherIcon.setImageResource(DrawableRes2.sunland_vip);
            } else if (userInfo.getUserType() == 2) {
                vipTeacherIcon.setImageResource(DrawableRes2.teacher);
            } else
                vipTeacherIcon.setVisibility(View.GONE);

            // Role 1 overrides the user type: for example, a type-1 user with role 1 ends with the
            // teacher badge shown.
            if (member.getGroupRole() == 1) {
                vipTeacherIcon.setVisibility(View.VISIBLE);
                vipTeacherIcon.setImageResource(DrawableRes2.teacher);
            }
            // The more cell keeps the member's name but hides the badge and replaces the avatar
            // with the add or see-more icon.
            if (showMoreView) {
                if (addMode)
                    memberAvatar.setImageURI(Uri.parse("res:///" + DrawableRes2.add_group_icon));
                else
                    memberAvatar.setImageURI(Uri.parse("res:///" + DrawableRes2.ic_see_more_group_mem));
                vipTeacherIcon.setVisibility(View.GONE);
            } else {
                if (userInfo.getUserId() > 0)
                    memberAvatar.setImageURI(Uri.parse(AccountUtils.buildUserUrl(userInfo.getUserId())));
                else {
                    memberAvatar.setImageURI(Uri.parse("res:///" + DrawableRes2.im_button_avatar_default));
                }
            }
        }
    }

    public void updateMembers(List<GroupMemberEntity> memberToUpdate) {
        if (com.app.core.utils.CollectionUtils.isEmpty(memberToUpdate))
            return;
        for (GroupMemberEntity mem : memberToUpdate) {
            // indexOf matches by the entity's equals, so a member not already listed is skipped
            // rather than added.
            int index = members.indexOf(mem);
            if (index >= 0) {
                // A replaced member keeps its position in the grid.
                members.set(index, mem);
            }
        }
        notifyDataSetChanged();
    }

    public void setMembers(List<GroupMemberEntity> members, SparseArray<UserInfoEntity> userInfos) {
        // A null or empty list is ignored, leaving the previous members and user-info map in
        // place.
        if (com.app.core.utils.CollectionUtils.isEmpty(members))
            return;
        this.members.clear();
        this.members.addAll(members);
        this.userInfos = userInfos;
        notifyDataSetChanged();
    }

    public void removeMembers(List<GroupMemberEntity> members) {
        if (members == null || members.isEmpty())
            return;
        // Each entry removes the first equal member; entries not shown are skipped, and their user
        // infos stay in the map.
        for (int i = 0; i < members.size(); i++) {
            if (this.members.contains(members.get(i))) {
                this.members.remove(members.get(i));
            }
        }
        notifyDataSetChanged();
    }


}
