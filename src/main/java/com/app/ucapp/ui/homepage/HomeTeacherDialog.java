/*
 * Shows a web page inside a dialog fragment. onAttach keeps the host activity for account lookups
 * and action logging, and onCreateView inflates the layout and binds webView and btnCancel.
 * onStart then configures the WebView and loads the page, so binding must have happened before it
 * runs. Pause and resume are passed on to the WebView, and the cancel button dismisses the dialog
 * and logs the close.
 */
package com.app.ucapp.ui.homepage;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.net.ServerConfig;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HomeTeacherDialog extends DialogFragment{

    /**
     * Optional page address; if it is still null at onStart, a default is built and stored here,
     * so later starts reuse it.
     */
    private String url;

    WebView webView;
    Button btnCancel;

    private Activity hostActivity;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Assumes the context is an Activity; any other context makes this cast throw
        // ClassCastException.
        hostActivity = (Activity) context;
    }

    public void onClick() {
        dismiss();
        UserActionLog.recordAction(hostActivity, "close_popupwindow", "homepage", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.shareDialogTheme);

        // Acts on the host activity's window, not on the dialog's own window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_teacher, container, false);
        ButterKnife.bind(this, view);

        view.setBackgroundColor(Color.TRANSPARENT);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止webview
        try {
            // Looks up WebView.onPause by reflection; any lookup or call failure is printed and
            // ignored, so the fragment's pause still completes.
            Method method = webView.getClass().getMethod("onPause");
            method.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        // Example: for a logged-in user with id 42, the address becomes the default URL followed
        // by "?userId=42"; a logged-out user gets the bare default.
        if (url == null) {
            url = ServerConfig.getZhiciVideoUrl();
            if (AccountUtils.isLoggedIn(hostActivity)) {
                url = url + "?userId=" + AccountUtils.getUserId(hostActivity);
            }
        }
        webView.loadUrl(url);

        // Logged on every start, not only the first, so a dialog started again after the host
        // returns to the foreground is counted again.
        UserActionLog.recordAction(hostActivity, "click_popupwindow", "homepage", -1);
    }
}
