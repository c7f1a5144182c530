/*
 * Displays a network image as a drawable tied to a TextView; it stays empty until loading
 * completes. loadImage fetches the encoded bytes through the Fresco pipeline, builds a GifDrawable
 * or a bitmap drawable depending on the detected format, and stores it in the drawable field. draw
 * renders that inner drawable after resizeToView has fitted it to the screen width. When the
 * fitted size changes, the TextView's text is reassigned through its message queue so the layout
 * is redone with the new bounds. The subscriber runs on the UI thread, so the field is set and
 * resized on the thread that draws.
 */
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
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Closeables;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

public class InlineImageDrawable extends BitmapDrawable {

    /**
     * Null until a load succeeds; draw renders nothing while it is null.
     */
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
        int scaledWidth = Math.round(DensityUtils.dpToPx(context, intrinsicWidth));
        // The ratio comes from the unscaled intrinsic size, before intrinsicWidth is reused for
        // the capped width.
        float aspectRatio = (float) intrinsicWidth / drawable.getIntrinsicHeight();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is capped at the screen width minus 72dp and height follows the original ratio: on
        // a 1080 px screen at density 3 the cap is 1080 - 216 = 864, so a scaled width of 900
        // becomes 864 and a 2:1 image gets height 432.
        intrinsicWidth = Math.min(dm.widthPixels - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, dm), scaledWidth);
        int intrinsicHeight = (int) (intrinsicWidth/aspectRatio);
        // Only a change in size updates the bounds and posts the text reset; without this check
        // every draw would post another setText and trigger another redraw.
        if (getBounds().right != intrinsicWidth || getBounds().bottom != intrinsicHeight) {
            this.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

            // this will trigger invalidation of the textView, thus refreshing the
            // image
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // Reassigning the same text makes the TextView lay out again, so its lines
                    // take the new bounds into account.
                    textView.setText(textView.getText());
                }
            });
        }
    }

    public void loadImage(String url, final int w, final int h) {
        // An empty url leaves the drawable empty, so nothing is drawn.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline().fetchEncodedImage(imageRequest, this);
        // The decoded fetch is started and its data source closed at once; no result from it is
        // read here.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).close();
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Intermediate results are ignored; only the finished encoded result is decoded.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();
                if (imageReference == null) {
                    return;
                }

                try {
                    PooledByteBuffer pb = imageReference.get();
                    InputStream ins = new PooledByteBufferInputStream(pb);
                    ImageFormat format;
                    try {
                        format = ImageFormatChecker.getInstance().determineImageFormat(ins);
                    } catch (IOException e) {
                        // If format detection throws, the bytes are treated as JPEG and go through
                        // BitmapFactory.
                        format = DefaultImageFormats.JPEG;
                    }
                    if (format == DefaultImageFormats.GIF) {
                        try {
                            // A failed GIF decode leaves drawable as it was.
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
                        Closeables.closeQuietly(ins);
                    }
                    // A null drawable, for example when bitmap decoding fails, skips the resize
                    // and keeps draw rendering nothing.
                    if (drawable != null) {
                        resizeToView();
                    }
                } finally {
                    // Closing the reference releases the pooled buffer, even if decoding threw.
                    CloseableReference.closeSafely(imageReference);
                }
            }

            // Failures are ignored, so the drawable simply stays empty.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

}
