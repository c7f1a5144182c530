/*
 * Adapts a feed of JSON items for a RecyclerView, with an optional coupon row inserted at one
 * position. Each item's contentType picks a view type, and each view type has its own binding and
 * holder class. The coupon row shifts every later adapter position by one, so count, view type and
 * binding all map positions back to item indices the same way. setCoupons reads the coupon slot
 * from CouponsConfigManager, waiting for the config to load if needed, and then refreshes the
 * list.
 */
package com.app.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemFeedAdBinding;
import com.app.bbs.databinding.ItemFeedTopicBinding;
import com.app.bbs.databinding.ItemFeedUserBinding;
import com.app.bbs.feed.FeedAdViewModel;
import com.app.bbs.feed.FeedAnswerViewModel;
import com.app.bbs.feed.FeedAskViewModel;
import com.app.bbs.feed.FeedTopicViewModel;
import com.app.bbs.feed.FeedUserViewModel;
import com.app.bbs.feed.FeedViewHolders;
import com.app.core.CouponsConfigManager;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.ucapp.FeedAdapterAnswerBinding;
import com.app.ucapp.FeedAdapterAskBinding;
import com.app.ucapp.PostAdapterBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * These ids are returned by _getItemViewType and matched in _onCreateViewHolder, so both
     * places must agree.
     */
    private static final int VIEW_TYPE_POST = 81192;
    private static final int VIEW_TYPE_COUPON = 81193;
    private static final int VIEW_TYPE_TOPIC = 81194;
    private static final int VIEW_TYPE_USER = 81195;
    private static final int VIEW_TYPE_AD = 81196;
    private static final int VIEW_TYPE_ASK = 81197;
    private static final int VIEW_TYPE_ANSWER = 81198;

    private boolean showInfo = true;
    /**
     * Public, and replaced by setItems without any notification; callers must notify the adapter
     * after changing it.
     */
    public List<JSONObject> items;
    private String source = "";
    private boolean hideAuthor = false;

    private ArrayList<CouponItemEntity> coupons;
    /**
     * This is the adapter position of the coupon row; -1 means there is no coupon row.
     */
    private int couponPosition = -1;

    private String topicId = null;
    /**
     * These flags are read only when a post holder is created, so set them before the list first
     * builds its rows.
     */
    private boolean showAddButton = false;
    private boolean showDeleteButton = false;
    private boolean showHeader = false;
    private HandleClick clickHandler;

    private LayoutInflater inflater;


    public PostAdapter(Context context,String source,boolean showInfo,String topicId) {
        this.source = source;
        this.showInfo = showInfo;
        this.topicId = topicId;
        this.inflater = LayoutInflater.from(context);
    }


    public PostAdapter(Context context, String source) {
        this.source = source;
        this.inflater = LayoutInflater.from(context);
    }


    private boolean hasCoupon(){
        return couponPosition >= 0 && coupons != null && !coupons.isEmpty();
    }

    public int _getItemCount() {

        if(items == null || items.isEmpty()){
            return 0;
        }

        // The coupon row counts only if its position falls inside the item list. Example: 5 items
        // with couponPosition 2 give 6 rows, while couponPosition 5 gives 5 rows and no coupon. An
        // empty item list shows nothing, even with coupons.
        return items.size() + (hasCoupon() && couponPosition < items.size() ? 1 : 0);
    }
    public int _getItemViewType(int position) {

        if (hasCoupon() && position == couponPosition) {
            return VIEW_TYPE_COUPON;
        }


        // Rows after the coupon map to the item one earlier. Example: with couponPosition 2,
        // position 4 reads items[3] and position 1 reads items[1].
        int pos = (hasCoupon() && position > couponPosition) ? position - 1 : position;

        if(items == null){

            return VIEW_TYPE_POST;
        }

        JSONObject item = items.get(pos);

        if(item == null){
            return VIEW_TYPE_POST;
        }


        //Use contentType from item

        int contentType = item.optInt("contentType", 1);

        switch(contentType) {
            case 2:
                return VIEW_TYPE_TOPIC;
            case 3:
                return VIEW_TYPE_USER;
            case 4:
                return VIEW_TYPE_AD;
            case 5:
                return VIEW_TYPE_ASK;
            case 6:
                return VIEW_TYPE_ANSWER;
            default:
                return VIEW_TYPE_POST;

        }

    }
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int index = (hasCoupon() && position > couponPosition) ? position - 1 : position;

        // Dispatch is by holder class, not by view type. Every holder class made in
        // _onCreateViewHolder has a branch here, and the coupon branch ignores the index.
        if (holder instanceof PostAdapterViewModel.PostHolder) {
            PostAdapterViewModel.PostHolder.bindFromJson(holder,items.get(index),index,source,showInfo,topicId);
        }else if (holder instanceof FeedViewHolders.CouponHolder) {
            FeedViewHolders.CouponHolder.bind(holder,coupons);
        }else if ( holder instanceof FeedAskViewModel.FeedAskViewHolder ) {
            FeedAskViewModel.FeedAskViewHolder.bind(holder,items.get(index), index,hideAuthor,source);
        }else if( holder instanceof FeedTopicViewModel.FeedTopicViewHolder ){
            FeedTopicViewModel.FeedTopicViewHolder.bind(holder,items.get(index), index,source);
        }else if( holder instanceof FeedUserViewModel.FeedUserViewHolder){
            FeedUserViewModel.FeedUserViewHolder.bind(holder,items.get(index), index,source);
        }else if( holder instanceof FeedAdViewModel.FeedAdViewHolder){
            FeedAdViewModel.FeedAdViewHolder.bindHolder(holder,items.get(index), index,source);
        }else if( holder instanceof FeedAnswerViewModel.FeedAnswerViewHolder ){
            FeedAnswerViewModel.FeedAnswerViewHolder.bindHolder(holder,items.get(index), index,hideAuthor,source);
        }
    }
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {

       if (viewType == VIEW_TYPE_COUPON) {
            return new FeedViewHolders.CouponHolder(inflater.inflate(LayoutIds.item_section_info_post_coupon, null));
        }else if(viewType == VIEW_TYPE_TOPIC){
            ItemFeedTopicBinding binding = ItemFeedTopicBinding.inflate(inflater, parent, false);
            return new FeedTopicViewModel.FeedTopicViewHolder(binding);
        }else if(viewType == VIEW_TYPE_USER){
            ItemFeedUserBinding binding = ItemFeedUserBinding.inflate(inflater, parent, false);
            return new FeedUserViewModel.FeedUserViewHolder(binding);
        }else if(viewType == VIEW_TYPE_AD){
            ItemFeedAdBinding binding = ItemFeedAdBinding.inflate(inflater, parent, false);
            return new FeedAdViewModel.FeedAdViewHolder(binding);
        }else if(viewType == VIEW_TYPE_ASK){
            FeedAdapterAskBinding binding = FeedAdapterAskBinding.inflate(inflater, parent, false);
            return new FeedAskViewModel.FeedAskViewHolder(binding);
        }else if(viewType == VIEW_TYPE_ANSWER){
            FeedAdapterAnswerBinding binding = FeedAdapterAnswerBinding.inflate(inflater, parent, false);
            return new FeedAnswerViewModel.FeedAnswerViewHolder(binding);
       }else {
            PostAdapterBinding binding = PostAdapterBinding.inflate(inflater, parent, false);
            PostAdapterViewModel.PostHolder holder = new PostAdapterViewModel.PostHolder(binding);
            // The handler and flags are copied into the holder now, so later changes do not reach
            // holders that already exist.
            holder.setClickHandler(clickHandler);
            holder.setFromCollection(showHeader);
            if( showAddButton == true ){ holder.hideFocus(); }
            if( showDeleteButton == true ){ holder.hideShare(); }
            return  holder;
        }

    }

    public void setItems(List<JSONObject> items) {
        this.items = items;
    }

    public void resetCouponPosition(){
        // Hides the coupon row and lets a later setCoupons call set a position again.
        couponPosition = -1;
        notifyDataSetChanged();
    }

    public void enableHeader(){
        showHeader = true;
    }

    public void setClickHandler(HandleClick clickHandler){
        this.clickHandler = clickHandler;
    }

    public void enableAddButton(){
        showAddButton = true;
    }

    public void setCoupons(final List<CouponItemEntity> couponItems) {


        // Once a position above 0 is set, later calls are ignored, including new coupon lists. A
        // position of 0 or -1 lets the call go on.
        if( couponPosition > 0 ){  return; }


        // Callers must pass an ArrayList or null, because the list is cast and its later changes
        // show in the coupon row.
        coupons = (ArrayList<CouponItemEntity>) couponItems;

        final CouponsConfigManager couponsConfigManager = CouponsConfigManager.getInstance();

        // While the config is loading, the position is applied by a listener once it updates; the
        // coupons are already stored, so the row appears at that point.
        if(couponsConfigManager.isLoading()){
            couponsConfigManager.addListener(new CouponsConfigManager.OnCouponsConfigChangeListener() {
                @Override
                public void onConfigUpdate() {
                    // The flag is a 1-based row number: flag 3 puts the coupon at position 2, and
                    // flag 0 gives -1, which means no coupon row.
                    couponPosition = couponsConfigManager.getShowCouponFlag() - 1;
                    notifyDataSetChanged();
                }
            });
            return;
        }

        couponPosition = couponsConfigManager.getShowCouponFlag() - 1;

        notifyDataSetChanged();
    }

    public void setHideAuthor(boolean hideAuthor) {
        this.hideAuthor = hideAuthor;
    }

}
