/*
 * A screen at route /bbs/agencychild that shows one agency child entry. It takes albumChildId and
 * albumName from the launch extras and shows the name in the toolbar. It then requests the detail
 * and fills the header image and the description from the parsed entity. ButterKnife binds the
 * views, and the back button finishes the activity.
 */
package com.app.bbs.agency;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.ViewIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.AgencyChildDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 机构详情二级界面
 */

@Route(path = "/bbs/agencychild")
public class AgencyDetailChildActivity extends BaseActivity implements View.OnClickListener {

    TextView tvContent;

    TextView mToolbarTitle;

    Toolbar mToolbar;

    SimpleDraweeView ivAgencyBackground;

    ImageView mBackBtn;

    /**
     * This value is sent as it is in the request, and it stays 0 when the launcher gave no
     * albumChildId extra.
     */
    @Autowired
    int albumChildId;

    @Autowired
    String albumName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_agency_detail_child);
        // Injection must come before initToolbar and loadDetail, which read albumName and
        // albumChildId.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Binding needs the layout set above, and the toolbar setup below uses the bound views.
        ButterKnife.bind(this);
        initToolbar();
        loadDetail();
    }

    private void loadDetail() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.GET_AGENCY_CHILD_DETAIL);
        postBuilder.putValue("userId", AccountUtils.getUserId(this));
        postBuilder.putIntString("albumChildId", albumChildId);
        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failure shows only a toast, and the views keep whatever they already show.
                ToastUtils.showShort(AgencyDetailChildActivity.this, "请求失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if(response == null) return;
                // showDetail returns early if parsing produced null.
                AgencyChildDetailEntity childDetailEntity = AgencyChildDetailEntity.parseJSONObject(response);
                showDetail(childDetailEntity);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so that the custom mToolbarTitle view shows albumName
        // instead; a null name leaves it blank.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(albumName);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.m_back_btn) {
            finish();
        }
    }

    private void showDetail(AgencyChildDetailEntity childDetailEntity) {
        if(childDetailEntity == null) return;
        String agencyIcon = childDetailEntity.getAgencyIcon();
        // An empty icon URL keeps the current image rather than clearing it.
        if(!TextUtils.isEmpty(agencyIcon)) {
            Uri uri = Uri.parse(agencyIcon);
            ivAgencyBackground.setImageURI(uri);
        }
        tvContent.setText(childDetailEntity.getAgencyDesp());
    }
}
