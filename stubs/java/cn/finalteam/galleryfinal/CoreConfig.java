// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.widget.AbsListView;

/** What GalleryFinal.init sets for the pickers that follow: the context to show them in and the image loader. */
public class CoreConfig {
    private final Context context;
    private final ImageLoader imageLoader;
    private final boolean canSelectOriginPic;
    private final AbsListView.OnScrollListener pauseOnScrollListener;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        canSelectOriginPic = builder.canSelectOriginPic;
        pauseOnScrollListener = builder.pauseOnScrollListener;
    }

    Context getContext() {
        return context;
    }

    ImageLoader getImageLoader() {
        return imageLoader;
    }

    AbsListView.OnScrollListener getPauseOnScrollListener() {
        return pauseOnScrollListener;
    }

    boolean isCanSelectOriginPic() {
        return canSelectOriginPic;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private AbsListView.OnScrollListener pauseOnScrollListener;
        private boolean noAnimation;
        private boolean canSelectOriginPic = true;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        /** Told of the picker grid's scrolling (to pause loading while it flings). */
        public Builder setPauseOnScrollListener(AbsListView.OnScrollListener pauseOnScrollListener) {
            this.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            this.noAnimation = noAnimation;
            return this;
        }

        /** Whether the picker may offer "send the original". */
        public Builder setCanSelectOriginPic(boolean canSelectOriginPic) {
            this.canSelectOriginPic = canSelectOriginPic;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
