package com.app.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import c.e.f.f.k;
import c.e.f.f.q;

import com.facebook.drawee.view.DraweeHolder;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.BaseGFImageView;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Loads local images into gallery views through a new DraweeHolder per call, driven by the view's
 * attach and detach callbacks.
 */
public class FrescoImageLoader implements ImageLoader {

    private Context context;

    public FrescoImageLoader(Context context) {
        this(context, Bitmap.Config.RGB_565);
    }

    public FrescoImageLoader(Context context, Bitmap.Config mConfig) {
        // Keeps only the application context, so the loader never retains the Activity passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void displayImage(Activity activity, String path, final BaseGFImageView view, final Drawable placeholder, int width, int height) {
        displayImage(activity, path, view, placeholder, width, height, ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImage(Activity activity, String path, final BaseGFImageView view, final Drawable placeholder, int width, int height, ImageView.ScaleType scaleType) {
        Resources res = context.getResources();
        c.e.f.g.b_2 builder = new c.e.f.g.b_2(res);
        builder.a(300);
        builder.d(placeholder);
        builder.b(placeholder);
        builder.f(new k());
        // Only CENTER_INSIDE takes the first value; every other scale type, including the
        // CENTER_CROP default, takes the second.
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            builder.a(q.b_2.f);
        } else {
            builder.a(q.b_2.g);
        }
        final DraweeHolder holder = DraweeHolder.create(builder.a(), context);
        // Replaces any listener set by an earlier call on the same view, so only the newest holder
        // follows it.
        view.setOnImageViewListener(new GFImageView.OnImageViewListener() {
            @Override
            public void onAttach() {
                holder.f();
            }

            @Override
            public void onDetach() {
                holder.g();
            }

            @Override
            public void onDraw(Canvas canvas) {
                Drawable draw = ((c.e.f.g.a_2) holder.c()).a();
                // The placeholder is shown until the holder yields a drawable.
                if (draw == null) {
                    view.setImageDrawable(placeholder);
                } else {
                    view.setImageDrawable(draw);
                }
            }

            @Override
            public boolean verifyDrawable(Drawable who) {
                return who == ((c.e.f.g.a_2) holder.c()).a();
            }
        });

        // The path becomes a file-scheme URI, so it must be a local file path.
        Uri mUri = new Uri.Builder()
                .scheme("file")
                .path(path)
                .build();
        c.e.i.n.c_2 builderRequest = c.e.i.n.c_2.b(mUri);
        builderRequest.a(new c.e.i.e.e_2(width, height));
        c.e.i.n.b_2 request = builderRequest.a();

        c.e.f.d.b_2 controllerBuilder = c.e.f.b.a.b_2.c();
        controllerBuilder.a_7(holder.b());
        controllerBuilder.c(request);
        holder.setController(((c.e.f.b.a.d_2) controllerBuilder).build());
    }

}
