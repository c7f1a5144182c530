/*
 * List adapter that shows one row per MyfriendEntity, with an avatar, a nickname and at most one
 * badge. getView reuses recycled rows through the ViewHolder kept in each row's tag; the holder's
 * generated binding fills its fields from the inflated layout. getView then writes the entity's
 * values into those views.
 */
package com.app.message.ui.addrbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.LayoutRes;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class InterestedUserListAdapter extends BaseAdapter {
    private List<MyfriendEntity> entities;
    private Context context;

    public InterestedUserListAdapter(Context context, List<MyfriendEntity> entities) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list widget does not call getView for it; getItem
        // guards the same case.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities == null ? null : entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.layout_interested_user_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyfriendEntity entity = entities.get(position);
        int userId = entity.getUserId();
        int userType = entity.getIsVip();
        String name = entity.getUserNickName();
        // The avatar URL is built from the user id alone, not from any image field of the entity.
        String userurl = AccountUtils.buildUserUrl(userId);
        holder.mHeadPortrait.setImageURI(userurl);

        // 1: VIP user, 2: teacher
        if (userType == 1) {
            holder.mVipSymbol.setVisibility(View.VISIBLE);
            holder.mTeacherSymbol.setVisibility(View.GONE);
        } else if (userType == 2) {
            holder.mTeacherSymbol.setVisibility(View.VISIBLE);
            holder.mVipSymbol.setVisibility(View.GONE);
        } else {
            // Both badges are set on every path because the row may be reused from a user who had
            // a badge; any other value, such as 0, hides both.
            holder.mVipSymbol.setVisibility(View.GONE);
            holder.mTeacherSymbol.setVisibility(View.GONE);
        }
        holder.mTxtName.setText(name);
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView mHeadPortrait;

        ImageView mVipSymbol;

        ImageView mTeacherSymbol;

        TextView mTxtName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
