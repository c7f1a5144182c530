/*
 * Supplies the sign-in card screen with data and animations. The constructor shows any cached
 * background, sets up the horizontal day list and the retry hook, and then sends three POST
 * requests: background image, sign-in and daily motto. A sign-in or re-sign response is parsed
 * into a SignInfoEntity and passed to setData. setData updates the date (for a normal sign-in
 * only), the streak and balance numbers with their animations, and the re-sign state and dialog.
 * The Observable fields are bound to the layout. The activity's light or dark style is switched
 * according to the sign-in request's result.
 */
package com.app.ucapp.ui.signin;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.greendao.entity.OptEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.CourseTitleModel;
import com.app.ucapp.databinding.ActivitySignCardBinding;
import com.app.ucapp.learntask.DateUtils;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignCardViewModel extends CourseTitleModel {

    public ObservableField<String> curruentMonth = new ObservableField<>("");
    public ObservableField<String> curruentDay = new ObservableField<>();
    public ObservableField<String> continueSignDay = new ObservableField<>();
    public ObservableField<String> currentSunlandAmount = new ObservableField<>();
    public ObservableField<String> awardSunlandAmount = new ObservableField<>("");
    /**
     * Used both as a label and as a mode flag. The text "补签" means re-sign mode, and onResignClick
     * compares against that text to decide what a tap does.
     */
    public ObservableField<String> surpriseDays = new ObservableField<>();
    public ObservableField<String> englishDay = new ObservableField<>();
    /**
     * Holds the last response's replenishSignIn value. A value of 1 selects re-sign mode, and 0
     * allows the sign-in animations.
     */
    private ObservableInt replenishSignIn = new ObservableInt();
    /**
     * These three keep the last re-sign figures received. They are used when the re-sign dialog is
     * opened, either on its own or by a tap.
     */
    private ObservableInt reSignBreakDay = new ObservableInt();
    private ObservableInt reSignUpDay = new ObservableInt();
    private ObservableInt reSignAmount = new ObservableInt();
    /**
     * Only a DAY_SIGN response refreshes the date fields. A DAY_RESIGN response leaves the date as
     * it was.
     */
    private static final int DAY_SIGN = 1;
    private static final int DAY_RESIGN = 2;
    private SignCardActivity context;
    private ActivitySignCardBinding binding;
    private SignInfoEntity signInfoEntity;
    private SignDayAdapter signDayAdapter;
    private List<OptEntity> todayMottos = new ArrayList<>();
    private SignBannerAdapter adapter;
    private SignDialogFragment reSignDialog;
    /**
     * Copied from each response. A value of 1 enables the count-up animations and the automatic
     * re-sign dialog.
     */
    private int signYN;
    private AlphaAnimation animation;
    /**
     * Both animations are kept in fields, so a later run replaces the object that was stored.
     */
    private Rotate3dAnimation rotateAnimation;

    SignCardViewModel(SignCardActivity context, ActivitySignCardBinding binding) {
        this.context = context;
        this.binding = binding;
        // An empty stored URL means no background is cached. Otherwise the cached image is shown
        // before getSignImage returns.
        if (!"".equals(AccountUtils.getSignBgUrl(context))){
            binding.ivSignBg.setImageURI(AccountUtils.getSignBgUrl(context));
        }
        initCalendar();
        onRefresh();
        getSignImage();
        getSignInInfo();
        getTodayMotto();
    }

    private void initCalendar() {
        // signInfoEntity is still null here. The adapter gets real data later, through setSignInfo
        // in updateCard.
        signDayAdapter = new SignDayAdapter(context, signInfoEntity);
        binding.rvSignDays.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSignDays.setAdapter(signDayAdapter);
    }

    private void onRefresh() {
        binding.noNetworkLayout.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry hides the no-network layout and sends the sign-in request again. That
                // request's callbacks pick the style again.
                binding.noNetworkLayout.setVisibility(View.GONE);
                getSignInInfo();
            }
        });
    }

    private void setData(SignInfoEntity signInfoEntity, int type){
        // A null entity, for example from failed JSON parsing, leaves every field as it was.
        if (signInfoEntity == null){
            return;
        }
        // replenishSignIn and signYN are set first, because updateCard and showResignDialog read
        // them.
        replenishSignIn.set(signInfoEntity.getReplenishSignIn());
        signYN = signInfoEntity.getSignYN();
        if (type == DAY_SIGN){
            updateDate(signInfoEntity);
        }
        updateCard(signInfoEntity);
        showResignDialog(signInfoEntity);
    }

    private void setSignBg(String imageUrl){
        AccountUtils.setSignBgUrl(context, imageUrl);
        binding.ivSignBg.setImageURI(imageUrl);
    }

    private void setTodayMottos(){
        if (adapter == null){
            // The adapter is created once and wraps the todayMottos list itself, so later changes
            // to that list reach it. The adapter is reattached on every call.
            adapter = new SignBannerAdapter(context, todayMottos);
        }
        binding.vpMotto.setAdapter(adapter);
    }

    private void showResignDialog(SignInfoEntity signInfoEntity){
        // In re-sign mode, the label changes to "补签" even when the re-sign details are missing. In
        // that case the previous figures stay.
        if (replenishSignIn.get() == 1){
            surpriseDays.set("补签");
            if (signInfoEntity.getReplenishSignInInfo() == null){
                return;
            }
            reSignBreakDay.set(signInfoEntity.getReplenishSignInInfo().getBreakupDays());
            reSignUpDay.set(signInfoEntity.getReplenishSignInInfo().getSeriesDays());
            reSignAmount.set(signInfoEntity.getReplenishSignInInfo().getUseSunlandAmount());
            // The dialog opens by itself only when signYN is 1. Otherwise the user opens it by
            // tapping the label.
            if (signYN == 1){
                showResignDialog(context, reSignAmount.get(), reSignUpDay.get(), reSignBreakDay.get());
            }
        }else {
            // Outside re-sign mode, the label shows the sign rule text, and a tap opens the rule
            // dialog.
            surpriseDays.set(context.getString(R.string.day_sign_rule));
        }
    }

    /**
     * Fades from 0.1 to full opacity over 500 ms and repeats once, so it plays twice. Only when it
     * ends does the balance count up from current to current + award.
     */
    private void showTwinkle(View view){
        animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(500);
        animation.setRepeatCount(1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With current "100" and award "20", the number scrolls from 100 to 120, which is
                // the total the server reported.
                binding.tvCurrentAmount.setRange(Integer.parseInt(currentSunlandAmount.get()),
                        Integer.parseInt(currentSunlandAmount.get())
                                + Integer.parseInt(awardSunlandAmount.get())).startAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * Shows the streak minus one when the flip starts and the real streak when it ends. For a
     * streak of 5, it shows 4 and then 5.
     */
    private void startRotate(final TextView textView) {
        rotateAnimation = new Rotate3dAnimation();
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                textView.setText(String.valueOf(Integer.parseInt(continueSignDay.get())-1));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int curDays = Integer.parseInt(continueSignDay.get());
                textView.setText(String.valueOf(curDays));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.startAnimation(rotateAnimation);
    }

    private void updateCard(SignInfoEntity signInfoEntity){
        if (signDayAdapter != null){
            signDayAdapter.setSignInfo(signInfoEntity);
        }
        awardSunlandAmount.set(String.valueOf(signInfoEntity.getAwardSunlandAmount()));
        // The animated path runs only for a sign-in while not in re-sign mode. In every other case
        // the final values are written at once.
        if (signYN == 1 && replenishSignIn.get() == 0){
            continueSignDay.set(String.valueOf(signInfoEntity.getSeriesDays()));
            // The award is taken off the balance, so the count-up in showTwinkle ends on the
            // server's total. For example, a total of 120 with an award of 20 shows 100 first.
            currentSunlandAmount.set(String.valueOf((signInfoEntity.getCurrentSunlandAmount()-signInfoEntity.getAwardSunlandAmount())));
            showTwinkle(binding.tvAwardAmount);
            startRotate(binding.tvContinueDays);
        }else {
            continueSignDay.set(String.valueOf(signInfoEntity.getSeriesDays()));
            // The streak is set directly, because no flip animation will write it here.
            binding.tvContinueDays.setText(continueSignDay.get());
            currentSunlandAmount.set(String.valueOf(signInfoEntity.getCurrentSunlandAmount()));
        }
    }

    private void updateDate(SignInfoEntity signInfoEntity) {
        String date = signInfoEntity.getCurrentDate();
        // The day, month and year come from one date string. The month is later parsed as an int
        // to look up its abbreviation.
        String day = DateUtils.getDatePart(date, Calendar.DATE);
        String month = DateUtils.getDatePart(date, Calendar.MONTH);
        String year = DateUtils.getDatePart(date, Calendar.YEAR);
        curruentMonth.set(month);
        curruentDay.set(day);
        // Produces text of the form "ONE  DAY  <year>/<month abbreviation>".
        englishDay.set("ONE  DAY  " + year + "/" + DateUtils.getMonthAbbr(Integer.parseInt(month), false));
    }

    //获取补签信息
    public void getReSignInInfo(){
        if (context == null){
            return;
        }
        // A loading indicator is shown here and hidden in both callbacks, before any other
        // handling.
        context.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/sign/userReplenishSignIn");
        postBuilder.putValue("userId", AccountUtils.getUserIdInt(context));
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");
        postBuilder.addDeviceInfo(context);

        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                context.hideLoading();
                ToastUtils.showShort(context, "补签失败！");
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                context.hideLoading();
                String message = "onResponse: 获取补签信息成功" + object;
                if (object == null){
                    return;
                }
                // The response code chooses the outcome. 2 means the balance is too low: show that
                // dialog and close the re-sign dialog. 1 means success: parse the body and apply
                // it. Any other value shows the server's failure message.
                int replenishSignInFail = object.optInt("replenishSignInFail");
                String failMessage = object.optString("failMessage");
                if (replenishSignInFail == 2){
                    //弹出余额不足的dialog
                    if (context != null && !context.isFinishing() && !context.isDestroyed()){
                        try {
                            SignNoAmountDialogFragment noAmountDialogFragment = new SignNoAmountDialogFragment();
                            noAmountDialogFragment.show(context.getSupportFragmentManager(), "鹰视币不足dialog");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    if (reSignDialog != null){
                        reSignDialog.dismiss();
                    }
                }else if (replenishSignInFail == 1){
                    ToastUtils.showShort(context, "补签成功！");
                    // A successful re-sign body replaces the stored entity and is applied as
                    // DAY_RESIGN, so the date fields stay unchanged.
                    signInfoEntity = JsonUtils.fromJson(object.toString(), SignInfoEntity.class);
                    setData(signInfoEntity, DAY_RESIGN);
                }else {
                    ToastUtils.showShort(context, failMessage);
                }
            }
        });
    }

    //获取每日签到图片
    public void getSignImage(){
        // An infoType of 4 asks for the background list. Only the first entry's image is used, and
        // it is also cached for the next visit. Errors are ignored, so any cached background
        // stays.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.groupEntity);
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putIntString("infoType", 4);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onResponse(JSONArray array, int id) {
                String message = "获取今日签到背景： "+array.toString();
                List<OptEntity> list = OptEntity.parseJsonArray(array);
                if (CollectionUtils.isEmpty(list)){
                    return;
                }
                setSignBg(list.get(0).infoImage);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    //签到
    public void getSignInInfo(){
        // On error, the activity switches to its light no-network style. On a non-null body, it
        // switches to its dark style and the data is applied as DAY_SIGN. A null body only hides
        // the loading indicator.
        if (context == null){
            return;
        }
        context.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/sign/userSignIn");
        postBuilder.putValue("userId", AccountUtils.getUserIdInt(context));
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");
        postBuilder.addDeviceInfo(context);

        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                context.hideLoading();
                context.showLightStyle();
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                context.hideLoading();
                String message = "onResponse: 获取签到接口信息成功" + object;
                if (object == null){
                    return;
                }
                context.showDarkStyle();
                signInfoEntity = JsonUtils.fromJson(object.toString(), SignInfoEntity.class);
                setData(signInfoEntity, DAY_SIGN);
            }
        });
    }

    //获取今日箴言
    public void getTodayMotto(){
        // An infoType of 5 asks for the motto list. Only the first entry is kept and shown.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.groupEntity);//签到箴言
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putIntString("infoType", 5);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onResponse(JSONArray array, int id) {
                String message = "getTodayMotto: "+array.toString();
                List<OptEntity> list = OptEntity.parseJsonArray(array);
                // The list is cleared before the empty check. After an empty response it holds no
                // items, and setTodayMottos is not called.
                todayMottos.clear();
                if (CollectionUtils.isEmpty(list)){
                    return;
                }
                todayMottos.add(list.get(0));
                setTodayMottos();

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    public void onResignClick(View view) {
        // The label text decides the action: a re-sign dialog using the stored figures, or the
        // rule dialog.
        if ("补签".equals(surpriseDays.get())){
            UserActionLog.recordAction(context, "Click_fill", "Signin_Page");
            showResignDialog(context, reSignAmount.get(), reSignUpDay.get(), reSignBreakDay.get());
        }else {
            UserActionLog.recordAction(context, "Click_explain", "Signin_Page");
            if (context != null && !context.isFinishing() && !context.isDestroyed()){
                SignRuleDialog ruleDialog = new SignRuleDialog();
                ruleDialog.show(context.getSupportFragmentManager(), "规则Dialog");
            }
        }
    }

    /**
     * A single dialog fragment is created once and reused. Its arguments carry the cost, the
     * streak after re-signing and the number of missed days.
     */
    private void showResignDialog(SignCardActivity activity, int sunlandAmount, int upgradeDay, int breakDay){
        if (activity == null){
            return;
        }
        Bundle args = new Bundle();
        args.putInt("re_sign_sunland_amount", sunlandAmount);
        args.putInt("re_sign_upgrade_day", upgradeDay);
        args.putInt("re_sign_break_day", breakDay);
        if (reSignDialog == null){
            reSignDialog = new SignDialogFragment();
        }
        reSignDialog.setArguments(args);
        // New arguments are set before this check. The dialog is not shown again while it is
        // already added or while the activity is closing.
        if (reSignDialog.isAdded() || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        reSignDialog.show(activity.getSupportFragmentManager(), "补签dialog");
    }

}
