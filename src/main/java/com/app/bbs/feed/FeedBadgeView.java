/*
 * Shows up to three medal icons in a horizontal row, built from a JSON array. The data binding
 * adapter and setArray store the array and call refresh. refresh clears the children and adds one
 * SimpleDraweeView per usable entry, each loaded from that entry's medalUrl. Icons are three times
 * the 6dp spacing wide.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import com.facebook.common.util.UriUtil;

import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加勋章
 */

public class FeedBadgeView extends LinearLayout {
    private Context context;
    private JSONArray medals;

    private int margin;
    private int iconSize;

    public FeedBadgeView(Context context) {
        this(context, null);
    }

    public FeedBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);
        // Example: 6dp spacing gives icons of 18dp square.
        this.margin = (int) DensityUtils.dpToPx(context, 6f);
        this.iconSize = this.margin * 3;
        // medals is still null here, so this only clears the row.
        refresh();
    }

    private void addMedal(JSONObject medal) {
        if (medal == null) {
            return;
        }
        String url;
        try {
            // Entries without a medalUrl string add no icon.
            url = medal.getString("medalUrl");
        } catch (JSONException e) {
           return;
        }
        SimpleDraweeView view = new SimpleDraweeView(context);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(iconSize, iconSize);
        params.gravity = Gravity.CENTER;
        // Only a right margin, so the spacing falls between icons and after the last one.
        params.setMargins(0, 0, this.margin, 0);
        view.setLayoutParams(params);
        // A URL that does not parse gives a null URI instead of an exception.
        view.setImageURI(UriUtil.parseUriOrNull(url));
        addView(view);
    }

    @BindingAdapter("data")
    public static void setData(FeedBadgeView target, JSONArray array) {
        target.setArray(array);
    }

    public void setArray(JSONArray medals) {
        this.medals = medals;
        refresh();
    }

    private void refresh() {
        removeAllViews();
        if (this.medals == null) {
            return;
        }
        int size = this.medals.length();
        if (size < 1) {
            return;
        }
        // Only the first three entries are shown; the rest of the array is ignored.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            try {
                JSONObject medal = medals.getJSONObject(i);
                if (medal != null) {
                    addMedal(medal);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
