/*
 * Base screen that, in onCreate, installs the layout's toolbar as the support action bar with an
 * inflated custom view, wires its back button, shows a build-type banner in debug builds and runs
 * ARouter injection. It implements the MvpView loading contract with one lazily created loading
 * dialog, which showLoadingDialog, showLoading and hideLoading share and onDestroy dismisses. The
 * resumed flag follows onResume and onPause. The nested listener turns app bar offsets into
 * EXPANDED, COLLAPSED or IDLE transitions.
 */
package com.app.core.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.core.AppIds;
import com.app.core.CoreColorRes;
import com.app.core.CoreDrawableIds;
import com.app.core.LayoutRes;
import com.app.core.StringResources;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AppInfo;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Custom action bar view; it stays null when no toolbar is found, and then back-button and
     * banner binding do nothing.
     */
    protected View actionBarView;
    /**
     * True between onResume and onPause.
     */
    protected boolean resumed;

    /**
     * Created on first show and reused for every later show and hide.
     */
    private SunlandLoadingDialog loadingDialog;

    /**
     * Subclasses override this to inflate a different custom action bar layout.
     */
    protected int getActionBarLayoutId() {
        return LayoutRes.custom_actionbar_home_common;
    }

    /**
     * Hook run after inflation but before the view is set on the action bar, so subclasses can
     * fill in titles or listeners first.
     */
    protected void onCustomViewInflated(View view) {

    }

    /**
     * Does nothing when no view with the toolbar id exists, which leaves actionBarView null.
     */
    protected void initActionBar() {
        Toolbar toolbar = findViewById(AppIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Inflated with no parent; setCustomView gives it the action bar's layout params.
            actionBarView = LayoutInflater.from(this).inflate(getActionBarLayoutId(), null);
            onCustomViewInflated(actionBarView);
            getSupportActionBar().setCustomView(actionBarView);
        }
    }

    protected void bindBackButton() {
        if (actionBarView == null) {
            return;
        }
        View btnBack = actionBarView.findViewById(AppIds.actionbarButtonBack);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the keyboard first, then runs the onBeforeBack hook so a subclass can
                    // act before the activity finishes.
                    DensityUtils.hideKeyboard(BaseActivity.this, view);
                    onBeforeBack();
                    finish();
                }
            });
        }
    }

    protected void onBeforeBack() {
        // do nothing.
    }

    protected void bindOnlineBanner() {
        // The banner is shown only in debug builds, labelled with the build type.
        if (!AppInfo.getInstance().isDebug()){
            return;
        }

        if (actionBarView == null) {
            return;
        }

        TextView tvOnlineBanner = actionBarView.findViewById(AppIds.actionbarAppOnline);
        if (tvOnlineBanner != null) {
            tvOnlineBanner.setVisibility(View.VISIBLE);
            tvOnlineBanner.setText(AppInfo.getInstance().getBuildType());
            tvOnlineBanner.setBackgroundResource(CoreDrawableIds.app_online_preonline);
            tvOnlineBanner.setTextColor(getResources().getColor(CoreColorRes.color_value_ce0000));
        }
    }

    public void checkNetworkOrToast() {
        if (!isNetworkAvailable()) {
            ToastUtils.showShort(this, getString(StringResources.network_unavailable));
        }
    }

    /**
     * The dialog is not cancelable, and the early returns mean repeated calls still show a single
     * dialog.
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new SunlandLoadingDialog(this);
        }
        loadingDialog.setCancelable(false);
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoading() {
        // Posted to the UI thread so callers on background threads can use it; the finishing and
        // destroyed checks avoid showing a dialog on a dead window, which Android rejects.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new SunlandLoadingDialog(BaseActivity.this);
                }
                if (!isFinishing() && !isDestroyed() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public boolean isNetworkAvailable() {
        return DensityUtils.isNetworkConnected(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        bindBackButton();
        bindOnlineBanner();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses before super.onDestroy so the dialog window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    protected void setActionBarTitle(String title) {
        TextView titleText = (TextView) actionBarView.findViewById(AppIds.actionbarTitle);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void hideLoading() {
        // This check runs on the calling thread, while the dismiss runs later on the UI thread. An
        // IllegalArgumentException from dismiss, which Android throws when the dialog's window is
        // already gone, is logged and not propagated.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("BaseActivity", "hideLoading throws IllegalArgumentException");
                    }
                }
            }
        });
    }

    /**
     * Reports transitions only: offset 0 is EXPANDED, an offset whose magnitude reaches the total
     * scroll range is COLLAPSED, and anything between is IDLE. With a range of 300, offsets 0,
     * -150 and -300 fire EXPANDED, IDLE and COLLAPSED, and a repeated -150 fires nothing. The
     * state starts at IDLE, so a first intermediate offset fires nothing.
     */
    public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

        private AppBarState state = AppBarState.IDLE;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED);
                }
                state = AppBarState.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED);
                }
                state = AppBarState.COLLAPSED;
            } else {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE);
                }
                state = AppBarState.IDLE;
            }

        }

        /**
         * Called once for each change, with the new state, before the state field is updated.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    }

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }
}
