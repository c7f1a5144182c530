/*
 * Blurs a bitmap on a background thread and delivers the result on the main thread. setParams must
 * be called before execute, because the worker reads the stored context, source and radius when it
 * runs. blurBitmap throws if the context or source is missing. The image is first shrunk to 40
 * percent of its size and blurred with RenderScript's intrinsic Gaussian blur. The smaller blurred
 * bitmap is then posted to the main looper for the callback.
 */
package com.app.ucapp.ui.main.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.WorkerThread;

public class BlurTask {
    /**
     * The downscale factor applied before blurring: a 1000x600 source is blurred and returned at
     * 400x240.
     */
    private static final float SCALE = 0.4F;

    private Context context;
    private Bitmap source;
    private float radius;
    private Thread thread;
    private BlurCallback callback;

    public BlurTask() {
        initThread();
    }

    private void initThread() {
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                final Bitmap blurred = blurBitmap(context, source, radius);

                // The handler targets the main looper, so onBlurred runs on the UI thread and not
                // on this worker.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the blurred bitmap is dropped.
                        if (callback != null) {
                            callback.onBlurred(blurred);
                        }
                    }
                });
            }
        });
    }

    public void setParams(BlurCallback callback, Context context, Bitmap source, float radius) {
        this.callback = callback;
        this.context = context;
        this.source = source;
        this.radius = radius;
    }

    public void execute() {
        // start() executes the blur on a worker thread: the first call starts the one built in the
        // constructor, each later call a fresh one, since a thread can be started only once.
        if (thread.getState() != Thread.State.NEW) {
            initThread();
        }
        thread.start();
    }

    public interface BlurCallback {
        void onBlurred(Bitmap result);
    }

    @WorkerThread
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blurBitmap(Context context, Bitmap sourceBitmap, float radius){
        // This is thrown on the worker thread, so it surfaces as an uncaught exception there and
        // not at the execute call.
        if (context ==null || sourceBitmap ==null) {
            throw new IllegalArgumentException("have not called setParams() before call execute()");
        }

        Bitmap smallBitmap = Bitmap.createScaledBitmap(sourceBitmap
                , Math.round(sourceBitmap.getWidth() * SCALE)
                , Math.round(sourceBitmap.getHeight() * SCALE), false);
        // A same-sized copy gives the output allocation its own buffer, so the blur reads from
        // smallBitmap and writes into bitmap.
        Bitmap bitmap = Bitmap.createBitmap(smallBitmap);



        RenderScript rs = RenderScript.create(context);

        // U8_4 matches the 8-bit four-channel pixel layout; the radius given to setRadius must be
        // above 0 and at most 25, or RenderScript rejects it.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, smallBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, bitmap);
        //Set the radius of the blur
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(bitmap);
        // The allocations, the script and the RenderScript context hold native resources and are
        // released once the result has been copied back.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return bitmap;
    }
}
