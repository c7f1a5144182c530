/*
 * Consult row for wider screens. It reuses the small holder's binding and, through the bindExtra
 * hook, also fills the date from the "data" key and the time from "timePeriod". Keys that are
 * missing, or a null object, give empty text.
 */
package com.app.message.ui.activity.notifylist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.json.JSONObject;

public class NotifyListConsultLargeHolder extends NotifyListConsultSamllHolder {

    TextView notifyItemDate;

    TextView notifyItemTime;

    public NotifyListConsultLargeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    protected void bindExtra(JSONObject jsonObject) {
        notifyItemDate.setText(jsonObject != null ? jsonObject.optString("data") : "");
        notifyItemTime.setText(jsonObject != null ? jsonObject.optString("timePeriod") : "");
    }
}
