/*
 * Steps through the frame ids on the view's UI thread by posting nextFrame to itself every
 * FRAME_MS. setBitmapResoursID must be called before playFrames, and playFrames restarts from the
 * first frame. stopFrames cancels playback and clears the image without telling the listener.
 */
package com.app.course.ui.video.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays a full-screen gift as a frame sequence, one drawable id after another, and tells its
 * listener when the last frame has shown.
 */
public class VideoOnliveFullScreenAnimation extends ImageView {

    public interface FrameFinishedListener {
        void onGiftAnimationEnd();
    }

    /**
     * For example, 20 frames play in about 2 seconds.
     */
    private static final long FRAME_MS = 100;
    private int[] frames;
    private int index;
    private FrameFinishedListener listener;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Ends after the last frame has been shown for its full interval, or straight away if
            // no frames are set. frames is cleared here, so replaying needs setBitmapResoursID
            // again.
            if (frames == null || index >= frames.length) {
                frames = null;
                if (listener != null) {
                    listener.onGiftAnimationEnd();
                }
                return;
            }
            setImageResource(frames[index++]);
            postDelayed(this, FRAME_MS);
        }
    };

    public VideoOnliveFullScreenAnimation(Context context) {
        super(context);
    }

    public VideoOnliveFullScreenAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFrameFinisedListener(FrameFinishedListener listener) {
        this.listener = listener;
    }

    public void setBitmapResoursID(int[] frames) {
        this.frames = frames;
    }

    public void playFrames() {
        // Removing any pending run first prevents two loops from interleaving when playFrames is
        // called mid-animation.
        removeCallbacks(nextFrame);
        index = 0;
        post(nextFrame);
    }

    public void stopFrames() {
        removeCallbacks(nextFrame);
        frames = null;
        setImageDrawable(null);
    }
}
