/*
 * Drives the screen for writing and sending a forum post: a text editor that can start with a
 * protected "#topic#" tag, attached photos, @ mentions, an emoji panel and a section picker.
 * Injected launch extras prefill the section, text, hint and photos. When no topic is given, a
 * saved draft is loaded instead, and leaving can save or clear that draft. Pickers report back
 * through onActivityResult under request codes 10002 to 10005. Sending checks isContentValid,
 * uploads any photos first and then passes the post to the controller, while onGlobalLayout infers
 * keyboard visibility and coordinates it with the emoji panel through shared flags.
 */
package com.app.bbs.send;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ActionCallback;
import com.app.bbs.AnimResIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.EditLayout;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.LayoutIds;
import com.app.bbs.RawResIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.StyleIds;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.ActivitySectionSendPostBinding;
import com.app.core.BbsNavigator;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.span.at.AtUserEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.utils.AppInfo;
import com.app.core.utils.BaseTwoBtnDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.image.PhotoSelectUtils;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

@Route(path = "/bbs/sendpost")
public class SectionSendPostActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, ActionCallback {
    /**
     * Initial section ids handed to the view model in initData. isContentValid treats the view
     * model's pair being 0 and 0 as no section chosen.
     */
    @Autowired
    int albumParentId;
    @Autowired
    int albumChildId;
    @Autowired
    String albumName;
    /**
     * When non-empty, appendTopicTag adds "#topicContent#" to the editor and the text watcher and
     * key listener guard the first characters of that length. In that case no draft is loaded or
     * offered on exit, and a successful send sets RESULT_OK.
     */
    @Autowired
    String topicContent;
    @Autowired
    String content;
    @Autowired
    String hintContent;
    @Autowired
    String image;
    /**
     * Matches "[X", then 2 to 8 characters of any kind, then "M]". For example "[X12M]" matches
     * while "[X1M]" does not, and any match makes isContentValid fail.
     */
    private static final Pattern UNSUPPORTED_TAG_PATTERN = Pattern.compile("\\[X.{2,8}M\\]");
    private ProgressDialog progressDialog;
    private View rootView;
    private com.app.bbs.databinding.ActivitySectionSendPostBinding binding;
    private ConcernedAlbumsViewModel viewModel;
    private SectionSendPostWeiboViewModel weiboViewModel;
    private SectionSendPostController draftPresenter;
    private SsoHandler ssoHandler;
    private KeyboardEmojiPager emojiPager;
    private CirclePageIndicator pageIndicator;
    private RelativeLayout emojiLayout;
    /**
     * One-shot flag shared by onMessage and the text watcher. It is set either to let the next
     * edit skip the topic range check or to make afterTextChanged undo the edit just made.
     */
    private AtomicBoolean ignoreTextChange = new AtomicBoolean(false);
    public TextWatcher textWatcher = new TextWatcher() {
        private CharSequence previousText;

        @Override
        public void afterTextChanged(Editable s) {
            Log.e("postdebug", "SectionSendPostActivity afterTextChanged: " + s.toString());
            // Detaching the watcher while restoring stops setText from re-entering these
            // callbacks.
            binding.etContent.removeTextChangedListener(textWatcher);
            if (ignoreTextChange.get()) { // 删除局部后恢复
                // Example with topic "abc": the tag "#abc#" is 5 long, so an edit starting at
                // index 3 set the flag in beforeTextChanged, and the text saved there is put back
                // here.
                binding.etContent.setText(previousText);
                ignoreTextChange.set(false);
            }
            binding.etContent.addTextChangedListener(textWatcher);
            // Revalidates on each change so viewModel.isSelected follows the text.
            isContentValid(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e("postdebug", "SectionSendPostActivity beforeTextChanged: s:" + s + ",start:" + start +
                    ",count:" + count + ",after:" + after);
            // Saved before the check so afterTextChanged has the pre-edit text to restore.
            previousText = String.valueOf(s);
            // The flag is one-shot: whoever set it (onMessage) gets the next
            // edit through without the range check. This call clears it. A revert clears the flag
            // itself, so the edit after that one is checked again.
            if (ignoreTextChange.get()) { // 删除后恢复，不用再判断start了
                ignoreTextChange.set(false);
                return;
            }
            // Any edit beginning inside the tag span is marked for undo, whatever its length,
            // insertions included.
            if (!TextUtils.isEmpty(topicContent) &&
                    start < ("#"+topicContent+"#").length()) { // #xxx#不能删除，置标志位
                ignoreTextChange.set(true);
            }
            else { // 可以删除
                ignoreTextChange.set(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Marks the post as edited, which onBackPressed uses to decide whether to offer a
            // draft.
            SectionSendPostActivity.this.contentEdited = true;
        }
    };
    /**
     * Keyboard and emoji panel state: keyboardShown is set only by onGlobalLayout, and emojiShown
     * by showEmojiPanel and showKeyboard. A keyboardHeightThreshold of 0 means not computed yet,
     * and pendingKeyboardShow asks onGlobalLayout to open the emoji panel once the keyboard has
     * gone.
     */
    private boolean keyboardShown = false;
    private int keyboardHeightThreshold = 0;
    private boolean emojiShown = false;
    private boolean pendingKeyboardShow = false;
    /**
     * Optional callback told of send success or failure; null means nothing is notified.
     */
    public OnSendResultListener sendResultListener = null;
    private boolean contentEdited = false;
    public interface OnSendResultListener {
        void onSendSucceed();
        void onSendFailed();
    }

    /**
     * Hides the keyboard and opens the topic picker, whose result arrives in onActivityResult as
     * request 10002.
     */
    private void openTopicSelect() {
        hideSoftInput();
        BbsNavigator.buildChooseTopicCard().navigation(this, 10002);
    }

    /**
     * Opens the mention picker unless 10 or more users are already mentioned. requestCode 10004
     * comes from the @ icon and 10005 from a typed @, and onActivityResult handles the two
     * differently.
     */
    private void openAtSelect(int requestCode) {
        if (CollectionUtils.size(binding.etContent.getAtList())>= 10) {
            ToastUtils.showIconToast(this, RawResIds.json_warning, "最多可以选择10人哦~");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, RemindingSeeActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if(binding.etContent.hasFocus()) {
            inputManager.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }
    }

    /**
     * Switches from emoji panel to keyboard: the panel is always hidden and the icon reset, but
     * the keyboard is requested only when the editor already has focus.
     */
    private void showKeyboard() {
        initEmojiPanel();
        emojiLayout.setVisibility(View.GONE);
        emojiShown = false;
        binding.includeBottom.includeSectionPostEditlayoutIvEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_emoji1);
        EditText et = binding.etContent.hasFocus()? binding.etContent : null;
        if (et == null) {
            return;
        }
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Inflates the emoji view stub once and caches its views. emojiPager being null is the only
     * guard, so callers run this before touching emojiLayout.
     */
    private void initEmojiPanel() {
        if (emojiPager == null) {
            binding.includeBottom.includeSectionPostEditlayoutEmojiViewstub.getViewStub().inflate();
            emojiLayout = (RelativeLayout) binding.getRoot().findViewById(ViewIds.viewstub_section_post_layout);
            emojiPager = (KeyboardEmojiPager) binding.getRoot().findViewById(ViewIds.viewstub_section_post_emojilayout);
            pageIndicator = (CirclePageIndicator) binding.getRoot().findViewById(ViewIds.viewstub_section_post_indicator);
            pageIndicator.setViewPager(emojiPager);
            emojiPager.setEmojiClickListner(this);
        }
    }

    /**
     * Runs after injection and before bindListeners, so the prefilled text is set while no watcher
     * is attached and neither marks the post edited nor triggers the tag check. draftPresenter is
     * created here, and sendPost gives up if it is null.
     */
    private void initData() {
        ssoHandler = new SsoHandler(this);
        weiboViewModel = new SectionSendPostWeiboViewModel(getApplicationContext(), ssoHandler);
        binding.setWbVmodel(weiboViewModel);
        draftPresenter = new SectionSendPostController(this);
        viewModel.selectAlbum(albumParentId, albumChildId, albumName );
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
            // Posted to run after the current message, then moves the cursor to the end of the new
            // text.
            binding.etContent.post(() -> binding.etContent.setSelection(binding.etContent.getText().length()));
        }
        if (!TextUtils.isEmpty(hintContent)) {
            viewModel.hintText.set(hintContent);
        }
        if (!TextUtils.isEmpty(image)) {
            binding.layoutImage.setPhotoList(image);
        }
        // Drafts are loaded only for posts without a topic, matching onBackPressed, which never
        // offers a draft when a topic is set.
        if (TextUtils.isEmpty(topicContent)) {
            draftPresenter.loadDraft();
        }
    }

    /**
     * Passes the current section to the picker; the choice returns as request 10003.
     */
    private void openSectionSelect() {
        BbsNavigator.buildChooseSectionCard(viewModel.concernedAlbum.get()).navigation(this, 10003);
        UserActionLog.recordAction(this, "clickmajor", "postpage");
    }

    /**
     * Attaches the listeners once the initial text is in place. The root view is cast to
     * EditLayout, so the layout root must be that type.
     */
    private void bindListeners() {
        binding.etContent.addTextChangedListener(textWatcher);
        binding.includeBottom.includeSectionSendPostTvSection.setOnClickListener(this);
        binding.includeBottom.includeSectionPostEditlayoutIvEmoji.setOnClickListener(this);
        binding.includeBottom.includeSectionPostEditlayoutIvTopic.setOnClickListener(this);
        binding.includeBottom.includeSectionPostEditlayoutIvPic.setOnClickListener(this);
        binding.includeBottom.includeSectionPostEditlayoutIvAt.setOnClickListener(this);

        if (AppInfo.getInstance().isDebug()) {
            binding.includeBottom.includeSectionPostEditlayoutIvWeibo.setOnLongClickListener(v -> {
                if (weiboViewModel != null) {
                    weiboViewModel.cancelAuthorize();
                }
                return true;
            });
        }
        // Layout callbacks drive keyboard detection in onGlobalLayout.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
        ((EditLayout)binding.getRoot()).setHideListner(new EditLayout.HideListener() {

            @Override
            public boolean isKeyboardShowing() {
                return keyboardShown || emojiShown;
            }

            @Override
            public boolean isTouchOutside(MotionEvent ev) {
                return !DensityUtils.isTouchInView(binding.layoutBottom, ev)
                        && !DensityUtils.isTouchInView(binding.etContent, ev)
                        && !DensityUtils.isTouchInView(binding.toolbarBbsBtnSend, ev)
                        && !DensityUtils.isTouchInView(binding.ivBack, ev);
            }
        });
        SectionSendPostActivity c = this;
        // Key guard for the topic tag; it does nothing without a topic. Example with tag "#abc#"
        // (length 5): a delete with the cursor at 5 would remove the closing # and is blocked,
        // while at 6 it goes through; a selection starting before 5 is blocked too. Edits that do
        // not pass through this listener still meet the text watcher's range check.
        binding.etContent.setOnKeyListener((v, keyCode, event) -> {
            if (TextUtils.isEmpty(topicContent)) {
                return false;
            }
            String title = "#"+topicContent+"#";
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                contentEdited = true;
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    // 001. 光标位置一致（未选中）且小于topicTitle，不处理
                    if (binding.etContent.getSelectionStart() == binding.etContent.getSelectionEnd()
                            && binding.etContent.getSelectionStart() <= title.length()) {
                        ToastUtils.showShort(c, "前面的#号很坚固，无法清除~");
                        return true;
                    }
                    // 002. 光标未一致且起始位置小于topicTitle，不处理
                    else if (binding.etContent.getSelectionStart() != binding.etContent.getSelectionEnd()
                            && binding.etContent.getSelectionStart() < title.length()) {
                        ToastUtils.showShort(c, "前面的#号很坚固，无法清除~");
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            } else {
                //004. 如果当前光标在topicTitle，而不在内容位置，点击将要输入字符，则直接跳转到最后去存
                if(binding.etContent.getSelectionStart() < title.length() ||
                        binding.etContent.getSelectionEnd() < title.length())
                {
                    // Any other key pressed while the cursor or selection touches the tag moves
                    // the cursor to the end and consumes the key, so the key itself is not typed.
                    binding.etContent.setSelection(binding.etContent.getText().length());
                    return true;
                }
            }
            // Reached by delete key-up and by keys typed past the tag; both pass through.
            return false;
        });
        binding.toolbarBbsBtnSend.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        DensityUtils.initEditText(binding.etContent);
        // Adding or removing photos also counts as an edit.
        binding.layoutImage.setOnPicsChangeListner(() -> contentEdited = true);
    }

    /**
     * Runs after initData, so the tag is appended after any prefilled content and before listeners
     * are attached. It also routes a typed @ to the mention picker under request 10005.
     */
    private void appendTopicTag() {
        if(!TextUtils.isEmpty(topicContent)) {
            String content = "#"+topicContent+"#";
            binding.etContent.append(content);
            binding.etContent.post(() -> binding.etContent.setSelection(binding.etContent.length()));
        }
        binding.etContent.setOnAtInput(() -> openAtSelect(10005));
    }

    /**
     * Asks whether to keep the edit, and both choices finish the activity. Discarding clears the
     * draft through openDraft, and keeping saves the tagged text, photos and mentions.
     */
    private void showDraftDialog() {
        BaseTwoBtnDialog.Builder builder = new BaseTwoBtnDialog.Builder(this, StyleIds.draftDialogStyle);
        builder.setContent("将此次编辑保留?");
        builder.setLeftText("放弃");
        builder.setLeftClickListener(view -> {
            draftPresenter.openDraft(); // 清空草稿
            finish();
        });
        builder.setRightText("保留");
        builder.setRightClickListener(view -> {
            draftPresenter.saveDraft(binding.etContent.getContentWithTag(), binding.layoutImage.getChosePhotoList(),
                    binding.etContent.getAtList());
            finish();
        });
        builder.build().show();
    }


    /**
     * When the keyboard is up the panel is not shown yet: the keyboard is hidden and
     * pendingKeyboardShow makes onGlobalLayout open the panel once the keyboard has closed.
     */
    private void showEmojiPanel() {
        if (keyboardShown) {
            pendingKeyboardShow = true;
            hideSoftInput();
            return;
        }
        initEmojiPanel();
        emojiLayout.setVisibility(View.VISIBLE);
        emojiShown = true;
        binding.includeBottom.includeSectionPostEditlayoutIvEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard);
    }

    private void toggleEmojiPanel() {
        if (emojiShown) {
            showKeyboard();
        } else {
            showEmojiPanel();
        }
        UserActionLog.recordAction(this, "addimage", "postpage");
    }

    /**
     * Checks in order that a section is chosen, that there is text or a photo, that the text has
     * no emoji, that it is not only the topic tag, and that it has no "[X...M]" tag.
     * viewModel.isSelected is set to the result on every path; showToast only controls the
     * messages.
     */
    public boolean isContentValid(boolean showToast) {
        if (viewModel.albumParentId.get() == 0 && viewModel.albumChildId.get() == 0) {
            viewModel.isSelected.set(false);
            if (showToast) { ToastUtils.showShort(this, "您还没有选择发帖位置，我们无法投递您的内容~"); }
            return false;
        }

        List<PhotoInfo> photoList = binding.layoutImage.getChosePhotoList();
        // Uses raw length, so whitespace-only text passes here, unlike isContentEmpty, which
        // trims.
        if (binding.etContent.length() == 0 && (photoList == null || photoList.size() == 0)) {
            viewModel.isSelected.set(false);
            if (showToast) { ToastUtils.showShort(this, "您还没有输入内容~"); }
            return false;
        }

        if (DensityUtils.containsEmoji(binding.etContent.getText().toString())) {
            viewModel.isSelected.set(false);
            if (showToast) {
                showEmojiUnsupported();
            }
            return false;
        }

        // Text that is only the topic tag counts as empty; a photo still makes the post.
        if (topicContent != null && binding.etContent.getText().toString().equals("#" + topicContent + "#")
                && (photoList == null || photoList.size() == 0)) {
            // This case fails without a toast even when showToast is true.
            viewModel.isSelected.set(false);
            return false;
        }

        if (UNSUPPORTED_TAG_PATTERN.matcher(binding.etContent.getText()).find()) {
            viewModel.isSelected.set(false);
            if (showToast) { ToastUtils.showShort(this, "内容不支持[X文本M]"); }
            return false;
        }
        viewModel.isSelected.set(true);
        return true;
    }

    // 判断输入框和加载图片是否都是空
    public boolean isContentEmpty() {
        // Whitespace is trimmed, so text of only spaces with no photos counts as empty, and
        // onBackPressed then clears the draft instead of asking.
        return binding.etContent.getText().toString().trim().length() < 1 &&
                CollectionUtils.isEmpty(binding.layoutImage.getChosePhotoList());
    }

    public void showEmojiUnsupported() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        ToastUtils.showShort(this, "暂不支持发送emoji表情哦");
    }

    /**
     * A non-cancelable progress dialog is shown before validation and dismissed on each early
     * return. With photos it stays up through the upload and the post is submitted from the upload
     * callback; otherwise it is submitted at once with null links.
     */
    public void sendPost() {

        SlogStatisticUtil.report(this, "fabu_post");

        // Dismisses a dialog left from an earlier attempt before replacing the field.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("上传中...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        UserActionLog.recordAction(this, "send", "postpage");
        // Without a draft controller nothing can be submitted, so sending stops.
        if (draftPresenter!=null) {
            if (!isContentValid(true)) {
                progressDialog.dismiss();
                return;
            }
        } else {
            progressDialog.dismiss();
            return;
        }

        List<PhotoInfo> photoList = binding.layoutImage.getChosePhotoList();
        if (photoList != null && photoList.size() != 0) {
            // The original-size choice is applied to every photo before the size check.
            PhotoSelectUtils.setAllSelectOrigin(photoList, binding.layoutImage.isSelectOrigin());
            int lastOverSizedImageIndex = PhotoSelectUtils.findFirstOversized(photoList);
            if (lastOverSizedImageIndex > -1) {
                progressDialog.dismiss();
                // The index is 0-based, so adding 1 gives the position shown to the user; index 2
                // reports the third image.
                ToastUtils.showShort(this, getString(StringResourceIds.upload_image_size_warn, lastOverSizedImageIndex+1));
                return;
            }
            // isVisible stays false during the upload and is set back to true on failure or
            // success.
            viewModel.isVisible.set(false);
            binding.layoutImage.resolveImageLinks(new SectionSendPostImageLayout.OnImageLinksListener() {
                @Override
                public void onSuccess(ImageLinkEntity[] imageLinks) {
                    // 成功拿到图片地址
                    submitPost(imageLinks);
                }

                @Override
                public void onError() {
                    onImageUploadFailed();
                }
            });
            StatService.trackCustomEvent(this, "bbs_send");
        } else {
            submitPost((ImageLinkEntity[]) null);
        }
    }

    /**
     * Resets the sending state after a failed submit so the user can try again.
     */
    public void notifySendFailed() {
        if (sendResultListener != null) {
            sendResultListener.onSendFailed();
        }
        if( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }
        viewModel.isVisible.set(true);
    }

    /**
     * Wrapped in runOnUiThread because dismissing the dialog and showing a toast must happen on
     * the main thread.
     */
    public void onImageUploadFailed() {
        SectionSendPostActivity c = this;
        runOnUiThread(() -> {
            if( progressDialog != null && progressDialog.isShowing() ) {
                progressDialog.dismiss();
            }
            viewModel.isVisible.set(true);
            ToastUtils.showShort(c, "图片上传失败,请稍后重试");
        });
    }

    /**
     * Deletes backwards by feeding a synthetic delete key-down to the editor when it has focus.
     * Calling onKeyDown directly skips the OnKeyListener from bindListeners, so the topic tag is
     * guarded here only by the text watcher.
     */
    @Override
    public void onRetry() {
        KeyEvent ev = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        if(binding.etContent.hasFocus()) {
            binding.etContent.onKeyDown(KeyEvent.KEYCODE_DEL, ev);
        }
    }

    /**
     * Every finish, including after sending, uses the slide-down exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimResIds.none, AnimResIds.slide_down_out);
    }

    /**
     * Setting ignoreTextChange before inserting lets the emoji pass the text watcher's topic range
     * check once. Without focus nothing is inserted, but the edit flag is still set.
     */
    @Override
    public void onMessage(String emoji) {
        contentEdited = true;
        if(binding.etContent.hasFocus()) {
            ignoreTextChange.set(true);
            binding.etContent.insertEmoji(emoji);
        }
        UserActionLog.recordAction(this, "clickimage", "postpage", emoji);
    }

    /**
     * Every result goes to the Weibo SSO handler first and is then matched on request code.
     * Results without data or without RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(ssoHandler != null){ ssoHandler.authorizeCallBack(requestCode, resultCode, data); }
        if(requestCode == 10002) {
            if (data == null) { return; }
            if (resultCode != RESULT_OK) { return; }
            TopicEntity topicEntity = data.getParcelableExtra("topic");
            if ( topicEntity == null) { return; }
            insertTopic(topicEntity);
            contentEdited= true;
        }
        else if(requestCode == 10003) {
            if (data == null) { return; }
            if (resultCode != RESULT_OK) { return; }
            ConcernedAlbumsEntity albumsEntitye = data.getParcelableExtra("album");
            // Revalidates because a section change alone can turn the send state on or off.
            viewModel.selectAlbum(albumsEntitye);
            isContentValid(false);
        }
        else if ( requestCode == 10004) { //点击@图标
            // The keyboard is reopened after 300 ms whenever the emoji panel is closed, even if
            // the picker was cancelled.
            if (!emojiShown) {
                binding.etContent.postDelayed(() -> {
                    EditText et = binding.etContent;
                    if (et == null) { return; }
                    et.setFocusableInTouchMode(true);
                    binding.etContent.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT);
                }, 300);
            }
            if (data == null) { return; }
            if (resultCode != RESULT_OK) { return; }
            AtUserEntity atUserEntity = data.getParcelableExtra("at");
            binding.etContent.insertAtUser(atUserEntity);
            contentEdited = true;
        }
        else if ( requestCode == 10005) { // 按@
            if (!emojiShown) {
                binding.etContent.postDelayed(() -> {
                    EditText et = binding.etContent;
                    if (et == null) { return; }
                    et.setFocusableInTouchMode(true);
                    binding.etContent.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT);
                }, 300);
            }
            if (data == null) { return; }
            if (resultCode != RESULT_OK) { return; }
            Editable editable = binding.etContent.getEditableText();
            int start = binding.etContent.getSelectionStart();
            // Removes the character just before the cursor, the @ that opened the picker. With "hi
            // @" and the cursor at 4, index 3 is removed before the mention is inserted.
            editable.replace(start -1, start, "");
            AtUserEntity atUserEntity = data.getParcelableExtra("at");
            binding.etContent.insertAtUser(atUserEntity);
            contentEdited = true;
        }
    }

    /**
     * With a topic the activity closes without touching the draft. Otherwise an unedited post just
     * closes, an edited but empty one clears the draft and closes, and anything else asks through
     * showDraftDialog.
     */
    @Override
    public void onBackPressed() {
        if(!TextUtils.isEmpty(topicContent)) {
            finish();
            return;
        }

        if (contentEdited) {
            if (isContentEmpty()) {
                draftPresenter.openDraft(); // 清空草稿
                finish();
            } else {
                showDraftDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * Routes clicks by view id to the matching action; unknown ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_back) {
            onBackPressed();
        }
        else if (id == ViewIds.toolbar_bbs_btn_send) {
            sendPost();
        }
        else if(id == ViewIds.include_section_post_editlayout_iv_emoji) {
            toggleEmojiPanel();
        }
        else if (id == ViewIds.include_section_send_post_tv_section) {
            openSectionSelect();
        }
        else if (id == ViewIds.include_section_post_editlayout_iv_topic) {
            openTopicSelect();
        }
        else if ( id == ViewIds.include_section_post_editlayout_iv_pic) {
            binding.layoutImage.openGallery();
            UserActionLog.recordAction(this, "Click_picture", "Postpage");
        }
        else if (id == ViewIds.include_section_post_editlayout_iv_at) {
            openAtSelect(10004);
        }
    }

    /**
     * The binding and view model are set up before super.onCreate. Injection runs before initData
     * because initData reads the injected fields, and appendTopicTag runs before bindListeners so
     * the initial text does not fire the watcher.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_section_send_post);
        viewModel = new ConcernedAlbumsViewModel(this);
        binding.setVmodel(viewModel);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        rootView = binding.getRoot();
        binding.layoutImage.setActivity(this);
        initData();
        appendTopicTag();
        bindListeners();
        StatService.trackCustomEvent(this, "SectionSendPostActivity", "");
    }

    /**
     * Infers the keyboard from the gap between the window's root height and this layout's height.
     * The threshold is fixed on first use at 600 when getScreenSize's second value exceeds 1920,
     * else 450; for example, a root of 2340 and a layout of 1440 leave 900, which marks the
     * keyboard shown.
     */
    @Override
    public void onGlobalLayout() {
        int rootHeight = rootView.getRootView().getHeight();
        int visibleHeight = rootView.getHeight();
        int extra = rootHeight - visibleHeight;
        // A zero gap leaves every flag unchanged.
        if(extra == 0) {
            return;
        }
        if(keyboardHeightThreshold == 0) {
            keyboardHeightThreshold = DensityUtils.getScreenSize(this)[1] > 1920 ? 600 : 450;
        }
        if(extra > keyboardHeightThreshold) {
            keyboardShown = true;
            // If the keyboard came up over the emoji panel, the panel is closed so the keyboard
            // takes its place.
            if(emojiShown) {
                showKeyboard();
            }
        } else {
            keyboardShown = false;
            // Completes showEmojiPanel's deferred request now that the keyboard has closed.
            if (pendingKeyboardShow) {
                pendingKeyboardShow = false;
                showEmojiPanel();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs the network check on every start, including returns from the pickers.
        checkNetworkOrToast();
    }

    /**
     * Puts a saved draft back: photos first, then text with mentions drawn in the editor's current
     * colour, then revalidation so the send state matches.
     */
    public void restoreDraft(String summy, List<PhotoInfo> images, List<AtUserEntity> atUserEntities) {
        binding.layoutImage.setPhotoList(images);
        binding.etContent.setContentWithAt(this, summy, atUserEntities, binding.etContent.getCurrentTextColor());
        isContentValid(false);
    }

    /**
     * Sends both the plain text and the tag-carrying text, with the view model's current section
     * and the mention list; imageLinks is null when there are no photos.
     */
    public void submitPost(ImageLinkEntity[] imageLinks) {
        draftPresenter.submitPost(viewModel.albumParentId.get(), viewModel.albumChildId.get(), binding.etContent.getText().toString(),
                binding.etContent.getContentWithTag(), imageLinks, binding.etContent.getAtList());
    }

    /**
     * Weibo sync runs only for a positive post id on a non-anonymous post. The draft is cleared
     * and the section saved before the finishing check, so they happen even if the activity is
     * already closing; RESULT_OK is set only when the post was started with a topic.
     */
    public void onSendSuccess(int postId, boolean anonymous, String content) {
        if( postId > 0 && !anonymous ) {
            weiboViewModel.syncToWeibo(postId, content, binding.layoutImage.getChosePhotoList());
        }
        draftPresenter.openDraft();
        viewModel.saveSelectedAlbum();
        if (sendResultListener != null) {
            sendResultListener.onSendSucceed();
        }
        if(isFinishing()){
            return;
        }
        if( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }
        viewModel.isVisible.set(true);
        if (!TextUtils.isEmpty(topicContent)) {
            setResult(RESULT_OK);
        }
        finish();
        hideSoftInput();
    }

    public void insertTopic(TopicEntity entity) {
        contentEdited = true;
        binding.etContent.append("#"+entity.getTopicTitle()+"#");
        binding.etContent.requestFocus();
        binding.etContent.setFocusableInTouchMode(true);
        binding.etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT);
        UserActionLog.recordAction(this, "addtopic", "postpage", entity.getTopicId());
    }
}
