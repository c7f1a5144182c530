/*
 * Binds a common notification row from a NotifyListItemEntity: the time formatted to the minute,
 * the title, the text content, and an optional image loaded by URI. Other item types are ignored.
 */
package com.app.message.ui.activity.notifylist;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.greendao.entity.NotifyReadInterface;
import com.app.core.utils.TimeUtils;
import com.app.message.ui.activity.notifyhome.NotifyBaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class NotifyListHolder extends NotifyBaseHolder {

    TextView notifyTime;

    TextView notifyTitle;

    SimpleDraweeView notifyImage;

    TextView notifyContent;

    LinearLayout linearLayout;

    public NotifyListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(NotifyReadInterface notifyRead) {
        if (!(notifyRead instanceof NotifyListItemEntity)) {
            return;
        }
        NotifyListItemEntity notifyReadEntity = (NotifyListItemEntity) notifyRead;
        notifyTime.setText(TimeUtils.formatDateMinute(notifyReadEntity.getModifyTime()));
        notifyTitle.setText(notifyReadEntity.getTitle());
        // A non-empty image URL shows and loads the image. An empty one hides the image with GONE,
        // so a recycled row does not keep showing it.
        if (!TextUtils.isEmpty(notifyReadEntity.getImage())) {
            notifyImage.setVisibility(View.VISIBLE);
            notifyImage.setImageURI(notifyReadEntity.getImage());
        } else {
            notifyImage.setVisibility(View.GONE);
        }
        notifyContent.setText(notifyReadEntity.getContent());
        // The go-to-detail row collapses with GONE when isShowGotoDetail is false.
        linearLayout.setVisibility(notifyReadEntity.isShowGotoDetail() ? View.VISIBLE : View.GONE);
    }
}
