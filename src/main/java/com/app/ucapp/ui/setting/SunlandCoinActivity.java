/*
 * Shows the user's coin balance and a list of product categories in one scrolling screen, with a
 * title bar that changes style as the user scrolls. onCreate binds the views, then starts two
 * independent POST requests: the balance request fills the totals and reveals the content, and the
 * category request builds one GoodsLayout per non-empty category inside llContent. If the balance
 * request fails, a no-network view replaces the scroll view, and its refresh action reissues both
 * requests. Scroll callbacks compare the scroll offset with titleFadeDistance, which is measured
 * once the window gains focus, to switch between the transparent and solid title styles. Taps on
 * the header, the record rows and the product cards are logged through UserActionLog and then open
 * other screens.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lib.common.crypto.encrypt.EncryptUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.entity.ProductCategoryEntity;
import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.MyScrollView;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/sunlandcoinactivity")
public class SunlandCoinActivity extends BaseActivity implements MyScrollView.ScrollListener, GoodsLayout.OnGoodsClickListener, View.OnClickListener {
    private static final String TAG16 = SunlandCoinActivity.class.getSimpleName();

    MyScrollView mScrollView;
    RelativeLayout rlTitle;
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivAbout;
    RelativeLayout rlTopBg;

    TextView tvTotal;
    TextView tvToday;
    LinearLayout llGoods;
    LinearLayout llRecord;
    LinearLayout llObtainMode;
    LinearLayout llContent;

    ImageView ivEmpty;

    SunlandNoNetworkLayout viewNoNetwork;

    /**
     * Overwritten for every category added, so after a load it refers only to the last GoodsLayout
     * created.
     */
    private GoodsLayout goodsLayout;
    /**
     * Scroll offset in pixels at which the title bar turns solid. It stays 0 until the first
     * window focus change, and while it is 0 the title always keeps the transparent style.
     */
    private int titleFadeDistance = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, SunlandCoinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunland_coin);
        // The views must be bound before the requests and listeners below touch any of these
        // fields.
        ButterKnife.bind(this);
        loadAccountBalance();
        loadProductCategories();
        bindClickListeners();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured here rather than in onCreate because the views have no height before layout.
        // For example, a 600px top background under a 150px title gives 450.
        titleFadeDistance = rlTopBg.getHeight() - rlTitle.getHeight();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // With a distance of 450, a scroll offset of 450 or more gives the solid style and 449
        // gives the transparent one.
        if (titleFadeDistance > 0 && t >= titleFadeDistance) {
            setSolidTitleStyle();
        } else {
            setTransparentTitleStyle();
        }
    }

    @Override
    public void onCardClick(int categoryId, int productId) {
        // A productId of -1 marks the "view more" entry, so the category id is logged in place of
        // a product id.
        if (productId == -1) {
            UserActionLog.recordAction(this, "viewmore", "mypage_amount", categoryId);
        } else {
            UserActionLog.recordAction(this, "viewproduct", "mypage_amount", productId);
        }
        startActivity(CardDetailActivity.createIntent(this, 1, categoryId, productId));
    }

    @Override
    public void onGoodsClick(int categoryId, int productId, String categoryType, ProductListEntity currentSelectedProduct) {
        // Uses the same -1 convention as onCardClick, but it opens SignSupplementActivity with the
        // selected product instead of the card detail screen.
        if (productId == -1) {
            UserActionLog.recordAction(this, "viewmore", "mypage_amount", categoryId);
        } else {
            UserActionLog.recordAction(this, "viewproduct", "mypage_amount", productId);
        }
        startActivity(SignSupplementActivity.newIntent(this, categoryType, currentSelectedProduct, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbarButtonBack:
                finish();
                break;
            case R.id.headerRightImage:
                StatService.trackCustomEvent(this, "sunlandamount_doc");
                UserActionLog.recordAction(this, "faq", "mypage_amount", -1);
                Intent intent = new Intent(this, SunlandCurrencyInstructionsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_record:
                UserActionLog.recordAction(this, "amountrecords", "mypage_amount", -1);
                // The record row and the obtain-mode row open the same activity and differ only in
                // the int argument, which is 1 here and 2 below.
                startActivity(SunlandAmountRecordActivity.newIntent(this, 1, true));
                break;
            case R.id.ll_obtain_mode:
                UserActionLog.recordAction(this, "getamount", "mypage_amount", -1);
                startActivity(SunlandAmountRecordActivity.newIntent(this, 2, true));
                break;
            case R.id.ll_my_goods:
                UserActionLog.recordAction(this, "myitems", "mypage_amount", -1);
                startActivity(new Intent(this, MyGoodsActivity.class));
                AccountUtils.setFromPage(this, "my_goods_page");
                break;
            default:
                break;
        }
    }

    /**
     * 设置上方的导航栏颜色
     */
    private void setSolidTitleStyle() {
        rlTitle.setBackgroundResource(R.color.color_value_t0_ffffff);
        ivBack.setImageResource(R.drawable.actionbar_button_back);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_value_323232));
        ivAbout.setImageResource(R.drawable.ask);
    }

    /**
     * 设置上方的导航栏背景混合
     */
    private void setTransparentTitleStyle() {
        rlTitle.setBackgroundResource(R.color.transparent);
        ivBack.setImageResource(R.drawable.common_back_arrow);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_value_t0_ffffff));
        ivAbout.setImageResource(R.drawable.ask_white);
    }

    /**
     * 显示滑动条和主体内容
     */
    private void showContent() {
        // Each successful balance response resets the title to transparent, even when the page is
        // already scrolled past titleFadeDistance, until the next scroll event.
        setTransparentTitleStyle();
        mScrollView.setVisibility(View.VISIBLE);
        viewNoNetwork.setVisibility(View.GONE);
    }

    /**
     * 添加视图进布局
     */
    private void addGoodsLayouts(List<ProductCategoryEntity> productCategoryEntityArrayList) {
        // Clears earlier layouts first, so a refresh after a network failure does not stack
        // duplicate categories.
        llContent.removeAllViews();
        for (int i = 0; i < productCategoryEntityArrayList.size(); i++) {
            ProductCategoryEntity productCategoryEntity = productCategoryEntityArrayList.get(i);
            if (productCategoryEntity != null) {
                int categoryId = productCategoryEntity.getCategoryId();
                String categoryType = productCategoryEntity.getCategoryType();
                String categoryName = productCategoryEntity.getCategoryName();
                ArrayList<ProductListEntity> productListEntityArrayList = productCategoryEntity.getProductList();
                // Null categories and categories with no products add nothing. With three
                // categories where one has an empty list, llContent ends up with two children.
                if (productListEntityArrayList == null || productListEntityArrayList.size() == 0) {
                    continue;
                }
                goodsLayout = new GoodsLayout(SunlandCoinActivity.this, categoryId, categoryType,
                        categoryName, productListEntityArrayList);
                goodsLayout.setGoodsListener(SunlandCoinActivity.this);
                llContent.addView(goodsLayout);
            }
        }

        String content = "llContent的子view数量：" + llContent.getChildCount();
        // The empty image depends only on how many layouts were actually added, not on the size of
        // the response.
        if (llContent.getChildCount() == 0) {
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            ivEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 请求商品列表
     */
    private void loadProductCategories() {
        // The empty image is hidden at the start of each load so that a retry does not show a
        // stale empty state while the request is pending.
        ivEmpty.setVisibility(View.GONE);
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.PRODUCT_CATEGORY_URL);
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(this));
        postBuilder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        postBuilder.putValue("appVersion", DensityUtils.getAppVersion(this));
        postBuilder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ivEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                String tag = TAG16;
                String message = "onResponse: " + response;
                // A null or zero-length array is treated as "no goods" and shows the empty image
                // without parsing.
                if (response != null && response.length() != 0) {
                    List<ProductCategoryEntity> productCategoryEntityArrayList = ProductCategoryEntity.parseJSONArray(response);
                    addGoodsLayouts(productCategoryEntityArrayList);
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定监听器
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(this);
        ivAbout.setOnClickListener(this);
        llGoods.setOnClickListener(this);
        llRecord.setOnClickListener(this);
        llObtainMode.setOnClickListener(this);
        mScrollView.setOnMyScrollViewListener(this);
    }

    /**
     * 加载用户账户余额
     */
    private void loadAccountBalance() {
        // userId is final because the anonymous callback built below captures it.
        final String userId = AccountUtils.getUserId(this);
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/score_system/getUserCurrentAccount.action");
        postBuilder.putValue("userId", userId);
        // encryptStr is the EncryptUtils result for the user id joined to a fixed suffix, and it
        // is sent next to the plain userId.
        postBuilder.putValue("encryptStr", EncryptUtils.encrypt(userId + "{[YOUR_SALT_HERE]}"));
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String message = "onError: " + e.getMessage();
                // Only a failed balance request switches to the no-network view. A failed category
                // request just shows the empty image.
                showNoNetwork();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String message = "onResponse: " + response;
                // The content is shown before validation, so an empty or malformed response still
                // reveals the scroll view with its previous texts.
                showContent();
                if (response == null || response.length() < 1) {
                    return;
                }
                try {
                    // totalSunlandAmount is required. If it is missing, getInt throws, the catch
                    // is reached and neither text view is updated. todaySunlandAmount is optional
                    // and defaults to 0.
                    int totalAmount = response.getInt("totalSunlandAmount");
                    int todayAmount = 0;
                    if (response.has("todaySunlandAmount")) {
                        todayAmount = response.getInt("todaySunlandAmount");
                    }
                    tvTotal.setText(String.valueOf(totalAmount));
                    // Negative values already carry their own minus sign, and all others get a "+"
                    // prefix: -5 shows "-5", 0 shows "+0" and 12 shows "+12".
                    if (todayAmount < 0) {
                        tvToday.setText(String.valueOf(todayAmount));
                    } else {
                        tvToday.setText("+" + todayAmount);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示没有网络的状态
     */
    private void showNoNetwork() {
        // Skips all view changes once the activity is finishing, because the failure callback can
        // arrive after the user has left the screen.
        if (isFinishing()) {
            return;
        }

        // The title switches to the solid style because the scroll view behind it is hidden.
        setSolidTitleStyle();
        mScrollView.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.VISIBLE);
        viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats both loads. If the balance call succeeds, showContent hides
                // this view again.
                loadAccountBalance();
                loadProductCategories();
            }
        });
    }
}
