/*
 * Shows a fixed layout and sets the action-bar title from a string resource after super.onCreate,
 * reading the title view through the inherited actionBarView.
 */
package com.app.ucapp.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.app.core.ui.base.BaseActivity;
import com.norrovel.app.R;

public class SunlandCurrencyInstructionsActivity extends BaseActivity {

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sunland_currency_instructions);
        super.onCreate(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        titleView = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        titleView.setText(getString(R.string.sunland_currency_instructions));
    }

}
