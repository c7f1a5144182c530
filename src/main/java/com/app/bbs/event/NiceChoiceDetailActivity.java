/*
 * Shows a subject's detail page: a header with the subject's brief and image, followed by a paged
 * list of posts. The presenter can restyle the action bar's title, icons and background alpha. The
 * subject id comes from the launch intent and goes to NiceChoiceDetailPresenter, which loads the
 * subject info and the post list. It reports back through setHeaderInfo, onListLoaded and the
 * footer, no-data and content methods. Post row actions go through a click handler to praise or
 * share calls, and the action bar button shares the subject itself.
 */
package com.app.bbs.event;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.ActivityNiceChoiceDetailBinding;
import com.app.bbs.feed.PostLayoutManager;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TipRequester;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route path, so the page can be opened by path as well as by an explicit
 * intent.
 */
@Route(path = "/bbs/subjectdetail")
public class NiceChoiceDetailActivity extends BaseActivity {

    /**
     * Stays 0 when the intent is missing, carries unparseable JSON, or lacks both extras.
     */
    private int subjectId;
    private NiceChoiceDetailPresenter presenter;
    private ActivityNiceChoiceDetailBinding binding;
    private PostListFooterView footerView;
    private TextView titleView;
    private ImageView shareButton;
    private ImageView backButton;

    private PostAdapter adapter;
    private NiceChoiceDetailHeaderView headerView;
    /**
     * Accumulated posts; a refresh clears this list before adding the new page.
     */
    private List<JSONObject> posts = new ArrayList<>();
    /**
     * title, brief and imageUrl are filled by setHeaderInfo and feed the subject share dialog;
     * before that they are null.
     */
    private String title;
    private String brief;
    private String imageUrl;

    private void loadData() {
        this.presenter.loadSubjectInfo();
        this.presenter.loadPostList();
    }

    private void initRecycler() {
        adapter = new PostAdapter(this,"");
        adapter.setHideAuthor(true);
        footerView = new PostListFooterView(this);
        headerView = new NiceChoiceDetailHeaderView(this);

        this.adapter.addFooter(footerView);
        this.adapter.addHeader(headerView);
        this.binding.rvNiceChoiceDetail.setAdapter(adapter);
        // The layout manager is set on the inner RecyclerView returned by getRefreshableView, not
        // on the pull-to-refresh wrapper.
        binding.rvNiceChoiceDetail.getRefreshableView().setLayoutManager(new PostLayoutManager(this));
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A JSON extra named subjectString takes priority, and its subjectId field is read;
        // otherwise the integer extra choiceId is used, defaulting to 0.
        if (!TextUtils.isEmpty(intent.getStringExtra("subjectString"))) {
            String subjectStr = getIntent().getStringExtra("subjectString");
            try {
                JSONObject subjectObject = new JSONObject(subjectStr);
                subjectId = subjectObject.optInt("subjectId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            subjectId = getIntent().getIntExtra("choiceId", 0);
        }
    }

    private void setListeners() {
        // The onShareClick hook toggles praise: it sends -1 when the post is already praised (1)
        // and 1 when it isn't (0), and any other value sends nothing. The praisePost hook opens
        // the share dialog for the post.
        adapter.setClickHandler(new HandleClick.PostActionListener(this) {
            @Override
            public void onShareClick(PostDetailEntity post) {
                if (post.getIsPraise() == 1) {
                    presenter.praisePost(post.getPostMasterId(), -1, AccountUtils.getUserIdInt(NiceChoiceDetailActivity.this));
                } else if (post.getIsPraise() == 0) {
                    presenter.praisePost(post.getPostMasterId(), 1, AccountUtils.getUserIdInt(NiceChoiceDetailActivity.this));
                }
            }

            @Override
            public void praisePost(PostDetailEntity post) {
                sharePost(post);
            }
        });
        this.binding.rvNiceChoiceDetail.addScrollListener(this.presenter.scrollListener);
        this.binding.rvNiceChoiceDetail.setOnRefreshListener(this.presenter.pullToRefreshListener);
    }

    private void showShareDialog() {

        JSONObject params = new JSONObject();
        try {
            params.put("subjectId", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);
        builder.setTitle(title);
        builder.setDescription(brief);
        builder.setWebPage(presenter.buildShareUrl());
        builder.applyMsgParams(params, 7);
        // The image is attached only when setHeaderInfo supplied one.
        if (!TextUtils.isEmpty(imageUrl)) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            builder.setImageUrls(imageUrls);
        }

        SunlandShareDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        // shareButton is the view found in onCustomViewInflated; it opens the subject share dialog
        // rather than a post share.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    public void setNoDataVisible(boolean visible) {
        this.binding.viewNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The retry listener reloads both the subject info and the posts, and it is set again on
        // each call.
        this.binding.viewNoData.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NiceChoiceDetailActivity.this.loadData();
            }
        });
    }

    public void hideContent() {
        this.binding.bacNiceChoiceDetail.setVisibility(View.GONE);
    }

    public void showFooterRetry() {
        this.footerView.setVisibility(View.VISIBLE);
        // Tapping the footer retries the post list only, not the subject info.
        this.footerView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadPostList();
            }
        });
    }

    public void showContent() {
        binding.bacNiceChoiceDetail.setVisibility(View.VISIBLE);
    }

    public void applyIconTheme(int theme) {
        // Theme 1 selects the white share and back icons; any other value selects the default
        // ones.
        if (theme == 1) {
            shareButton.setImageResource(DrawableIds.activity_topic_detail_drawable_share_white_suject);
            backButton.setImageResource(DrawableIds.actionbar_button_back_white);
        } else {
            shareButton.setImageResource(DrawableIds.activity_topic_detail_drawable_share_subject);
            backButton.setImageResource(DrawableIds.actionbar_button_back);
        }
    }

    public void applyTitleTheme(int theme) {
        if (theme == 1) {
            // Theme 1 gives a black title; any other theme gives a white one.
            titleView.setTextColor(Color.parseColor("#000000"));
        } else {
            titleView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_nice_choice_detail);
        super.onCreate(savedInstanceState);
        // parseIntent must run before the presenter is built because the presenter receives
        // subjectId; initRecycler must come before setListeners, which uses the adapter.
        this.parseIntent();
        this.presenter = new NiceChoiceDetailPresenter(this, subjectId);
        this.initRecycler();
        this.setListeners();
        this.loadData();
    }

    public void finishRefresh() {
        if (this.binding.rvNiceChoiceDetail != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rvNiceChoiceDetail.onRefreshComplete();
                }
            });
        }
    }

    public void hideFooter() {
        this.footerView.setVisibility(View.GONE);
    }

    public void setTitleAlpha(float alpha) {
        // Maps a fraction from 0 to 1 onto the drawable's alpha range of 0 to 255, so 0.5 gives
        // 127 after truncation; mutate keeps the change from affecting other users of the same
        // background drawable.
        actionBarView.getBackground().mutate().setAlpha((int) (alpha * 255));
    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
    }


    @Override
    protected void onCustomViewInflated(View custom) {
        custom.setBackgroundColor(ContextCompat.getColor(this, ColorIds.color_value_f2f2f2));
        titleView = (TextView) custom.findViewById(ViewIds.actionbarTitle);
        titleView.setMaxEms(20);
        // The bar starts with a white title, theme 1 icons and a fully transparent background, all
        // of which the presenter can change later.
        titleView.setTextColor(Color.parseColor("#FFFFFF"));
        shareButton = (ImageView) custom.findViewById(ViewIds.headerRightImage);
        backButton = (ImageView) custom.findViewById(ViewIds.actionbarButtonBack);
        shareButton.setVisibility(View.VISIBLE);
        applyIconTheme(1);
        setTitleAlpha(0f);
    }

    public void setHeaderInfo(String title, String brief, String imageUrl) {
        this.title = title;
        this.brief = brief;
        this.imageUrl = imageUrl;

        titleView.setText(title);
        this.headerView.setInfo(brief, imageUrl);
    }

    public void onListLoaded(JSONArray data, boolean isRefresh) {
        // A null or empty page leaves the current posts untouched, even when isRefresh is set.
        if (data == null || data.length() < 1) return;
        if (isRefresh) {
            this.posts.clear();
        }

        for (int i = 0; i < data.length(); i++) {
            posts.add(data.optJSONObject(i));
        }

        // The adapter receives the whole accumulated list each time and redraws fully.
        adapter.setItems(posts);
        adapter.notifyDataSetChanged();
    }

    private void sharePost(final PostDetailEntity post) {
        if (post == null) {
            return;
        }

        UserActionLog.recordAction(this, "Share", "homepage", post.getPostMasterId());
        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);
        builder.fromPostDetail(post, new SunlandShareDialog.OnShareClickListener() {

            @Override
            public void onShare(int type) {
                // A tip is requested for every share type; types 1, 2 and 4 also report the share
                // with their own label, and other types report nothing.
                TipRequester.requestTip(NiceChoiceDetailActivity.this, post.getPostMasterId());
                switch (type) {
                    case 1:
                        presenter.reportShare(post.getPostMasterId(), 1, "Share_group");
                        break;
                    case 2:
                        presenter.reportShare(post.getPostMasterId(), 1, "Share_weixin");
                        break;
                    case 4:
                        presenter.reportShare(post.getPostMasterId(), 1, "Share_friends");
                        break;
                }
            }
        });
        SunlandShareDialog dialog = builder.build();
        dialog.show();
    }
}
