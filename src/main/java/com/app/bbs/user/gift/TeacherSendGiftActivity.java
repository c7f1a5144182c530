/*
 * Lets the signed-in user pick a gift and a quantity and send it to the teacher named by the
 * teacherId extra, paid from the user's balance. onCreate starts two requests, one for the gift
 * catalogue and one for the balance, and builds the grid. The grid's selection callback and the
 * plus and minus clicks keep the selected gift, unit price, count and total in step with their
 * labels. Sending posts a negative score record for the total; on success it plays a fly-in
 * animation and reloads the balance. The send button is disabled while the animation runs and for
 * two seconds after.
 */
package com.app.bbs.user.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.GiftListEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 送礼物，通过传入老师的userId（teacherId）指定受赠的老师
 */

@Route(path = "/gift/send")
public class TeacherSendGiftActivity extends BaseActivity {

    RecyclerView giftList;
    SimpleDraweeView showingImage;
    SimpleDraweeView animView;

    TextView sunlandAmount;
    TextView sendButton;
    TextView giftNumber;
    ImageView plusButton;
    ImageView subButton;
    TextView needAmount;
    TextView textSinglePrice;

    private SendGiftAdapter adapter;
    /**
     * Static, so one count, price and total is shared by every instance of this activity in the
     * process and survives between launches until a gift-list reply or a selection resets them.
     * Each handler keeps totalAmount equal to unitPrice times giftCount.
     */
    private static int giftCount = 0;
    private static int unitPrice = 0;
    private static int totalAmount = 0;

    /**
     * Null until the gift list arrives with at least one entry; sendGift returns without sending
     * while it is null.
     */
    private GiftListEntity.ResultListEntity selectedGift;
    /**
     * The list from the last gift-list reply, indexed by the grid's positions.
     */
    private List<GiftListEntity.ResultListEntity> gifts;
    private Context context;

    @Autowired
    String teacherId;

    // true disables the send button, false enables it
    private void setSendEnabled(boolean enabled) {
        if (enabled) {
            sendButton.setEnabled(false);
        }
        else {
            sendButton.setEnabled(true);
        }
    }

    /**
     * Fetches the signed-in user's current balance; optInt yields 0 when the reply has no
     * "sunlandAmount" key. Also rerun after each successful send.
     */
    private void loadSunlandAmount() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/getUserCurrentSunlandAmount");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response, int id) {
                int amount = response.optInt("sunlandAmount");

                sunlandAmount.setText(String.valueOf(amount));
            }
        });
    }

    /**
     * Asks for the first page of up to 50 gifts. The adapter gets the list even when it is empty;
     * only a non-empty list selects its first gift and resets the count to 1 and the total to that
     * gift's price.
     */
    private void loadGiftList() {

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/gift_system/getGiftList");
        builder.putValue("userId", AccountUtils.getUserId(this));
        builder.putIntString("pageNo", 1);
        builder.putIntString("pageSize", 50);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                String s = "getGiftList: " + e.getMessage();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String s = "getGiftList: " + response;

                GiftListEntity giftListEntity = new Gson().fromJson(response.toString(), GiftListEntity.class);
                gifts = giftListEntity.getResultList();

                adapter.setGifts(gifts);

                if (gifts == null || gifts.size() == 0) {
                    return;
                }
                selectedGift = gifts.get(0);
                String url = selectedGift.getProdImage();

                animView.setImageURI(url);
                showingImage.setImageURI(url);

                // Worked case: a first gift priced 20 shows 20 per unit, a count of 1 and a total
                // of 20.
                unitPrice = selectedGift.getProdPrice();

                textSinglePrice.setText(unitPrice + "鹰视币/个");
                needAmount.setText("" + selectedGift.getProdPrice());

                giftNumber.setText("1");
                giftCount = 1;
                totalAmount = selectedGift.getProdPrice();
            }
        });
    }

    /**
     * Selecting a grid cell swaps in that gift and resets the count to 1, so the total becomes its
     * unit price; nothing happens until the gift list has loaded.
     */
    private void initGiftGrid() {
        adapter = new SendGiftAdapter(this);
        giftList.setLayoutManager(new GridLayoutManager(this, 4));
        giftList.setAdapter(adapter);
        adapter.setOnGiftSelectListener(new SendGiftAdapter.OnGiftSelectListener() {
            @Override
            public void onGiftSelected(int position) {
                if (gifts == null) {
                    return;
                }
                selectedGift = gifts.get(position);

                showingImage.setImageURI(selectedGift.getProdImage());
                animView.setImageURI(selectedGift.getProdImage());

                unitPrice = selectedGift.getProdPrice();

                needAmount.setText("" + unitPrice);
                giftCount = 1;

                giftNumber.setText("" + giftCount);
                totalAmount = unitPrice * giftCount;

                textSinglePrice.setText(unitPrice + "鹰视币/个");
            }
        });
    }

    /**
     * Checks run in order: sending to oneself is rejected with a toast, then a zero count or no
     * selected gift returns silently, all before the loading indicator appears.
     */
    private void sendGift() {
        if (AccountUtils.getUserId(context).equals(teacherId)) {
            ToastUtils.showShort(context, "您不能给自己本人赠送礼物。");
            return;
        }

        if (giftCount == 0) {
            return;
        }

        if (selectedGift == null) {
            return;
        }

        showLoading();

        // The signature sent as encryptStr is DensityUtils.encrypt of a key joined from the user
        // id, the negated total, the channel name and the app secret; the same negated total goes
        // out as sunlandAmount, so the two must change together.
        String keyStr = AccountUtils.getUserId(this) + -totalAmount
                + "CS_APP_ANDROID" + ServerConfig.getAppSecret();

        String md5Str = DensityUtils.encrypt(keyStr);

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/addScoreRecordForQAndA");
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("ruleCode", "COURSE_USEGIFT");
        builder.putIntString("sunlandAmount", -totalAmount);
        builder.putIntString("giftId", selectedGift.getProdId());
        builder.putIntString("giftCount", giftCount);
        builder.putIntString("giftValue", selectedGift.getProdPrice());
        builder.putValue("giftImage", selectedGift.getProdImage());
        builder.putIntString("source", 1);
        builder.putValue("encryptStr", md5Str);
        builder.putValue("mobile", AccountUtils.getPhoneNum(context));
        builder.putValue("channelSource", "CS_APP_ANDROID");
        // teacherId must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException for null or any other text.
        builder.putIntString("relId", Integer.parseInt(teacherId));

        // Success plays the animation and reloads the balance so its label shows the new value.
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String s = "sendGift: " + e.getMessage();
                hideLoading();
                ToastUtils.showShort(context, "赠送失败，您的鹰视币已返回给您");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String s = "sendGift: " + response;
                hideLoading();
                ToastUtils.showShort(context, "赠送成功");
                playGiftAnimation();
                loadSunlandAmount();
            }
        });
    }

    /**
     * Moves animView up and left from its laid-out spot while it fades in and grows from zero, all
     * five animators together over 1000 ms. Worked case: a 1080 x 1920 px screen at 3 px per dp
     * gives picWidth 300, so the view moves 240 px left and 660 px up.
     */
    private void playGiftAnimation() {
        int screenHeight = DensityUtils.getScreenHeight(context);
        int screenWidth = DensityUtils.getScreenWidth(context);
        int picWidth = (int) DensityUtils.dip2px(context, 100f);

        ObjectAnimator moveHorizontal = ObjectAnimator.ofFloat(animView,
                "translationX", 0, -(screenWidth/2 - picWidth));
        ObjectAnimator moveVertical = ObjectAnimator.ofFloat(animView,
                "translationY", 0, -(screenHeight/2 - picWidth));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animView, "alpha", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animView, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animView, "scaleY", 0f, 1f);

        // The start callback shows the view and disables sending; the end callback waits 2000 ms,
        // then hides the view and enables sending again, about 3000 ms after the start.
        AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                setSendEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animView.setVisibility(View.INVISIBLE);
                        setSendEnabled(false);
                    }
                }, 2000);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animView.setVisibility(View.VISIBLE);
                setSendEnabled(true);
            }
        };

        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveHorizontal, moveVertical, alpha, scaleX, scaleY);
        set.addListener(animationListener);
        set.setDuration(1000).start();
    }

    /**
     * Shared click handler for the send, plus and minus views, dispatched by view id. Plus has no
     * upper bound; minus stops at 0, and sendGift ignores a count of 0. Worked case: unit price
     * 15, pressing plus twice from 1 gives count 3 and total 45.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.send_gift_bottom_send) {
            sendGift();
        } else if (id == ViewIds.send_gift_bottom_plus) {
            giftCount++;
            giftNumber.setText(String.valueOf(giftCount));
            totalAmount = unitPrice * giftCount;
            needAmount.setText("" + totalAmount);

        } else if (id == ViewIds.send_gift_bottom_sub) {
            giftCount--;
            // Clamps the count at 0 rather than letting it go negative.
            if (giftCount <= 0) {
                giftCount = 0;
            }
            giftNumber.setText(String.valueOf(giftCount));
            totalAmount = unitPrice * giftCount;
            needAmount.setText("" + totalAmount);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout is set before super.onCreate, and ButterKnife.bind runs after it so the bound
        // fields refer to this layout's views.
        setContentView(LayoutIds.activity_send_gift);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        TextView tv = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        tv.setText("送礼物");

        // animView starts hidden; the animation's start callback shows it.
        animView.setVisibility(View.INVISIBLE);
        // Both requests are sent before initGiftGrid creates the adapter that the gift-list reply
        // uses.
        loadGiftList();
        loadSunlandAmount();
        initGiftGrid();
    }
}
