/*
 * Runs the shipping-address screen for user 10001 twice: the first time it is filled in and saved,
 * and the second time it reloads what was saved. The account's phone number appears in the phone
 * field without any typing. The region comes from AddressData, whose first province and that
 * province's first city are fed to the picker dialog. The save lands in the store's goodsAddresses
 * table, keyed by userId.
 */
package com.app.ucapp.ui.setting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.core.utils.AddressData;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** The shipping address as the mine tab opens it: the account's name and phone offered, a region picked, saved, shown again. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsAddressActivityTest {

    @Test
    public void anAddressWithItsRegionIsSaved() throws Exception {
        Shell.signIn("13800000001");
        MyGoodsAddressActivity page = Robolectric.buildActivity(MyGoodsAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGoodsAddressActivity.class)).setup().get();
        Shell.settle();
        assertEquals("13800000001", ((EditText) page.findViewById(R.id.phone)).getText().toString());

        page.findViewById(R.id.choose_city).performClick();
        // The dialog is reached through ShadowDialog and driven through onAreaSelected, not by
        // tapping its lists.
        GoodsAddressChooseDialog dialog = (GoodsAddressChooseDialog) ShadowDialog.getLatestDialog();
        int provinceId = AddressData.provinceIds[0];
        // Each city entry is an Object array holding the name at 0 and the integer id at 1, as the
        // casts below read it.
        Object[] city = AddressData.provinceCities.get(provinceId)[0];
        // The province is picked first, with 1, and then its city, with 0.
        dialog.onAreaSelected(1, provinceId, AddressData.provinceNames[0]);
        dialog.onAreaSelected(0, (Integer) city[1], (String) city[0]);
        assertEquals(city[0], ((TextView) page.findViewById(R.id.city)).getText().toString());

        ((EditText) page.findViewById(R.id.name)).setText("Student One");
        ((EditText) page.findViewById(R.id.address)).setText("1 Garden Road, Room 2");
        page.findViewById(R.id.headerRightText).performClick();
        Shell.settle();

        JsonObject saved = ApiServer.store().find("goodsAddresses", "userId", "10001");
        assertEquals("Student One", saved.get("consignee").getAsString());
        assertEquals(provinceId, saved.get("provinceId").getAsInt());
        assertEquals(city[1], saved.get("cityId").getAsInt());

        // opened again: the region picked shows, so the address saves again as it is
        MyGoodsAddressActivity again = Robolectric.buildActivity(MyGoodsAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGoodsAddressActivity.class)).setup().get();
        Shell.settle();
        assertEquals(AddressData.provinceNames[0], ((TextView) again.findViewById(R.id.province)).getText().toString());
        assertEquals(city[0], ((TextView) again.findViewById(R.id.city)).getText().toString());
        again.findViewById(R.id.headerRightText).performClick();
        Shell.settle();
        // Saving the reloaded region unchanged closes the screen, which shows the region came back
        // complete enough to save.
        assertTrue(again.isFinishing());
    }
}
