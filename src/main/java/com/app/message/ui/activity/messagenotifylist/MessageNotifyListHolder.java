/*
 * Fills one notification row: formatted time, title, and a source label that falls back to fixed
 * text when empty. It shows an image and its divider line only when an image URI exists. Text
 * colours and the flag icon follow the item's read state. The views come from
 * `MessageNotifyListHolder_ViewBinding` through `ButterKnife.bind` in the constructor.
 */
package com.app.message.ui.activity.messagenotifylist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.greendao.entity.NotifyReadInterface;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.ui.activity.notifyhome.NotifyBaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageNotifyListHolder extends NotifyBaseHolder {

    TextView notifyTime;
    TextView notifyTitle;
    SimpleDraweeView notifyImage;
    TextView secondProj;
    View imgLine;
    ImageView flag;


    public MessageNotifyListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(NotifyReadInterface item) {
        // Items of any other type leave the views unchanged.
        if (item instanceof NotifyListItemEntity) {
            NotifyListItemEntity uiEntity = (NotifyListItemEntity)item;

            notifyTime.setText(TimeUtils.formatSmartDateTime(uiEntity.getModifyTime()));
            notifyTitle.setText(uiEntity.getTitle());
            if (!TextUtils.isEmpty(uiEntity.getSecondProj())) {
                secondProj.setText(uiEntity.getSecondProj());
            } else {
                secondProj.setText("示例学堂");
            }

            // Visibility is set in both branches because holders are recycled. A row without an
            // image must hide an image and divider left visible by an earlier item.
            if (!TextUtils.isEmpty(uiEntity.getImage())) {
                notifyImage.setVisibility(View.VISIBLE);
                notifyImage.setImageURI(uiEntity.getImage());
                imgLine.setVisibility(View.VISIBLE);
            } else {
                notifyImage.setVisibility(View.GONE);
                imgLine.setVisibility(View.GONE);
            }

            // The colours are chosen on every bind, so a row that becomes read is redrawn in the
            // read colours when it is rebound.
            notifyTitle.setTextColor(CompatUtils.getColor(itemView.getContext(), !item.isRead() ? ColorRes2.color_value_323232 : ColorRes2.color_value_aaaaaa));
            secondProj.setTextColor(CompatUtils.getColor(itemView.getContext(), !item.isRead() ? ColorRes2.color_value_353e54 : ColorRes2.color_value_bbbbbb));
            notifyTime.setTextColor(CompatUtils.getColor(itemView.getContext(), !item.isRead() ? ColorRes2.color_value_bbbbbb : ColorRes2.color_value_d9d9d9));
            flag.setBackgroundResource(!item.isRead() ? DrawableRes2.icon_message_source : DrawableRes2.icon_message_source_readed);
        }
    }
}
