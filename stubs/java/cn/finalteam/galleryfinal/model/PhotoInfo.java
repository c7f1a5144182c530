// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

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

    /** The photos as a JSON array of {photoId, photoPath, width, height, selectOrigin} (a saved draft). */
    public static JSONArray parseList2Json(List<PhotoInfo> photos) {
        JSONArray array = new JSONArray();
        if (photos == null) {
            return array;
        }
        for (PhotoInfo p : photos) {
            JSONObject o = new JSONObject();
            try {
                o.put("photoId", p.photoId).put("photoPath", p.photoPath).put("width", p.width)
                        .put("height", p.height).put("selectOrigin", p.selectOrigin);
            } catch (org.json.JSONException e) {
                continue;
            }
            array.put(o);
        }
        return array;
    }

    /** The photos parseList2Json wrote; null or no array gives an empty list. */
    public static List<PhotoInfo> parseJsonArray(JSONArray array) {
        List<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) {
                continue;
            }
            PhotoInfo p = new PhotoInfo();
            p.photoId = o.optInt("photoId");
            p.photoPath = o.optString("photoPath");
            p.width = o.optInt("width");
            p.height = o.optInt("height");
            p.selectOrigin = o.optBoolean("selectOrigin");
            photos.add(p);
        }
        return photos;
    }

    public boolean isSelectOrigin() {
        return selectOrigin;
    }

    public void setSelectOrigin(boolean selectOrigin) {
        this.selectOrigin = selectOrigin;
    }
}
