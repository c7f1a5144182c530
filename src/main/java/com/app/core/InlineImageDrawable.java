package com.app.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.app.core.utils.DensityUtils;
import com.app.core.utils.ImageHelper;

import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

public class InlineImageDrawable extends BitmapDrawable {

    protected Drawable drawable;
    private TextView textView;
    private Context context;

    public InlineImageDrawable(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            resizeToView();
            drawable.draw(canvas);
        }
    }


    // 按屏幕密度换算宽度，并限制在屏幕宽度减去 72dp 以内
    private void resizeToView() {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int scaledWidth = Math.round(DensityUtils.scaleToDensity(context, intrinsicWidth));
        float aspectRatio = (float) intrinsicWidth / drawable.getIntrinsicHeight();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        intrinsicWidth = Math.min(dm.widthPixels - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, dm), scaledWidth);
        int intrinsicHeight = (int) (intrinsicWidth/aspectRatio);
        if (getBounds().right != intrinsicWidth || getBounds().bottom != intrinsicHeight) {
            this.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

            // this will trigger invalidation of the textView, thus refreshing the
            // image
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(textView.getText());
                }
            });
        }
    }

    public void loadImage(String url, final int w, final int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final c.e.i.n.b_2 imageRequest = c.e.i.n.c_2.b(Uri.parse(url)).a();
        c.e.d.c_2 dataSource = c.e.f.b.a.b_2.a().b(imageRequest, this);
        c.e.f.b.a.b_2.a().a(imageRequest, this);
        dataSource.a(new c.e.d.b_2() {
            @Override
            protected void f(c.e.d.c_2 dataSource) {
                if (!dataSource.b()) {
                    return;
                }
                c.e.c.h.a_2 imageReference = (c.e.c.h.a_2) dataSource.e();
                if (imageReference == null) {
                    return;
                }

                try {
                    c.e.c.g.g_2 pb = (c.e.c.g.g_2) imageReference.b();
                    InputStream ins = new c.e.c.g.i_2(pb);
                    c.e.h.c_2 format;
                    try {
                        format = c.e.h.d_2.a().a(ins);
                    } catch (IOException e) {
                        format = c.e.h.b_2.a;
                    }
                    if (format == c.e.h.b_2.c) {
                        try {
                            drawable = new GifDrawable(ins);
                        } catch (IOException e) {
                        }
                    } else {
                        drawable = ImageHelper.bitmapToDrawable(BitmapFactory.decodeStream(ins));
                    }
                    try {
                        ins.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        c.e.c.d.b_2.a(ins);
                    }
                    if (drawable != null) {
                        resizeToView();
                    }
                } finally {
                    c.e.c.h.a_2.b(imageReference);
                }
            }

            @Override
            protected void e(c.e.d.c_2 dataSource) {
            }
        }, c.e.c.b.a_2.a());
    }

}
