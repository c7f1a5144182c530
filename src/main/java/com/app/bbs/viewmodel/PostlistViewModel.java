/*
 * Backs a data-bound post list with observable fields and hands loading and refreshing to a
 * PostListPresenter created with this model. beforeLoading and afterLoading toggle the preloading
 * flag, and getPostlist checks that flag so a preload trigger during a load is ignored. Posts
 * build up in postlist; the first addList creates a PostAdapter over that same list, and later
 * calls only notify it. Coupons are stored here and passed to the adapter if it exists, or applied
 * when addList creates it.
 */
package com.app.bbs.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentManager;

import com.app.bbs.HandleClick;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListPresenter;
import com.app.bbs.TaskCallback;
import com.app.bbs.section.SectionInfoPostAdapter;
import com.app.core.IViewModel;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostlistViewModel implements IViewModel {
    private Context context;
    private PostListPresenter model;
    private FragmentManager manager;

    /**
     * The footer click, preload callback and pull-to-refresh listener are set in the constructor;
     * footer clicks and refresh call the presenter directly, bypassing the preloading check in
     * getPostlist.
     */
    public ObservableField<View.OnClickListener> footerListner = new ObservableField<>();
    public ObservableField<PostAdapter> postAdapter = new ObservableField<>();
    public ObservableInt preload = new ObservableInt();
    public ObservableBoolean preloading = new ObservableBoolean(false);
    public ObservableField<TaskCallback> onPreLoad = new ObservableField<>();
    public ObservableField<PullToRefreshBase.OnRefreshListener> onRefresh = new ObservableField<>();
    /**
     * The adapter is given this list itself, so clearList, addList and onDeleteSuccess change what
     * it shows, and a notify is needed for the view to catch up.
     */
    public ArrayList<JSONObject> postlist = new ArrayList<JSONObject>();
    public ViewStyle style = new ViewStyle();
    private List<CouponItemEntity> coupons;

    public PostlistViewModel(Context context, FragmentManager manager) {
        this.context = context.getApplicationContext();
        this.manager = manager;
        model = new PostListPresenter(context, this);
        // The preload threshold is five times the section adapter's ITEM_COUNT.
        preload.set(SectionInfoPostAdapter.ITEM_COUNT * 5);
        footerListner.set(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.loadPosts();
            }
        });
        onPreLoad.set(new TaskCallback() {
            @Override
            public void onDone() {
                getPostlist();
            }
        });
        onRefresh.set(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                model.refresh();
            }
        });
    }

    public void getPostlist() {
        // Returns without loading while a load is marked in progress between beforeLoading and
        // afterLoading.
        if (preloading.get()) {
            return;
        }
        model.loadPosts();
    }

    public void beforeLoading() {
        style.refreshComplete.set(false);
        preloading.set(true);
    }

    public void afterLoading() {
        style.refreshComplete.set(true);
        preloading.set(false);
    }

    public void clearList() {
        // The adapter is not notified here; it shows the empty list at its next
        // notifyDataSetChanged.
        postlist.clear();
    }

    public void addList(List<JSONObject> jsonObjects) {
        postlist.addAll(jsonObjects);
        PostAdapter mAdapter = postAdapter.get();
        // For the first batch the adapter is built over postlist, with the click handler and any
        // coupons already stored by setCoupons.
        if (mAdapter == null) {
            mAdapter = new PostAdapter(context, "");
            mAdapter.setItems(postlist);
            mAdapter.setClickHandler(new HandleClick.ClickListener(context, this));
            mAdapter.setCoupons(coupons);
            postAdapter.set(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setFooterLoading() {
        style.footerState.set("loading");
    }

    public void setFooterEnd() {
        style.footerState.set("end");
    }

    public void setFooterClick() {
        style.footerState.set("click");
    }

    public void onDeleteSuccess(PostDetailEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        if (postlist == null) {
            postlist = new ArrayList<>();
        }
        for (int i = 0; i < postlist.size(); i++) {
            // Posts are matched on their "postMasterId" field, where optInt gives 0 if the field
            // is missing; only the first match is removed.
            if (postlist.get(i).optInt("postMasterId") == detailEntity.getPostMasterId()) {
                postlist.remove(i);
                break;
            }
        }
        if (postAdapter.get() == null) {
            return;
        }
        postAdapter.get().notifyDataSetChanged();
    }

    public void setCoupons(List<CouponItemEntity> coupons) {
        this.coupons = coupons;
        // The coupons are stored even when there is no adapter yet, so addList applies them when
        // it creates one.
        if (postAdapter.get() == null) {
            return;
        }
        postAdapter.get().setCoupons(coupons);
    }

    public void removeCoupons() {
        this.coupons = null;
        if (postAdapter.get() == null) {
            return;
        }
        // The stored coupons become null, and the adapter resets its coupon position instead of
        // being given null.
        postAdapter.get().resetCouponPosition();
    }

    public static class ViewStyle {
        public ObservableBoolean upVisible = new ObservableBoolean(false);
        /**
         * Holds "loading", "end" or "click" as set by the three footer setters.
         */
        public ObservableField<String> footerState = new ObservableField<>();
        public ObservableBoolean refreshComplete = new ObservableBoolean();
    }
}
