/*
 * Renders user search results: each row highlights the keyword, shows the follow state and an
 * identity badge, and can follow or unfollow that user. Binding reads from entities. A tap on the
 * follow button goes through followUser, which posts the change, updates the entity's relation and
 * redraws that row. BaseRecyclerAdapter supplies the header rows, so adapter positions are offset
 * by getHeaderCount. One requesting flag, shared by all rows, allows only one follow request at a
 * time.
 */
package com.app.bbs.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.SearchResultChildUserEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SearchResultChildTeacherAdapter extends BaseRecyclerAdapter<SearchResultChildTeacherAdapter.ViewHolder> {

    private List<SearchResultChildUserEntity> entities;
    private Context context;
    /**
     * Avatar and nickname taps are logged only when this is 0. Other values skip the log but still
     * open the profile.
     */
    private final int entryType;
    private final String keyword;
    /**
     * True while a follow request is in flight. Because it is shared across rows, a tap on a
     * different row is also ignored until the callback arrives.
     */
    private boolean requesting;

    public SearchResultChildTeacherAdapter(Context context, List<SearchResultChildUserEntity> entities, int entryType, String keyword) {
        this.context = context;
        this.entities = entities;
        this.entryType = entryType;
        this.keyword = keyword;
    }

    @Override
    public int _getItemCount() {
        // A null list is treated as empty.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_search_result_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void _onBindViewHolder(ViewHolder holder, final int position) {
        final String keyword = this.keyword;
        final SearchResultChildUserEntity user = entities.get(position);
        holder.sdvUserActSearchResult.setImageURI(user.getImageUrl());
        holder.tvNameUserActSearchResult.setText(DensityUtils.highlightKeyword(Color.parseColor("#ce0000"),
            user.getNickname(), keyword));
        String realName = user.getTrueName();
        // An empty or null real name hides the line instead of leaving a blank row.
        if (TextUtils.isEmpty(realName)) {
            holder.tvRealNameUserActSearchResult.setVisibility(View.GONE);
        } else {
            holder.tvRealNameUserActSearchResult.setVisibility(View.VISIBLE);
            SpannableString spannableString = DensityUtils.highlightKeyword(Color.parseColor("#ce0000"),
                realName, keyword);
            holder.tvRealNameUserActSearchResult.setText(spannableString);
        }

        // Only relation 1 counts as followed, shown in grey. Every other value shows the follow
        // prompt in the highlight color.
        boolean followed = user.getRelation() == 1;
        holder.tvFocusUserActSearchResult.setText(followed ? "已关注" : "关注");
        String htmlColor = followed ? "#999999" : "#ce0000";
        holder.tvFocusUserActSearchResult.setTextColor(Color.parseColor(htmlColor));
        String userCharacter = user.getUserCharacter();
        // V and T show their badge images. N, any other code and null hide the badge, so a
        // recycled row never keeps an old badge.
        if (userCharacter != null) {
            switch (userCharacter) {
                case "V":
                    holder.identity.setVisibility(View.VISIBLE);
                    holder.identity.setImageResource(DrawableIds.sunland_vip);
                    break;
                case "T":
                    holder.identity.setVisibility(View.VISIBLE);
                    holder.identity.setImageResource(DrawableIds.teacher);
                    break;
                case "N":
                default:
                    holder.identity.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.identity.setVisibility(View.GONE);
        }
        holder.sdvUserActSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and nickname taps behave the same; only the log call depends on
                // entryType.
                if (entryType == 0) {
                    UserActionLog.recordAction(context, "Click_nickname", "Searchresultpage");//点击头像
                }
                RouteNavigator.openUserProfile(user.getId());
            }
        });
        holder.tvNameUserActSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entryType == 0) {
                    UserActionLog.recordAction(context, "Click_nickname", "Searchresultpage");//点击昵称
                }
                RouteNavigator.openUserProfile(user.getId());
            }
        });
        holder.tvFocusUserActSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // followed is fixed when the row is bound. After a successful toggle the row is
                // rebound, so the next tap sees the new state.
                String action = followed ? "Click_alreadyfollow" : "Click_notfollow";
                UserActionLog.recordAction(context, action, "Searchresultpage");//点击关注
                followUser(position, user);
            }
        });
    }

    public void setData(List<SearchResultChildUserEntity> data) {
        // Replaces the list reference without notifying the adapter of the change.
        entities = data;
    }

    /**
     * 关注或取消关注用户
     */
    private void followUser(final int position, final SearchResultChildUserEntity user) {
        if (requesting) {
            return;
        }
        // Set before the request is built, so quick repeat taps return early.
        requesting = true;
        // Relation 1 sends 0 (unfollow); any other relation sends 1 (follow).
        final int flag = user.getRelation() == 1 ? 0 : 1;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.followUserUrl);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("attentUserId", user.getId());
        builder.putIntString("attentFlag", flag);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response, int entity) {
                requesting = false;
                // Stores the sent flag as the new relation, so it becomes 0 or 1. Unfollowing
                // relation 1 stores 0; following from any other value stores 1.
                user.setRelation(flag);
                String toastMsg = flag != 0 ? "关注成功" : "取消关注成功";
                ToastUtils.showShort(context, toastMsg);
                // Data index plus header count gives the adapter position: with one header, item 0
                // is redrawn at position 1.
                notifyItemChanged(position + getHeaderCount());
            }

            @Override
            public void onError(Call call, Exception e, int entity) {
                super.onError(call, e, entity);
                // The relation is left untouched on failure, so the row keeps showing the old
                // state.
                requesting = false;
                String toastMsg = flag != 0 ? "关注失败" : "取消关注失败";
                ToastUtils.showShort(context, toastMsg);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvUserActSearchResult;
        TextView tvNameUserActSearchResult;
        TextView tvRealNameUserActSearchResult;
        TextView tvFocusUserActSearchResult;
        ImageView identity;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields through
            // SearchResultChildTeacherAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
