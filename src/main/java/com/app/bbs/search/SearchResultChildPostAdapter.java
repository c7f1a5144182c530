/*
 * Shows post search results and handles the actions on each row. bindPost fills a row from an
 * entity and wires listeners; each logs an analytics tag chosen by sourceType, then opens a
 * profile or the post detail, shows a share dialog or toggles a praise. A praise click runs
 * togglePraise, then sendPraiseRequest, then the network callback, then updatePraiseState. The
 * holder's post field and praising flag are shared between bind and that callback, so a reply can
 * tell whether the row still shows the post it was sent for. Sharing builds its texts through
 * stripHtml and its link through buildShareUrl.
 */
package com.app.bbs.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemSearchResultPostBinding;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.SearchResultChildPostEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.ApiUrls;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultChildPostAdapter extends
        BaseRecyclerAdapter<SearchResultChildPostAdapter.PostHolder> {

    private Context context;
    /**
     * 0 selects the search result page tags and any other value selects the post page tags;
     * profile clicks log only when it is 0.
     */
    private final int sourceType;
    /**
     * Held by reference, not copied; setPosts swaps the reference without triggering a refresh
     * here.
     */
    private List<SearchResultChildPostEntity> posts;

    public SearchResultChildPostAdapter(Context context, int sourceType, List<SearchResultChildPostEntity> posts) {
        this.context = context;
        this.sourceType = sourceType;
        this.posts = posts;
    }

    @Override
    public int _getItemCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public void _onBindViewHolder(PostHolder holder, int position) {
        SearchResultChildPostEntity entity = posts.get(position);
        holder.bindPost(entity, sourceType);
    }

    @Override
    public PostHolder _onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.item_search_result_post, viewGroup, false);
        return new PostHolder((ItemSearchResultPostBinding) binding, context);
    }

    public void setPosts(List<SearchResultChildPostEntity> posts) {
        this.posts = posts;
    }

    public static class PostHolder extends RecyclerView.ViewHolder {

        private ItemSearchResultPostBinding binding;
        private Context context;
        /**
         * The post most recently bound to this holder; the praise callback compares against it and
         * updatePraiseState changes it.
         */
        private SearchResultChildPostEntity post;
        /**
         * True while a praise request from this holder is pending. It belongs to the holder, not
         * the post, so after recycling it also blocks praise clicks on the newly bound post until
         * the reply arrives.
         */
        private boolean praising;

        public PostHolder(ItemSearchResultPostBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bindPost(final SearchResultChildPostEntity entity, final int sourceType) {

            // A null entity returns before anything is set, so the row keeps its previous views,
            // listeners and post field.
            if (entity == null) {
                return;
            }
            // updatePraiseState works on this field. A late response for a post that is no longer
            // bound updates only that post's entity.
            post = entity;

            binding.tvPostTitle.setText(Html.fromHtml(entity.getPost_subject()));

            // A non-empty external image URL adds only a text marker ahead of the content; no
            // picture is loaded into this row.
            if (entity.getExternalImageUrl() == null ||
                    entity.getExternalImageUrl().equals("")) {
                binding.tvPostContent.setText(Html.fromHtml(entity.getContent()));
            } else {
                binding.tvPostContent.setText(Html.fromHtml("[图片]" + entity.getContent()));
            }

            binding.ivAvatarPost.setImageURI(entity.getImage_url());
            binding.tvNamePost.setText(entity.getUser_nickname());
            binding.tvPostTime.setText(entity.getCreate_time());

            // The location icon and text are shown or hidden together, depending on whether the
            // album parent name is empty.
            if (entity.getAlbum_parent_name()==null ||
                    entity.getAlbum_parent_name().equals("")) {
                binding.ivPostLocation.setVisibility(View.GONE);
                binding.tvPostLocation.setVisibility(View.GONE);
            } else {
                binding.ivPostLocation.setVisibility(View.VISIBLE);
                binding.tvPostLocation.setVisibility(View.VISIBLE);
                binding.tvPostLocation.setText(entity.getAlbum_parent_name());
            }
            binding.tvPostShare.setText("" + entity.getShareCount());
            binding.tvPostReply.setText("" + entity.getReply_count());
            // Only 1 counts as praised for the icon; any other value shows the unpraised icon.
            if (entity.getIsPraise() == 1) {
                binding.ivPostPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
            } else {
                binding.ivPostPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
            }
            // A count of 0 or less shows the label text instead of a number.
            if (entity.getPraise_count() > 0) {
                binding.tvPostPraise.setText("" + entity.getPraise_count());
            } else {
                binding.tvPostPraise.setText("赞");
            }

            // Every bind replaces all listeners, so each one captures the current entity and
            // sourceType.
            binding.llPraisePost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String onPageTag = sourceType == 0 ? "Searchresultpage" : "Searchresult_postpage";
                    UserActionLog.recordAction(context, "Click_post_praise", onPageTag);
                    // The bound entity is the same object as the post field at this point, which
                    // sendPraiseRequest captures as its target.
                    togglePraise(entity);
                }
            });

            binding.ivAvatarPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With sourceType 0 the click is logged first; with other values the profile
                    // opens without logging.
                    if (sourceType == 0) {
                        UserActionLog.recordAction(context, "Click_headportrait", "Searchresultpage");
                    }
                    RouteNavigator.openUserProfile(entity.getUser_id());
                }
            });

            binding.tvNamePost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sourceType == 0) {
                        UserActionLog.recordAction(context, "Click_nickname", "Searchresultpage");
                    }
                    RouteNavigator.openUserProfile(entity.getUser_id());
                }
            });

            // Title and content clicks behave the same: both log "Click_Post" and open the post
            // detail.
            binding.tvPostTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String onPageTag = sourceType == 0 ? "Searchresultpage" : "Searchresult_postpage";
                    UserActionLog.recordAction(context, "Click_Post", onPageTag);
                    BbsNavigator.openPostDetail(entity.getPost_master_id());
                }
            });

            binding.tvPostContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String onPageTag = sourceType == 0 ? "Searchresultpage" : "Searchresult_postpage";
                    UserActionLog.recordAction(context, "Click_Post", onPageTag);
                    BbsNavigator.openPostDetail(entity.getPost_master_id());
                }
            });

            binding.tvPostShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String onPageTag = sourceType == 0 ? "Searchresultpage" : "Searchresult_postpage";
                    UserActionLog.recordAction(context, "Click_post_share", onPageTag);
                    showShareDialog(entity);
                }
            });

            // The reply count also opens the post detail, but it logs "Click_post_commit".
            binding.tvPostReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String onPageTag = sourceType == 0 ? "Searchresultpage" : "Searchresult_postpage";
                    UserActionLog.recordAction(context, "Click_post_commit", onPageTag);
                    BbsNavigator.openPostDetail(entity.getPost_master_id());
                }
            });
        }

        /**
         * Builds the message params and the texts from the entity, then shows the share dialog.
         */
        private void showShareDialog(SearchResultChildPostEntity entity) {

            if (entity == null) {
                return;
            }

            // Each put has its own try, so a failure on postId still lets userId be added. The
            // userId here is the poster's, not the current user's.
            JSONObject param = new JSONObject();
            try {
                param.put("postId", entity.getPost_master_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                param.put("userId", entity.getUser_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String title = stripHtml(entity.getPost_subject());
            String description = stripHtml(entity.getContent());

            // A null or empty result from stripHtml falls back to a fixed app text, for both the
            // title and the description.
            if (TextUtils.isEmpty(title)) {
                title = "星河学堂";
            }
            if (TextUtils.isEmpty(description)) {
                description = "星河学堂";
            }

            SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(context);
            builder.setTitle(title);
            builder.setDescription(description);
            builder.setWebPage(buildShareUrl(context, entity));
            builder.applyMsgParams(param, 5);
            builder.build().show();

        }

        /**
         * Removes whole script blocks, then whole style blocks, then every remaining tag. The
         * order matters: stripping tags first would leave script and style bodies behind as plain
         * text. Example: "<p>a<script>x()</script>b</p>" gives "ab". Null input returns null. A
         * regex failure returns "" rather than partly stripped text. Entities such as &amp; are
         * left as written.
         */
        private String stripHtml(String html) {
            String htmlStr = html; //含html标签的字符串
            String textStr = "";
            java.util.regex.Pattern p_script;
            java.util.regex.Matcher m_script;
            java.util.regex.Pattern p_style;
            java.util.regex.Matcher m_style;
            java.util.regex.Pattern p_html;
            java.util.regex.Matcher m_html;
            if (html == null) {
                return null;
            }
            try {
                // These patterns allow whitespace inside tags, so "< / script >" also closes a
                // block. Lazy matching ends each block at its first closing tag, so
                // "<script>a</script>b<script>c</script>" leaves "b".
                String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; //定义script的正则表达式
                String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; //定义style的正则表达式
                // Matches from a "<" to the next ">", so a lone "<" with no later ">" is kept; "a
                // < b" stays as it is.
                String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
                p_script = java.util.regex.Pattern.compile(
                        regEx_script,
                        java.util.regex.Pattern.CASE_INSENSITIVE
                );
                m_script = p_script.matcher(htmlStr);
                htmlStr = m_script.replaceAll(""); //过滤script标签
                p_style = java.util.regex.Pattern.compile(
                        regEx_style,
                        java.util.regex.Pattern.CASE_INSENSITIVE
                );
                m_style = p_style.matcher(htmlStr);
                htmlStr = m_style.replaceAll(""); //过滤style标签
                p_html = java.util.regex.Pattern.compile(
                        regEx_html,
                        java.util.regex.Pattern.CASE_INSENSITIVE
                );
                m_html = p_html.matcher(htmlStr);
                htmlStr = m_html.replaceAll(""); //过滤html标签
                textStr = htmlStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return textStr;
        }

        /**
         * Returns the post URL with the post id appended, plus query parts for the redirect id,
         * the detail page, the current user's id and a short-URL key, all joined by
         * DensityUtils.buildUrl. The user id goes through AesCipher.encrypt with keyTwo.
         */
        private String buildShareUrl(Context context, SearchResultChildPostEntity entity) {
            String userId = null;
            try {
                userId = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(context), AesCipher.keyTwo);
            } catch (Exception e) {
                userId = "userid=" + AccountUtils.getUserId(context);
            }
            return DensityUtils.buildUrl(
                    ServerConfig.getPostUrl() + entity.getPost_master_id(),
                    "param=" + entity.getPost_master_id(),//redirect postid
                    "pagedetail=postdetail",//page
                    userId,
                    "shorturl=Acw9"
            );
        }


        /**
         * isPraise 1 sends -1 to withdraw and 0 sends 1 to praise; any other value sends nothing.
         * The user id sent is the signed-in account, not the poster.
         */
        private void togglePraise(SearchResultChildPostEntity post) {
            if (post.getIsPraise() == 1) {
                //取消点赞
                sendPraiseRequest(
                        post.getPost_master_id(), -1, AccountUtils.getUserIdInt(context));
            } else if (post.getIsPraise() == 0) {
                //点赞
                sendPraiseRequest(
                        post.getPost_master_id(), 1, AccountUtils.getUserIdInt(context));
            }
        }

        /**
         * Sends one praise change for this holder and ignores calls while one is still pending.
         * isPraise is +1 or -1 and is applied locally only after the server replies; an error
         * shows a toast and changes nothing.
         */
        public void sendPraiseRequest(
                final int postMasterId, final int isPraise, int userId) {
            if (praising) {
                return;
            }
            praising = true;
            // Captures the bound post at send time, so the reply can detect that the holder was
            // rebound in the meantime.
            final SearchResultChildPostEntity target = post;
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.POST_PRAISE_URL);
            builder.putIntString("postMasterId", postMasterId);
            builder.putIntString("userId", userId);
            builder.putIntString("isPraise", isPraise);
            builder.addDeviceInfo(context);
            builder.build().enqueue(new JsonObjectCallback() {
                @Override
                public void onError(Call request, Exception error, int errCode) {
                    ToastUtils.showShort(context, "点赞失败");
                    // Clearing the flag on error lets the user try again.
                    praising = false;
                }

                @Override
                public void onResponse(JSONObject response, int errCode) {
                    praising = false;
                    // If the same object is still bound, both the entity and the views are
                    // updated. Otherwise only the entity changes: isPraise is added to its count,
                    // so 4 with -1 gives 3, and the row is right when bound again. The views now
                    // belong to another post and are left alone.
                    if (post == target) {
                        updatePraiseState(isPraise);
                    } else if (target != null) {
                        target.setIsPraise(isPraise == 1 ? 1 : 0);
                        target.setPraise_count(target.getPraise_count() + isPraise);
                    }
                }
            });
        }

        /**
         * Applies a confirmed praise change to the bound post and its views. 1 adds one and plays
         * the animation with 0; any other value removes one and plays it with 1. A count going
         * from 1 to 0 shows the label text instead of "0", as bindPost does, while 3 goes to 2 and
         * shows "2".
         */
        private void updatePraiseState(int isPraise) {
            if (isPraise == 1) {
                post.setIsPraise(1);
                int num = post.getPraise_count() + 1;
                post.setPraise_count(num);
                binding.ivPostPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                binding.tvPostPraise.setText("" + post.getPraise_count());
                DensityUtils.playPraiseAnimation(0, context, binding.ivPostPraise);
            } else {
                post.setIsPraise(0);
                binding.ivPostPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                if (post.getPraise_count() == 1) {
                    post.setPraise_count(0);
                    binding.tvPostPraise.setText("赞");
                } else {
                    int num = post.getPraise_count() - 1;
                    post.setPraise_count(num);
                    binding.tvPostPraise.setText("" + post.getPraise_count());
                }
                DensityUtils.playPraiseAnimation(1, context, binding.ivPostPraise);
            }

        }

    }
}
