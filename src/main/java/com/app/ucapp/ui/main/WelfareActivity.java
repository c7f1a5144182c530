/*
 * Shows the welfare announcements for the signed-in user as a list. onCreate binds the views, sets
 * the title and posts one request. A non-empty JSON array is parsed into entities and handed to a
 * WelfareAdapter, while a null or empty reply reveals the empty view. The adapter calls back
 * onWelfareClick, which turns the entity's link type and address into an in-app route or a web
 * page.
 */
package com.app.ucapp.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.WelfareInfoEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.ucapp.ui.web.SunlandWebActivity;
import com.norrovel.app.R;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class WelfareActivity extends BaseActivity implements WelfareAdapter.OnWelfareClickListener {

    private static final String TAG = WelfareActivity.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind through WelfareActivity_ViewBinding.
     */
    RecyclerView list;
    View emptyView;

    /**
     * 福利
     */
    private void loadWelfareInfo() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.WELFARE_INFO_URL);
        postBuilder.addDeviceInfo(this);
        postBuilder.putValue("userId", AccountUtils.getUserId(this));
        postBuilder.putValue("annType", "WELFARE");

        postBuilder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                String tag = TAG;
                String message = "getWelfareInfo: " + response;

                if (response != null && response.length() != 0) {
                    List<WelfareInfoEntity> welfareInfoEntities = WelfareInfoEntity.parseJSONArray(response);
                    WelfareActivity.this.showWelfareList(welfareInfoEntities);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welfare);
        super.onCreate(savedInstanceState);
        // Must run before loadWelfareInfo, because the response handler touches list and
        // emptyView.
        ButterKnife.bind(this);

        setupActionBarTitle();
        loadWelfareInfo();
    }

    private void setupActionBarTitle() {
        TextView tvActionbarTitle = (TextView) actionBarView.findViewById(R.id.actionbarTitle);

        tvActionbarTitle.setText(getString(R.string.welfare_title));
    }

    private void showWelfareList(List<WelfareInfoEntity> welfareInfoEntities) {

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets 10 dp below and the first item also gets 10 dp above, so three
                // items get 10 dp at the top, between each pair and at the bottom.
                outRect.bottom = (int) DensityUtils.dpToPx(WelfareActivity.this, 10);

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) DensityUtils.dpToPx(WelfareActivity.this, 10);
                }
            }
        });
        WelfareAdapter welfareAdapter = new WelfareAdapter(this, welfareInfoEntities);
        this.list.setAdapter(welfareAdapter);
    }

    @Override
    public void onWelfareClick(WelfareInfoEntity welfareInfoEntity) {
        Intent intent = null;
        try {
            // Link types: 1 opens a post by numeric id, 2 opens a section by album id with child
            // album 0, and 3 opens the address as a web page with a token; other types do nothing.
            if (welfareInfoEntity.getLinkType() == 1) {
                // A non-numeric address makes parseInt throw, and the catch ends the click without
                // navigating.
                int postMasterId = Integer.parseInt(welfareInfoEntity.getLinkAddress());
                ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postMasterId).navigation();
            } else if (welfareInfoEntity.getLinkType() == 2) {
                int albumId = Integer.parseInt(welfareInfoEntity.getLinkAddress());
                ARouter.getInstance().build("/bbs/section").withInt("albumId", albumId).withInt("childAlbumId", 0).navigation();
            } else if (welfareInfoEntity.getLinkType() == 3) {
                intent = SunlandWebActivity.createTokenIntent(this, welfareInfoEntity.getLinkAddress(), "WELFARE");
            }

            // Types 1 and 2 navigate through ARouter and leave intent null, so only type 3 reaches
            // startActivity.
            if (intent == null) {
                return;
            }

            startActivity(intent);
        } catch (Exception ignored) {

        }

    }
}
