package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ucapp.Shell;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the student's coupons from the promotion API, each row styled by its status. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsListActivityTest {
    @Test
    public void listsTheStudentsCoupons() throws Exception {
        Shell.signIn("13800000001");
        MyCouponsListActivity activity = Robolectric.setupActivity(MyCouponsListActivity.class);
        Shell.settle();

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.my_coupons_list)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_coupons_list).getVisibility());
        assertEquals(2 + 2, adapter.getCount()); // the empty header and footer around two coupons
        View first = adapter.getView(1, null, list);
        assertEquals("¥ 50 • Voucher", ((TextView) first.findViewById(R.id.txt_item_title)).getText().toString());
        View used = adapter.getView(2, null, list);
        assertEquals(View.VISIBLE, used.findViewById(R.id.image_item_state).getVisibility());
    }

    @Test
    public void noCouponsShowsTheEmptyView() throws Exception {
        Shell.signIn("13800000002");
        MyCouponsListActivity activity = Robolectric.setupActivity(MyCouponsListActivity.class);
        Shell.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_my_coupons_empty).getVisibility());
    }
}
