/*
 * Chat details screen for a one-to-one conversation. It reads the peer's IM id, user id and
 * nickname from the launching intent, shows a blacklist switch whose position is loaded from and
 * written back through SimpleImManager, and offers a list of report reasons. Turning the switch on
 * opens a confirmation dialog before setBlacklist(true) runs, while turning it off calls
 * setBlacklist(false) at once. Request results arrive on callbacks and are applied to the switch
 * through runOnUiThread.
 */
package com.app.message.ui.chat.singlechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import im.model.UserShieldState;

import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.BaseSelectDialog;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.im.manager.SimpleImManager;

public class SingleDetailActivity extends BaseActivity {

	/**
	 * Intent extra keys shared by start() and onCreate; if only one side changes, onCreate falls
	 * back to 0 or null.
	 */
	private static String PEER_IM_ID_KEY = "peer_im_id";
	private static String PEER_USER_ID_KEY = "peer_user_id";
	private static String PEER_NICK_KEY = "peer_nick";
	int peerImId;
	int peerUserId;
	String peerNick;

	SwitchButton mBlacklistSb;
	TextView mReportTv;

	/**
	 * Report reasons in display order; reportUser receives the position plus one, so the first
	 * entry is reason 1 and the sixth is reason 6.
	 */
	private String[] reportReasons = new String[] {
			"头像、资料作假",
			"骚扰广告",
			"诈骗/托",
			"色情低俗",
			"恶意骚扰、不不文明语音",
			"负面、违法信息"
	};

	private void setBlacklist(boolean blacklist) {
		if (blacklist) {
			UserActionLog.recordAction(this, "Pull into blacklist", "Chat-details-page");
		} else {
			UserActionLog.recordAction(this, "Cancel from blacklist", "Chat-details-page");
		}
		// The requested state is sent as 2 for blacklisted and 1 otherwise; the callback keeps the
		// boolean so it can undo the switch if the request fails.
		SimpleImManager.getInstance().setShieldUserState(peerImId, blacklist ? 2 : 1, new ShieldCallback(this, blacklist));
	}

	private void loadBlacklistState() {
		SimpleImManager.getInstance().getUserShieldState(peerImId, new SimpleImManager.UserShieldStateCallback() {
			@Override
			public void onGetUserShieldStateFailed(int errorCode, String errorMessage) {
				String logMessage = "get black status error, code: " + errorCode + " error msg: " + errorMessage;
			}

			@Override
			public void onGetUserShieldStateSuccess(final UserShieldState state) {
				String logMessage = "get black status success: " + state;
				// A null state leaves the switch unchanged.
				if (state == null) {
					return;
				}
				runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only state 2 shows as checked, which is the value setBlacklist sends for
                        // blacklisting; any other value shows unchecked.
                        if (state.getState() == 2) {
							mBlacklistSb.setChecked(true, false);
                        } else {
							mBlacklistSb.setChecked(false, false);
                        }
                    }
                });
			}
		});

	}

	private void bindBlacklistSwitch() {
		mBlacklistSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Checking only opens the confirmation; the request itself is sent from the
                // dialog's confirm button.
                if (isChecked) {
                    showBlacklistConfirmDialog();
                } else {
                    setBlacklist(false);
                }
            }
        });
	}

	private void showBlacklistConfirmDialog() {
		BaseDialog.Builder builder = new BaseDialog.Builder(this);
		builder.setContent("加入黑名单后，你将不再收到对方的消息");
		builder.setRightText("确定");
		builder.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setBlacklist(true);
			}
		});
		builder.setLeftText("取消");
		builder.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The switch was already flipped on before the dialog appeared, so cancelling puts
				// it back to unchecked.
				mBlacklistSb.setChecked(false, false);
			}
		});
		builder.build().show();
	}

	private void reportUser(int reasonId) {
		// peerUserId is 0 when the intent lacks that extra, so no report is sent in that case.
		if (peerUserId <= 0) {
			return;
		}
		UserActionLog.recordAction(this, "Inform user", "Chat-details-page");
		SimpleImManager.getInstance().requestReportUser(AccountUtils.getUserIdInt(this), AccountUtils.getNickName(this), peerUserId, peerNick, new int[]{reasonId}, new SimpleImManager.ReportUserCallback() {
            @Override
            public void onReportUserFailed(int errorCode, String errorMessage) {
                String logMessage = "request to report error code: " + errorCode + " error msg: " + errorMessage;
            }

            @Override
            public void onReportUserSuccess() {
                ToastUtils.showShort(SingleDetailActivity.this, "您的举报已收到，谢谢");
            }
        });
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(LayoutRes.activity_single_detail_layout);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		setActionBarTitle("聊天详情");
		peerImId = getIntent().getIntExtra(PEER_IM_ID_KEY, 0);
		peerUserId = getIntent().getIntExtra(PEER_USER_ID_KEY, 0);
		peerNick = getIntent().getStringExtra(PEER_NICK_KEY);
		// The change listener is attached before the stored state is loaded; the load result is
		// applied later on the UI thread.
		bindBlacklistSwitch();
		loadBlacklistState();
	}

	public void onViewClicked() {
		BaseSelectDialog.Builder builder = new BaseSelectDialog.Builder(this);
		builder.setCancelText(getString(StringResources.register_dialog_cancel));
		builder.setItems(reportReasons);
		builder.setItemClickListener(new BaseSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String logMessage = "cur click: " + position;
                // Converts the 0-based list position to a 1-based reason id, e.g. tapping the
                // third item reports reason 3.
                reportUser(position + 1);
            }

            @Override
            public void onDismiss() {

            }
        });
		builder.build().show();
	}

	public static void start(Context context, int peerid, int peerUserId, String peerNick) {
		Intent intent = new Intent(context, SingleDetailActivity.class);
		intent.putExtra(PEER_IM_ID_KEY, peerid);
		intent.putExtra(PEER_USER_ID_KEY, peerUserId);
		intent.putExtra(PEER_NICK_KEY, peerNick);
		context.startActivity(intent);
	}
}
