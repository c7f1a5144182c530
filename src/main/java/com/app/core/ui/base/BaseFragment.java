/*
 * Fragment base that forwards keyboard, network-toast and loading calls to its host when the host
 * is a BaseActivity, which onAttach captures. With any other host, those calls do nothing and
 * isNetworkAvailable returns false. onCreate runs ARouter injection.
 */
package com.app.core.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements MvpView {

    /**
     * Set only in onAttach and only for a BaseActivity host; otherwise it stays null.
     */
    private BaseActivity activity;

    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    /**
     * True only when the host exists, is neither finishing nor destroyed, and the fragment is
     * still added; check this before touching the UI from asynchronous callbacks.
     */
    public boolean isActivityAlive() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        if (!isAdded()) {
            return false;
        }

        return true;
    }

    public void checkNetworkOrToast() {
        if (activity != null) {
            activity.checkNetworkOrToast();
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public boolean isNetworkAvailable() {
        if (activity != null) {
            return activity.isNetworkAvailable();
        }

        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }
}
