/*
 * A screen at route /bbs/agencyparent that shows an agency parent entry and its child entries.
 * After it takes albumParentId and albumName from the extras, it requests the detail, shows the
 * icon and the description, and lists the children's names in a MultipleTextViewGroup. Tapping a
 * name maps the tapped position back to its child and opens /bbs/agencychild with that child's
 * name and id. showMajors and the click handler share childList, and both must skip the same
 * entries for the positions to line up.
 */
package com.app.bbs.agency;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.ViewIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.AgencyChildDetailEntity;
import com.app.core.greendao.entity.AgencyParentDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.MultipleTextViewGroup;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 机构详情界面
 */

@Route(path = "/bbs/agencyparent")
public class AgencyDetailParentActivity extends BaseActivity implements MultipleTextViewGroup.OnMultipleTVItemClickListener, View.OnClickListener{


    TextView tvContent;

    TextView mToolbarTitle;

    Toolbar mToolbar;

    SimpleDraweeView ivAgencyBackground;

    ImageView mBackBtn;

    LinearLayout llMajor;

    MultipleTextViewGroup majorMultipleTv;

    @Autowired
    int albumParentId;

    @Autowired
    String albumName;

    /**
     * The list starts empty, so a tap before the response arrives finds no child. showDetail later
     * replaces it, possibly with null.
     */
    private List<AgencyChildDetailEntity> childList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind below, which looks up the views in it.
        setContentView(LayoutIds.activity_agency_detail_parent);
        super.onCreate(savedInstanceState);
        // Injection comes before initToolbar and loadDetail, which read albumName and
        // albumParentId.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        loadDetail();
    }

    private void loadDetail() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.GET_AGENCY_PARENT_DETAIL);
        postBuilder.putValue("userId", AccountUtils.getUserId(this));
        postBuilder.putIntString("albumParentId", albumParentId);
        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failure only shows a toast, and childList and the major list keep their
                // previous state.
                ToastUtils.showShort(AgencyDetailParentActivity.this, "请求失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if(response == null) return;
                AgencyParentDetailEntity parentDetailEntity = AgencyParentDetailEntity.parseJSONObject(response);
                showDetail(parentDetailEntity);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(albumName);
        mBackBtn.setOnClickListener(this);
    }

    private void showDetail(AgencyParentDetailEntity entity) {
        if(entity == null) return;
        String agencyIcon = entity.getAgencyIcon();
        if(!TextUtils.isEmpty(agencyIcon)) {
            Uri uri = Uri.parse(agencyIcon);
            ivAgencyBackground.setImageURI(uri);
        }
        String content = entity.getAgencyDesp();
        tvContent.setText(content);

        // The list may be null or empty, and showMajors handles both cases by hiding the major
        // section.
        childList = entity.getChildList();
        showMajors();
    }

    private void showMajors() {

        if(childList == null || childList.size() == 0) {
            llMajor.setVisibility(View.GONE);
            return;
        }

        List<String> majorNames = new ArrayList<>();
        for (int i = 0; i < childList.size(); i++) {
            AgencyChildDetailEntity entity = childList.get(i);
            // Null entries and empty names are skipped, so list positions count only the named
            // children.
            if (entity == null || TextUtils.isEmpty(entity.getAgencyName())) continue;
            majorNames.add(entity.getAgencyName());
        }

        // This looks up the same view id as the bound majorMultipleTv field.
        MultipleTextViewGroup tvGroup = (MultipleTextViewGroup) findViewById(ViewIds.major_multiple_tv);
        tvGroup.setOnMultipleTVItemClickListener(this);
        tvGroup.setTextViews(majorNames);
    }

    @Override
    public void onMultipleTVItemClick(View view, int position) {
        if(childList == null) return;
        StatService.trackCustomEvent(this, "institution-college-majorentrance");
        AgencyChildDetailEntity entity = null;
        // The loop repeats the skip rule of showMajors. For example, children [A, null, B with an
        // empty name, C] show as [A, C], and position 1 passes A, skips null and B, and picks C.
        for (AgencyChildDetailEntity child : childList) {
            if (child == null || TextUtils.isEmpty(child.getAgencyName())) continue;
            if (position-- == 0) { entity = child; break; }
        }
        // A position past the last named child leaves entity null, so nothing happens.
        if (entity == null) return;
        // These extra keys match the ones AgencyDetailChildActivity's injector reads.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/bbs/agencychild")
                .withString("albumName", entity.getAgencyName())
                .withInt("albumChildId", entity.getAlbumChildId())
                .navigation();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.m_back_btn) {
            finish();
        }
    }
}
