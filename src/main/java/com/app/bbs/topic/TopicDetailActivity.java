/*
 * Hosts a forum topic's detail page as two tabs, LEFT and RIGHT, that share one frame layout. It
 * reads the topic title or id from the launching intent and builds both tab fragments. It then
 * asks the server whether the current user has already posted in the topic, and adds the RIGHT tab
 * if so or the LEFT tab otherwise. Fragments call back into its public setters to set the share
 * link, the pending topic id, the share button state, the bottom button and the action bar
 * transparency. Sharing opens a dialog and reports the chosen channel to the server, and a
 * successful post reloads both tabs and shows the RIGHT one.
 */
package com.app.bbs.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;

import java.net.URLEncoder;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bbs/topicdetail")
public class TopicDetailActivity extends BaseActivity {

    /**
     * Request code for the send-post screen opened from the bottom button; onActivityResult
     * reloads both tabs and switches to RIGHT when it returns OK.
     */
    private static final int REQUEST_FOR_POST = 0x1234;
    /**
     * Evaluates to 0x1235, one above the post code so the two results can be told apart; its
     * result only reloads the tabs.
     */
    private static final int REQUEST_FOR_POPUP = REQUEST_FOR_POST + 1;

    public String topicTitle;
    private String fromTopic;
    private String shareUrl;
    /**
     * -1 means "not known". topicId comes only from the intent, while pendingTopicId is set later
     * through setPendingTopicId, and every lookup prefers topicId and falls back to
     * pendingTopicId.
     */
    private int topicId = -1;
    private int pendingTopicId = -1;

    FrameLayout layout;

    Button btnBottom;

    ImageView ivShare;

    ImageView ivBack;

    public TextView actionBarTitle;

    /**
     * Index 0 holds the LEFT tab and index 1 the RIGHT tab; it stays null when the intent carried
     * neither a title nor an id.
     */
    private TopicDetailFragment[] fragments;

    /**
     * Begun once in initFragments and committed by the posted-status callback to add the first
     * visible tab; later tab switches begin their own transactions.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Builds the link sent through the share dialog: the topic base URL, then the encoded title
     * and the id, then query parameters appended by DensityUtils.buildUrl.
     */
    private String buildShareUrl() {
        String webPage = "";
        try {
            // The title is URL-encoded so spaces and non-ASCII characters survive in the path; if
            // anything here throws, webPage stays empty.
            webPage = ServerConfig.getTopicUrl() +
                    URLEncoder.encode(topicTitle, "UTF-8") + "/" +
                    (topicId != -1 ? topicId : pendingTopicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, with topicId -1 and pendingTopicId 57, this yields "param=57".
        String param = "param=" + (topicId == -1 ? pendingTopicId : topicId);
        String pagedetail = "pagedetail=topicdetail";

        // Falls back to the plain user id when encryption fails
        String userid = null;
        try {
            userid = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(TopicDetailActivity.this), AesCipher.keyTwo);
        } catch (Exception e) {
            userid = "userid=" + AccountUtils.getUserId(TopicDetailActivity.this);
        }

        String c = "shorturl=" + "AcvU";
        // The four parameter strings are already in "key=value" form.
        webPage = (DensityUtils.buildUrl(webPage, param, pagedetail, userid, c));
        return webPage;

    }

    // Shows the right tab if the user already posted in this topic, otherwise the left one
    private void checkPostedStatus() {

        // Without both tab fragments there is nothing for the answer to show, so no request is
        // sent.
        if (fragments == null || fragments.length < 2)
            return;

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.postedStatusUrl);
        postBuilder.putValue("userId", AccountUtils.getUserId(this));
        postBuilder.addDeviceInfo(this);
        postBuilder.putValue("topicTitle", topicTitle);
        // Falls back to the id a fragment reported when the intent had none.
        postBuilder.putIntString("topicId", topicId == -1 ? pendingTopicId : topicId);
        // Every path but one adds the LEFT tab: an error, a null body, rs 0, or rs 1 with isPosted
        // 0. Only rs 1 with isPosted 1 adds the RIGHT tab, and any other rs value adds nothing.
        // Each path checks isDestroyed and isAdded first so a late reply neither touches a dead
        // activity nor adds a fragment twice.
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isDestroyed()) {
                    if (!fragments[0].isAdded()) {
                        fragmentTransaction.add(ViewIds.frameLayout, fragments[0]);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                if (jsonObject==null)
                {
                    if (!isDestroyed()) {
                        if (!fragments[0].isAdded()) {
                            fragmentTransaction.add(ViewIds.frameLayout, fragments[0]);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }
                    return;
                }

                // rs 1 marks a successful reply whose resultMessage holds the isPosted flag.
                if (jsonObject.optInt("rs") == 1) {
                    if (jsonObject.optJSONObject("resultMessage").optInt("isPosted") == 1) {
                        if (!isDestroyed()) {
                            if (!fragments[1].isAdded()) {
                                fragmentTransaction.add(ViewIds.frameLayout, fragments[1]);
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }

                    } else if (jsonObject.optJSONObject("resultMessage").optInt("isPosted") == 0) {
                        if (!isDestroyed()) {
                            if (!fragments[0].isAdded()) {
                                fragmentTransaction.add(ViewIds.frameLayout, fragments[0]);
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }
                    }

                }else if (jsonObject.optInt("rs") == 0){
                    if (!isDestroyed()) {
                        if (!fragments[0].isAdded()) {
                            fragmentTransaction.add(ViewIds.frameLayout, fragments[0]);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts the single transaction that checkPostedStatus later commits.
     */
    private void initTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * Wired to both the bottom button and the share image by the generated view binding.
     */
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_bottom) {
            UserActionLog.recordAction(this, "joindiscussion",
                    "topicdetailpage", -1);
            // Opens the post editor with the topic title filled in; the result comes back under
            // REQUEST_FOR_POST.
            BbsNavigator.buildSendPostCard()
                    .withString("topicContent", topicTitle)
                    .navigation(this, REQUEST_FOR_POST);
        } else if (view.getId() == ViewIds.headerRightImage) {
            UserActionLog.recordAction(this, "click_share", "topicdetailpage", topicId);
            showShareDialog();
        }
    }

    /**
     * Must run after readIntent, because the tabs are built from the title or id it stores. The
     * action bar title starts fully transparent, and setBackgroundAlpha and the fragments are left
     * to fade it in.
     */
    private void initFragments() {

        actionBarTitle = actionBarView.findViewById(ViewIds.actionbarTitle);
        actionBarTitle.setText("话题精选");
        actionBarTitle.setAlpha(0f);

        // A title wins over an id when the intent carries both.
        if (topicTitle != null) {
            fragments = new TopicDetailFragment[]{
                    TopicDetailFragment.newInstanceByTitle(TopicDetailFragment.TabType.LEFT, topicTitle, fromTopic),
                    TopicDetailFragment.newInstanceByTitle(TopicDetailFragment.TabType.RIGHT, topicTitle, fromTopic)
            };
        } else if (topicId != -1)
            fragments = new TopicDetailFragment[]{
                    TopicDetailFragment.newInstanceById(TopicDetailFragment.TabType.LEFT, topicId, fromTopic),
                    TopicDetailFragment.newInstanceById(TopicDetailFragment.TabType.RIGHT, topicId, fromTopic)
            };
        initTransaction();
    }

    /**
     * An empty title or a missing id (-1) leaves the current field value untouched, so a null
     * title or -1 id still means "not given".
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            fromTopic = intent.getStringExtra("fromTopic");
            String mTitle = intent.getStringExtra("topicTitle");
            if (!TextUtils.isEmpty(mTitle)) {
                topicTitle = mTitle;
            }
            int tmpTopicId = intent.getIntExtra("topicId", -1);
            if (tmpTopicId != -1) {
                topicId = tmpTopicId;
            }
        }
    }

    /**
     * The dialog shows "#title#" as its title and shareUrl as its description, and it carries the
     * link from buildShareUrl.
     */
    private void showShareDialog() {
        JSONObject params = new JSONObject();
        try {
            // Uses the same id fallback as the rest of the class.
            params.put("topicId", topicId != -1 ? topicId : pendingTopicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            params.put("userId", AccountUtils.getUserId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);
        builder.setTitle("#" + topicTitle + "#");
        builder.setDescription(shareUrl);
        builder.setWebPage(buildShareUrl());
        builder.applyMsgParams(params, 4);
        builder.setOnShareClick(new SunlandShareDialog.OnShareClickListener() {
                    @Override
                    public void onShare(int type) {
                        // Share types 1, 2 and 4 map to the group chat, Weixin and friends
                        // channels, and every other type is neither logged nor reported. Each
                        // report uses service type 2.
                        switch (type) {
                            case 1:
                                UserActionLog.recordAction(TopicDetailActivity.this,
                                        "choose_mygroupchat", "topicdetailpage",
                                        topicId == -1 ? pendingTopicId : topicId);
                                reportShare(topicId == -1 ? pendingTopicId : topicId, 2, "choose_mygroupchat");
                                break;
                            case 2:
                                UserActionLog.recordAction(TopicDetailActivity.this,
                                        "Share weixin", "topicdetailpage",
                                        topicId == -1 ? pendingTopicId : topicId);
                                reportShare(topicId == -1 ? pendingTopicId : topicId, 2, "Share_weixin");
                                break;
                            case 4:
                                UserActionLog.recordAction(TopicDetailActivity.this,
                                        "Share friends", "topicdetailpage",
                                        topicId == -1 ? pendingTopicId : topicId);
                                reportShare(topicId == -1 ? pendingTopicId : topicId, 2, "Share_friends");
                                break;
                        }
                    }

                });
        builder.build().show();
    }

    /**
     * Stored only, and read when the share dialog is next built.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareEnabled(boolean shareEnabled) {
        ivShare.setEnabled(shareEnabled);
    }

    public void setBottomVisible(boolean visible) {
        btnBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getRootContentView() {
        return actionBarView;
    }

    /**
     * Reloads every tab, including one that has never been added.
     */
    public void refreshFragments() {
        for (TopicDetailFragment fragment : fragments) {
            fragment.reload();
        }
    }

    /**
     * Lets a fragment supply the topic id when the page was opened by title only.
     */
    public void setPendingTopicId(int pendingTopicId) {
        this.pendingTopicId = pendingTopicId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child screen changes nothing here.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FOR_POST:
                refreshFragments();
                showFragment(TopicDetailFragment.TabType.RIGHT);
                break;
            case REQUEST_FOR_POPUP:
                refreshFragments();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Calls run in a fixed order: readIntent fills the title and id, ButterKnife.bind sets the
        // view fields, initFragments uses both, and checkPostedStatus needs the fragments.
        setContentView(LayoutIds.activity_detail_topic);
        super.onCreate(savedInstanceState);
        // Lets ARouter inject any routed fields before the intent is read manually.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        readIntent();
        ButterKnife.bind(this);

        actionBarView.setBackgroundColor(ContextCompat.getColor(this, ColorIds.color_value_f2f2f2));
        ivBack.setImageResource(DrawableIds.actionbar_button_back_white);
        ivShare.setImageResource(DrawableIds.activity_topic_detail_drawable_share_white);
        ivShare.setVisibility(View.VISIBLE);

        initFragments();
        checkPostedStatus();
    }

    /**
     * Maps alpha from 0 to 1 onto the drawable's 0 to 255, so 0.5 gives 127 after truncation.
     * mutate() keeps the change off other views that share the same background drawable.
     */
    public void setBackgroundAlpha(float alpha) {
        actionBarView.getBackground().mutate().setAlpha((int) (alpha * 255));

    }


    /**
     * Sends one share event: who shared, which item, which kind of item, operate type 1, and the
     * channel name.
     */
    private void reportShare(int serviceId, int serviceType, String shareSource) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.shareReportUrl);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(this));
        postBuilder.addDeviceInfo(this);
        postBuilder.putIntString("serviceId", serviceId);
        postBuilder.putIntString("serviceType", serviceType);
        postBuilder.putIntString("operateType", 1);
        postBuilder.putValue("shareSource", shareSource);
        // The reply is not examined; the report is sent and forgotten.
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {

            }
        });
    }

    /**
     * Shows toFragment and hides fromFragment in one new transaction. A null fromFragment means
     * nothing is visible yet, so toFragment is only added or shown. Afterwards the tab that is not
     * fromFragment refreshes its header.
     */
    public void switchFragment(TopicDetailFragment fromFragment, TopicDetailFragment toFragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // If toFragment is also null here, nothing is committed.
        if (fromFragment == null && toFragment != null) {
            if (!toFragment.isAdded()) {
                transaction.add(ViewIds.frameLayout, toFragment).commitAllowingStateLoss();
            } else {
                transaction.show(toFragment).commitAllowingStateLoss();
            }
        } else {
            if (toFragment != null) {
                if (!toFragment.isAdded()) {
                    transaction.hide(fromFragment).add(ViewIds.frameLayout, toFragment);
                } else {
                    transaction.hide(fromFragment).show(toFragment);
                }
                try {
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // For example, showFragment(RIGHT) passes fragments[0] as fromFragment, so
        // fragments[1].updateHeader() runs. A null fromFragment takes the else branch and
        // refreshes fragments[0].
        if (fromFragment == fragments[0]) {
            if (fragments[1] == null)
                return;
            fragments[1].updateHeader();
        } else {
            if (fragments[0] == null)
                return;
            fragments[0].updateHeader();
        }
    }

    /**
     * Any value other than LEFT is treated as RIGHT.
     */
    public void showFragment(TopicDetailFragment.TabType index) {
        if (index == TopicDetailFragment.TabType.LEFT) {
            switchFragment(fragments[1], fragments[0]);
        } else {
            switchFragment(fragments[0], fragments[1]);
        }
    }

}
