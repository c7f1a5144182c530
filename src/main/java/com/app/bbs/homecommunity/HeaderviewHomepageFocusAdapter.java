/*
 * Binds a list of recommended users to cards showing an avatar, a name, a score line and a follow
 * button, and sends follow or unfollow requests from each card. Each view holder keeps its bound
 * entity and an in-flight flag. A successful response updates the entity's relation and restyles
 * the card directly instead of rebinding through the adapter. The focus listener sits in a static
 * field, so every adapter instance shares it, and each setOnFocusClickListener call replaces it
 * for all of them.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemHeaderviewHomepageFocusBinding;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.HeaderRecommendEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HeaderviewHomepageFocusAdapter extends RecyclerView.Adapter<HeaderviewHomepageFocusAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor and update both replace this reference, possibly with null, which
     * getItemCount reports as zero items.
     */
    private List<HeaderRecommendEntity> mList = new ArrayList<>();
    private static OnFocusClickListener onFocusClickListener;

    public HeaderviewHomepageFocusAdapter(Context cxt, List<HeaderRecommendEntity> list) {
        mContext = cxt;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnFocusClickListener(OnFocusClickListener listener) {
        onFocusClickListener = listener;
    }

    /**
     * Swaps in the new list without copying it and rebinds every card.
     */
    public void update(List<HeaderRecommendEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context. The holder gets the adapter's context,
        // which it uses for requests, toasts and logging.
        ItemHeaderviewHomepageFocusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_headerview_homepage_focus, parent, false);
        return new MyViewHolder(binding, mContext);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemHeaderviewHomepageFocusBinding binding;
        private Context contextInHolder;
        private HeaderRecommendEntity mEntity;
        /**
         * Blocks a second follow request from the same card while one is in flight. Both onError
         * and onResponse clear it.
         */
        private boolean isFollowing = false;

        public MyViewHolder(ItemHeaderviewHomepageFocusBinding view, Context mContext) {
            super(view.getRoot());
            binding = view;
            contextInHolder = mContext;
        }

        /**
         * isFocus true sends attentFlag 1 and false sends 0. The signed-in user's id comes from
         * AccountUtils.
         */
        public void addFollow(int userId, final boolean isFocus) {
            if (isFollowing) {
                return;
            }
            isFollowing = true;
            PostBuilder bdr = RequestFactory.newPost();
            bdr.setUrl(ApiUrls.FOLLOW_USER_URL);
            bdr.putIntString("userId", AccountUtils.getUserIdInt(contextInHolder));
            bdr.putIntString("attentUserId", userId);
            bdr.putIntString("attentFlag", isFocus ? 1 : 0);
            bdr.addDeviceInfo(contextInHolder);

            bdr.build().enqueue(new RawJsonObjectCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    isFollowing = false;
                    ToastUtils.showShort(contextInHolder, "网络异常");
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    isFollowing = false;
                    // An rs of 1 means success. The relation on the bound entity is updated so
                    // later binds and clicks see it, and the card is restyled the same way
                    // bindData styles it.
                    if (1 == response.optInt("rs")) {

                        if (isFocus) {
                            mEntity.setRelation(1);
                            binding.ivFocusedHomecommunityFocusHeader.setVisibility(View.VISIBLE);
                            binding.tvFocusHomecommunityFocusHeader.setText("已关注");
                            binding.tvFocusHomecommunityFocusHeader.setTextColor(Color.parseColor("#ACACAC"));
                            ToastUtils.showShort(contextInHolder, "关注成功");
                            // The shared listener hears only about successful follows, never about
                            // unfollows.
                            if (onFocusClickListener != null) {
                                onFocusClickListener.onFocusClick();
                            }
                        } else {
                            mEntity.setRelation(0);
                            binding.ivFocusedHomecommunityFocusHeader.setVisibility(View.GONE);
                            binding.tvFocusHomecommunityFocusHeader.setText("+ 关注");
                            binding.tvFocusHomecommunityFocusHeader.setTextColor(Color.parseColor("#CE0000"));
                            ToastUtils.showShort(contextInHolder, "取消关注");
                        }

                    } else {
                        // On failure the server's rsdesp text is preferred. Without it, a fixed
                        // message matching the attempted action is shown.
                        if (!TextUtils.isEmpty(response.optString("rsdesp"))) {
                            ToastUtils.showShort(contextInHolder, response.optString("rsdesp"));
                        } else {
                            if (isFocus) {
                                ToastUtils.showShort(contextInHolder, "关注失败");
                            } else {
                                ToastUtils.showShort(contextInHolder, "取消关注失败");
                            }
                        }
                    }
                }
            });
        }

        /**
         * A null entity leaves the card as it was last bound.
         */
        public void bindData(final HeaderRecommendEntity entity, int position) {

            if (entity == null) {
                return;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels. The first card gets 50 at the start and 6 at the end, and
            // every other card gets 6 on both sides. Both branches set fresh params because a
            // reused holder may have sat at position 0 before.
            if (position == 0) {
                params.setMarginStart(50);
                params.setMarginEnd(6);
                binding.rlWholeItemHeaderviewHomepageFocus.setLayoutParams(params);
            } else {
                params.setMarginStart(6);
                params.setMarginEnd(6);
                binding.rlWholeItemHeaderviewHomepageFocus.setLayoutParams(params);
            }
            mEntity = entity;
            binding.sdvAvaterHomecommunityFocusHeader.setImageURI(entity.getImageUrl());
            binding.tvNameItemHeaderviewHomepageFocus.setText(entity.getUserNickName());

            String score = "";

            // An isVip of 2 shows the impression score, or "0" when it is null, with the teacher
            // badge and avatar background. Any other value shows the post count with the student
            // images.
            if (entity.getIsVip() == 2) {
                score = entity.getImpressScore() == null ? "0" : entity.getImpressScore();
                binding.ivIdentityItemHeaderviewHomepageFocus.setImageResource(DrawableIds.iv_teacher_item_headerview_homepage_focus);
                binding.ivAvaterBacHomecommunityFocusHeader.setImageResource(DrawableIds.iv_avater_bac_homecommunity_focus_header_t);
                binding.tvScoreItemHeaderviewHomepageFocus.setText(Html.fromHtml("<font color=#ACACAC>学员印象</font>" + "<font color=#F5A623>" + score + "</font><font color=#ACACAC>分</font>"));
            } else {
                int count = entity.getPostMasterCount();
                // Integer division shortens large counts and drops remainders. For example, 9999
                // stays "9999", 123456 becomes "12万", and 250000000 becomes "2亿".
                if (count < 10000) {
                    score = count + "";
                } else if (count < 100000000) {
                    score = count / 10000 + "万";
                } else {
                    score = count / 100000000 + "亿";
                }
                binding.ivIdentityItemHeaderviewHomepageFocus.setImageResource(DrawableIds.iv_student_item_headerview_homepage_focus);
                binding.ivAvaterBacHomecommunityFocusHeader.setImageResource(DrawableIds.iv_avater_bac_homecommunity_focus_header_s);
                binding.tvScoreItemHeaderviewHomepageFocus.setText(Html.fromHtml("<font color=#ACACAC>发帖量</font>" + "<font color=#F5A623>" + score + "</font>"));
            }


            // A relation of 1 means already followed, and any other value shows the follow prompt.
            if (1 == entity.getRelation()) {
                binding.ivFocusedHomecommunityFocusHeader.setVisibility(View.VISIBLE);
                binding.tvFocusHomecommunityFocusHeader.setText("已关注");
                binding.tvFocusHomecommunityFocusHeader.setTextColor(Color.parseColor("#ACACAC"));
            } else {
                binding.ivFocusedHomecommunityFocusHeader.setVisibility(View.GONE);
                binding.tvFocusHomecommunityFocusHeader.setText("+ 关注");
                binding.tvFocusHomecommunityFocusHeader.setTextColor(Color.parseColor("#CE0000"));
            }

            binding.llFocusHomecommunityFocusHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mEntity, the entity currently bound, so the action follows its latest
                    // relation, including changes made by addFollow.
                    if (mEntity == null) return;
                    if (mEntity.getRelation() == 1) {
                        // 点击时，取消关注
                        addFollow(mEntity.getUserId(), false);
                    } else {
                        // 点击时，关注
                        if (contextInHolder != null)
                            UserActionLog.recordAction(contextInHolder, "click follow card", "bbspage", AccountUtils.getUserIdInt(contextInHolder));
                        addFollow(mEntity.getUserId(), true);
                    }
                }
            });

            // Unlike the follow button, this listener uses the entity captured at bind time to
            // open that user's profile.
            binding.rlWholeItemHeaderviewHomepageFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contextInHolder != null)
                        UserActionLog.recordAction(contextInHolder, "click card information", "bbspage", AccountUtils.getUserIdInt(contextInHolder));
                    RouteNavigator.openUserProfile(entity.getUserId());
                }
            });

        }

        public ItemHeaderviewHomepageFocusBinding getBinding() {
            return binding;
        }
    }

    /**
     * Fired after a successful follow.
     */
    public interface OnFocusClickListener {
        void onFocusClick();
    }
}
