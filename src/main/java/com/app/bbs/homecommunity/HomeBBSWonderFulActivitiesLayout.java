/*
 * Custom LinearLayout that shows hot activities fetched from the server, followed by a trailing
 * "more" item. Every constructor runs init, which inflates the data-binding layout, attaches its
 * root and immediately starts the request. A non-empty reply clears the container, then adds one
 * item view per parsed entity and the more view. A null or empty reply, or a network error, goes
 * to hide, which keeps existing items and collapses the layout only when nothing was loaded.
 * Errors are reported to the listener with code 1, and refresh repeats the request and scrolls
 * back to the start.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BbsUrls;
import com.app.bbs.databinding.LayoutWonderfulActivitiesBinding;
import com.app.bbs.event.HotEventListActivity;
import com.app.core.greendao.entity.ActivityEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class HomeBBSWonderFulActivitiesLayout extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    private LayoutWonderfulActivitiesBinding binding;

    public HomeBBSWonderFulActivitiesLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // this layout's only direct child.
        binding = LayoutWonderfulActivitiesBinding.inflate(inflater, this, false);
        binding.setView(this);
        addView(binding.getRoot());

        getHotActivityTopFive();
    }

    private void addItemView(ActivityEntity entity) {
        // Null entries from the parsed list are skipped rather than producing empty item views.
        if (entity == null) {
            return;
        }

        HomeBBSActivityItemView itemView = new HomeBBSActivityItemView(context, entity);
        binding.container.addView(itemView);
    }

    private void addMoreView() {
        HomeBBSActivityMoreView moreView = new HomeBBSActivityMoreView(context);
        binding.container.addView(moreView);
    }

    public void intent(View view) {
        context.startActivity(HotEventListActivity.getStartIntent(context));
    }

    private void getHotActivityTopFive() {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(BbsUrls.hotActivityTopFiveUrl);
        post.addUserId(context);
        post.addDeviceInfo(context);
        post.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                hide();
                if (onErrorListner != null) {
                    onErrorListner.onError(1);
                }
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (response == null) {
                    // A null body is routed through the same path as a network failure, so it both
                    // hides an empty layout and notifies the listener; super.onError receives null
                    // arguments here.
                    onError(null, null, 0);
                    return;
                }

                handleResult(response);
            }
        });
    }

    private void handleResult(JSONArray response) {
        if (response == null || response.length() < 1) {
            hide();
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        // Old items are removed before the new ones are added so a refresh does not append
        // duplicates; the more view is re-added at the end each time, even when parsing produced
        // no entities.
        binding.container.removeAllViews();
        List<ActivityEntity> list = ActivityEntity.parseJsonArray(response);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                addItemView(list.get(i));
            }
        }

        addMoreView();
    }

    private void hide() {
        // An earlier successful load leaves children in the container, so a failed refresh keeps
        // showing them instead of collapsing.
        if (binding.container.getChildCount() > 0) {
            return;
        }
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Read inside the request callback when the reply arrives, so it may be set after
     * construction.
     */
    private HomeBBSSelectnessFragment.OnErrorListner onErrorListner;

    public void setOnErrorListner(HomeBBSSelectnessFragment.OnErrorListner onErrorListner) {
        this.onErrorListner = onErrorListner;
    }

    public void refresh() {
        getHotActivityTopFive();
        // The scroll reset is posted to the main thread's queue rather than run within this call.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, 0);
            }
        });
    }

    public HomeBBSWonderFulActivitiesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBBSWonderFulActivitiesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
