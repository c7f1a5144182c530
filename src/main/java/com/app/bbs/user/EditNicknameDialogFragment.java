/*
 * Dialog that lets the user change their nickname. Save validates the typed text and posts it to
 * the server. On success, the dialog swaps into a confirmation state whose button only dismisses.
 * The new name is also written to local account storage and, when a caller supplied a field
 * through setNicknameField, pushed into that observable field so bound views update. Failures are
 * reported as toasts, and the dialog stays open for another try.
 */
package com.app.bbs.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class EditNicknameDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = EditNicknameDialogFragment.class.getSimpleName();
    TextView tvTitle;
    EditText etNickname;
    TextView tvCancel;
    View splitLine;
    TextView tvSave;
    TextView tvTips;
    /**
     * Set by whichever onAttach overload the platform calls. Used for toasts, strings and the
     * request's user id.
     */
    private Context context;
    private ObservableField<String> nicknameField;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.edit_nickname_dialog_1, null);
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so each
        // step is checked.
        makeWindowTransparent();

        ButterKnife.bind(this, rootView);

        bindClickListeners();

        return rootView;
    }

    private void makeWindowTransparent() {
        Dialog dialog = getDialog();
        if(dialog != null){
            Window window = dialog.getWindow();
            if(window != null){
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    private void bindClickListeners() {
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the cancel and save views get this listener; any other id does nothing.
        if(viewId == ViewIds.tv_cancel){
            dismiss();
        }else if (viewId == ViewIds.tv_save){
            String nickname = etNickname.getText().toString();
            // Invalid input only shows a toast. Nothing is sent and the dialog stays open.
            if(validateNickname(nickname)){
                submitNickname(nickname);
            }
        }
    }

    private boolean validateNickname(String nickname) {
        if(TextUtils.isEmpty(nickname)){
            ToastUtils.showShort(getContext(), context.getString(StringResourceIds.nickname_cannot_empty));
            return false;
        }
        // Empty text is caught first, so this check sees only non-empty names.
        if(!DensityUtils.isNicknameValid(nickname)){
            ToastUtils.showShort(context, "昵称包含非法字符，请重新输入");
            return false;
        }
        return true;
    }

    private void submitNickname(final String nickname){
        RawJsonObjectCallback rawJsonCallback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "网络连接异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null body is ignored silently, leaving the dialog as it was.
                if(response == null)
                    return;
                int rs = response.optInt("rs", 0);
                // An rs of 1 means success. A missing rs counts as 0, so the server's errMsg is
                // shown instead.
                if(rs == 1){
                    showSuccessState();
                    AccountUtils.setNickName(context, nickname);
                    if(nicknameField != null) {
                        nicknameField.set(nickname);
                    }
                }else {
                    String errMsg = response.optString("errMsg");
                    ToastUtils.showShort(context, errMsg);
                }
            }
        };

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("login/userManage/changeNickNameNew");
        builder.putValue("nickName", nickname);
        // Sent along with the new name: a fixed channel tag, plus the user id that addUserId reads
        // through context.
        builder.putValue("channelSource", "CS_APP_ANDROID");
        builder.addUserId(context);
        builder.build().execute(rawJsonCallback);
    }

    private void showSuccessState() {
        etNickname.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        splitLine.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setText("昵称已修改成功");
        tvSave.setText("确认");
        // Replaces the save handler, so the same button now closes the dialog instead of
        // resubmitting.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Optional. Call it before Save succeeds for the new name to reach the field.
     */
    public void setNicknameField(ObservableField<String> nicknameField) {
        this.nicknameField = nicknameField;
    }
}
