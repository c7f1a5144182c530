/*
 * Notice dialog with a transparent window and a single acknowledge button. Its binding routes that
 * button to onViewClicked, which logs a Click_know event for the sign-in page and closes the
 * dialog.
 */
package com.app.ucapp.ui.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

public class SignNoAmountDialogFragment extends DialogFragment {

    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the click log, which needs a context. Unlike the re-sign dialog, this one
        // accepts any host.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        View parent = inflater.inflate(R.layout.re_sign_in_no_amount_dialog, container, false);
        ButterKnife.bind(this, parent);
        return parent;
    }

    public void onViewClicked(View view) {
        UserActionLog.recordAction(context, "Click_know", "Signin_Page");
        // dismissAllowingStateLoss still closes the dialog when the tap comes after the host's
        // state was saved; the cost is that this dismissal is not restored with that state.
        dismissAllowingStateLoss();
    }
}
