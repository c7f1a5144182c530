/*
 * Binds a list of MyfriendEntity to recycled row views for a ListView. Each row shows the avatar,
 * the nick name and a follow label chosen by the relation code. Tapping the label passes the row's
 * position to the FollowClickListener given at construction. The caller owns the list and acts on
 * the tap.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.core.greendao.entity.MyfriendEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

import java.util.List;

/**
 * The rows of the follow list: avatar, nick name and a follow button that reads the relation (0 follow, 1 followed,
 * 2 following each other) and tells the listener which row was tapped.
 */
public class MyFriendAdapter extends BaseAdapter {

    public interface FollowClickListener {
        void onFollowClick(int position);
    }

    private final Context context;
    private final List<MyfriendEntity> friends;
    private final FollowClickListener listener;

    public MyFriendAdapter(Context context, List<MyfriendEntity> friends, FollowClickListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, so the rows reflect the caller's current list
        // the next time they are rebound.
        this.friends = friends;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public MyfriendEntity getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list reorders and identify no particular
        // user.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, which is why the avatar, name, label and click listener are all set
        // again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_friend, parent, false);
        }
        MyfriendEntity friend = friends.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.iv_friend_avatar)).setImageURI(friend.getUserImg());
        ((TextView) convertView.findViewById(R.id.tv_friend_name)).setText(friend.getUserNickName());
        TextView follow = convertView.findViewById(R.id.tv_friend_follow);
        int relation = friend.getRelation();
        // Relation 0 reads follow, 2 reads mutual, and 1 or any other value reads followed.
        follow.setText(relation == 0 ? R.string.my_friend_follow : relation == 2 ? R.string.my_friend_mutual
                : R.string.my_friend_followed);
        // The listener is replaced on each bind so a recycled row reports its current position,
        // not the one it was first made for.
        follow.setOnClickListener(v -> listener.onFollowClick(position));
        return convertView;
    }
}
