/*
 * Shows a grid of products with a detail panel for the selected one, and drives the exchange, use
 * and cancel-use actions for it. onCreate reads pageType, categoryId and prodId from the Intent,
 * shows the user's avatar, nickname and entry time, and asks an ItemExchangeHelper to load either
 * the user's own items (pageType 2) or the category's products. The public methods
 * showProductList, onExchangeSuccess, onUseSuccess and onCancelUseSuccess take results from
 * outside and update productList, selectedProduct and the bottom bar. pageType picks which bottom
 * layout a product gets, and each product's button value picks the label and the action onClick
 * takes.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norrovel.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 商品详情页
 *
 */

@Route(path = "/app/carddetailactivity")
public class CardDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Filled by CardDetailActivity_ViewBinding through ButterKnife.bind in onCreate; these fields
     * are not private because that class assigns them directly.
     */
    SimpleDraweeView ivTopBackground;
    SimpleDraweeView ivAvatar;
    TextView tvName;
    TextView tvIntoTime;
    LinearLayout llMoreCard;
    LinearLayout llCardDetail;
    TextView tvExpiryText;
    TextView tvExpiryDate;
    TextView tvNumber;
    GridView gvGoods;
    LinearLayout llBottom;
    LinearLayout llBottomPrice;
    TextView tvNowPrice;
    TextView tvOriPrice;
    Button btnStatus;

    private TextView titleText;
    /**
     * -1 when the Intent names no product; in that case showUserInfo starts with the overview
     * panel shown and the detail panel gone.
     */
    private int prodId;
    /**
     * -1 when absent, and passed unchanged to the helper's load calls.
     */
    private int categoryId;

    /**
     * Chosen by the launcher. It picks the load call, the adapter's display mode, the actionbar
     * entry, and which bottom bar showProduct builds: none for 0, price for 1 and 3, button for 2.
     */
    private int pageType = 0;// 2-我的商品页面，3-钱包-阳光币

    /**
     * Set by showProductList; grid positions index it directly, and the use-state helpers change
     * its entries in place.
     */
    private List<ProductListEntity> productList;
    /**
     * The product that the detail panel and bottom button refer to; onClick reads it without a
     * null check, so it must be set before the status button is pressed.
     */
    private ProductListEntity selectedProduct;
    /**
     * Set once a product matching prodId is found; nothing here ever clears it.
     */
    private boolean hasMatchedProduct;// 是否找到指定id的商品

    private CardDetailGoodsListAdapter goodsAdapter;
    private ItemExchangeHelper presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the content view to be set first. readIntentExtras must run
        // before the actionbar, user info and load steps because each of them reads pageType or
        // prodId. The helper must exist before loadProducts calls it.
        setContentView(R.layout.activity_card_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar15();
        showUserInfo();
        presenter = new ItemExchangeHelper(this);
        setListeners();
        loadProducts();
    }

    private void loadProducts() {
        // Only pageType 2 loads the user's own items; every other value, including the default 0,
        // loads the products of categoryId.
        switch (pageType) {
            case 2:
                presenter.loadMyItems(categoryId);
                break;
            default:
                presenter.loadMoreProducts(categoryId);
                break;
        }
    }

    /**
     * 格式化当前时间
     */
    private String formatNowTime() {
        long timestamp = System.currentTimeMillis();
        // 24-hour hour and minute in the default time zone; for example, five past nine in the
        // evening gives 21:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String nowTime = format.format(new Date(timestamp));
        return nowTime;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for pageType and -1 for both ids; createIntent writes
        // these same keys.
        pageType = intent.getIntExtra("pageType", 0);
        categoryId = intent.getIntExtra("categoryId", -1);
        prodId = intent.getIntExtra("prodId", -1);
    }

    private void showUserInfo() {
        // 头像
        String userUrl = AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(this));
        // 35dp converted to pixels and used for both resize dimensions, so the avatar is decoded
        // at a small square size.
        int width = (int) DensityUtils.dipToPx(this, 35.0F);
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(userUrl))
                        .setResizeOptions(new ResizeOptions(width, width))
                        .setProgressiveRenderingEnabled(true)
                        .build();
        DraweeController controller =
                ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request))
                        .build();
        ivAvatar.setController(controller);

        // 昵称
        String userName = AccountUtils.getNickName(this);
        tvName.setText(userName);

        // 进入时间
        String nowTime = formatNowTime();
        tvIntoTime.setText(nowTime);

        if (prodId == -1) {
            llMoreCard.setVisibility(View.VISIBLE);
            llCardDetail.setVisibility(View.GONE);
        } else {
            llCardDetail.setVisibility(View.VISIBLE);
            llMoreCard.setVisibility(View.GONE);
        }

    }

    private void setListeners() {
        gvGoods.setOnItemClickListener(this);
        btnStatus.setOnClickListener(this);
    }

    private void initActionBar15() {
        titleText = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        titleText.setText(getString(R.string.card_detail_title));
        // Only pageType 3 shows the right-hand actionbar image. Tapping it opens
        // SunlandCoinActivity and records the source page.
        if (pageType == 3) {
            // 钱包-阳光币页面有积分商城入口
            ImageView coinMallView = (ImageView) actionBarView.findViewById(R.id.headerRightImage);
            coinMallView.setVisibility(View.VISIBLE);
            coinMallView.setImageResource(R.drawable.sunland_coin_mall_icon);
            coinMallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CardDetailActivity.this, SunlandCoinActivity.class));
                    // 设置来源为阳光币兑换界面
                    AccountUtils.setFromPage(CardDetailActivity.this, "sunland_coin_page");
                }
            });

        }
    }

    /**
     * 显示选择权益Toast
     */
    private void showUseRightToast() {
        Toast toast = new Toast(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.card_detail_use_right_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The adapter gets the requested prodId as its first selection and pageType as its display
     * mode before it is attached to the grid.
     */
    private void setupGoodsAdapter(List<ProductListEntity> goodsList) {
        goodsAdapter = new CardDetailGoodsListAdapter(this, goodsList);
        goodsAdapter.setSelectedProdId(prodId);
        goodsAdapter.setDisplayMode(pageType);
        gvGoods.setAdapter(goodsAdapter);
    }

    private void selectGoods(int prodId) {
        goodsAdapter.setSelectedProdId(prodId);
        // notifyDataSetChanged redraws the grid so the highlight moves to the new id.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes productList directly because the adapter was built from that same list.
        selectedProduct = productList.get(position);
        int prodId = selectedProduct.getProdId();
        selectGoods(prodId); // 刷新选择状态
        showProduct(selectedProduct);
        // The logged page name depends on pageType: 2 logs the my-items detail page, any other
        // value logs the product detail page.
        if (pageType == 2) {
            UserActionLog.recordAction(this, "viewproduct", "myitems_productdetail", prodId);
        } else {
            UserActionLog.recordAction(this, "viewproduct", "productdetailpage", prodId);
        }
    }

    /**
     * 展示选中的商品详情
     * @param selectedProduct 选中的商品
     */
    private void showProduct(ProductListEntity selectedProduct) {
        String number = selectedProduct.getProdRealInventory();
        String topPic = selectedProduct.getProdThumbImage();
        // A tap while the overview panel is showing swaps it for the detail panel.
        if (llMoreCard.getVisibility() == View.VISIBLE) {
            llMoreCard.setVisibility(View.GONE);
            llCardDetail.setVisibility(View.VISIBLE);
        }

        // 设置截止时间
        showExpiry(selectedProduct);

        // 设置库存
        if (!TextUtils.isEmpty(number)) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText("库存:" + number);
        } else {
            tvNumber.setVisibility(View.GONE);
        }

        // 设置背景图
        ivTopBackground.setImageURI(Uri.parse(topPic));

        // 设置底部按钮
        switch (pageType) {
            case 0:
                break;
            case 1:
            case 3:
                updateBottomForPrice(selectedProduct);
                break;
            case 2:
                updateBottomForButton(selectedProduct);
                break;
            default:
                break;
        }
    }

    /**
     * 显示截止日期
     * @param selectedProduct 选择的商品
     */
    private void showExpiry(ProductListEntity selectedProduct) {
        String expiryStr = selectedProduct.getProdDeactivateTime();
        String validDay = selectedProduct.getValidDay();
        // Checked in order: a deactivate time shows its date part, otherwise a valid-day count,
        // otherwise a fixed "none" text.
        if (!TextUtils.isEmpty(expiryStr)) {
            // 显示截止日期
            String expiryDate = expiryStr.split(" ")[0];
            tvExpiryText.setText("截止有效期：");
            tvExpiryDate.setText(expiryDate);
        } else if (!TextUtils.isEmpty(validDay)){
            // 显示使用天数
            int button = selectedProduct.getButton();
            tvExpiryText.setText("可使用天数：");
            // For button 1 or 2 the red count gets a "remaining" prefix, so a validDay of "30"
            // reads as 30 days remaining. Any other button value shows the red count and the day
            // unit only.
            if (button == 1 || button == 2) {
                // 使用状态，显示剩余天数
                String remainDayStr =
                        "剩余<font color='#ce0000'>" + validDay + "</font>天";
                tvExpiryDate.setText(Html.fromHtml(remainDayStr));
            } else {
                String remainDayStr =
                        "<font color='#ce0000'>" + validDay + "</font>天";
                tvExpiryDate.setText(Html.fromHtml(remainDayStr));
            }
        } else {
            tvExpiryText.setText("截止有效期：");
            tvExpiryDate.setText("暂无");
        }
    }

    /**
     * 更新底部按钮
     */
    private void updateBottomForButton(ProductListEntity selectedProduct) {
        int button = selectedProduct.getButton();
        // Bottom bar for pageType 2: 0 hides it, 1 and 2 show the use and cancel labels on red,
        // and 3 shows either a red re-buy label or a grey off-sale label. Any other value leaves
        // the bar unchanged.
        switch (button) {
            case 0:
                llBottom.setVisibility(View.GONE);
                break;
            case 1:
                llBottom.setVisibility(View.VISIBLE);
                llBottomPrice.setVisibility(View.GONE);
                String buttonText = "立即使用";
                String colorHex1 = "#ce0000"; // 红色
                setButtonBackground(buttonText, colorHex1);
                break;
            case 2:
                llBottom.setVisibility(View.VISIBLE);
                llBottomPrice.setVisibility(View.GONE);
                String buttonText2 = "取消使用";
                String colorHex2 = "#ce0000"; // 红色
                setButtonBackground(buttonText2, colorHex2);
                break;
            case 3:
                llBottom.setVisibility(View.VISIBLE);
                llBottomPrice.setVisibility(View.GONE);
                int isOffSate = selectedProduct.getIsOffSale();
                // Only 0 counts as still on sale; any other value gives the grey off-sale label.
                if (isOffSate == 0) {
                    String buttonText3 = "卡片过期啦，再买一张吧";
                    String colorHex3 = "#ce0000"; // 红色
                    setButtonBackground(buttonText3, colorHex3);
                } else {
                    String buttonText1 = "卡片已经下架啦~";
                    String colorHex4 = "#bebebe"; // 灰色
                    setButtonBackground(buttonText1, colorHex4);
                }
                break;
        }

    }

    /**
     * 更新底部显示价格
     */
    private void updateBottomForPrice(ProductListEntity selectedProduct) {
        // Price-mode bar for pageType 1 and 3; it changes the text color, not the background. The
        // price row is shown only for 0 (exchange) and 3 (sold out). Label 3 uses white with alpha
        // 0x80, so it is about half transparent.
        llBottom.setVisibility(View.VISIBLE);
        int button = selectedProduct.getButton();
        int regPrice = selectedProduct.getProdPrice();
        String curPriceStr = selectedProduct.getProdFee();
        switch (button) {
            case 0:
                llBottomPrice.setVisibility(View.VISIBLE);
                showPrices(regPrice, curPriceStr);
                String buttonText = "立即兑换";
                String colorHex = "#ffffff";
                setButtonText(buttonText, colorHex);
                break;
            case 1:
                llBottomPrice.setVisibility(View.GONE);
                String buttonText1 = "立即使用";
                String colorHex1 = "#ffffff";
                setButtonText(buttonText1, colorHex1);
                break;
            case 2:
                llBottomPrice.setVisibility(View.GONE);
                String buttonText2 = "取消使用";
                String colorHex2 = "#ffffff";
                setButtonText(buttonText2, colorHex2);
                break;
            case 3:
                llBottomPrice.setVisibility(View.VISIBLE);
                showPrices(regPrice, curPriceStr);
                String buttonText3 = "已售完";
                String colorHex3 = "#80ffffff";
                setButtonText(buttonText3, colorHex3);
                break;
            case 4:
                llBottomPrice.setVisibility(View.GONE);
                String buttonText4 = "卡片过期啦，再买一张吧";
                String colorHex4 = "#ffffff";
                setButtonText(buttonText4, colorHex4);
                break;
        }
    }

    private void showPrices(int regPrice, String curPriceStr) {
        // A non-empty current fee is shown next to the regular price struck through. For example,
        // regPrice 100 and fee "80" show 80 beside a struck " 100 ". With no fee, the regular
        // price is shown alone.
        if (!TextUtils.isEmpty(curPriceStr)) {
            tvNowPrice.setText(curPriceStr);
            tvOriPrice.setVisibility(View.VISIBLE);
            String regPriceStr = " " + regPrice + " ";
            tvOriPrice.setText(regPriceStr);
            // The flag is OR-ed into the existing paint flags so the other flags survive; it stays
            // set even after the view is hidden.
            tvOriPrice.getPaint().setFlags(tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOriPrice.setVisibility(View.GONE);
            String priceStr = regPrice + "";
            tvNowPrice.setText(priceStr);
        }
    }

    /**
     * Color.parseColor throws on a malformed string; this helper colors the button background,
     * while setButtonText colors the text.
     */
    private void setButtonBackground(String text, String colorHex) {
        btnStatus.setText(text);
        btnStatus.setBackgroundColor(Color.parseColor(colorHex));
    }

    private void setButtonText(String text, String colorHex) {
        btnStatus.setText(text);
        btnStatus.setTextColor(Color.parseColor(colorHex));
    }

    /**
     * Only btnStatus uses this listener, so the view is always that button. The action comes from
     * selectedProduct's button value.
     */
    @Override
    public void onClick(View view) {
        // 根据按钮的状态做不同的操作
        int isUse = selectedProduct.getButton();
        switch (isUse) {
            case 0: // 立即兑换
                exchangeSelectedProduct();
                // 用户行为记录—点击立即兑换
                UserActionLog.recordAction(this, "exchange", "productdetailpage", selectedProduct.getProdId());
                break;
            case 1: // 立即使用
                int myItemId1 = selectedProduct.getMyItemId();
                presenter.consumeItem(myItemId1);
                if (pageType == 2) {
                    UserActionLog.recordAction(this, "use", "myitems_productdetail", selectedProduct.getProdId());
                } else {
                    UserActionLog.recordAction(this, "use", "productdetailpage", selectedProduct.getProdId());
                }
                break;
            case 2: // 取消使用
                int myItemId = selectedProduct.getMyItemId();
                presenter.cancelItemUse(myItemId);
                if (pageType == 2) {
                    UserActionLog.recordAction(this, "canceluse", "myitems_productdetail", selectedProduct.getProdId());
                } else {
                    UserActionLog.recordAction(this, "canceluse", "productdetailpage", selectedProduct.getProdId());
                }
                break;
            // Value 3 re-exchanges only on the my-items page and only when the card is not off
            // sale; otherwise the tap does nothing.
            case 3:
                if (pageType == 2) {
                    // 我的商品页面中，卡片没有下架时可再次兑换
                    if (selectedProduct.getIsOffSale() == 0) {
                        exchangeSelectedProduct();
                    }
                }
                break;
            case 4:
                // 卡片过期，重新兑换
                exchangeSelectedProduct();
                break;
            default:
                break;
        }

    }

    /**
     * 兑换选中的商品
     */
    private void exchangeSelectedProduct() {
        int prodId = selectedProduct.getProdId();
        String prodName = selectedProduct.getProdName();
        String currentFee = selectedProduct.getProdFee();
        int regularPrice = selectedProduct.getProdPrice();
        int finalPrice;
        // The current fee takes precedence over the regular price when present, and it must be an
        // integer string or parseInt throws. For example, fee "80" with price 100 gives 80.
        if (!TextUtils.isEmpty(currentFee)) {
            finalPrice = Integer.parseInt(currentFee);
        } else {
            finalPrice = regularPrice;
        }
        showExchangeConfirm(prodId, prodName, finalPrice);
    }

    private void updateUseState(int isUse) {
        // Only the my-items page tracks isUse; on other pages the call does nothing.
        if (pageType == 2) {
            clearUsingState();
            selectedProduct.setIsUse(isUse);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除列表中的使用状态
     */
    private void clearUsingState() {
        // Clears every in-use flag before the selected product's flag is set, so at most one entry
        // is marked in use afterwards.
        for (int i = 0 ; i < productList.size(); i++) {
            ProductListEntity product = productList.get(i);
            if (product.getIsUse() == 1) {
                product.setIsUse(0);
            }
        }
    }

    /**
     * Turns every cancel-use entry back into a use entry. onUseSuccess calls this before marking
     * the selected product 2, so afterwards only that product offers cancel.
     */
    private void resetUseButtons() {
        for (int i = 0; i < productList.size(); i++) {
            ProductListEntity product = productList.get(i);
            if (product.getButton() == 2) {
                // 原使用状态置为可使用状态
                product.setButton(1);
            }
        }
    }

    /**
     * 兑换成功后的处理逻辑
     * @param myItemId 兑换得到的物品id
     * @param prodName 商品名
     */
    public void onExchangeSuccess(final int myItemId, String prodName) {
        // The product and button are updated before the isFinishing check, so they change even
        // when no dialog can be shown.
        selectedProduct.setMyItemId(myItemId);
        selectedProduct.setButton(1);

        // 隐藏价格
        llBottomPrice.setVisibility(View.GONE);
        String btnText = "立即使用";
        String colorHexText = "#ffffff";
        setButtonText(btnText, colorHexText);

        // The dialog is skipped when the activity is finishing, because a dialog needs a live
        // window.
        if (isFinishing()) {
            return;
        }
        BaseDialog.Builder builder1 = new BaseDialog.Builder(this);
        builder1.setTitle("兑换成功");
        builder1.setContent(getString(R.string.exchange_success_tip, prodName));
        builder1.setLeftText("立即查看");
        builder1.setRightText("立即使用");
        builder1.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即查看
                startActivity(new Intent(CardDetailActivity.this, MyGoodsActivity.class));
                AccountUtils.setFromPage(CardDetailActivity.this, "my_goods_page");
            }
        });
        // The right button uses the new item id from the result, not an id read from the product
        // list.
        builder1.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 立即使用
                presenter.consumeItem(myItemId);
            }
        });
        builder1.setCancelable(false);
        builder1.build().show();
    }

    /**
     * 显示兑换确认框
     * @param prodId 商品id
     * @param prodName 商品名
     * @param price 商品价格
     */
    private void showExchangeConfirm(int prodId, String prodName, final int price) {
        BaseDialog.Builder builder1 = new BaseDialog.Builder(this);
        // The price in the tip is the one exchangeSelectedProduct chose, and the same value is
        // sent to exchangeItem.
        builder1.setContent(getString(R.string.exchange_tip, price));
        builder1.setLeftText("取消");
        builder1.setRightText("确认");
        // Only the confirm side calls exchangeItem; no listener is set on the cancel side.
        builder1.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认
                presenter.exchangeItem(prodId, prodName, price, 1);
            }
        });
        builder1.setCancelable(false);
        builder1.build().show();
    }

    /**
     * 显示弹窗
     * @param title 标题
     * @param content 内容
     */
    private void showToast(String title, String content) {
        // A custom-view toast centered on screen; the title and content go into the two text views
        // of the inflated layout.
        Toast toast = new Toast(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.card_detail_toast, null);
        TextView tvTip = view.findViewById(R.id.tv_success_tip);
        TextView tvText = view.findViewById(R.id.tv_success_text);
        tvTip.setText(title);
        tvText.setText(content);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 使用成功后的处理逻辑
     */
    public void onUseSuccess() {
        String title = "使用成功";
        String content = getString(R.string.toast_use_success);
        showToast(title, content);

        // Only the label changes here; the text color stays as set earlier.
        llBottomPrice.setVisibility(View.GONE);
        btnStatus.setText("取消使用");
        // The reset must come before the selected product is set to 2, or it would turn that
        // product back to 1 as well.
        resetUseButtons();
        selectedProduct.setButton(2);
        updateUseState(1);
    }

    /**
     * 取消使用成功后的处理逻辑
     */
    public void onCancelUseSuccess() {
        String title = "取消成功";
        String content = getString(R.string.toast_cancel_success);
        showToast(title, content);

        btnStatus.setText("立即使用");
        // Only the selected product returns to the use state; the other entries' button values are
        // left as they are.
        selectedProduct.setButton(1);
        updateUseState(0);
    }

    /**
     * Builds the launch Intent with the three keys that readIntentExtras reads.
     */
    public static Intent createIntent(Context context, int pageType, int categoryId, int prodId) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("prodId", prodId);
        return intent;
    }

    /**
     * Replaces the list and adapter, then shows the first non-null entry whose id equals prodId.
     */
    public void showProductList(List<ProductListEntity> goodsList) {
        productList = goodsList;
        // 刷新商品列表
        setupGoodsAdapter(productList);
        //遍历包含指定商品id的商品
        for (int i = 0; i < productList.size(); i++) {
            selectedProduct = productList.get(i);
            if (selectedProduct != null) {
                int id = selectedProduct.getProdId();
                if (prodId == id) {
                    hasMatchedProduct = true;
                    // 刷新商品详情
                    showProduct(selectedProduct);
                    break;
                }
            }
        }

        // On the wallet page, a product that is not found, including when the list is empty,
        // switches back to the overview panel and shows the choose-benefit toast.
        if (pageType == 3 && !hasMatchedProduct) {
            // 没有找到指定的商品
            llMoreCard.setVisibility(View.VISIBLE);
            llCardDetail.setVisibility(View.GONE);
            showUseRightToast();
        }
    }

}
