/*
 * Dialog offering to restore a broken sign-in streak. onAttach reads three integers from the
 * arguments: the sunland amount shown as the cost, an upgrade day count and the number of missed
 * days. onCreateView then binds the layout and fills it. Leave only closes the dialog, while
 * confirm calls the host's onReSign and then closes. Both buttons log a click whose event name
 * depends on the missed-day count. The listener and the logging context are set only when the
 * attached host implements ReSignListener.
 */
package com.app.ucapp.ui.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

public class SignDialogFragment extends DialogFragment {

    TextView tvSignLeave;

    TextView tvReSign;

    TextView tvSignUseMoney;

    TextView tvUpgradeDay;

    ImageView ivReSignBreak;

    private int sunlandAmount;
    private int upgradeDay;
    private int breakDay;

    private ReSignListener listener;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReSignListener) {
            this.context = context;
            listener = (ReSignListener) context;
        }

        // Without arguments all three counts stay 0, which shows re_sign_3 and logs nothing on
        // either click.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        sunlandAmount = bundle.getInt("re_sign_sunland_amount");
        upgradeDay = bundle.getInt("re_sign_upgrade_day");
        breakDay = bundle.getInt("re_sign_break_day");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show without the
                // default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        View parent = inflater.inflate(R.layout.re_sign_in_dialog, container, false);
        ButterKnife.bind(this, parent);
        // Runs after ButterKnife.bind because it writes to the bound views, which are null until
        // then.
        refreshViews();
        return parent;
    }

    private void refreshViews() {
        // Only 1 and 2 have their own image; 3, 0 and any larger count all use re_sign_3.
        if (breakDay == 1) {
            ivReSignBreak.setImageResource(R.drawable.re_sign_1);
        } else if (breakDay == 2) {
            ivReSignBreak.setImageResource(R.drawable.re_sign_2);
        } else {
            ivReSignBreak.setImageResource(R.drawable.re_sign_3);
        }

        tvSignUseMoney.setText(String.valueOf(sunlandAmount));
        tvUpgradeDay.setText(String.valueOf(upgradeDay));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sign_leave) {
            trackClick("Click_leave1", "Click_leave2", "Click_leave3");
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_re_sign) {
            trackClick("Click_immediately1", "Click_immediately2", "Click_immediately3");
            listener.onReSign();
            dismissAllowingStateLoss();
        }
    }

    /**
     * Picks the event name for 1, 2 or 3 missed days; any other value records nothing.
     */
    private void trackClick(String tracer1, String tracer2, String tracer3) {
        if (breakDay == 1) {
            UserActionLog.recordAction(context, tracer1, "Signin_Page");
        } else if (breakDay == 2) {
            UserActionLog.recordAction(context, tracer2, "Signin_Page");
        } else if (breakDay == 3) {
            UserActionLog.recordAction(context, tracer3, "Signin_Page");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is printed, for example when committing after the host's
        // state has been saved, and the dialog is then not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
