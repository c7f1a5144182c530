// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** A photo on the device: its id, path, size, and whether it is to be sent as the original. */
public class PhotoInfo implements Serializable {
    private int photoId;
    private String photoPath;
    private int width;
    private int height;
    private boolean selectOrigin;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isSelectOrigin() {
        return selectOrigin;
    }

    public void setSelectOrigin(boolean selectOrigin) {
        this.selectOrigin = selectOrigin;
    }
}
