/*
 * Robolectric tests that drive a product from its detail screen to a submitted order against
 * ApiServer, reading the server's stored tables back to check what the screens sent. The detail
 * helpers open ClassDetailActivity through its newIntent factory and wait until its price and
 * insurance list are filled; confirmIntent follows the sign-up click to the confirmation's Intent,
 * from which the order tests build OrderConfirmActivity. acceptAgreement opens the agreement,
 * confirms it and hands its result back to the confirmation, because a submit before that is
 * refused. The texts helper flattens a view tree into bar-ended strings that most assertions
 * search.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.AccountUtils;
import com.app.mall.databinding.ActivityOrderConfirmBinding;
import com.app.mall.insurance.InsuranceInfoActivity;
import com.app.mall.mall.classdetail.ClassDetailActivity;
import com.app.mall.order.AppPayActivity;
import com.app.mall.entity.activity.ThresholdEntity;
import com.app.mall.order.OrderConfirmActivity;
import com.app.mall.order.OrderSelectGiftActivity;
import com.app.mall.order.agreement.AgreementActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A product's detail, then its order: best coupon, insurances, gifts, agreement, price, submit. */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderTest {
    /**
     * The Robolectric application, used as the context for the intent factory and account settings
     * and as the source of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // The server is started before any screen is built, since the detail and confirmation
        // screens fetch their data after creation; user id 10001 is stored before any screen reads
        // it.
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Reads a TextView's text by id; an id naming another view type fails the cast, and a missing
     * view gives a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The product's detail as the app opens it, once its answers are shown. */
    private ClassDetailActivity detail() throws Exception {
        // Region 4 with this name is the default the order tests use.
        return detail(4, "北京市");
    }

    private ClassDetailActivity detail(int regionId, String regionName) throws Exception {
        // The factory builds the Intent the app uses, from the item number, the region id and name
        // and a last argument of 7.
        Intent intent = ClassDetailActivity.newIntent(app, "ITEM001", regionId, regionName, 7);
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        RecyclerView insurances = detail.findViewById(MallViewIds.recycler_insurance);
        // Both the price text and the insurance adapter come from server answers, so the wait
        // covers both; reading either earlier could see an empty text or a null adapter.
        CashierTest.waitFor(() -> text(detail, MallViewIds.tv_price_class_detail).length() > 0 && insurances.getAdapter() != null);
        return detail;
    }

    /** The detail's sign-up leads to the order confirmation. */
    private Intent confirmIntent() throws Exception {
        ClassDetailActivity detail = detail();
        // These three texts check that the detail's answer was bound before signing up.
        assertEquals("会计从业资格 全程班", text(detail, MallViewIds.tv_name_class_detail));
        assertEquals("3980.0", text(detail, MallViewIds.tv_price_class_detail));
        assertEquals("直播与录播结合", text(detail, MallViewIds.tv_jieshao_class_detail));
        detail.findViewById(MallViewIds.iv_sign_up_class_detail).performClick();
        // The sign-up start is intercepted; the confirmation tests build their screen from the
        // Intent returned here, so the detail's extras carry on unchanged.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theRefundInsuranceOfAProductShowsItsCoverAndSubjects() throws Exception {
        ClassDetailActivity detail = detail(13, "广东省"); // the province chosen on home's store block
        RecyclerView insurances = detail.findViewById(MallViewIds.recycler_insurance);
        // Laying out the insurance list creates its row views; the 400-pixel height must fit two
        // rows, or getChildAt(1) below returns null.
        insurances.measure(0, 0);
        insurances.layout(0, 0, 480, 400);
        assertEquals(2, insurances.getAdapter().getItemCount());
        // The second insurance row is clicked; the first is not used in this test.
        insurances.getChildAt(1).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(InsuranceInfoActivity.class.getName(), open.getComponent().getClassName());

        InsuranceInfoActivity info = Robolectric.buildActivity(InsuranceInfoActivity.class, open).setup().get();
        ViewGroup subjects = info.findViewById(MallViewIds.container);
        // The subjects arrive with an answer after the screen is created, so the wait holds until
        // the container has a child.
        CashierTest.waitFor(() -> subjects.getChildCount() > 0);
        // texts ends each subject with a bar, giving this exact string for two subjects in order.
        assertEquals("会计基础|会计电算化|", texts(subjects));
        // The whole content is searched for the amount and for the province name given to the
        // detail, showing the region carried through both Intents.
        assertTrue(texts(info.findViewById(android.R.id.content)).contains("¥ 200|"));
        assertTrue(texts(info.findViewById(android.R.id.content)).contains("广东省|"));

        // a province the insurance is offered under without terms of its own: the first terms, under its name
        ClassDetailActivity other = detail(20, "浙江省");
        RecyclerView offered = other.findViewById(MallViewIds.recycler_insurance);
        offered.measure(0, 0);
        offered.layout(0, 0, 480, 400);
        offered.getChildAt(1).performClick();
        // The Intent is taken from the second detail's own shadow, separate from the first
        // detail's queue.
        InsuranceInfoActivity terms = Robolectric.buildActivity(InsuranceInfoActivity.class, shadowOf(other).getNextStartedActivity()).setup().get();
        ViewGroup itsSubjects = terms.findViewById(MallViewIds.container);
        CashierTest.waitFor(() -> itsSubjects.getChildCount() > 0);
        assertEquals("会计基础|财经法规|", texts(itsSubjects));
        assertTrue(texts(terms.findViewById(android.R.id.content)).contains("浙江省|"));
    }

    @Test
    public void theDetailShowsItsLearnersAsOneSum() throws Exception {
        // ITEM001: 100 sold and 20 counted by default
        assertEquals("在学人数:120", text(detail(), MallViewIds.tv_people_num_class_detail));
    }

    /** Every text shown under a view, in order. */
    static String texts(View view) {
        // A TextView ends the recursion with its text and a bar; Button and EditText subclass
        // TextView, so their texts count too.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Children are visited depth first in index order, so texts come out in layout order;
        // hidden views are included since visibility is not checked, and a view that is neither
        // kind adds an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void theProductIsOrderedAtThePriceTheConfirmationComputes() throws Exception {
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent()).setup().get();
        // The first child of the content frame is the root of the confirmation's layout; binding
        // it gives access to fields such as submitButton and insuranceLayout.
        ActivityOrderConfirmBinding binding = DataBindingUtil.bind(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));
        View root = binding.getRoot();
        // the best of the student's coupons (300) comes off 3980; the school's free insurance is taken, the
        // paid one is not; the gift tier of 3000 is reached
        CashierTest.waitFor(() -> texts(root).contains("|3680|") && texts(root).contains("2个赠品可选"));
        // The total is matched as a whole text between bars, so a longer number that contains 3680
        // does not match.
        assertTrue(texts(root), texts(root).contains("|3680|"));
        assertTrue(texts(root).contains("2个赠品可选"));

        // submitting before the agreement is accepted is refused
        binding.submitButton.performClick();
        // peekNextStartedActivity leaves the queue unchanged; null means the refused click started
        // no screen.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        // The orders table already holds one row before this test's submit, so a size of 1 shows
        // nothing was stored; the new order is read at index 1 below.
        assertEquals(1, ApiServer.store().table("orders").size());

        // the agreement is read and accepted, then the order goes in unpaid at that price
        acceptAgreement(confirm, binding);
        binding.submitButton.performClick();
        // The submit is answered by the server, so the wait peeks until an Intent appears and only
        // then is it popped.
        CashierTest.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AppPayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = ApiServer.store().table("orders").get(1).getAsJsonObject();
        // A 0.001 tolerance allows for rounding of the stored double amount.
        assertEquals(3680.0, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("UNPAID", order.get("status").getAsString());
    }

    private static void acceptAgreement(OrderConfirmActivity confirm, ActivityOrderConfirmBinding binding) throws Exception {
        // The insurance layout's root holds the insurance rows at child 0 and the agreement row at
        // child 1; the agreement row's first child opens the agreement.
        ViewGroup agreeRow = (ViewGroup) ((ViewGroup) binding.insuranceLayout.getRoot()).getChildAt(1);
        agreeRow.getChildAt(0).performClick();
        Intent agreement = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        AgreementActivity read = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        // The confirm button is waited on until visible before it is clicked.
        CashierTest.waitFor(() -> read.findViewById(MallViewIds.confirm).getVisibility() == View.VISIBLE);
        read.findViewById(MallViewIds.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        // The two activities are built separately, so the agreement's RESULT_OK is handed back by
        // hand through receiveResult, with no data Intent.
        shadowOf(confirm).receiveResult(agreement, shadowOf(read).getResultCode(), null);
    }

    /** The paid insurance ticked beside the school's free one, which the order must carry: it is paid for with it. */
    @Test
    public void thePaidInsuranceIsOrderedBesideTheFreeOne() throws Exception {
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent()).setup().get();
        ActivityOrderConfirmBinding binding = DataBindingUtil.bind(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));
        CashierTest.waitFor(() -> texts(binding.getRoot()).contains("|3680|"));
        // The rows of insurance choices, at child 0 of the insurance layout.
        ViewGroup insurances = (ViewGroup) ((ViewGroup) binding.insuranceLayout.getRoot()).getChildAt(0);
        // the insurances come after the coupon's answer (a slow first start may show the price before them)
        CashierTest.waitFor(() -> texts(insurances).contains("不过退费 | 200元"));
        // Rows are found by their text, not by position; each row mentioning the paid 200
        // insurance gets its first child clicked, which ticks it.
        for (int i = 0; i < insurances.getChildCount(); i++) {
            if (texts(insurances.getChildAt(i)).contains("不过退费 | 200元")) {
                ((ViewGroup) insurances.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        // 3680 plus the paid insurance's 200 gives 3880, the total waited for before the agreement
        // and the submit.
        CashierTest.waitFor(() -> texts(binding.getRoot()).contains("|3880|"));
        acceptAgreement(confirm, binding);
        binding.submitButton.performClick();
        CashierTest.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(AppPayActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // Index 1 again, past the row the table holds before the test.
        JsonObject order = ApiServer.store().table("orders").get(1).getAsJsonObject();
        assertEquals(3880.0, order.get("totalAmount").getAsDouble(), 0.001);
    }

    @Test
    public void theGiftsOfTheReachedTierAreShownAndHandedBack() throws Exception {
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent()).setup().get();
        View root = confirm.findViewById(android.R.id.content);
        CashierTest.waitFor(() -> texts(root).contains("2个赠品可选"));
        ((View) confirm.findViewById(MallViewIds.tv_gift_title).getParent()).performClick();
        Intent open = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderSelectGiftActivity.class.getName(), open.getComponent().getClassName());

        OrderSelectGiftActivity gifts = Robolectric.buildActivity(OrderSelectGiftActivity.class, open).setup().get();
        String shown = texts(gifts.findViewById(android.R.id.content));
        // Each assertion passes the shown texts as its message, so a failure prints the whole
        // screen.
        assertTrue(shown, shown.contains("报名送教材|"));
        assertTrue(shown, shown.contains("全部赠送|"));
        assertTrue(shown, shown.contains("会计教材|") && shown.contains("题库会员|"));
        // the activity's terms, from its icon
        gifts.findViewById(MallViewIds.iv_warn).performClick();
        // The terms dialog is added through a fragment transaction that commits when the main
        // looper runs; findFragmentByTag could return null before that.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment terms = (DialogFragment) gifts.getSupportFragmentManager().findFragmentByTag("ActivityDescDialog");
        // The bars added by texts are stripped to compare the plain terms text.
        assertEquals("报名满3000元送会计教材和题库会员，赠品随课程寄出。", texts(terms.getView().findViewById(MallViewIds.tv_content)).replace("|", ""));
        terms.dismiss();
        // every gift of an all-given activity is taken; confirming hands the tier back
        ((ViewGroup) gifts.findViewById(MallViewIds.layout_gifts)).getChildAt(0).performClick();
        // Back confirms the choice: the result must be RESULT_OK and carry the reached tier as a
        // parcelable extra.
        gifts.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());
        ThresholdEntity tier = shadowOf(gifts).getResultIntent().getParcelableExtra("currentThreshold");
        assertTrue(tier.getGiftList().get(0).getSelected() && tier.getGiftList().get(1).getSelected());
    }

    @Test
    public void theProductShowsItsScheduleSubjectsAndOffersItsIntroVideoOffWifi() throws Exception {
        ClassDetailActivity detail = detail();
        // This view id comes from the app module's R class, not from the mall's view ids.
        android.widget.ExpandableListView subjects = detail.findViewById(com.norrovel.app.R.id.class_group_list);
        // The schedule arrives after creation, so the wait holds until its adapter is set and has
        // a group.
        CashierTest.waitFor(() -> subjects.getExpandableListAdapter() != null && subjects.getExpandableListAdapter().getGroupCount() > 0);
        // the schedule's subjects; no lesson falls on today's date in the strip
        assertEquals(1, subjects.getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, detail.findViewById(com.norrovel.app.R.id.tv_no_course).getVisibility());

        View resume = detail.findViewById(MallViewIds.tv_continue_play_school);
        // The resume prompt's parent is the container that is shown and then hidden by clicking
        // the prompt.
        assertEquals(View.VISIBLE, ((View) resume.getParent()).getVisibility());
        resume.performClick();
        assertEquals(View.GONE, ((View) resume.getParent()).getVisibility());
    }

    @Test
    public void anActivityResultKeepsItsGiftActivitiesThroughAParcel() {
        // Gson reads a result with one gift activity of id 7 and a recommended gift activity id of
        // 7.
        com.app.mall.entity.activity.ActivityResultEntity result = new com.google.gson.Gson().fromJson(
                "{\"payGiftActivity\":[{\"activityId\":7}],\"recommendActivityIds\":{\"payGiftActivity\":7}}",
                com.app.mall.entity.activity.ActivityResultEntity.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // The read position must return to 0 after writing, or createFromParcel would start
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        // pickRecommendGift finding activity 7 after the round trip shows that both the activity
        // list and the recommended ids were written and read back.
        assertEquals(7, com.app.mall.entity.activity.ActivityResultEntity.CREATOR.createFromParcel(parcel).pickRecommendGift().getActivityId());
    }
}
