/*
 * Link span that opens its URL on an in-app web page through an ARouter route, instead of the
 * default URLSpan handling, and draws the link without an underline.
 */
package com.app.core.ui.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("ParcelCreator")
public class URLSpanNoUnderline extends URLSpan{
    private Context context;
    private String url;
    public URLSpanNoUnderline(Context context, String url) {
        super(url);
        this.url = url;
        this.context = context;
    }


    @Override
    public void onClick(View view) {
        Log.e("url","cur url: "+url);
        // Does nothing when the span has no context or the URL is null or empty. Otherwise it
        // passes the URL and a dontAppend flag set to true as route extras.
        if (this.context != null){
            if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url)
                            .withBoolean("dontAppend",true)
                            .navigation();
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the link colour it sets; only the underline is then turned
        // off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
