/*
 * Adapts a list of PostDetailEntity search hits into rows for a ListView-style BaseAdapter.
 * setPosts supplies the list and setHandleClick supplies the navigation callback; neither
 * refreshes the list, so the caller must call notifyDataSetChanged afterwards. getView reuses
 * recycled rows through a tagged ViewHolder. It fills the avatar, badges, name, section, title and
 * HTML content, and rebinds every click listener for the post at that position. Clicks go to the
 * current HandleClick, and a null handler makes every click a no-op.
 */
package com.app.bbs.search;

import android.app.Activity;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchPostAdapter extends BaseAdapter {

    private static final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat FORMAT_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The avatar edge length in pixels, worked out once from 35 dp. It is used as the Fresco
     * resize target so that avatars are decoded at the size they are shown.
     */
    private int avatarSize;
    private List<PostDetailEntity> posts;
    private LayoutInflater inflater;
    private HandleClick handleClick;

    public SearchPostAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        avatarSize = (int) DensityUtils.dpToPx(context, 35.0F);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position while posts is
        // null.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts == null ? null : posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated only when there is nothing to recycle. The holder is stored as the
        // view's tag so that later recycled rows can get it back without binding again.
        if (null == convertView) {
            convertView = inflater.inflate(LayoutIds.item_post_search, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The first row hides its top divider and every later row shows it. Both branches are
        // needed because a recycled row may carry either state.
        if (position == 0) {
            vh.margin.setVisibility(View.GONE);
        } else {
            vh.margin.setVisibility(View.VISIBLE);
        }

        // The post is captured by the listeners below. Because rows are recycled, every listener
        // is set again on each call so that clicks reach the post now shown.
        PostDetailEntity post = posts.get(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleClick != null) {
                    handleClick.toPostDetail(post.getPostMasterId());
                }
            }
        });
        String userAvatarUrl;
        // A user id of 0 skips the avatar request, and the view's existing controller is
        // cleared.
        if (post.getUserId() != 0) {
            userAvatarUrl = AccountUtils.buildUserUrl(post.getUserId());
            com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(userAvatarUrl));
            requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(avatarSize, avatarSize));
            requestBuilder.setProgressiveRenderingEnabled(true);
            com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(request);
            com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) controllerBuilder).build();
            vh.ivAvatar.setController(controller);
        } else {
            vh.ivAvatar.setController(null);
        }

        // The teacher badge takes priority over the VIP badge. With isVip=true and isTeacher=true,
        // the VIP badge is first shown and then hidden, so only the teacher badge is visible.
        boolean isVip = post.isVip();
        boolean isTeacher = post.isTeacher();
        if (isVip) {
            vh.ivVip.setVisibility(View.VISIBLE);
        } else {
            vh.ivVip.setVisibility(View.GONE);
        }
        if (isTeacher) {
            vh.ivVip.setVisibility(View.GONE);
            vh.ivTeacher.setVisibility(View.VISIBLE);
        } else {
            vh.ivTeacher.setVisibility(View.GONE);
        }

        // A null nickname becomes an empty string, so a recycled row never keeps the previous
        // user's name.
        if (post.getUserNickname() != null) {
            vh.tvName.setText(post.getUserNickname());
        } else {
            vh.tvName.setText("");
        }
        vh.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleClick != null && post != null) {
                    handleClick.toUser(post.getUserId());
                }
            }
        });
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleClick != null && post != null) {
                    handleClick.toUser(post.getUserId());
                }
            }
        });
        String parentName = post.getAlbumParentName();
        vh.tvSection.setText(parentName);
        vh.tvSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleClick != null) {
                    handleClick.toSection(post.getAlbumParentId(), post.getAlbumChildId());
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleClick != null) {
                    handleClick.toPostDetail(post.getPostMasterId());
                }
            }
        });
        // Content is parsed as HTML and then emoticon spans are applied. Empty or null content
        // hides the view instead. The content click listener is set only in the visible case.
        if (!TextUtils.isEmpty(post.getContent())) {
            vh.tvContent.setVisibility(View.VISIBLE);
            vh.tvContent.setText(EmoticonHelper.toEmoticonSpannable(vh.tvContent, Html.fromHtml(post.getContent())));
            vh.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handleClick != null) {
                        handleClick.toPostDetail(post.getPostMasterId());
                    }
                }
            });
        } else {
            vh.tvContent.setVisibility(View.GONE);
        }
        vh.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleClick != null) {
                    handleClick.toPostDetail(post.getPostMasterId());
                }
            }
        });
        // The subject is also parsed as HTML, so tags in search hits (for example highlighting
        // markup) are rendered rather than shown as text.
        vh.tvTitle.setText(Html.fromHtml(post.getPostSubject()));
        return convertView;
    }

    /**
     * Holds the row's child views. The fields are package-private so that the generated
     * ViewBinding class can assign them.
     */
    static
    class ViewHolder {
        View margin;
        SimpleDraweeView ivAvatar;
        ImageView ivVip;
        ImageView ivTeacher;
        TextView tvName;
        TextView tvSection;
        //>>>>>>>>>>>内容区
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View view) {
            // ButterKnife fills the fields below from the row view. The binding's Unbinder is not
            // kept.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        long executeTime = System.currentTimeMillis();
        super.notifyDataSetChanged();
    }

    /**
     * Stores the reference only. The caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setPosts(List<PostDetailEntity> posts) {
        this.posts = posts;
    }

    public void setHandleClick(HandleClick handleClick) {
        this.handleClick = handleClick;
    }
}
