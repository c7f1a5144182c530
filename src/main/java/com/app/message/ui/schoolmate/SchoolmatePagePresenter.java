/*
 * Requests screening options and a paged schoolmate list with POST calls and passes the parsed
 * results to the attached view. The province and city read from the account at construction, or
 * "-1" when the account has none, go with every list request. A non-empty first page is saved to
 * the JSON cache under the list URL. When a request fails for page 1, that cached copy is rendered
 * instead. The network path and the cache path both feed renderSchoolmates, which turns a list
 * response into entities and a page count for the view.
 */
package com.app.message.ui.schoolmate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonCache;
import com.app.message.entity.SchoolmateEntity;
import com.app.message.entity.SchoolmateOptionEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolmatePagePresenter<V extends SchoolmateView> extends BasePresenter<V> implements SchoolmatePresenter<V> {

    private Context context;
    /**
     * Only the constructor sets these, so an account change after construction doesn't reach list
     * requests made by this presenter.
     */
    private String province, city;

    public SchoolmatePagePresenter(Context context) {
        this.context = context;
        // 设置默认值
        String provinceName = AccountUtils.getProvinceName(context);
        province = TextUtils.isEmpty(provinceName) ? "-1" : provinceName;
        // Same rule as province: an empty city name becomes "-1".
        city = !TextUtils.isEmpty(AccountUtils.getCityName(context)) ? AccountUtils.getCityName(context): "-1";
    }

    @Override
    public void loadOptions() {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.SCHOOLMATE_OPTIONS);
        post.putIntString("userId", AccountUtils.getUserIdInt(context));
        post.putValue("channelCode", "CS_APP_ANDROID");
        post.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        post.putValue("appVersion", DensityUtils.getVersionName(context));
        post.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }
                SchoolmateOptionEntity entity = new Gson().fromJson(response.toString(), SchoolmateOptionEntity.class);
                // The response can arrive after the view has detached, so the view is only used
                // while still attached.
                if (entity != null && isViewAttached()) {
                    getView().showScreeningOptions(entity);
                }
            }
        });
    }

    @Override
    public void loadSchoolmates(String protocolName, String provinceName, int pageNo, int pageSize) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.SCHOOLMATE_LIST);
        post.putIntString("userId", AccountUtils.getUserIdInt(context));
        post.putValue("protocolName", protocolName);
        post.putValue("provinceName", provinceName);
        post.putValue("province", province);
        post.putValue("city", city);
        post.putIntString("pageNo", pageNo);
        post.putIntString("pageSize", pageSize);
        post.putValue("channelCode", "CS_APP_ANDROID");
        post.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        post.putValue("appVersion", DensityUtils.getVersionName(context));

        post.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The view is told it is empty first; for page 1 the cached render below may then
                // replace that state with the last saved list.
                if (isViewAttached()) {
                    getView().showEmpty();
                }
                // Only page 1 falls back to the cache, since the cached data is a first page and
                // would repeat rows if shown for later pages.
                if (pageNo == 1) {
                    JsonCache.loadJson(context, ApiUrls.SCHOOLMATE_LIST, new JsonCache.JsonCallback() {
                        @Override
                        public void onLoaded(JSONObject json) {
                            renderSchoolmates(json);
                        }
                    });
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    if (isViewAttached()) {
                        getView().showEmpty();
                    }
                    return;
                }
                // Only a non-empty first page is saved, so an empty object never overwrites a good
                // cached copy.
                if (pageNo == 1 && response.length() > 0) {
                    JsonCache.saveJson(context, ApiUrls.SCHOOLMATE_LIST, response);
                }
                renderSchoolmates(response);
            }
        });
    }

    /**
     * pageCount becomes 0 when the key is missing, because optInt is used. The list stays empty
     * when resultList is absent or Gson can't parse it, so the view still gets a list and a count.
     */
    private void renderSchoolmates(JSONObject data) {
        int pageCount = data.optInt("pageCount");
        List<SchoolmateEntity> list = new ArrayList<>();
        JSONArray arr = data.optJSONArray("resultList");
        if (arr != null) {
            try {
                list = new Gson().fromJson(arr.toString(), new com.google.gson.reflect.TypeToken<List<SchoolmateEntity>>(){}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (isViewAttached()) {
            getView().showSchoolmates(list, pageCount);
        }
    }
}
