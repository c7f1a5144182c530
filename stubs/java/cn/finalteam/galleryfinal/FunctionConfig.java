// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/** What one picker offers: how many photos, which are selected already, the original option, and how to crop. */
public class FunctionConfig {
    private final int mutiSelectMaxSize;
    private final List<PhotoInfo> selected;
    private final boolean enableOrigin;
    private final boolean selectOriginPic;
    private final boolean cropSquare;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        selected = builder.selected;
        enableOrigin = builder.enableOrigin;
        selectOriginPic = builder.selectOriginPic;
        cropSquare = builder.cropSquare;
    }

    int getMaxSize() {
        return mutiSelectMaxSize;
    }

    List<PhotoInfo> getSelected() {
        return selected;
    }

    boolean isEnableOrigin() {
        return enableOrigin;
    }

    boolean isSelectOriginPic() {
        return selectOriginPic;
    }

    boolean isCropSquare() {
        return cropSquare;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 9;
        private List<PhotoInfo> selected = new ArrayList<>();
        private boolean enableOrigin;
        private boolean selectOriginPic;
        private boolean enableRotate;
        private boolean rotateReplaceSource;
        private boolean enableCamera;
        private boolean hidenCropPreview;
        private boolean forceCrop;
        private boolean forceCropEdit;
        private boolean cropSquare;

        public Builder setMutiSelectMaxSize(int mutiSelectMaxSize) {
            this.mutiSelectMaxSize = mutiSelectMaxSize;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected = selected == null ? new ArrayList<PhotoInfo>() : new ArrayList<>(selected);
            return this;
        }

        public Builder setEnableOrigin(boolean enableOrigin) {
            this.enableOrigin = enableOrigin;
            return this;
        }

        public Builder setSelectOriginPic(boolean selectOriginPic) {
            this.selectOriginPic = selectOriginPic;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setRotateReplaceSource(boolean rotateReplaceSource) {
            this.rotateReplaceSource = rotateReplaceSource;
            return this;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setHidenCropPreview(boolean hidenCropPreview) {
            this.hidenCropPreview = hidenCropPreview;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public Builder setForceCropEdit(boolean forceCropEdit) {
            this.forceCropEdit = forceCropEdit;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        /**
         * Only the size limit, the selection, the two original flags and cropSquare reach the
         * built config; the rotate, rotateReplaceSource, camera, hidden crop preview, forceCrop
         * and forceCropEdit settings stay in the builder and are dropped here, while
         * GalleryFinal's own FunctionConfig carries its rotate, camera and crop settings through
         * to the picker.
         */
        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
