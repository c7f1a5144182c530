/*
 * Robolectric tests that build the store's activities directly, from an ARouter route, or from an
 * Intent another screen started, then check the texts and counts the screens show from their
 * built-in data. Navigation is checked by popping the next started Intent from the shadow of the
 * activity or application and building the target activity from it, so each later screen gets the
 * extras the app would pass. Lists whose rows are read are measured and laid out by hand first. No
 * test shares state with another.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.mall.ui.activity.CourseAllCategoryActivity;
import com.app.mall.ui.activity.MyOrderActivity;
import com.app.mall.ui.activity.StoreCourseSearchActivity;
import com.app.mall.ui.activity.SunlandStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy store's screens that the code fills from TestData: "my orders" (a hundred order rows), the store's home,
 * its search and its all-categories page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    @Test
    public void myOrdersListsTheOrderRows() {
        // setup() drives the activity through create, start, resume and visible, so the list's
        // adapter is attached before anything is read.
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(MallViewIds.orderList);
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildCount would be 0 even with 100 items in the adapter. measure(0, 0)
        // passes unspecified specs, and layout then gives the list a 480 by 1600 box to fill with
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // The adapter count covers every row, while the child count below only covers the rows
        // that fit in the laid-out height.
        assertEquals(100, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        // The first bound row's status text is read to check how rows are bound.
        TextView status = list.getChildAt(0).findViewById(MallViewIds.tv_order_status);
        assertEquals("订单", status.getText().toString());
    }

    /** The store's home, by its route: its title and the order cards the code fills from TestData. */
    @Test
    public void theStoreOpensByItsRouteWithTheOrderCards() {
        // ARouter resolves the path to an activity and starts it from the application context.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/mall/SunlandStoreActivity").navigation(app);
        // Idling the main looper runs any start that navigation posted, so the started Intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the Intent from the application's shadow; building the
        // activity from it keeps whatever extras the route added.
        Intent open = shadowOf(app).getNextStartedActivity();
        SunlandStoreActivity store = Robolectric.buildActivity(SunlandStoreActivity.class, open).setup().get();

        assertEquals("我的商城", ((TextView) store.findViewById(MallViewIds.actionbarTitle)).getText().toString());
        ViewGroup orders = store.findViewById(MallViewIds.ll_store_order_list);
        // Three order cards are expected as direct children of the container.
        assertEquals(3, orders.getChildCount());
        // The flattened texts are also the failure message, so a mismatch shows what the cards
        // hold; the helper ends each text with a bar, hence the trailing bar in the expected
        // string.
        assertTrue(ProductOrderTest.texts(orders), ProductOrderTest.texts(orders).contains("蓝帆学苑注册会计师资格证|"));
    }

    /** The store's search opens the course search, whose cancel closes it; the store's back closes the store. */
    @Test
    public void theStoresSearchOpensTheCourseSearchAndBackCloses() {
        SunlandStoreActivity store = Robolectric.buildActivity(SunlandStoreActivity.class).setup().get();
        store.findViewById(MallViewIds.tv_search).performClick();
        // The click's Intent is read instead of the search screen being started, and its component
        // class tells which screen was targeted.
        Intent search = shadowOf(store).getNextStartedActivity();
        assertEquals(StoreCourseSearchActivity.class.getName(), search.getComponent().getClassName());
        StoreCourseSearchActivity page = Robolectric.buildActivity(StoreCourseSearchActivity.class, search).setup().get();
        page.findViewById(MallViewIds.tv_cancel).performClick();
        // isFinishing turns true once finish() has been called, which is the only effect checked
        // for both cancel and back.
        assertTrue(page.isFinishing());
        store.findViewById(MallViewIds.iv_back).performClick();
        assertTrue(store.isFinishing());
    }

    /** A search for 会计 from the keyboard's search key hides the tags and lists TestData's 20 courses, each row named and priced. */
    @Test
    public void aSearchListsTheCourses() {
        StoreCourseSearchActivity page = Robolectric.buildActivity(StoreCourseSearchActivity.class).setup().get();
        android.widget.EditText field = page.findViewById(MallViewIds.et_course_search);
        field.setText("会计");
        // Calling onEditorAction with the search action acts as the keyboard's search key and
        // fires the field's editor-action listener.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The results may be delivered by a posted task; idling runs it before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pull-to-refresh view wraps the ListView that holds the rows, so getRefreshableView
        // is used to reach its adapter and children.
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.findViewById(MallViewIds.store_course_search_list_view)).getRefreshableView();
        // Exact specs are used here, unlike the RecyclerView test above, so the ListView gets a
        // definite 480 by 1600 size and builds rows to fill it.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        // The recommended block is expected to be gone once results are listed.
        assertEquals(android.view.View.GONE, page.findViewById(MallViewIds.ll_recommend_course).getVisibility());
        assertEquals(20, list.getAdapter().getCount());
        assertTrue(list.isShown());
        assertTrue(list.getChildCount() > 0);
        // Row 0 is the first course of the results: its name, price and sign-up count are checked
        // in turn.
        assertEquals("工商管理本科", ((TextView) list.getChildAt(0).findViewById(MallViewIds.tv_course_name)).getText().toString());
        assertEquals("19876.99", ((TextView) list.getChildAt(0).findViewById(MallViewIds.tv_course_price)).getText().toString());
        assertEquals("167人报名", ((TextView) list.getChildAt(0).findViewById(MallViewIds.tv_course_number)).getText().toString());
    }

    /** The store's fourth category opens all categories, whose title bar has its title and a search opening the course search. */
    @Test
    public void theFourthCategoryOpensAllCategoriesWithItsSearch() {
        SunlandStoreActivity store = Robolectric.buildActivity(SunlandStoreActivity.class).setup().get();
        // onItemClick is called directly with position 3 and id 3, the fourth category; parent and
        // view are passed as null.
        store.onItemClick(null, null, 3, 3);
        Intent open = shadowOf(store).getNextStartedActivity();
        CourseAllCategoryActivity page = Robolectric.buildActivity(CourseAllCategoryActivity.class, open).setup().get();

        assertEquals("全部分类", ((TextView) page.findViewById(MallViewIds.actionbarTitle)).getText().toString());
        // The header's right image is the search button; the Intent it starts is checked by its
        // component only.
        page.findViewById(MallViewIds.headerRightImage).performClick();
        assertEquals(StoreCourseSearchActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
