/*
 * Rules dialog with a transparent window and a close view that dismisses it. The host context is
 * kept only when the host is a SignCardActivity, and that context is used to inflate the layout.
 */
package com.app.ucapp.ui.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.norrovel.app.R;

public class SignRuleDialog extends DialogFragment {
    private Context context;
    TextView signRuleClose;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Inflation in onCreateView uses this field rather than the inflater passed in, so it
        // relies on the host being a SignCardActivity.
        if (context instanceof SignCardActivity) {
            this.context = context;
        }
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
        //内容布局
        View view = LayoutInflater.from(context).inflate(R.layout.sign_in_rule_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;

    }



    public void onViewClicked(View view) {
        // Taps on the close view land here. dismissAllowingStateLoss still closes the dialog if
        // the tap comes after the host's state has been saved.
        dismissAllowingStateLoss();
    }
}
