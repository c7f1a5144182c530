/*
 * Header view that loads recommended entries for the home community page and shows them in a
 * horizontal RecyclerView, with a close button that opens a confirmation dialog. The constructor
 * builds the adapter, registers the close click and starts the request, and only then adds the
 * inflated view to this frame. Two static fields, requestNum and requestSuccess, are shared by all
 * instances and decide whether a later getRecommendList call sends a new request. Choosing the
 * dialog's dismiss option hides the header; together with a successful last request, this makes
 * later calls return early.
 */
package com.app.bbs.homecommunity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.bbs.LayoutIds;
import com.app.course.StyleRes2;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.HeaderviewHomepageFocusBinding;
import com.app.core.greendao.entity.HeaderRecommendEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 推荐关注头视图
 */

public class HomeCommunityFocusHeaderview extends FrameLayout implements View.OnClickListener, HeaderviewHomepageFocusCloseDialog.OnCloseDialogItemClickListener {


    private Context mContext;
    private HeaderviewHomepageFocusBinding binding;
    private List<HeaderRecommendEntity> mList = new ArrayList<>();
    private HeaderviewHomepageFocusAdapter adapter;
    /**
     * Static, so it counts requests made by all instances of this header in the process; only
     * whether it is zero is checked.
     */
    public static int requestNum;
    /**
     * Static flag set to true only when the last reply produced a non-empty list; errors and empty
     * replies reset it to false.
     */
    public static boolean requestSuccess;
    private HeaderviewHomepageFocusCloseDialog closeDialog;

    private HeaderviewHomepageFocusAdapter.OnFocusClickListener mOnFocusClickListener;

    public HomeCommunityFocusHeaderview(@NonNull Context context) {
        this(context,null);
    }

    public HomeCommunityFocusHeaderview(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeCommunityFocusHeaderview(@NonNull Context context,@Nullable AttributeSet attrs,@AttrRes int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
        // Inflated without a parent, so the root gets default layout params when addView attaches
        // it at the end of the constructor.
        View view = LayoutInflater.from(context).inflate(LayoutIds.headerview_homepage_focus,null);
        binding = DataBindingUtil.bind(view);
        initView();
        registerLitener();
        initData();
        addView(view);
    }

    private void initData() {
        getRecommendList();
    }

    private void registerLitener() {
        binding.ivCloseHeadviewHomepageFocus.setOnClickListener(this);
    }

    private void initView() {
        adapter = new HeaderviewHomepageFocusAdapter(mContext,mList);
        binding.rvRecommendHeadviewHomepageFocus.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        binding.rvRecommendHeadviewHomepageFocus.setAdapter(adapter);
    }

    public void getRecommendList(){
        // Skips the request only if an earlier request was made, the header is hidden and the last
        // request succeeded. For example, after the user closes a loaded header, a refresh returns
        // here, while a header hidden by an error or an empty reply is requested again.
        if(requestNum != 0){
            if(binding.rlRecommendHeadviewHomepageFocus.getVisibility() == GONE && requestSuccess){
                return ;
            }
        }

        requestNum ++;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.recommendListUrl);
        builder.putValue("userId",AccountUtils.getUserId(mContext));
        builder.addDeviceInfo(mContext);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestSuccess = false;
                // On failure the header stays visible only if this instance already holds data
                // from an earlier reply.
                if(mList != null && mList.size() != 0){
                    binding.rlRecommendHeadviewHomepageFocus.setVisibility(VISIBLE);
                }else {
                    binding.rlRecommendHeadviewHomepageFocus.setVisibility(GONE);
                }
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                // A null reply changes neither the visibility nor requestSuccess.
                if(response == null){
                    return ;
                }

                Gson gson = new Gson();
                Type type =  new TypeToken< List<HeaderRecommendEntity>>() {}.getType();
                // If Gson throws, mList keeps its previous contents, and the checks below decide
                // visibility from that older list.
                try{ mList = gson.fromJson(response.toString(), type);}catch (Exception ex){}

                if(mList != null && mList.size() != 0){
                    requestSuccess = true;
                    binding.rlRecommendHeadviewHomepageFocus.setVisibility(VISIBLE);
                    // The list is scrolled back to its first item before the adapter gets the new
                    // data, so a refresh starts at the beginning.
                    binding.rvRecommendHeadviewHomepageFocus.scrollToPosition(0);
                    // The adapter was built with the initial empty list; because Gson replaces
                    // mList with a new object, new data reaches the adapter only through update.
                    adapter.update(mList);
                }else {
                    requestSuccess = false;
                    binding.rlRecommendHeadviewHomepageFocus.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == ViewIds.iv_close_headview_homepage_focus){
            if(closeDialog == null){
                closeDialog = new HeaderviewHomepageFocusCloseDialog(mContext,StyleRes2.shareDialogTheme,this);
            }
            // mContext must be an Activity for this cast to succeed; the dialog is shown only
            // while that Activity is not finishing and the dialog is not already on screen.
            if(!( (Activity) mContext ).isFinishing() && !closeDialog.isShowing()){
                closeDialog.show();
            }
        }
    }

    @Override
    public void onBadContentOrNoInterestClick() {
        closeDialog.dismiss();
        // Hiding the header here, with requestSuccess still true from the load that showed it,
        // makes later getRecommendList calls skip the request.
        binding.rlRecommendHeadviewHomepageFocus.setVisibility(GONE);
    }

    @Override
    public void onCancelClick() {
        closeDialog.dismiss();
    }

    public void setOnFocusClickListener(HeaderviewHomepageFocusAdapter.OnFocusClickListener onFocusClickListener){
        this.mOnFocusClickListener = onFocusClickListener;
        // The adapter is created in the constructor, so after construction the listener is
        // forwarded immediately.
        if(adapter != null)
            adapter.setOnFocusClickListener(mOnFocusClickListener);
    }

}
