// Stand-in for the Gensee live SDK (com.gensee), which no registry serves and which is not rebuilt: a plain
// stand-in of what the app calls, so its code runs.
package com.gensee.chat.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

/** The chat's "brow" emoticons: each one's text key (string brow_X_cn) and picture (drawable gensee_emoji_brow_X). */
public class SpanResource {
    private static final String[] BROWS = {"nh", "zj", "gx", "sx", "fn", "wl", "lh", "yw", "bs", "xh", "dx", "lw", "tkl",
            "tml", "zt", "fd", "gz", "zdsk"};

    public static Map<String, Drawable> getBrowMap(Context context) {
        Map<String, Drawable> map = new LinkedHashMap<>();
        Resources res = context.getResources();
        for (String brow : BROWS) {
            int keyId = res.getIdentifier("brow_" + brow + "_cn", "string", context.getPackageName());
            int drawableId = res.getIdentifier("gensee_emoji_brow_" + brow, "drawable", context.getPackageName());
            if (keyId != 0 && drawableId != 0) {
                map.put(res.getString(keyId), res.getDrawable(drawableId, context.getTheme()));
            }
        }
        return map;
    }
}
