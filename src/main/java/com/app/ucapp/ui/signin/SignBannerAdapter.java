/*
 * Feeds a ViewPager with one banner page per entry in a list. Each page is inflated from a layout
 * and shows the entry's image. Tapping the image logs a click and opens the page the entry points
 * to. The view that instantiateItem adds to the container is also the key object it returns, which
 * is why isViewFromObject and destroyItem can treat the key as that view.
 */
package com.app.ucapp.ui.signin;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.core.PageJumper;
import com.app.core.greendao.entity.OptEntity;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

import java.util.List;

public class SignBannerAdapter extends PagerAdapter {

    private List<OptEntity> entities;
    private Context context;

    public SignBannerAdapter(Context context, List<OptEntity> entities){
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view that instantiateItem added, so casting it back to View and
        // removing it undoes that add.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return entities == null ? 0 : entities.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For an empty list, nothing is inflated and null is returned as the key.
        if (entities.size() == 0){
            return null;
        }
        final OptEntity entity = entities.get(position);
        // The view is inflated without a parent and attached by hand to the container below,
        // before it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.sign_item_banner, null);
        final SimpleDraweeView banner = view.findViewById(R.id.sign_banner_item);
        // A null image URL leaves the banner without an image, but the page is still clickable.
        if (entity.infoImage!=null){
            banner.setImageURI(Uri.parse(entity.infoImage));
        }
        bindClick(banner, entity, position);
        container.addView(view);
        return view;
    }

    private void bindClick(SimpleDraweeView view, final OptEntity entity, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged first. The entry's skip fields, its page path and its original
                // id then choose the destination.
                UserActionLog.recordAction(context, "Click_Advertising", "Signin_Page");
                PageJumper.navigateWithExtras(context, entity.skipType, entity.skipName, entity.skipId,
                        "活动", entity.pagePath, entity.originalId);
            }
        });
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison is enough, because the key object is the page view itself.
        return view == object;
    }
}
