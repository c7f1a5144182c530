/*
 * Loads the user's score balance, the list of selectable score levels and the last choice, and
 * writes them into a SendBottomViewModel; the request is sent from the constructor, so creating an
 * instance is all a caller does.
 */
package com.app.bbs.ask;

import android.content.Context;

import com.app.bbs.StringResourceIds;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoneyInfoLoader {

    private Context context;
    private SendBottomViewModel viewModel;

    public MoneyInfoLoader(Context context, SendBottomViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        loadMoneyInfo();
    }

    private void loadMoneyInfo() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.QUESTION_SCORE_LIST);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    onError(null, null, 0);
                    return;
                }
                try {
                    // myScores becomes haveMoney, which moneyClick compares each chosen amount
                    // against.
                    int haveMoney = response.getInt("myScores");
                    viewModel.haveMoney.set(haveMoney);
                } catch (JSONException e) {}
                try {
                    JSONArray levels = response.getJSONArray("scoreList");
                    // scoreList goes to setMoneyLevel, whose levels field feeds the level row
                    // through data binding.
                    viewModel.setMoneyLevel(levels);
                } catch (Exception e) {
                }
                try {
                    // lastChoices preselects an amount; if absent, chooseMoney falls back to 0.
                    // Changing chooseMoney also notifies the layout's scores listener.
                    int defaultChecked = response.getInt("lastChoices");
                    viewModel.chooseMoney.set(defaultChecked);
                } catch (JSONException e) {
                    viewModel.chooseMoney.set(0);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network failures and null bodies both end here with the network-unavailable
                // toast.
                ToastUtils.showShort(context, context.getString(StringResourceIds.network_unavailable));
            }
        });
    }
}
