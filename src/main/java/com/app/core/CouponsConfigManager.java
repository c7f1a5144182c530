/*
 * Lazily created singleton that fetches a fixed set of key/value settings for a user with a POST
 * request and keeps them in a map. fetchConfig sends the comma-joined key list, onResponse parses
 * each JSON array element into an entity with Gson and stores its key and value, and onAfter
 * clears the loading flag and notifies the weakly held listeners. Until the map holds at least one
 * entry, every getter returns its default (empty string, -1 or false). A listener added after data
 * is present is called at once.
 */
package com.app.core;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.greendao.entity.CouponsConfigEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponsConfigManager {

  /**
   * Weak references let listeners be collected without removing themselves; collected entries are
   * skipped by notifyListeners.
   */
  private final List<WeakReference<OnCouponsConfigChangeListener>> listeners = new ArrayList<>();
  /**
   * True between onBefore and onAfter of the current request.
   */
  private boolean loading = false;

  /**
   * Filled only by onResponse, which merges entries: a key missing from a later response keeps its
   * old value, and a repeated key keeps the last value.
   */
  private HashMap<String, String> configs = new HashMap<>();

  private CouponsConfigManager() {
  }

  /**
   * Produces
   * "ent_secret_key,coupon_func,is_show_coupon,is_show_couponpop,unpaid_user_dutyteacher_url,app_im_heartbeat_interval
   * " with no trailing comma. The last key carries a trailing space that getHeartbeatInterval's
   * lookup repeats.
   */
  private String buildConfigKeys() {
    StringBuilder sb = new StringBuilder();
    sb.append("ent_secret_key").append(",");
    sb.append("coupon_func").append(",");
    sb.append("is_show_coupon").append(",");
    sb.append("is_show_couponpop").append(",");
    sb.append("unpaid_user_dutyteacher_url").append(",");
    sb.append("app_im_heartbeat_interval ");
    return sb.toString();
  }

  private static volatile CouponsConfigManager instance;

  /**
   * Double-checked locking; the volatile field makes the constructed instance visible to other
   * threads.
   */
  public static CouponsConfigManager getInstance() {
    if (instance == null) {
      synchronized (CouponsConfigManager.class) {
        if (instance == null) {
          instance = new CouponsConfigManager();
        }
      }
    }
    return instance;
  }

  /**
   * Locks on the list, the same lock addListener takes, so iteration and adds don't overlap.
   */
  private void notifyListeners() {
    synchronized (listeners) {
      for (int i = 0; i < listeners.size(); i++) {
        WeakReference<OnCouponsConfigChangeListener> listenerWeakReference = listeners.get(i);
        OnCouponsConfigChangeListener listener = listenerWeakReference != null ? listenerWeakReference.get() : null;
        if (listener != null) {
          listener.onConfigUpdate();
        }
      }
    }
  }

  public String getEntSecretKey() {
    if (!hasConfig()) {
      return "";
    }
    return configs.get("ent_secret_key");
  }

  /**
   * A value of "1" gives 1. A missing or non-numeric value makes parseInt throw, which is caught,
   * so the method returns -1.
   */
  public int getShowCouponFlag() {
    if (!hasConfig()) {
      return -1;
    }
    int showCouponFlag = -1;
    try {
      showCouponFlag = Integer.parseInt(configs.get("is_show_coupon"));
    } catch (Exception e) {
    }
    return showCouponFlag;
  }

  public boolean hasConfig() {
    return configs != null && configs.size() != 0;
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * Only the exact string "1" counts as true; "true" or " 1" give false.
   */
  public boolean isShowCouponPop() {
    if (!hasConfig()) {
      return false;
    }
    boolean showCouponPop = false;
    try {
      showCouponPop =
          TextUtils.equals(configs.get("is_show_couponpop"), "1");
    } catch (Exception e) {
    }
    return showCouponPop;
  }

  public int getHeartbeatInterval() {
    if (!hasConfig()) {
      return -1;
    }
    int interval = -1;
    try {
      // The key keeps the same trailing space as in buildConfigKeys, so the two must change
      // together.
      interval = Integer.parseInt(configs.get("app_im_heartbeat_interval "));
    } catch (Exception e) {
    }
    return interval;
  }

  /**
   * The immediate onConfigUpdate call runs on the caller's thread while holding the listeners
   * lock.
   */
  public void addListener(OnCouponsConfigChangeListener listener) {
    if (listener == null) {
      return;
    }
    synchronized (listeners) {
      listeners.add(new WeakReference<>(listener));
      if (hasConfig()) {
        listener.onConfigUpdate();
      }
    }
  }

  public String getCouponFunc() {
    if (!hasConfig()) {
      return "";
    }
    return configs.get("coupon_func");
  }

  /**
   * A null or empty userId returns before any request, leaving loading unchanged and notifying no
   * one.
   */
  public void fetchConfig(Context context, String userId) {
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    PostBuilder params = RequestFactory.newPost();
    params.setUrl(ApiUrls.COUPONS_CONFIG_URL);
    params.putValue("userId", userId);
    params.putValue("configKey", buildConfigKeys());
    params.addDeviceInfo(context);
    params.build().execute(new JsonArrayCallback() {
      @Override
      public void onAfter(int id) {
        super.onAfter(id);
        // Listeners are notified here rather than in onResponse, so they can be called even when
        // no entry was stored and should re-read the getters.
        CouponsConfigManager.this.loading = false;
        notifyListeners();
      }

      @Override
      public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        CouponsConfigManager.this.loading = true;
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }

      @Override
      public void onResponse(JSONArray response, int id) {
        // A null or empty array leaves previously stored settings untouched.
        if (response == null || response.length() == 0) {
          return;
        }
        Gson gson = new Gson();
        for (int i = 0; i < response.length(); i++) {
          JSONObject json = response.optJSONObject(i);
          if (json != null) {
            CouponsConfigEntity entity =
                gson.fromJson(json.toString(), CouponsConfigEntity.class);
            if (entity != null) {
              // Keys and values come straight from the entity; entries are added or overwritten,
              // never removed.
              configs.put(entity.getConfigKey(), entity.getConfigValue());
            }
          }
        }
      }
    });
  }

  public interface OnCouponsConfigChangeListener {

    void onConfigUpdate();
  }
}
