/*
 * Receives the praise-list reply for one request, along with whether it was a first-page load or a
 * load-more. Both outcomes stop the loading indicator and the pull refresh first.
 */
package com.app.message.ui.activity;

import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.JsonCache;
import com.app.core.utils.ToastUtils;
import com.app.message.StringResources;

import okhttp3.Call;

import org.json.JSONObject;

class PraiseLoadCallback extends JsonObjectCallback {

	final LikeMeActivity activity;
	final boolean loadMore;

	PraiseLoadCallback(LikeMeActivity activity, boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		activity.hideLoading();
		activity.finishRefresh();
		// Only first-page failures fall back to the cached copy. A failed load-more just shows a
		// toast, so the pages already shown stay.
		if (! loadMore) {
			JsonCache.loadJson(activity, ApiUrls.PRAISE_LIST,
					new FallbackLoadCallback(this));
		} else {
			ToastUtils.showShort(activity, activity.getString(StringResources.network_unavailable));
		}
	}

	@Override
	public void onResponse(JSONObject response, int id) {
		activity.hideLoading();
		activity.finishRefresh();
		// Only non-empty first-page replies are cached, so the fallback shows the latest first
		// page received.
		if (!loadMore && response != null && response.length() > 0) {
			JsonCache.saveJson(activity, ApiUrls.PRAISE_LIST, response);
		}
		activity.handleResponse(response, loadMore);
	}
}
