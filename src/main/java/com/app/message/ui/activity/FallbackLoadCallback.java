/*
 * Handles the cached praise-list JSON read after a first-page request fails. A non-empty cache is
 * rendered with a network-unavailable toast, and a null or empty one switches the screen to the
 * no-network view.
 */
package com.app.message.ui.activity;

import com.app.core.utils.JsonCache;
import com.app.core.utils.ToastUtils;
import com.app.message.StringResources;

import org.json.JSONObject;

class FallbackLoadCallback implements JsonCache.JsonCallback {

	final PraiseLoadCallback praiseCallback;

	FallbackLoadCallback(PraiseLoadCallback callback) {
		praiseCallback = callback;
	}

	@Override
	public void onLoaded(JSONObject response) {
		if (response != null && response.length() >= 1) {
			LikeMeActivity activity = praiseCallback.activity;
			activity.handleResponse(response, praiseCallback.loadMore);
			ToastUtils.showShort(activity, activity.getString(StringResources.network_unavailable));
		} else {
			praiseCallback.activity.showNoNetwork();
		}
	}
}
