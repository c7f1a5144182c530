/*
 * Edits a group bulletin, opened through start with an optional existing bulletin and its group.
 * It fills the editor, keeps the toolbar's publish icon and colours in step with the text, and
 * confirms each action in a dialog. The right toolbar action publishes through
 * SimpleImManager.updateGroupAnnouncement, or, when an existing bulletin was emptied, removes it
 * with removeGroupAnnouncement. The toolbar label doubles as the mode: "发布" for a new bulletin,
 * "完成" for an existing one. Successful actions and unchanged exits leave through returnToDetail,
 * which reopens GroupDetailActivity with the resulting bulletin.
 */
package com.app.message.ui.chat.bulletin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.ColorRes2;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.interfaces.RemoveGroupAnnouncementCallback;
import com.app.message.im.modules.announcement.interfaces.UpdateGroupAnnouncementCallback;
import com.app.message.LayoutRes;
import com.app.message.DrawableRes2;
import com.app.message.ui.chat.group.GroupDetailActivity;

import java.util.regex.Pattern;

public class BulletinEditActivity extends BaseActivity {

    @BindView(MessageViewIds.m_edit_bulletin)
    EditText mEditBulletin;
    /**
     * Not bound by ButterKnife; initToolbar looks these up in actionBarView, and
     * initViewsFromBulletin needs them set.
     */
    ImageView rightIcon;
    TextView rightText;
    @BindView(MessageViewIds.m_clear_tv)
    TextView mClearTv;

    GroupBulletinEntity bulletin;
    GroupEntity group;
    /**
     * Recomputed on every back press, so its stored value is only meaningful right after
     * onBackPressed.
     */
    boolean contentChanged; // 内容是否修改
    /**
     * Set only when an existing bulletin has non-empty content; otherwise it stays null, and the
     * publish and clear checks treat that as having no original text.
     */
    String originalContent;
    /**
     * Fixes the toolbar mode and whether the text watcher recolours the publish controls.
     */
    boolean hasExistingBulletin;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.toolbar_group_bulletin;
    }

    @Override
    protected void bindBackButton() {
        // Without an action bar view, no back listener is installed.
        if (actionBarView == null) {
            return;
        }

        View backBtn = actionBarView.findViewById(MessageViewIds.actionbarButtonBack);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // For an existing bulletin, a change means the text differs from the original, with a null
        // original treated as "". For a new one, any text counts as a change. For example, an
        // existing "abc" left as "abc" leaves without a dialog.
        if (hasExistingBulletin) {
            contentChanged = !TextUtils.equals(originalContent == null ? "" : originalContent,
                    mEditBulletin.getText().toString());
        } else {
            if (TextUtils.isEmpty(mEditBulletin.getText().toString())) {
                contentChanged = false;
            } else {
                contentChanged = true;
            }
        }

        if (contentChanged) {
            showConfirmDialog("退出此次编辑?", ConfirmType.EDITED);
        } else {
            returnToDetail(bulletin);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind runs after setContentView, so the @BindView fields resolve against this
        // layout.
        setContentView(LayoutRes.activity_bulletin_edit_layout);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing bulletin extra means a new bulletin. A missing group makes publish and delete
        // return early, and returnToDetail then just finishes.
        bulletin = getIntent().getParcelableExtra(EXTRA_BULLETIN);
        group = getIntent().getParcelableExtra(EXTRA_GROUP_ENTITY);

        // The toolbar views must exist before initViewsFromBulletin styles them. The watcher is
        // added last, so prefilling the editor does not trigger it.
        initToolbar();

        initViewsFromBulletin();

        setupTextWatcher();
    }

    private void initToolbar() {
        setActionBarTitle("群公告");
        rightIcon = (ImageView) actionBarView.findViewById(MessageViewIds.toolbar_right_iv);
        rightText = (TextView) actionBarView.findViewById(MessageViewIds.toolbar_right_tv);
        rightIcon.setVisibility(View.VISIBLE);
    }

    private void initViewsFromBulletin() {
        // A new bulletin starts with a grey "发布". An existing one shows a red "完成" with its text
        // prefilled and the cursor at the end.
        if (bulletin == null) {
            hasExistingBulletin = false;
            rightIcon.setImageResource(DrawableRes2.ic_bulletin_publish_none);
            rightText.setText("发布");
            rightText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_999999));
            mClearTv.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_999999));
        } else {
            hasExistingBulletin = true;
            rightIcon.setImageResource(DrawableRes2.ic_bulletin_publish);
            rightText.setText("完成");
            rightText.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_ce0000));
            mClearTv.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_ce0000));
            if (!TextUtils.isEmpty(bulletin.getContent())) {
                originalContent = bulletin.getContent();
                mEditBulletin.setText(originalContent);
                mEditBulletin.setSelection(originalContent.length());
            }
        }
    }

    private void setupTextWatcher() {
        mEditBulletin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button turns red whenever there is text. The publish icon and label
                // colour follow the text only for new bulletins; for existing ones they stay red.
                if (s.length() > 0) {
                    mClearTv.setTextColor(ContextCompat.getColor(BulletinEditActivity.this, ColorRes2.color_value_ce0000));
                    if (!hasExistingBulletin) {
                        rightIcon.setImageResource(DrawableRes2.ic_bulletin_publish);
                        rightText.setTextColor(ContextCompat.getColor(BulletinEditActivity.this, ColorRes2.color_value_ce0000));
                    }
                } else {
                    mClearTv.setTextColor(ContextCompat.getColor(BulletinEditActivity.this, ColorRes2.color_value_999999));
                    if (!hasExistingBulletin) {
                        rightIcon.setImageResource(DrawableRes2.ic_bulletin_publish_none);
                        rightText.setTextColor(ContextCompat.getColor(BulletinEditActivity.this, ColorRes2.color_value_999999));
                    }
                }
                // Warns on every edit once the length reaches 200; the text itself is not cut
                // here.
                if (s.length() >= 200) {
                    ToastUtils.showShort(BulletinEditActivity.this, "公告字数已超200字，请重新编辑~");
                }
            }
        });
    }

    @Optional
    @OnClick({MessageViewIds.toolbar_right_iv, MessageViewIds.toolbar_right_tv})
    public void onRightViewClicked() {
        if (rightText.getText().equals("发布")) {
            checkAndPublish(mEditBulletin.getText().toString());
        } else if (rightText.getText().equals("完成")) {
            // Emptying an existing non-empty bulletin asks to clear it. Empty text with no
            // original falls through to checkAndPublish, which rejects it.
            if (TextUtils.isEmpty(mEditBulletin.getText().toString()) && !TextUtils.isEmpty(originalContent)) {
                showConfirmDialog("确定清空群公告", ConfirmType.CLEAR);
            } else {
                checkAndPublish(mEditBulletin.getText().toString());
            }
        }
    }

    private void checkAndPublish(String text) {
        // Blank or whitespace-only text is rejected first.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort(this, "新公告内容不能为空~");
            return;
        }
        // At least one character in the CJK range U+4E00 to U+9FA5 is required. "hello" is
        // rejected with a toast, while "hi 你好" opens the publish confirmation.
        Pattern chinese = Pattern.compile("[\\u4e00-\\u9fa5]");
        if (chinese.matcher(text).find()) {
            showConfirmDialog("该公告会通知全体成员，确定发布？", ConfirmType.PUBLISH);
        } else {
            ToastUtils.showShort(this, "你需要输入文字~");
        }
    }


    @OnClick(MessageViewIds.m_clear_tv)
    public void onViewClicked() {
        // The text watcher then greys the clear button and, for a new bulletin, the publish
        // controls.
        mEditBulletin.setText("");
    }

    private void returnToDetail(GroupBulletinEntity bulletin) {
        // Reopens the group detail for this group id, passing -1, the given bulletin and true,
        // then finishes. Without a group it only finishes.
        if (group != null) {
            GroupDetailActivity.start(this, (int) group.getGroupId(), -1, bulletin, true);
            finish();
        } else {
            finish();
        }
    }

    private enum ConfirmType {
        EDITED, CLEAR, PUBLISH
    }

    private void showConfirmDialog(String content, final ConfirmType confirmType) {
        String leftText;
        String rightText;
        // The discard prompt (EDITED) gets "退出" and "继续编辑"; clear and publish prompts get "取消" and
        // "确定".
        switch (confirmType) {
            case EDITED:
                leftText = "退出";
                rightText = "继续编辑";
                break;
            case CLEAR:
            case PUBLISH:
            default:
                leftText = "取消";
                rightText = "确定";
                break;
        }

        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent(content);
        builder.setLeftText(leftText);
        builder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button finishes the screen only for the discard prompt; for the others
                // it just dismisses.
                switch (confirmType) {
                    case EDITED:
                        finish();
                        break;
                    case CLEAR:
                    case PUBLISH:
                    default:
                        break;
                }
            }
        });
        builder.setRightText(rightText);
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (confirmType) {
                    case CLEAR:
                        deleteBulletin();
                        break;
                    case PUBLISH:
                        boolean isModified;

                        // With an original, publishing needs text different from it; without one,
                        // any text does. An existing "abc" left unchanged returns to detail with
                        // the old bulletin and makes no request.
                        if (originalContent != null) {
                            isModified = !originalContent.equals(mEditBulletin.getText().toString());
                        } else {
                            isModified = !TextUtils.isEmpty(mEditBulletin.getText());
                        }

                        if (isModified) {
                            publishBulletin();
                        } else {
                            returnToDetail(bulletin);
                        }
                        break;
                    case EDITED:
                    default:
                        break;
                }
            }
        });
        builder.build().show();
    }

    private void deleteBulletin() {
        // Removal needs both the group and the existing bulletin, whose update id identifies the
        // announcement to remove.
        if (group == null || bulletin == null) {
            return;
        }

        // The delete action is logged before the request is made.
        UserActionLog.recordAction(BulletinEditActivity.this, "delete_announcement", "editannouncementpage",
                (int) group.getGroupId());
        showLoading();
        SimpleImManager.getInstance().removeGroupAnnouncement(bulletin.getUpdateId(),
                (int) group.getGroupId(), new RemoveGroupAnnouncementCallback() {
                    @Override
                    public void onRemoveAnnouncementSuccess() {
                        // Results hop onto the UI thread with runOnUiThread, because the loading
                        // view, toasts and navigation touch views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.showShort(BulletinEditActivity.this, "清空群公告成功");
                                // Passing null makes the detail screen open with no bulletin after
                                // clearing.
                                returnToDetail(null);
                            }
                        });
                    }

                    @Override
                    public void onRemoveAnnouncementFailed(int errCode, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.showShort(BulletinEditActivity.this, "清空群公告失败");
                            }
                        });
                    }
                });

    }

    private void publishBulletin() {
        if (group == null) {
            return;
        }

        // A new bulletin gets a locally built entity with the creator as updater. The request
        // below sends the editor text, not this entity's empty content.
        if (bulletin == null) {
            bulletin = new GroupBulletinEntity();
            bulletin.setGroupId(group.getGroupId());
            bulletin.setContent("");
            bulletin.setUpdateTime(TimeUtils.formatShortDateMinute(System.currentTimeMillis()));
            bulletin.setUpdateId(group.getCreatorImId());
        }

        // The updater name comes from the creator's group nickname, then their user nickname, and
        // is "" when neither is stored.
        String updateName = "";
        GroupMemberEntity memberUser = IMDBHelper.getSingleMemberFromDB(this, (int) group.getGroupId(),
                group.getCreatorImId());
        if (memberUser != null && !TextUtils.isEmpty(memberUser.getUserGroupNickName())) {
            updateName = memberUser.getUserGroupNickName();
        } else {
            UserInfoEntity userInfo = IMDBHelper.getUserInfoFromDB(this, group.getCreatorImId());
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
                updateName = userInfo.getNickName();
            }
        }

        showLoading();
        // Sends the creator id, resolved name, group id and name, and the current editor text.
        SimpleImManager.getInstance().updateGroupAnnouncement(group.getCreatorImId(), updateName,
                (int) group.getGroupId(), group.getGroupName(), mEditBulletin.getText().toString(), new UpdateGroupAnnouncementCallback() {

                    @Override
                    public void onUpdateAnnouncementSuccess(final GroupBulletinEntity newBulletin) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.showShort(BulletinEditActivity.this, "发送公告成功");
                                // The detail screen receives the bulletin returned by the server,
                                // not the local entity.
                                returnToDetail(newBulletin);
                            }
                        });
                    }

                    @Override
                    public void onUpdateAnnouncementFailed(int errCode, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.showShort(BulletinEditActivity.this, "发送公告失败");
                            }
                        });
                    }
                });

    }

    /**
     * Intent extra keys shared by start and onCreate.
     */
    private static final String EXTRA_BULLETIN = "EXTRA_BULLETIN";
    private static final String EXTRA_GROUP_ENTITY = "EXTRA_GROUP_ENTITY";

    /**
     * Either argument may be null; onCreate then treats the bulletin as new or the group as
     * absent.
     */
    public static void start(Context from, GroupBulletinEntity bulletin, GroupEntity group) {
        Intent intent = new Intent(from, BulletinEditActivity.class);
        intent.putExtra(EXTRA_BULLETIN, bulletin);
        intent.putExtra(EXTRA_GROUP_ENTITY, group);
        from.startActivity(intent);
    }

}
