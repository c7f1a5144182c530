/*
 * Fills one class-message row from a `NotifyListItemEntity`: content text, a formatted modify time
 * and a source label, each with fixed fallback text when empty. Colours and the flag icon depend
 * on the item's read state. The view fields are set by `ButterKnife.bind` in the constructor,
 * through the matching `_ViewBinding` class.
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

public class ClassMessageListHolder extends NotifyBaseHolder {
    TextView mTimeTv;
    TextView mNoticeContentTv;
    TextView mSenondProj;
    ImageView flag;

    public ClassMessageListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(NotifyReadInterface item) {
        // Any other item type leaves every view as it was, so a recycled row would keep its
        // previous content.
        if (item instanceof NotifyListItemEntity) {
            NotifyListItemEntity entity =  (NotifyListItemEntity) item;
            if (!TextUtils.isEmpty(entity.getContent())) {
                mNoticeContentTv.setText(entity.getContent());
            } else {
                mNoticeContentTv.setText("班主任发来的一条消息");
            }
            mTimeTv.setText(TimeUtils.formatSmartDateTime(entity.getModifyTime()));
            if (!TextUtils.isEmpty(entity.getSecondProj())) {
                mSenondProj.setText(entity.getSecondProj());
            } else {
                mSenondProj.setText("示例学堂");
            }

            // Each of the three texts and the flag icon switches between an unread and a read
            // resource, so this row changes look as soon as its read flag changes and it is
            // rebound.
            mNoticeContentTv.setTextColor(CompatUtils.getColor(itemView.getContext(), !item.isRead() ? ColorRes2.color_value_323232 : ColorRes2.color_value_aaaaaa));
            mSenondProj.setTextColor(CompatUtils.getColor(itemView.getContext(), !item.isRead() ? ColorRes2.color_value_353e54 : ColorRes2.color_value_bbbbbb));
            mTimeTv.setTextColor(CompatUtils.getColor(itemView.getContext(), !item.isRead() ? ColorRes2.color_value_bbbbbb : ColorRes2.color_value_d9d9d9));
            flag.setBackgroundResource(!item.isRead() ? DrawableRes2.icon_message_source : DrawableRes2.icon_message_source_readed);
        }
    }

}
