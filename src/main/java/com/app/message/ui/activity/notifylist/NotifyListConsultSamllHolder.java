/*
 * Binds an appointment-consult notification row. The time and title come straight from the entity,
 * while the name and phone come from the JSON in its content field. The go-to-detail row shows
 * when the entity asks for it. Subclasses add fields through bindExtra, which receives the same
 * parsed object before the name and phone are set.
 */
package com.app.message.ui.activity.notifylist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.greendao.entity.NotifyReadInterface;
import com.app.core.utils.TimeUtils;
import com.app.message.ui.activity.notifyhome.NotifyBaseHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约咨询Item（小分辨率）
 */
public class NotifyListConsultSamllHolder extends NotifyBaseHolder {

    TextView notifyTime;

    TextView notifyTitle;

    TextView notifyItemName;

    TextView notifyItemPhone;

    LinearLayout linearLayout;

    public NotifyListConsultSamllHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(NotifyReadInterface notifyRead) {
        // Rows that are not NotifyListItemEntity are skipped, and their recycled views are left as
        // they were.
        if (!(notifyRead instanceof NotifyListItemEntity)) {
            return;
        }
        NotifyListItemEntity notifyReadEntity = (NotifyListItemEntity) notifyRead;
        notifyTime.setText(TimeUtils.formatDateMinute(notifyReadEntity.getModifyTime()));
        notifyTitle.setText(notifyReadEntity.getTitle());

        JSONObject jsonObject = new JSONObject();
        try {
            // bindExtra gets the parsed content, or an empty object if parsing fails. If parsing
            // fails, name and phone fall back to empty text.
            jsonObject = new JSONObject(notifyReadEntity.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bindExtra(jsonObject);
        // optString returns empty text for a missing key, so content without username or mobile
        // shows blanks.
        notifyItemName.setText(jsonObject.optString("username"));
        notifyItemPhone.setText(jsonObject.optString("mobile"));
        // The go-to-detail row collapses with GONE when isShowGotoDetail is false.
        linearLayout.setVisibility(notifyReadEntity.isShowGotoDetail() ? View.VISIBLE : View.GONE);
    }

    /**
     * 填充额外信息，数据，时间段
     *
     * @param jsonObject json串
     */
    protected void bindExtra(JSONObject jsonObject) {
    }
}
