/*
 * Shows one shop product, either a make-up sign-in card or another item, and drives buying or
 * using it. onCreate binds the views and creates the SignSupplementHelper presenter. It then reads
 * the intent, which sets the title and button mode and asks the presenter to load the product;
 * bindProduct fills the page from a ProductListEntity. The pay button either asks the presenter
 * whether a make-up sign is allowed or opens a bottom dialog, where a quantity selector updates
 * the shared quantity and payAmount fields. Confirming there opens a dialog whose confirm starts
 * the exchange through the presenter, and the remaining show methods present outcome dialogs.
 */
package com.app.ucapp.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.ui.customview.CommodityAmountSelectorView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

/**
 * 补签卡页面
 */
public class SignSupplementActivity extends BaseActivity {
    Button payBtn;
    SimpleDraweeView productImage;
    TextView previousPrice;
    TextView currentPrice;
    TextView prodRealInventory;
    TextView deadline;
    TextView description;
    TextView productName;
    private SignSupplementHelper presenter;
    private ProductListEntity product;
    private String categoryType;
    private boolean fromMyGoods;
    /**
     * Quantity and unit price picked in the dialog; both are sent with the exchange request.
     */
    private int quantity = 1;
    private int payAmount;
    /**
     * Cleared by readIntentExtras for non-sign-card items opened from the user's goods; initViews
     * applies it to the pay button.
     */
    private boolean payBtnVisible = true;
    private Context context;
    String productImageUrl;
    private String productTitle;
    private int productId;
    /**
     * -1 means no parsable stock figure, which makes the dialog skip its quantity ceiling.
     */
    private int inventory = -1;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        categoryType = intent.getStringExtra("categoryType");
        fromMyGoods = intent.getBooleanExtra("isFromMyGoods", false);
        // Only the exact category SIGN_CARD gets the sign-card title. Any other or missing
        // category counts as a general item, and when opened from the user's goods its pay button
        // is hidden.
        if (!TextUtils.isEmpty(categoryType) && "SIGN_CARD".equals(categoryType)) {
            ((TextView) actionBarView.findViewById(R.id.actionbarTitle)).setText("补签卡");
        } else {
            ((TextView) actionBarView.findViewById(R.id.actionbarTitle)).setText("热门商品");
            if (fromMyGoods) {
                payBtnVisible = false;
            }
        }
        // Without a product extra nothing is loaded, and the page keeps its layout defaults.
        product = (ProductListEntity) intent.getParcelableExtra("key");
        if (product == null) {
            return;
        }
        // presenter must already exist here, so initPresenter has to run before this method.
        presenter.loadProductDetail(product.getProdId());
    }

    private void initPresenter() {
        presenter = new SignSupplementHelper(this);
    }

    private void initViews() {
        //delete line
        previousPrice.getPaint().setFlags(previousPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Must run after readIntentExtras, which decides payBtnVisible and fromMyGoods.
        payBtn.setVisibility(payBtnVisible ? View.VISIBLE : View.GONE);
        if (fromMyGoods) {
            payBtn.setText("立即使用");
        }
    }

    /**
     * The extra keys match the ones readIntentExtras reads.
     */
    public static Intent newIntent(Context context, String categoryType, ProductListEntity product, boolean isFromMyGoods) {
        Intent intent = new Intent(context, SignSupplementActivity.class);
        intent.putExtra("key", product);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("isFromMyGoods", isFromMyGoods);
        return intent;
    }

    public void bindProduct(ProductListEntity product) {
        if (product == null) {
            return;
        }
        //库存
        String amount = product.getProdRealInventory();
        if (TextUtils.isEmpty(amount)) {
            prodRealInventory.setVisibility(View.GONE);
        } else {
            prodRealInventory.setVisibility(View.VISIBLE);
            prodRealInventory.setText("库存：" + amount + "件");
            // A non-numeric stock string is still shown but leaves inventory unchanged, so while
            // it stays -1 the dialog sets no ceiling.
            try {
                inventory = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        //售罄
        int button = product.getButton();
        // Code 0 means exchangeable, except when opened from the user's goods, where the label set
        // by initViews stays. Code 3 means sold out and blocks clicks. Every other code keeps the
        // current label and stays clickable.
        if (button == 0 && !fromMyGoods) {
            payBtn.setText("立即兑换");
            payBtn.setClickable(true);
        } else if (button == 3) {
            payBtn.setText("已售完");
            payBtn.setTextColor(ContextCompat.getColor(context, R.color.color_value_e58283));
            payBtn.setClickable(false);
        } else {
            payBtn.setClickable(true);
        }

        //prices
        String discount = product.getProdFee();
        String price = String.valueOf(product.getProdPrice());
        // With a non-empty fee, the fee becomes the current price and the list price moves to the
        // struck-through view. The dialog later parses currentPrice as the unit price, so
        // non-integer text there yields 0.
        if (TextUtils.isEmpty(discount)) {
            currentPrice.setText(price);
            previousPrice.setVisibility(View.GONE);
        } else {
            previousPrice.setVisibility(View.VISIBLE);
            previousPrice.setText(price);
            currentPrice.setText(discount);
        }
        //deadline
        String deadlineTime = product.getProdDeactivateTime();
        if (TextUtils.isEmpty(deadlineTime)) {
            deadline.setText("暂无");
        } else {
            // Only the first 10 characters are shown, so a 19-character timestamp is cut to its
            // leading part; shorter strings show in full.
            if (deadlineTime.length() >= 10) {
                String substring = deadlineTime.substring(0, 10);
                deadline.setText(substring);
            } else {
                deadline.setText(deadlineTime);
            }
        }
        //description
        product.getProdThumbImage();
        description.setText(product.getProdRemark());
        //图片
        productImageUrl = product.getProdImage();
        // A null URL passes a null URI instead of being parsed.
        productImage.setImageURI(productImageUrl == null ? null : Uri.parse(productImageUrl));
        //productName
        productName.setText(product.getProdName());
        // Title and id are kept for the dialog and the exchange call.
        productTitle = product.getProdName();
        productId = product.getProdId();
    }

    /**
     * 点击监听
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payBtn:
                // Opened from the user's goods, the button uses the card through the presenter's
                // eligibility check; otherwise it logs an exchange and opens the quantity dialog.
                if (fromMyGoods) {
                    //从我的商品跳转到补签页面，使用补签卡功能。
                    UserActionLog.recordAction(this, "use", "productdetailpage", product.getProdId());
                    presenter.checkCanSupplement();
                } else {
                    //商品兑换，兑换时显示对话框。
                    UserActionLog.recordAction(this, "exchange", "productdetailpage", product.getProdId());
                    SignSupplementDialog signSupplementDialog = new SignSupplementDialog(context, R.style.signSupplementDialogTheme);
                    signSupplementDialog.show();
                }
                break;
        }

    }

    public void goToMyGoods() {
        Intent intent = new Intent(this, MyGoodsActivity.class);
        startActivity(intent);
        // Records the destination page before this screen closes.
        AccountUtils.setFromPage(this, "my_goods_page");
        finish();
    }

    /**
     * 用户昨日已经签到
     */
    public void showAlreadySignedDialog() {
        // Skipped when the activity is not resumed, so no dialog is built over a screen that is
        // not in front.
        if (!resumed) {
            return;
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setTitle("不需要补签");
        builder.setContent("你昨天已经签到过了，不需要使用啦");
        builder.setRightText("我知道啦");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the page only in use mode; in exchange mode the tap just closes the
                // dialog.
                if (fromMyGoods) {
                    finish();
                }
            }
        });
        BaseDialog baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * 兑换成功弹窗
     */
    public void showExchangeSuccessDialog() {
        //兑换成功弹窗出现
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setTitle("兑换成功");
        builder.setContent("您已经成功获得补签卡");
        builder.setLeftText("立即查看");
        builder.setRightText("前往补签");
        builder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击立即查看
                goToMyGoods();
            }
        });
        // The second option re-runs the eligibility check instead of opening another screen.
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击前往补签
                presenter.checkCanSupplement();
            }
        });
        BaseDialog baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * 是否购买补签卡
     */
    public void showExchangeConfirmDialog(int payAmount) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        // The message shows the passed total, for example 90 for 3 cards at 30.
        builder.setContent("确定使用" + payAmount + "鹰视币进行兑换？");
        builder.setLeftText("取消");
        builder.setRightText("确认");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始兑换
                UserActionLog.recordAction(SignSupplementActivity.this, "pay", "productdetailpage", productId);
                // The request carries quantity and the unit payAmount field, not the total shown
                // in the message.
                presenter.exchangeCommodity(productId, productTitle, quantity, SignSupplementActivity.this.payAmount, categoryType);
            }
        });
        builder.build().show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate and the bindings, so the views exist when
        // ButterKnife binds them.
        setContentView(R.layout.activity_sign_supplement);
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
        // Order matters: readIntentExtras calls the presenter and sets the flags that initViews
        // reads.
        initPresenter();
        readIntentExtras();
        initViews();
    }

    /**
     * 兑换商品弹窗
     */
    class SignSupplementDialog extends Dialog {
        Button confirmOrderBtn;
        CommodityAmountSelectorView amountSelector;
        TextView totalAmount2Pay;
        private int totalPrice;
        TextView dialogPrice;
        SimpleDraweeView dialogThumbImage;
        TextView dialogNum;
        TextView dialogProdName;

        /**
         * Sets the dialog layout and stretches its window to full width at the bottom; with no
         * window, the default size and gravity remain.
         */
        public SignSupplementDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.sign_supplement_dialog);
            Window window = getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(attributes);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // onCreate runs on the first show, so the dialog picks up the product data present at
            // that moment.
            ButterKnife.bind(this);
            amountSelector.setOnAmountChangedListener(createAmountListener());
            amountSelector.setProId(productId);
            bindData();
        }

        @NonNull
        private CommodityAmountSelectorView.OnAmountChangedListener createAmountListener() {
            return new CommodityAmountSelectorView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int quantity) {
                    SignSupplementActivity.this.quantity = quantity;
                    String text = dialogPrice.getText().toString();
                    // payAmount here is the activity's field. Resetting it to 0 means non-integer
                    // price text leaves the total at 0.
                    payAmount = 0;
                    try {
                        payAmount = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Total is quantity times unit price, for example 3 × 30 = 90; this total is
                    // what the confirm button sends.
                    totalPrice = quantity * outerActivity().payAmount;
                    totalAmount2Pay.setText(String.valueOf(quantity * outerActivity().payAmount));
                }
            };
        }

        private void bindData() {
            //bind dialogThumbImage
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());
            hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = hierarchyBuilder.build();
            // The focus point sits a quarter of the way across and halfway down, so FOCUS_CROP
            // keeps that area in view when cropping.
            hierarchy.setActualImageFocusPoint(new PointF(0.25f, 0.5f));
            dialogThumbImage.setHierarchy(hierarchy);
            if (!TextUtils.isEmpty(productImageUrl)) {
                dialogThumbImage.setImageURI(Uri.parse(productImageUrl));
            }
            //bind  dialogProdPrice
            if (currentPrice.getText() != null) {
                String currentPriceText = currentPrice.getText().toString();
                dialogPrice.setText(currentPriceText);
                totalAmount2Pay.setText(currentPriceText);
                int price1 = 0;
                try {
                    price1 = Integer.parseInt(currentPriceText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                totalPrice = price1;
                payAmount = price1;
            }
            //bind dialogNum
            if (inventory != -1) {
                amountSelector.setCeiling(inventory);
                dialogNum.setText("库存：" + inventory + "件");
            }
            //bind dialogProdName
            if (!TextUtils.isEmpty(productTitle)) {
                dialogProdName.setText(productTitle);
            }
        }

        /**
         * 点击监听
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.confirmOrderBtn:
                    //确认下单
                    UserActionLog.recordAction(SignSupplementActivity.this, "submitorder", "productdetailpage", productId);
                    // Opens the confirmation with the current total, then dismisses this dialog;
                    // the exchange itself starts only on confirm.
                    showExchangeConfirmDialog(totalPrice);
                    this.dismiss();
                    break;
            }
        }

        /**
         * Gives the anonymous listener a named route to the enclosing activity's fields.
         */
        final SignSupplementActivity outerActivity() {
            return SignSupplementActivity.this;
        }
    }
}
