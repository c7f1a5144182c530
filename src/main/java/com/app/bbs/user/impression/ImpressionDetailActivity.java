/*
 * Shows one impression with its comment list and a bottom edit bar for replying with text, emoji
 * and up to nine photos. onStart asks the presenter, which is handed this activity, for the
 * impression and its comments, and a scroll listener requests more comments near the list end.
 * Public methods such as setImpression, showNoMoreContent, onSendSuccess and onUploadFailed let
 * other code update the header, footer, dialog and edit bar. The soft keyboard, emoji panel and
 * image panel share the flags keyboardShown, emojiVisible and moreVisible. onGlobalLayout detects
 * the keyboard from a height gap and opens any panel that was deferred until the keyboard closed.
 */
package com.app.bbs.user.impression;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ActionCallback;
import com.app.bbs.DrawableIds;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.bbs.send.SectionAddImageView;
import com.app.core.PostListView;
import com.app.core.greendao.entity.ImpressionByIdEntity;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.image.PhotoSelectUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/impression/detail")
public class ImpressionDetailActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, ActionCallback,View.OnClickListener{

	@BindView(ViewIds.fragment_section_post_detail_listview)
	PostListView listView;

	@BindView(ViewIds.include_section_post_editlayout_iv_more)
	ImageView ivMore;

	@BindView(ViewIds.include_section_post_editlayout_tv_count)
	TextView tvCount;

	@BindView(ViewIds.include_section_post_editlayout_btn_send)
	Button btnSend;

	@BindView(ViewIds.include_section_post_editlayout_rl_bottom)
	RelativeLayout rlBottom;

	@BindView(ViewIds.include_section_post_editlayout_edittext)
	KeyBoardEdittext editText;

	@BindView(ViewIds.fragment_section_post_detail_editlayout)
	EditLayout editLayout;

	@BindView(ViewIds.include_section_post_editlayout_iv_emoji)
	ImageView ivEmoji;
	@BindView(ViewIds.include_section_post_editlayout_emoji_viewstub)
	ViewStub viewStubEmoji;

	@BindView(ViewIds.include_section_post_editlayout_image_viewstub)
	ViewStub viewStubImage;

	@BindView(ViewIds.fragment_section_post_detail_null)
	LinearLayout llNull;

	@BindView(ViewIds.fragment_section_post_detail_main)
	RelativeLayout rlMain;

	@BindView(ViewIds.fragment_section_post_detail_rl_bottom)
	RelativeLayout layoutBottom;

	/**
	 * Identifies the impression when loading it, loading its comments and sending comments; stays
	 * 0 if the launching Intent has no "id" extra.
	 */
	@Autowired(name = "id")
	public int impressionId;

	/**
	 * Compared with the signed-in user's id to decide whether the delete action is offered.
	 */
	@Autowired(name = "otherUserId")
	public int otherUserId;

	private Context context;

	/**
	 * 头部评论布局 原创评论
	 */
	private ImpressionDetailHeaderView headerView;

	/**
	 * 尾Loading提示
	 */
	private PostListFooterView footerView;

	/**
	 * Built in onCreate before initViews, which takes the refresh listener and adapter from it.
	 */
	private ImpressionDetailPresenter presenter;

	// --------------------------------------------------图片选择--------------------------------------------------//
	private RelativeLayout moreLayout;
	private LinearLayout imagesLayout;
	private ImageView addImageView;
	/**
	 * Stops the scroll listener from requesting comments again until showLoadingFooter or
	 * showNoMoreContent clears it.
	 */
	private boolean loadingMore = false;
	private boolean keyboardShown = false;// 键盘是否已显示
	/**
	 * Height gap in pixels above which the keyboard counts as open; 0 means not yet computed, so
	 * onGlobalLayout sets it once from the screen height.
	 */
	private int keyboardHeightThreshold = 0;// 键盘显示的高度阈值
	private boolean moreVisible = false;// 更多布局是否可见
	private boolean emojiVisible = false;// emoji布局是否可见
	/**
	 * Photos attached to the next comment. The gallery callback replaces the contents, a
	 * thumbnail's delete removes one photo, and onSendSuccess empties the list; the field itself
	 * is never reassigned.
	 */
	private List<PhotoInfo> selectedPhotos = new ArrayList<PhotoInfo>();// 本地图片列表
	/**
	 * Whether photos go out at original size, as last chosen in the gallery; sendImpression
	 * applies it to every photo.
	 */
	private boolean selectOriginPic;
	// -------------------------------------------------------------------------------------------//

	// ----------------------------表情
	// 底部表情----------------------------------
	private KeyboardEmojiPager emojiPager;
	private CirclePageIndicator emojiIndicator;
	private RelativeLayout emojiLayout;
	// ---------------------------------------------------------------------------------------------

	private boolean pendingEmojiShow = false; // 键盘收起后显示emoji表情
	private boolean pendingMoreShow = false; // 键盘收起后显示图片显示布局

	/**
	 * Once showNoMoreContent sets this, the scroll listener stops requesting comments; nothing in
	 * this class resets it.
	 */
	private boolean noMoreContent;
	/**
	 * Upload progress dialog; it is created and dismissed only inside runOnUiThread.
	 */
	private Dialog loadingDialog;


	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(LayoutIds.activity_impression_detail);
		super.onCreate(savedInstanceState);
		context = this;
		// Injection must come before setActionBarTitleAndDelete, which reads otherUserId, and
		// before any use of impressionId.
		ARouter.getInstance().inject(this);
		presenter = new ImpressionDetailPresenter(this);
		setActionBarTitleAndDelete();
		// initViews has to run before setListeners because it inflates the image stub that
		// provides addImageView.
		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		// Closes any open upload dialog as the activity goes away.
		dismissLoading();
		super.onDestroy();
	}

	private void initViews(){
		// Binding comes first; every bound view field used below is null until then.
		ButterKnife.bind(this);
		headerView = new ImpressionDetailHeaderView(this);
		// Header and footer are added before the adapter is set. If the presenter returns a null
		// adapter, the list is left without one.
		listView.getRefreshableView().addHeaderView(headerView);
		footerView = new PostListFooterView(context);
		listView.getRefreshableView().addFooterView(footerView);
		listView.setOnRefreshListener(presenter.createRefreshListener());
		ImpressionDetailAdapter adapter = presenter.getAdapter();
		if (adapter != null)
			listView.setAdapter(adapter);
		// The image stub is inflated eagerly so that moreLayout, imagesLayout and addImageView
		// exist for setListeners and refreshImageList; the emoji stub waits for initEmojiPanel.
		viewStubImage.inflate();
		moreLayout = (RelativeLayout) findViewById(ViewIds.viewstub_section_post_editlayout_rl_more);
		imagesLayout = (LinearLayout) findViewById(ViewIds.viewstub_section_post_editlayout_ll_images);
		addImageView = (ImageView) findViewById(ViewIds.viewstub_section_post_editlayout_iv_addimage);
	}

	private void setListeners(){
		ivMore.setOnClickListener(this);
		tvCount.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		addImageView.setOnClickListener(this);
		ivEmoji.setOnClickListener(this);
		// Every layout pass of the edit layout runs onGlobalLayout, which tracks the soft
		// keyboard.
		editLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
		editLayout.setHideListner(new EditLayout.HideListener() {
			@Override
			public boolean isKeyboardShowing() {
				return keyboardShown || moreVisible || emojiVisible;
			}

			@Override
			public boolean isTouchOutside(MotionEvent event) {
				return !DensityUtils.isTouchInView(layoutBottom, event);
			}
		});
		addPreLoadListener();
	}

	private void setActionBarTitleAndDelete() {
		// Sets the title, then offers delete only when the signed-in user's id equals otherUserId;
		// for any other viewer the right text is left untouched.
		TextView title = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
		title.setText("印象详情");
		TextView rightText = (TextView) actionBarView.findViewById(ViewIds.headerRightText);

		if (AccountUtils.getUserIdInt(context) != otherUserId) return;
			rightText.setVisibility(View.VISIBLE);
			rightText.setText("删除");

			// Deletion waits for confirmation in a dialog; only the positive button calls
			// presenter.deleteImpression.
			rightText.setOnClickListener(v -> new androidx.appcompat.app.AlertDialog.Builder(context)
					.setMessage("确定要删除印象吗?")
					.setNegativeButton("取消", null)
					.setPositiveButton("确定", (dialog, which) -> presenter.deleteImpression())
					.show());



	}
	/**
	 * Swaps the main content for the empty-state layout; nothing in this class switches it back.
	 */
	public void showEmptyView() {
		llNull.setVisibility(View.VISIBLE);
		rlMain.setVisibility(View.GONE);
	}

	/**
	 * Posted to the UI thread, so any thread may call it.
	 */
	public void onRefreshDone() {
		runOnUiThread(() -> listView.onRefreshComplete());
	}

	public void showLoadingFooter() {
		footerView.setVisibility(View.VISIBLE);
		footerView.setLoading();
		// Clearing loadingMore lets the next scroll near the end request another page.
		loadingMore = false;
	}

	public void showNoMoreContent() {
		footerView.setVisibility(View.VISIBLE);
		footerView.setEnd("没有更多内容了");
		// Setting noMoreContent makes the scroll listener stop paging.
		noMoreContent = true;
		loadingMore = false;
	}

	public void setImpression(ImpressionByIdEntity impression) {
		headerView.setEntity(impression);
	}

	/**
	 * Opens the soft keyboard on the edit text. When no user is signed in, it shows the login
	 * dialog and returns instead; before the views are bound it returns silently.
	 */
	public void showKeyboard() {
		if (editText == null) return;
		if (!AccountUtils.isLoggedIn(this)) {
			LoginDialogUtils.showLoginDialog(this);
			return;
		}
		// The view must be focusable in touch mode before requestFocus, or it gets neither focus
		// nor the keyboard.
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Load more if we are close to the bottom of the list
	 */
	private void addPreLoadListener() {
		listView.addScrollListener((absListView, firstVisibleItem, visibleItemCount, totalItemCount, scrollState) -> {
			ListView refreshableView = listView.getRefreshableView();
			if (refreshableView == null) return;
			if (noMoreContent) {
				return;
			}

			// Paging starts only when no request is in flight and the list holds at least one row
			// besides its header and footer. Example: with 20 items, first visible 10 and 6
			// visible, 4 rows remain below the screen; that is under 5, so comments load. With
			// first visible 5 instead, 9 remain and nothing happens.
			if (!loadingMore && totalItemCount > (refreshableView.getHeaderViewsCount() + refreshableView.getFooterViewsCount())) {
				int invisibleCount = (totalItemCount - firstVisibleItem) - visibleItemCount;
				String msg = "addPreLoadListner: " + invisibleCount;
				if (invisibleCount >= 5) {
					return;
				}
				presenter.loadComments(impressionId);
				// Set after the request so later scroll events do nothing until showLoadingFooter
				// or showNoMoreContent clears it.
				loadingMore = true;
			}
		});
	}


    private void sendImpression() {
        // Refuses to send when both the text and the photo list are empty.
        if (editText.length() <= 0 && (selectedPhotos == null || selectedPhotos.size() == 0)) {
            ToastUtils.showShort(this, "跟贴内容和图片不能全部为空");
            return;
        }
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            // Applies the original-size choice to every photo before checking sizes.
            // findFirstOversized gives an index or -1, and the warning shows it 1-based, so index
            // 0 reads as the first image.
            PhotoSelectUtils.setAllSelectOrigin(selectedPhotos, selectOriginPic);
            int idx = PhotoSelectUtils.findFirstOversized(selectedPhotos);
            if (idx > -1) {
                ToastUtils.showShort(this, getString(StringResourceIds.upload_image_size_warn, idx + 1));
                return;
            }
        }

		// Any previous dialog is dismissed before a new one replaces the reference. The new dialog
		// is not cancelable, so it stays until dismissLoading, onSendSuccess or onUploadFailed
		// closes it.
		runOnUiThread(() -> {
			if (loadingDialog != null && loadingDialog.isShowing()) {
			    loadingDialog.dismiss();
			}
			loadingDialog = new ProgressDialog(context);
			((ProgressDialog) loadingDialog).setMessage("上传中......");
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		});
        // With photos, the text goes to uploadPhotos; with none, the comment is sent directly with
        // null image data.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            presenter.uploadPhotos(selectedPhotos, editText.getText().toString());
        } else {
            // No Photo needed to be uploaded
            presenter.sendComment(impressionId, editText.getText().toString(), null);
        }
    }

	/**
	 * Dismisses on the UI thread; does nothing when no dialog is showing.
	 */
	public void dismissLoading() {
		runOnUiThread(() -> {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		});
	}

	public void onSendSuccess() {
		runOnUiThread(() -> {
			// Skips the reset when the activity is finishing.
			if (isFinishing()) return;
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			// Resets the edit bar. It closes the keyboard, clears the text, count and photos,
			// rebuilds the thumbnail row down to just the add button, and hides both panels.
			hideKeyboard6();
			editText.reset();
			tvCount.setText("");
			tvCount.setVisibility(View.GONE);
			selectedPhotos.clear();
			refreshImageList();
			hideMorePanel();
			hideEmojiPanel();
		});
	}

	/**
	 * Text and photos are kept so the user can send again.
	 */
	public void onUploadFailed() {
		runOnUiThread(() -> {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			ToastUtils.showShort(context, "图片上传失败,请稍后重试");
		});
	}

	// 隐藏软键盘
	private void hideKeyboard6() {
		this.runOnUiThread(() -> {
			InputMethodManager inputMethodManager = (InputMethodManager)
					getSystemService(Context.INPUT_METHOD_SERVICE);
			// Uses the edit text's window token, so the edit text must be attached.
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		});
	}

	private void hideMorePanel() {
		this.runOnUiThread(() -> {
			moreLayout.setVisibility(View.GONE);
			moreVisible = false;
		});
	}

	/**
	 * Calls initEmojiPanel first so emojiLayout exists even if the panel was never opened, which
	 * means the first hide inflates the emoji stub. The visibility change runs on the calling
	 * thread; only the icon swap is posted.
	 */
	private void hideEmojiPanel() {
		initEmojiPanel();
		emojiLayout.setVisibility(View.GONE);
		emojiVisible = false;
		this.runOnUiThread(() -> {
			ivEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_emoji);
		});
	}

	private void initEmojiPanel() {
		// A null emojiPager marks the stub as not yet inflated. A ViewStub can be inflated only
		// once, so this guard keeps repeat calls from inflating it again.
		if (emojiPager == null) {
			viewStubEmoji.inflate();
			emojiLayout = (RelativeLayout) editLayout.findViewById(ViewIds.viewstub_section_post_layout);
			emojiPager = (KeyboardEmojiPager) editLayout.findViewById(ViewIds.viewstub_section_post_emojilayout);
			emojiIndicator = (CirclePageIndicator) editLayout.findViewById(ViewIds.viewstub_section_post_indicator);
			emojiIndicator.setViewPager(emojiPager);
			// Emoji clicks are reported to this activity.
			emojiPager.setEmojiClickListner(this);
		}
	}

	/**
	 * Sends a synthetic DEL key-down to the edit text, which acts like one backspace press.
	 */
	@Override
	public void onRetry() {
		runOnUiThread(() -> {
			KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
			editText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
		});
	}

	/**
	 * Replaces the current selection with message and puts the cursor right after it. Example:
	 * "abcd" with selection 1..3 and message "X" becomes "aXd" with the cursor at 2. With no
	 * selection, start equals end, so the text is simply inserted.
	 */
	@Override
	public void onMessage(String message) {
		if (editText != null) {
			String content = editText.getText().toString();
			int start = editText.getSelectionStart();
			int end = editText.getSelectionEnd();
			editText.setText(content.subSequence(0, start) + message
					+ content.substring(end, content.length()));
			editText.setSelection(start + message.length());
		}
	}

    private void openGallery() {
        // Allows up to nine photos, matching the add button being hidden at nine in
        // refreshImageList. The current photos and original-size choice are preselected so the
        // picker edits the existing selection. GalleryFinal is configured again on each open.
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        FrescoImageLoader imageLoader = new FrescoImageLoader(ImpressionDetailActivity.this);
        functionConfigBuilder.setMutiSelectMaxSize(9);
        functionConfigBuilder.setEnableRotate(true);// 是否开启旋转功能
        functionConfigBuilder.setRotateReplaceSource(true);// 旋转后，是否直接覆盖原图
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setSelected(selectedPhotos);
        functionConfigBuilder.setSelectOriginPic(selectOriginPic);
        functionConfigBuilder.setEnableOrigin(true);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(ImpressionDetailActivity.this, imageLoader, GalleryThemeHolder.getThemeConfig())
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(null)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, functionConfig, galleryCallback);
    }

    /**
     * On success the whole selection is replaced, since the picker started from it; a null result
     * list changes nothing. A failure shows the picker's message.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showShort(context, errorMsg);
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean selectOrigin) {
            if (resultList != null) {
                selectOriginPic = selectOrigin;
                selectedPhotos.clear();
                selectedPhotos.addAll(resultList);
                refreshImageList();
            }
        }
    };
    /**
     * Example: a root 1920 px tall and an edit layout 1300 px tall give a 620 px gap. On a screen
     * 1920 px or less tall the threshold is 450, so the keyboard counts as open.
     */
    @Override
    public void onGlobalLayout() {
        // 根视图与编辑布局的高度差超过阈值时认为软键盘已显示
        int heightDiff = editLayout.getRootView().getHeight() - editLayout.getHeight();
        // A zero gap returns early and leaves every flag unchanged.
        if (heightDiff == 0) return;
        if (keyboardHeightThreshold == 0) {
            int[] screenSize = DensityUtils.getScreenSize(this);
            keyboardHeightThreshold = screenSize[1] > 1920 ? 600 : 450;
        }

        // With the keyboard open, any visible panel is hidden so only the keyboard shows.
        if (heightDiff > keyboardHeightThreshold) {
            keyboardShown = true;
            if (moreVisible) hideMorePanel();
            if (emojiVisible) hideEmojiPanel();
        } else {
            // With the keyboard closed, a panel requested while it was open is shown now, and its
            // pending flag is cleared first.
            keyboardShown = false;
            if (pendingMoreShow) {
                pendingMoreShow = false;
                showMorePanel();
            }
            if (pendingEmojiShow) {
                pendingEmojiShow = false;
                showEmojiPanel();
            }
        }
    }
    private void refreshImageList() {
        // Rebuilds the thumbnail row from selectedPhotos and updates the count badge, which is
        // hidden at zero.
        if (selectedPhotos == null) return;
        int size = selectedPhotos.size();
		if (size < 0) return;
        if (size == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(size));
        }
        // 移除所有的旧View，保留最后的添加按钮
        while (imagesLayout.getChildCount() > 1) {
            // Removing index 0 until one child remains clears the old thumbnails and keeps the
            // last child, the add button.
            imagesLayout.removeViewAt(0);
        }

        int addViewIndex = 0;
        for (int i = 0; i < size; i++) {
            SectionAddImageView itemChild = new SectionAddImageView(this);
            itemChild.setImageInfo(selectedPhotos.get(i));

            // Each thumbnail's delete removes its photo and rebuilds the whole row.
            itemChild.setOnPhotoDeleteListner(photoInfo -> {
                if (selectedPhotos != null) selectedPhotos.remove(photoInfo);
                refreshImageList();
            });
            // Inserted at increasing indexes so the thumbnails keep list order ahead of the add
            // button.
            imagesLayout.addView(itemChild, addViewIndex);
            addViewIndex++;
        }

        // The add button is hidden once nine photos are attached, the picker's limit.
        if (selectedPhotos.size() >= 9) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }
    private void showEmojiPanel() {
        // With the keyboard open, the panel is deferred: the flag is set, the keyboard is closed,
        // and onGlobalLayout opens the panel once the keyboard is gone. Otherwise the panel shows
        // at once and the emoji icon becomes a keyboard icon.
        if (keyboardShown) {
            pendingEmojiShow = true;
            hideKeyboard6();
        } else {
            initEmojiPanel();
            emojiLayout.setVisibility(View.VISIBLE);
            emojiVisible = true;
            this.runOnUiThread(() -> {
                ivEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard);
            });
        }
    }

    private void showMorePanel() {
        // moreVisible is set at once, even when only pendingMoreShow is set and the layout waits
        // for the keyboard to close. The emoji panel is hidden so only one panel shows at a time.
        this.runOnUiThread(() -> {
            if (keyboardShown) {
                pendingMoreShow = true;
            } else {
                moreLayout.setVisibility(View.VISIBLE);
            }
            hideKeyboard6();
            moreVisible = true;
            if (emojiVisible) hideEmojiPanel();
        });
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id; the more icon and the photo count both toggle the image panel.
        int i = v.getId();
        if (i == ViewIds.include_section_post_editlayout_btn_send) {
            sendImpression();
        } else if (i == ViewIds.viewstub_section_post_editlayout_iv_addimage) {
            openGallery();
        } else if (i == ViewIds.include_section_post_editlayout_iv_emoji) {
            toggleEmojiPanel();
        } else if (i == ViewIds.include_section_post_editlayout_iv_more
                || i == ViewIds.include_section_post_editlayout_tv_count
                || i == ViewIds.include_section_post_editlayout_edittext) {
            toggleMorePanel();
        }
    }

	private void toggleMorePanel() {
		if (moreVisible) {
		    hideMorePanel();
		} else {
		    showMorePanel();
		}
	}

	private void toggleEmojiPanel() {
		// Closing the emoji panel brings the keyboard back through showKeyboard, which asks for
		// login when no user is signed in.
		if (emojiVisible) {
		    hideEmojiPanel();
		    showKeyboard();
		} else {
		    showEmojiPanel();
		}
	}

    /**
     * Runs on every start, including a return from another screen, so the impression and comments
     * are requested again each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //请求1
        presenter.loadImpression(impressionId);
        //请求2
        presenter.loadComments(impressionId);
    }
}
