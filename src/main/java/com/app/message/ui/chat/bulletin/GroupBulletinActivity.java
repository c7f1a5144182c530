/*
 * Shows a group's current bulletin, or an empty state, and lets managers open the bulletin editor.
 * onCreate binds views, reads the manager flag, manager name, bulletin and group from the
 * launching intent, and then sets up the toolbar, which renders the bulletin. What is visible
 * depends on whether a bulletin exists and whether the viewer is a manager. A group status of 2
 * greys out the toolbar edit action and sets editDisabled, which onClick checks before opening the
 * editor.
 */
package com.app.message.ui.chat.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;

public class GroupBulletinActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are filled by GroupBulletinActivity_ViewBinding during ButterKnife.bind
     * and set back to null by its unbind.
     */
    TextView userNameTv;
    TextView publishTimeTv;
    TextView contentTv;
    RelativeLayout bulletinContentRl;
    Button createBulletinBtn;
    RelativeLayout noBulletinRl;
    TextView noBulletinTv1;
    boolean isManager;
    String managerName;
    GroupBulletinEntity bulletin;
    GroupEntity group;
    // 表示禁止编辑
    boolean editDisabled;
    ImageView rightIv;
    TextView rightTv;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.toolbar_group_bulletin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setContentView(LayoutRes.activity_group_bulletin);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Extras must be read before initToolbar because it calls showBulletin, which reads
        // isManager, managerName, bulletin and group.
        this.loadIntentExtras();
        this.initToolbar();
    }

    private void loadIntentExtras() {
        Intent intent = this.getIntent();
        this.isManager = intent.getBooleanExtra("IS_MANAGER", false);
        this.managerName = intent.getStringExtra("EXTRA_MANAGER_NAME");
        this.bulletin = intent.getParcelableExtra("EXTRA_BULLETIN");
        this.group = intent.getParcelableExtra("EXTRA_GROUP_ENTITY");
    }

    private void initToolbar() {
        this.setActionBarTitle("群公告");
        // The toolbar actions are looked up in actionBarView, not in the bound content view, so
        // their listeners are set here rather than by the binding class.
        this.rightIv = this.actionBarView.findViewById(MessageViewIds.toolbar_right_iv);
        this.rightTv = this.actionBarView.findViewById(MessageViewIds.toolbar_right_tv);
        this.rightIv.setOnClickListener(this);
        this.rightTv.setOnClickListener(this);
        this.showBulletin(this.bulletin);
    }

    private void showBulletin(GroupBulletinEntity bulletin) {
        // A null bulletin, including one from a missing EXTRA_BULLETIN extra, shows the empty
        // state. Only managers see the prompt text and the create button, and the toolbar edit
        // actions are hidden for everyone.
        if (bulletin == null) {
            // 没有公告
            this.bulletinContentRl.setVisibility(View.GONE);
            this.noBulletinRl.setVisibility(View.VISIBLE);
            if (this.isManager) {
                this.noBulletinTv1.setVisibility(View.VISIBLE);
                this.createBulletinBtn.setVisibility(View.VISIBLE);
            } else {
                this.noBulletinTv1.setVisibility(View.GONE);
                this.createBulletinBtn.setVisibility(View.GONE);
            }
            this.rightIv.setVisibility(View.GONE);
            this.rightTv.setVisibility(View.GONE);
        } else {
            // 显示公告
            this.bulletinContentRl.setVisibility(View.VISIBLE);
            this.noBulletinRl.setVisibility(View.GONE);
            if (this.isManager) {
                this.createBulletinBtn.setVisibility(View.VISIBLE);
                // For a manager with a bulletin, group must be present because its status is read
                // here. With status 2 the edit action is drawn grey with the cant-edit icon, and
                // clicks on it are ignored.
                if (this.group.getGroupStatus() == 2) {
                    this.editDisabled = true;
                    this.rightTv.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_999999));
                    this.rightIv.setImageResource(DrawableRes2.ic_bulletin_cant_edit);
                } else {
                    this.editDisabled = false;
                    this.rightTv.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_ce0000));
                    this.rightIv.setImageResource(DrawableRes2.ic_bulletin_edit);
                }
                this.rightIv.setVisibility(View.VISIBLE);
                this.rightTv.setText("编辑");
                this.rightTv.setOnClickListener(this);
                this.rightIv.setOnClickListener(this);
            } else {
                this.createBulletinBtn.setVisibility(View.GONE);
                this.rightIv.setVisibility(View.GONE);
                this.rightTv.setVisibility(View.GONE);
            }
            // An empty or null name, time or content leaves whatever text the layout already holds
            // in that view.
            if (!TextUtils.isEmpty(this.managerName)) {
                this.userNameTv.setText(this.managerName);
            }
            if (!TextUtils.isEmpty(bulletin.getUpdateTime())) {
                this.publishTimeTv.setText(TimeUtils.formatUnixTime(bulletin.getUpdateTime()));
            }
            if (!TextUtils.isEmpty(bulletin.getContent())) {
                // SPANNABLE makes getText return a Spannable, which the cast on the next line
                // needs so that linkify can add link spans to the shown text.
                this.contentTv.setText(bulletin.getContent(), TextView.BufferType.SPANNABLE);
                DensityUtils.linkify(this, (Spannable) this.contentTv.getText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MessageViewIds.toolbar_right_iv || id == MessageViewIds.toolbar_right_tv) {
            // Toolbar clicks do nothing while editing is disabled. Otherwise the action is logged,
            // the editor opens with the same bulletin and group, and this screen closes.
            if (this.editDisabled) {
                return;
            }
            UserActionLog.recordAction(this, "edit_announcement", "groupannouncementpage", (int) this.group.getGroupId());
            BulletinEditActivity.start(this, this.bulletin, this.group);
            this.finish();
        }
    }

    /**
     * The binding calls this when the create button is clicked. Unlike the toolbar path, it
     * neither checks editDisabled nor finishes this activity.
     */
    public void onViewClicked() {
        UserActionLog.recordAction(this, "add_announcement", "groupannouncementpage", (int) this.group.getGroupId());
        BulletinEditActivity.start(this, this.bulletin, this.group);
    }
}
