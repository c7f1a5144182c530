/*
 * Toggles the praise state of the floor in the listener's view holder and redraws the thumb icon,
 * count colour, count text and animation to match. The floor entity itself is changed, so later
 * binds by the adapter show the new state. State 0 becomes 1 and the count goes up by one; state 1
 * becomes 0 and the count goes down by one; any other state changes nothing.
 */
package com.app.bbs.post;

import android.graphics.Color;

import com.app.bbs.DrawableIds;
import com.app.core.utils.DensityUtils;

class PraiseRunnable implements Runnable {
    final PraiseClickListener property;

    PraiseRunnable(final PraiseClickListener property) {
        this.property = property;
    }

    @Override
    public void run() {
        if (property.holder.floor.getIsPraise() == 0) {
            property.holder.floor.setIsPraise(1);
            property.holder.floor.setPraiseCount(property.holder.floor.getPraiseCount() + 1);
            property.holder.btnFeed.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking_new);
            property.holder.tvPraiseCount.setTextColor(Color.parseColor("#CE0000"));
            DensityUtils.playPraiseAnimation(0, property.context, property.holder.btnFeed);
            // Counts above 99 display as "99+", so going from 99 to 100 shows "99+".
            property.holder.tvPraiseCount.setText(property.holder.floor.getPraiseCount() > 99 ? "99+" : "" + property.holder.floor.getPraiseCount());
        } else if (property.holder.floor.getIsPraise() == 1) {
            property.holder.floor.setIsPraise(0);
            property.holder.btnFeed.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick_new);
            property.holder.tvPraiseCount.setTextColor(Color.parseColor("#666666"));
            DensityUtils.playPraiseAnimation(1, property.context, property.holder.btnFeed);
            // A count of 1 drops straight to 0 and is shown as "0"; larger counts drop by one and
            // are capped at "99+" the same way.
            if (property.holder.floor.getPraiseCount() == 1) {
                property.holder.floor.setPraiseCount(0);
                property.holder.tvPraiseCount.setText("0");
            } else {
                property.holder.floor.setPraiseCount(property.holder.floor.getPraiseCount() - 1);
                property.holder.tvPraiseCount.setText(property.holder.floor.getPraiseCount() > 99 ? "99+" : "" + property.holder.floor.getPraiseCount());
            }

        }
    }
}
