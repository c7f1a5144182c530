/*
 * Screen for writing an answer to a question. ARouter fills questionId, and initBinding passes it
 * to a SendAnswerViewModel bound to the layout. The view model drives the screen through
 * observable fields rather than calls: finishActivity closes it, showDialog toggles a progress
 * dialog, and updatePics asks the activity to upload the chosen photos, whose links then go back
 * into viewModel.submitAnswer. The bottom layout reports toolbar events through the
 * BottomEventListener methods, which edit the answer field or open the gallery.
 */
package com.app.bbs.ask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.databinding.ActivitySendanswerBinding;
import com.app.bbs.send.SectionSendPostImageLayout;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.image.PhotoSelectUtils;

import java.util.List;

@Route(path = "/bbs/sendAnswer")
public class SendAnswerActivity extends BaseActivity implements SendBottomLayout.BottomEventListener {

    private ActivitySendanswerBinding binding;
    private SendAnswerViewModel viewModel;
    private ProgressDialog progressDialog;

    @Autowired
    int questionId;

    /**
     * Builds the view model and copies questionId into it, so ARouter injection must already have
     * filled that field.
     */
    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_sendanswer);
        binding.layoutBottom.hideAllSections();
        viewModel = new SendAnswerViewModel(this);
        binding.setVmodel(viewModel);
        viewModel.questionId.set(questionId);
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
                float y = ev.getRawY();

                // Counts a touch as outside only if it is above the root view's bottom edge and
                // lands on neither the answer field nor the toolbar.
                return y < binding.getRoot().getHeight()
                        && !DensityUtils.isTouchInView(binding.etAnswer, ev)
                        && !DensityUtils.isTouchInView(binding.layoutToolbar, ev);
            }
        });


        // ObservableInt notifies only when its value changes. A value of 1 (posted successfully)
        // sets RESULT_OK before closing, while any other new value, such as 2 from goBack, closes
        // with no result.
        viewModel.finishActivity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.finishActivity.get() == 1) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        viewModel.updatePics.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<PhotoInfo> photoInfoList = binding.layoutImage.getChosePhotoList();
                boolean isOrigin = binding.layoutImage.isSelectOrigin();
                PhotoSelectUtils.setAllSelectOrigin(photoInfoList, isOrigin);
                // Yields the index of the first oversized photo, or -1 if there is none. The toast
                // shows it 1-based, so an index of 2 reads as the third photo.
                int idx = PhotoSelectUtils.findFirstOversized(photoInfoList);

                if (idx > -1) {
                    ToastUtils.showShort(SendAnswerActivity.this
                            , getString(StringResourceIds.upload_image_size_warn, idx + 1));
                    viewModel.showDialog.set(false);
                    // Clearing updatePics along with showDialog lets the next submit set it to
                    // true again, and that change is what triggers this callback.
                    viewModel.updatePics.set(false);
                    return;
                }

                // The callback also fires when updatePics is reset to false, so the upload starts
                // only on a change to true.
                if (viewModel.updatePics.get()) {
                    binding.layoutImage.resolveImageLinks(new SectionSendPostImageLayout.OnImageLinksListener() {
                        @Override
                        public void onSuccess(ImageLinkEntity[] array) {
                            // submitAnswer posts with these links and, on success, sets
                            // finishActivity to 1, which closes the screen.
                            viewModel.submitAnswer(array);
                            viewModel.showDialog.set(false);
                            viewModel.updatePics.set(false);
                        }

                        @Override
                        public void onError() {
                            viewModel.showDialog.set(false);
                            viewModel.updatePics.set(false);
                            ToastUtils.showShort(SendAnswerActivity.this, "上传图片失败");
                        }
                    });
                }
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

    @Override
    public void onSectionClick() {

    }

    @Override
    public void onTopicClick() {

    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing if a dialog is already showing, so repeated showDialog changes never stack
     * dialogs. The dialog cannot be dismissed with the back key.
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
    public void onPicClick() {
        binding.layoutImage.openGallery();
    }

    @Override
    public void onShowPanel() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etAnswer, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sends a delete key press to the answer field on the UI thread, removing the character before
     * the cursor or the selected text.
     */
    @Override
    public void onRetry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyEvent delkey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                binding.etAnswer.onKeyDown(KeyEvent.KEYCODE_DEL, delkey);
            }
        });
    }

    @Override
    public void onMessage(String msg) {
        KeyBoardEdittext et = binding.etAnswer;
        // The selection ends may come in either order, so min and max give the range to replace.
        // For "abcd" with a selection from 1 to 3 and msg "X", the text becomes "aXd" and the
        // cursor lands at 2.
        int start = Math.min(et.getSelectionStart(), et.getSelectionEnd());
        int end = Math.max(et.getSelectionStart(), et.getSelectionEnd());
        String content = et.getText().toString();
        content = content.substring(0, start)
                + msg + content.substring(end);
        et.setText(content);
        et.setSelection(start + msg.length());
    }

    /**
     * Injection comes first so that questionId holds the intent value before initBinding copies
     * it. Listeners are attached last, after binding and viewModel exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        initBinding();

        super.onCreate(savedInstanceState);
        bindListeners();
    }
}
