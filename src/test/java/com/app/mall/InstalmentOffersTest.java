package com.app.mall;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.mall.order.instalment.InstalmentListViewModel;
import com.app.mall.order.instalment.entity.InstalMentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** The loan offers for a phone and product, in the order the list shows them. */
@RunWith(RobolectricTestRunner.class)
public class InstalmentOffersTest {
    @Test
    public void validOffersComeFirstThenLargerLoansThenTheChannelOrder() throws Exception {
        ApiServer.start();
        InstalmentListViewModel model = new InstalmentListViewModel((Application) RuntimeEnvironment.getApplication());

        model.queryLoans("ITEM001", "13800000001");
        CashierTest.waitFor(() -> model.getLoanList().getValue() != null);

        List<String> codes = new ArrayList<>();
        for (InstalMentEntity offer : model.getLoanList().getValue()) {
            codes.add(offer.getLoanCode());
        }
        // L4 lends most among the valid ones; L2 (RONG360) before L1 (JDBAITIAO) at equal amounts; L3 has expired.
        assertEquals(List.of("L4", "L2", "L1", "L3"), codes);
    }
}
