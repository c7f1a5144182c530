/*
 * Decides whether the user may start a learning group before opening the creation form. onCreate
 * starts a permission request whose response fills canCreate, hasCreated and groupId and shows or
 * hides the empty view. The create button needs the agreement toggle selected; it then either
 * offers to enter the group the user already created or routes to LearnGroupCreateActivity. A
 * separate button opens the join-group flow.
 */
package com.app.message.ui.learngroup;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.RouteNavigator;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.LayoutRes;

import okhttp3.Call;

import org.json.JSONObject;

@Route(path = "/message/LearnGroupCreatePermissionActivity")
public class LearnGroupCreatePermissionActivity extends BaseActivity {

    /**
     * Filled only by the permission response; before it arrives they keep Java defaults (false,
     * false, 0).
     */
    private boolean canCreate ;
    private boolean hasCreated ;
    private long  groupId ;
    /**
     * The branch depends only on hasCreated: true shows a dialog whose right button enters the
     * existing group, false opens the creation form.
     */
    private void showCreatedDialog(){
        if (hasCreated){
            BaseDialog.Builder builder = new BaseDialog.Builder(this);
            builder.setTitle("已创建小组");
            builder.setContent("每位学员仅能创建一个小组，您已创建快去和组员聊天吧~");
            builder.setLeftText("取消");
            builder.setRightText("前往");
            builder.setRightClickListener(view1 -> {
                enterExistingGroup();
            });
            builder.build().show();
        }else {
            ARouter.getInstance()
                    .build("/message/LearnGroupCreateActivity")
                    .navigation();
        }


    }

    private void bindButtons() {
        // The agreement button keeps its accepted state in the view's selected flag, which the
        // create click reads.
        findViewById(MessageViewIds.btn_agree).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
        });
        findViewById(MessageViewIds.btn_learn_group_create).setOnClickListener(v -> {
            UserActionLog.recordAction(LearnGroupCreatePermissionActivity.this, "pre_create", "start_create");
            if (findViewById(MessageViewIds.btn_agree).isSelected()) {
                showCreatedDialog();
            } else {
                ToastUtils.showShort(this, "请先同意《学习小组说明》");
            }
        });
    }


    /**
     * optBoolean and optLong give false and 0 for missing keys, so a body without canCreate is
     * handled like a refusal.
     */
    private void checkCreatePermission(){
        showLoading();
        findViewById(MessageViewIds.btn_learn_group_create).setClickable(false);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.CHECK_CREATE_LEARN_GROUP_PERMISSION);
        builder.putValue("userId", AccountUtils.getUserId(this));
        builder.putValue("imUserId", AccountUtils.getUserImId(this));

        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject json, int errorNo) {
                hideLoading();
                if(json == null) {
                    onError((Call) null, (Exception)null, errorNo);
                    return;
                }

                canCreate = json.optBoolean("canCreate");
                hasCreated = json.optBoolean("hasCreated");
                groupId = json.optLong("groupId");

                // A refusal reuses onError, which shows the empty view.
                if (!canCreate){
                    onError((Call) null, (Exception)null, errorNo);
                }else {
                    hideEmptyView();
                }

                findViewById(MessageViewIds.btn_learn_group_create).setClickable(true);

            }
            @Override
            public void onError(Call call, Exception e, int errorNo) {
                hideLoading();
                super.onError(call, e, errorNo);
                showEmptyView();
                findViewById(MessageViewIds.btn_learn_group_create).setClickable(true);

            }
        });
    }

    private void showEmptyView(){
        findViewById(MessageViewIds.l_empty).setVisibility(View.VISIBLE);
    }

    private void enterExistingGroup(){
        // Falls back to a minimal group session holding only the id and the GROUP type when the
        // local database has none, so the chat can still open.
        SessionEntity session = IMDBHelper.getSessionFromDB(this, groupId);
        if(session == null){
            session = new SessionEntity();
            session.setSessionId(groupId);
            session.setSessionType(ConsultType.GROUP.ordinal());
        }
        RouteNavigator.openChatActivity(session, 1);

    }

    private void openJoinGroup(){
        ARouter.getInstance().build("/message/LearnGroupClassChooseGoJoinActivity").navigation();
    }


    private void hideEmptyView(){
        findViewById(MessageViewIds.l_empty).setVisibility(View.GONE);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_learn_group_create_permission);

        findViewById(MessageViewIds.back).setOnClickListener(v -> {
            onBackPressed();
        });
        findViewById(MessageViewIds.btn_join).setOnClickListener(v->{
            openJoinGroup();
        });


        checkCreatePermission();
        bindButtons();
    }
}
