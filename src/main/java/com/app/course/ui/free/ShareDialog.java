/*
 * Shows a share dialog anchored to the bottom of the screen at full width, with session share,
 * timeline share, bbs and cancel targets. onCreate sets the layout and window placement, then
 * finds the views and attaches this dialog as their click listener. Each click logs events, calls
 * the matching listener method, and then closes the dialog. The two share targets also report the
 * share to the server with relId, and this report is skipped while relId is 0.
 */
package com.app.course.ui.free;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.tencent.stat.StatService;

import okhttp3.Call;

class ShareDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ShareActionListener listener;

	private ImageView sessionImage;
	private ImageView timelineImage;
	private RelativeLayout bbsButton;
	private RelativeLayout cancelButton;

	/**
	 * Identifies the shared item in the server report and in the action logs; 0 means no item was
	 * set.
	 */
	private int relId;

	ShareDialog(Context context, int themeResId, ShareActionListener listener) {
		super(context, themeResId);
		this.context = context;
		this.listener = listener;
	}

	private void dismissShareDialog() {
		// cancel() runs any registered cancel listener before dismissing, and every click, not
		// only the cancel button, ends here.
		cancel();
	}

	private void reportShare() {

		// Without a relId there is nothing to report, so no request is sent.
		if (this.relId == 0) {
			return;
		}

		final Context ctx = this.context;
		PostBuilder post = RequestFactory.newPost();
		post.setUrl(ApiUrls.SHARE_FREE_COURSE);
		post.putValue("userId", AccountUtils.getUserId(ctx));
		post.putIntString("relId", this.relId);
		post.addDeviceInfo(ctx);
		post.build().execute(new RsDespCallback() {
			@Override
			public void onResponse(String desp, int status) {
				// A non-empty description from the server is shown as a toast; errors are ignored.
				if (desp != null && desp.length() > 0) {
					ToastUtils.showShort(ctx, desp);
				}
			}

			@Override
			public void onError(Call call, Exception e, int status) {

			}
		});
	}

	interface ShareActionListener {
		void onSessionShare();
		void onTimelineShare();
		void onBbsClick();
	}

	/**
	 * findViewById only finds these views after setContentView, which is why onCreate calls this
	 * after the layout is set.
	 */
	public void initViews() {
		this.cancelButton = (RelativeLayout) findViewById(ViewIds.share_cancel);
		this.sessionImage = (ImageView) findViewById(ViewIds.share_session_image);
		this.timelineImage = (ImageView) findViewById(ViewIds.share_timeline_image);
		this.bbsButton = (RelativeLayout) findViewById(ViewIds.share_goto_bbs);
	}

	public void setClickListeners() {
		cancelButton.setOnClickListener(this);
		sessionImage.setOnClickListener(this);
		timelineImage.setOnClickListener(this);
		bbsButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.share_cancel) {
			StatService.trackCustomEvent(getContext(), "freecourse_cancelshare");
		} else if (v.getId() == ViewIds.share_session_image) {//微信好友
			// The server report is sent only when a listener exists, but the action log and
			// statistics events below are always recorded.
			if (this.listener != null) {
				this.listener.onSessionShare();
				reportShare();
			}

			UserActionLog.recordAction(context, "wechate_freeclass", "freeclass", this.relId);
			StatService.trackCustomEvent(getContext(), "freecourse_share");
		} else if (v.getId() == ViewIds.share_timeline_image) {//朋友圈
			if (this.listener != null) {
				this.listener.onTimelineShare();
				reportShare();
			}

			UserActionLog.recordAction(context, "wechatemoment_freeclas", "freeclass", this.relId);
			StatService.trackCustomEvent(getContext(), "freecourse_share");
		} else if (v.getId() == ViewIds.share_goto_bbs) {
			if (this.listener != null) {
				this.listener.onBbsClick();
			}

			UserActionLog.recordAction(context, "discuss", "freeclass", this.relId);
			StatService.trackCustomEvent(getContext(), "freecourse_discuss");
		}

		// Any click reaching this method closes the dialog, including ids matched by no branch
		// above.
		dismissShareDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes2.view_free_course_share);
		Window window = this.getWindow();
		// The window attributes are changed and then written back with setAttributes so the full
		// width applies.
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		initViews();
		setClickListeners();
	}

	/**
	 * relId is read when a target is clicked, so it can be set at any time before that click.
	 */
	void setRelId(int relId) {
		this.relId = relId;
	}
}
