/*
 * Screen for asking a new question, organised like the answer screen: a SendAskViewModel bound to
 * the layout signals through observable fields, and the activity reacts by uploading photos,
 * toggling a progress dialog or closing. The photo upload starts when uploadPics turns true;
 * uploadPhotos resolves the image links and feeds them back into viewModel.submitAsk. A successful
 * post reports the new question id through finishQuestionId, which opens that question's detail
 * screen before this one closes. The bottom layout's money panel is shown here, unlike on the
 * answer screen.
 */
package com.app.bbs.ask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.databinding.SendAskBinding;
import com.app.bbs.qa.QuestionDetailActivity;
import com.app.bbs.send.SectionSendPostImageLayout;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.image.PhotoSelectUtils;

import java.util.List;

@Route(path = "/bbs/sendAsk")
public class SendAskActivity extends BaseActivity implements SendBottomLayout.BottomEventListener {

    private SendAskBinding binding;
    private SendAskViewModel viewModel;
    private ProgressDialog progressDialog;

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_sendask);
        viewModel = new SendAskViewModel(this);
        binding.setVmodel(viewModel);
        binding.layoutBottom.showMoneyPanel();
    }

    private void bindListeners() {
        binding.layoutBottom.setGlobalLayoutListner(binding.layoutEdit);
        binding.layoutBottom.setBottomEventListner(this);
        binding.layoutEdit.setHideListner(new EditLayout.HideListener() {
            @Override
            public boolean isKeyboardShowing() {
                return binding.layoutBottom.isKeyboardShow();
            }

            @Override
            public boolean isTouchOutside(MotionEvent ev) {
                // Unlike the answer screen, touches are judged only by view bounds: a touch is
                // outside when it hits none of the bottom layout, the question field or the
                // toolbar.
                return !DensityUtils.isTouchInView(binding.layoutBottom, ev)
                        && !DensityUtils.isTouchInView(binding.etAsk, ev)
                        && !DensityUtils.isTouchInView(binding.layoutToolbar, ev);
            }

            @Override
            public void hideKeyboard(Context context, IBinder iBinder) {
                super.hideKeyboard(context, iBinder);
            }
        });

        viewModel.uploadPics.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Resetting uploadPics to false also notifies this callback, so the early return
                // keeps a reset from starting another upload.
                if (!viewModel.uploadPics.get()) {
                    return;
                }
                uploadPhotos();
            }
        });

        viewModel.finishQuestionId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int id = viewModel.finishQuestionId.get();
                // A positive id means the question was posted, and its detail screen opens when an
                // intent can be built. The -1 from goBack only closes the screen.
                if (id > 0) {
                    Intent intent = QuestionDetailActivity.createIntentById(SendAskActivity.this, id);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        viewModel.showDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.showDialog.get()) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

    }

    /**
     * Stops at the first oversized photo with a 1-based toast (index 0 reads as photo 1) and
     * clears both flags so the user can submit again.
     */
    private void uploadPhotos() {
        List<PhotoInfo> photoInfoList = binding.layoutImage.getChosePhotoList();
        boolean isOrigin = binding.layoutImage.isSelectOrigin();
        PhotoSelectUtils.setAllSelectOrigin(photoInfoList, isOrigin);
        int idx = PhotoSelectUtils.findFirstOversized(photoInfoList);
        if (idx > -1) {
            ToastUtils.showShort(SendAskActivity.this
                    , getString(StringResourceIds.upload_image_size_warn, idx + 1));
            viewModel.showDialog.set(false);
            viewModel.uploadPics.set(false);
            return;
        }

        binding.layoutImage.resolveImageLinks(new SectionSendPostImageLayout.OnImageLinksListener() {
            @Override
            public void onSuccess(ImageLinkEntity[] array) {
                // showDialog stays on here; the request started by submitAsk hides it in its
                // onAfter hook.
                viewModel.submitAsk(array);
                viewModel.uploadPics.set(false);
            }

            @Override
            public void onError() {
                ToastUtils.showShort(SendAskActivity.this, "图片上传失败，请稍候重试");
                viewModel.showDialog.set(false);
                // Both flags are cleared so a later submit can set uploadPics to true again and
                // trigger the upload once more.
                viewModel.uploadPics.set(false);
            }
        });
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reuses the dialog that is already showing instead of stacking a second one. The back key
     * cannot dismiss it.
     */
    public void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    @Override
    public void onSectionClick() {

    }

    @Override
    public void onTopicClick() {

    }

    @Override
    public void onPicClick() {
        binding.layoutImage.openGallery();
    }

    @Override
    public void onShowPanel() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etAsk, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onRetry() {
        // Sends a delete key press to the question field on the UI thread, as the answer screen
        // does.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyEvent delkey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                binding.etAsk.onKeyDown(KeyEvent.KEYCODE_DEL, delkey);
            }
        });
    }

    @Override
    public void onMessage(String msg) {
        KeyBoardEdittext et = binding.etAsk;
        // Replaces the current selection, whichever order its ends come in, with msg and places
        // the cursor after the inserted text. With an empty selection at 4 and msg "ok", "ok" is
        // inserted at 4 and the cursor moves to 6.
        int start = Math.min(et.getSelectionStart(), et.getSelectionEnd());
        int end = Math.max(et.getSelectionStart(), et.getSelectionEnd());
        String content = et.getText().toString();
        content = content.substring(0, start)
                + msg + content.substring(end);
        et.setText(content);
        et.setSelection(start + msg.length());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate and the listeners after it. Nothing is injected
        // from the intent here, unlike on the answer screen.
        initBinding();
        super.onCreate(savedInstanceState);
        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
