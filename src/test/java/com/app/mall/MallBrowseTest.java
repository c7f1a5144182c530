/*
 * Browses the store from the home page's HomeMallLayout block. A helper hosts the block in a bare
 * activity, waits for its eight grid cells, checks the named cell's text and clicks it, returning
 * the intent. Tests check that intent's extras for the user's province, build MallActivity from it
 * to see a category's majors or its empty message, build MallDetailActivity straight from extras
 * to check class types, questions and teachers, and measure a MallCardFlowLayout alone. ApiServer
 * is started before each test.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.core.utils.AccountUtils;
import com.app.mall.entity.CategoryEntity;
import com.app.mall.home.HomeMallLayout;
import com.app.mall.mall.MallActivity;
import com.app.mall.mall.MallFragment;
import com.app.mall.mall.classdetail.ClassDetailActivity;
import com.app.mall.mall.detail.MallDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import api.ApiServer;

/** The store from the home page: its category block, a category's majors, a major's detail. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {
    /**
     * The Robolectric application, used for stored account values and for building views and
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    /** The home block as the home page builds it, once its categories are shown, and the intent a click on the named one gives. */
    private Intent openCategory(int index, String name) throws Exception {
        // A bare activity is enough to host the block, which loads its categories by itself once
        // shown.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeMallLayout block = new HomeMallLayout(home);
        home.setContentView(block);
        RecyclerView grid = block.getBinding().gridMall;
        CashierTest.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 400);
        // Eight grid cells while the click's intent carries nine categories (checked in the first
        // test), so the grid shows fewer categories than it hands on.
        assertEquals(8, grid.getAdapter().getItemCount());
        // A cell's only text is its category name.
        assertEquals(name + "|", ProductOrderTest.texts(grid.getChildAt(index)));
        grid.getChildAt(index).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theHomeBlockShowsSevenCategoriesAndMoreInTheUsersProvince() throws Exception {
        // The province is stored before the block is built; the click's intent then carries region
        // id 13 and the full name "广东省", not the stored short name.
        AccountUtils.setProvinceName(app, "广东");
        Intent open = openCategory(1, "金融");

        assertEquals(MallActivity.class.getName(), open.getComponent().getClassName());
        // clickIndex is the position of the clicked cell.
        assertEquals(1, open.getIntExtra("clickIndex", -1));
        assertEquals(13L, open.getLongExtra("regionId", 0));
        assertEquals("广东省", open.getStringExtra("provinceName"));
        assertEquals(9, ((ArrayList<CategoryEntity>) open.getSerializableExtra("categoryEntities")).size());
    }

    @Test
    public void aCategoryListsItsMajorsAndOpensOnesDetail() throws Exception {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, openCategory(0, "会计")).setup().get();
        assertEquals("会计", ((TextView) mall.findViewById(MallViewIds.majorName)).getText().toString());
        // The first fragment is the page for category 0, the one clicked.
        MallFragment page = (MallFragment) mall.getSupportFragmentManager().getFragments().get(0);
        // The page's root is a PostRecyclerView; its inner RecyclerView holds the majors.
        RecyclerView list = ((PostRecyclerView) page.getView()).getRefreshableView();
        CashierTest.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // Each major row gives its name, description, sign-up count and price, in that order.
        assertEquals("会计学|零基础入门会计|已有120人报名|¥3980|财务管理|企业财务|已有80人报名|¥4980|", ProductOrderTest.texts(list));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra("majorId", 0));
        // oldCategoryId 31 is the same id the question tests start the question list with.
        assertEquals(31L, detail.getLongExtra("oldCategoryId", 0));
        assertEquals("会计学", detail.getStringExtra("majorName"));
    }

    @Test
    public void aMajorsDetailShowsItsClassTypesQuestionsAndTeachers() throws Exception {
        // Built straight from extras rather than through a click, so this test does not depend on
        // the list.
        Intent intent = new Intent(app, MallDetailActivity.class).putExtra("categoryId", 1L).putExtra("oldCategoryId", 31L)
                .putExtra("majorId", 101L).putExtra("majorName", "会计学");
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, intent).setup().get();
        // The placeholder going GONE is the sign the detail's data has loaded.
        CashierTest.waitFor(() -> detail.findViewById(MallViewIds.placeholderView).getVisibility() == View.GONE);
        RecyclerView classTypes = detail.findViewById(MallViewIds.classRecyclerView);
        classTypes.measure(0, 0);
        classTypes.layout(0, 0, 480, 800);

        assertEquals("会计学", ((TextView) detail.findViewById(MallViewIds.majorNameHeader)).getText().toString());
        // The leading "|" is an empty first text in the row; the tab inside the price is part of
        // the shown text.
        assertEquals("|会计从业资格 全程班|全程直播+题库|¥\t3980|", ProductOrderTest.texts(classTypes));
        // the three questions, then the row that opens them all
        String questions = ProductOrderTest.texts(detail.findViewById(MallViewIds.scrollQuestionLayout));
        // The "查看全部 3" row's count matches the three questions listed after it.
        assertTrue(questions, questions.startsWith("常见问题|查看全部 3|问 零基础能学会吗？|可以，课程从基础讲起。|0|2|问 多久能拿证？|"));
        // only the teacher with a banner
        assertEquals(1, ((RecyclerView) detail.findViewById(MallViewIds.teacherRecyclerView)).getAdapter().getItemCount());
        classTypes.getChildAt(0).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        // A class type's click opens ClassDetailActivity.
        assertEquals(ClassDetailActivity.class.getName(), product.getComponent().getClassName());

        // "all class types" slides the list up over the page
        detail.findViewById(MallViewIds.lookAllClassType).performClick();
        // The sheet is the parent of clickView; laying it out creates its rows for the text check.
        View sheet = (View) detail.findViewById(MallIds.clickView).getParent();
        sheet.measure(0, 0);
        sheet.layout(0, 0, 480, 1600);
        assertTrue(ProductOrderTest.texts(sheet).contains("会计从业资格 全程班|"));
    }

    @Test
    public void aCategoryWithoutMajorsSaysSo() throws Exception {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, openCategory(2, "法学")).setup().get();
        MallFragment page = null;
        // The page is found by its categoryId argument (3 here) rather than by position among the
        // fragments.
        for (androidx.fragment.app.Fragment shown : mall.getSupportFragmentManager().getFragments()) {
            if (shown.getArguments().getLong("categoryId") == 3L) page = (MallFragment) shown;
        }
        RecyclerView list = ((PostRecyclerView) page.getView()).getRefreshableView();
        CashierTest.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The list holds only the empty-category message.
        assertEquals("该分类下暂无专业|", ProductOrderTest.texts(list));
    }

    @Test
    public void aSchoolsRowEndingInAHiddenLabelKeepsItsHeight() {
        com.app.mall.mall.detail.MallCardFlowLayout schools = new com.app.mall.mall.detail.MallCardFlowLayout(app);
        // Two 40 by 40 children; the second is hidden below, so the row ends in a GONE view.
        schools.addView(new View(app), new android.view.ViewGroup.MarginLayoutParams(40, 40));
        schools.addView(new View(app), new android.view.ViewGroup.MarginLayoutParams(40, 40));
        schools.getChildAt(1).setVisibility(View.GONE);
        schools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured 1080 wide with no height limit, the height must be one row of 40, so the hidden
        // child must neither add a row nor drop the visible one's height.
        assertEquals(40, schools.getMeasuredHeight());
    }
}
