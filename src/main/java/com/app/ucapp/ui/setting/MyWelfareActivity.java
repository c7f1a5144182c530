/*
 * Asks the server whether the current user has obtained a welfare, then shows one of two fragments
 * in the content frame. onCreate binds views, takes the platform FragmentManager and starts the
 * request. The callback either shows the no-network view, whose refresh repeats the request, or
 * reveals the content frame and parses the rs field. An rs of "1" shows WelfareListFragment, any
 * other value shows WelfareCodeFragment, and a response without rs only shows a toast. The class
 * is marked deprecated and is reachable through its ARouter path.
 */
package com.app.ucapp.ui.setting;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.norrovel.app.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
@Route(path = "/app/mywelfareactivity")
public class MyWelfareActivity extends BaseActivity {

    FrameLayout flContent;
    SunlandNoNetworkLayout viewNoNetwork;

    private FragmentManager fragmentManager;

    private void initTitle() {
        TextView tvTitle = actionBarView.findViewById(R.id.actionbarTitle);
        tvTitle.setText(getString(R.string.my_welfare_title));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_welfare);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Must be set before requestWelfareStatus, because the response callback commits fragment
        // transactions through it.
        fragmentManager = getFragmentManager();

        initTitle();
        requestWelfareStatus();
    }

    private void requestWelfareStatus() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/welfare/checkObtainWelfare");
        // Sends the user id as an int-valued parameter of the POST.
        builder.putIntString("userId", AccountUtils.getUserIdInt(this));
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNoNetwork();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String logMessage = "checkObtainWelfare: " + response;
                // A null response shows the retry view instead of an empty content area.
                if (response == null) {
                    showNoNetwork();
                    return;
                }
                // The content frame is shown before parsing, so a response without rs leaves it
                // visible but empty, with only the failure toast.
                showContent();
                try {
                    // getString throws JSONException when rs is absent. A non-string rs is
                    // converted to text, so both "1" and 1 select the list.
                    String rs = response.getString("rs");
                    if ("1".equals(rs)) {
                        showWelfareList();
                    } else {
                        showWelfareCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(MyWelfareActivity.this, "请求失败，请稍后重试");
                }
            }
        });
    }

    private void showWelfareCode() {
        // The response may arrive after the activity has started closing, so the replace is
        // skipped rather than committed to an activity that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, new WelfareCodeFragment(), "code");
        // Allowing state loss lets the commit go through when the response arrives after state was
        // saved; the fragment may then not be restored.
        transaction.commitAllowingStateLoss();
    }
    private void showContent() {
        flContent.setVisibility(View.VISIBLE);
        viewNoNetwork.setVisibility(View.GONE);
    }
    private void showNoNetwork() {
        if (isFinishing()) {
            return;
        }
        flContent.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.VISIBLE);
        // The refresh listener is set each time this view is shown. A refresh re-sends the
        // request, and the next response again chooses between the content and this view.
        viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestWelfareStatus();
            }
        });
    }
    public void showWelfareList() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whichever fragment the frame held, so repeated responses never stack
        // fragments.
        transaction.replace(R.id.fl_content, new WelfareListFragment(), "showList");
        transaction.commitAllowingStateLoss();
    }

}
