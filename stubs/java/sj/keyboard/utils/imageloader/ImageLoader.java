// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.IOException;

/** Shows emoticon icons given by uri ("drawable://name" for the app's drawables). */
public class ImageLoader implements ImageBase {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private Context mContext;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void setAppContext(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void displayImage(String uriStr, ImageView imageView) throws IOException {
        Context context = mContext != null ? mContext : imageView.getContext();
        if (Scheme.ofUri(uriStr) == Scheme.DRAWABLE) {
            int resId = context.getResources().getIdentifier(Scheme.DRAWABLE.crop(uriStr), "drawable", context.getPackageName());
            if (resId != 0) {
                imageView.setImageResource(resId);
                return;
            }
        }
        throw new IOException("cannot load " + uriStr);
    }
}
