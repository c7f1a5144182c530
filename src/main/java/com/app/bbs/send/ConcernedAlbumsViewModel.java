/*
 * Holds the forum section a new post will go to, as observable fields for data binding. A section
 * comes from a chosen entity, from explicit ids and a name, from the last section saved in account
 * storage, from a fixed default, or asynchronously from the first followed section the server
 * returns. Every path goes through setAlbum, which remaps some parent/child pairs before it writes
 * the fields. saveSelectedAlbum writes the current fields back to account storage, which is where
 * the no-selection branch of selectAlbum reads from next time.
 */
package com.app.bbs.send;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.daoutils.ConcernedAlbumsEntityUtil;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConcernedAlbumsViewModel {

    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public ObservableBoolean isVisible = new ObservableBoolean(true);
    public ObservableField<String> hintText =
            new ObservableField<>("分享学习新鲜事...");

    public ObservableInt albumParentId = new ObservableInt();
    public ObservableInt albumChildId = new ObservableInt();
    public ObservableField<String> albumName = new ObservableField<>();
    public ObservableField<ConcernedAlbumsEntity> concernedAlbum = new ObservableField<>();
    /**
     * Only the application context is kept, so the view model does not hold on to the activity
     * that created it.
     */
    private Context appContext;

    public ConcernedAlbumsViewModel(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    /**
     * 保存选中的专区
     */
    public void saveSelectedAlbum() {
        // Persists whatever the three fields hold now; a later selectAlbum call with no usable
        // selection reads this back through getLastSendSection.
        AccountUtils.setLastSendSection(appContext,
                albumParentId.get(), albumChildId.get(), albumName.get());
    }

    public void selectAlbum(ConcernedAlbumsEntity album) {
        if (album == null) {
            return;
        }
        // A null entity leaves the current selection untouched.
        setAlbum(album.getAlbumParentId(), album.getAlbumChildId(),
                ConcernedAlbumsEntity.getShowname(album));
    }

    public void selectAlbum(int parentId, int childId, String name) {

        // Since && binds tighter than ||, this reads as (both ids 0) or (empty name), so a valid
        // pair of ids with an empty name still counts as no selection.
        if (parentId == 0 && childId == 0 || TextUtils.isEmpty(name)) {
            // 没有选中专区
            // 判断是否有上一次发帖专区可以使用
            JSONObject json = AccountUtils.getLastSendSection(appContext);
            if (json != null) {
                setAlbum(json.optInt("albumId"),
                        json.optInt("childAlbumId"), json.optString("albumName"));
            } else {
                // 默认
                // 鹰视教育 200
                setAlbum(200, 0, "鹰视教育");

                // The fixed default is shown at once and is overwritten later only if the request
                // succeeds and returns at least one section.
                loadDefaultAlbum();
            }
        } else {
            setAlbum(parentId, childId, name);
            // The entity is built from the fields after setAlbum, so it carries the remapped ids
            // and name; the fallback branches above never set concernedAlbum.
            ConcernedAlbumsEntity entity = new ConcernedAlbumsEntity();
            entity.setAlbumParentId(albumParentId.get());
            entity.setAlbumChildId(albumChildId.get());
            entity.setAlbumName(albumName.get());
            concernedAlbum.set(entity);
        }
    }

    private void setAlbum(int parentId, int childId, String name) {

        // 特殊处理部分专区
        int newParentId = parentId;

        // Only the listed pairs are rewritten, all to parent 40 with a fixed name; for example
        // (46, 135) becomes (40, 291). Any other pair keeps the ids and name it was given.
        if (childId == 0) {

            if (parentId == 106 || parentId == 46) {
                newParentId = 40;
                name = "狐逻&泰罗学院";
            }

        } else {

            if (parentId == 46 && childId == 135) {
                newParentId = 40;
                childId = 291;
                name = "狐逻&泰罗学院-全国人力资源管理师";
            } else if (parentId == 46 && childId == 252) {
                newParentId = 40;
                childId = 292;
                name = "狐逻&泰罗学院-人力&现企自考";
            } else if (parentId == 40 && childId == 264) {
                newParentId = 40;
                childId = 263;
                name = "狐逻&泰罗学院-会计自考";
            } else if (parentId == 40 && childId == 228) {
                newParentId = 40;
                childId = 244;
                name = "狐逻&泰罗学院-会计资格证";
            }
        }

        albumParentId.set(newParentId);
        albumChildId.set(childId);
        albumName.set(name);
    }

    public void loadDefaultAlbum() {

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.URL_CONCERNED_ALBUMS);
        builder.putIntString("userId", AccountUtils.getUserIdInt(appContext));
        builder.addDeviceInfo(appContext);
        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the section already set in the fields is left as it is.
                e.printStackTrace();
            }

            @Override
            public void onResponse(JSONArray json, int rsDesp) {

                if (json == null) {
                    return;
                }

                List<ConcernedAlbumsEntity> list = ConcernedAlbumsEntityUtil.parseFromJsonArray(json);
                if (list == null || list.size() < 1) {
                    return;
                }
                ConcernedAlbumsEntity entity = list.get(0);
                if (entity == null) {
                    return;
                }

                String parentName = entity.getAlbumParentName();
                String name = entity.getAlbumName();
                // A child name is joined to its parent's name, so parent "A" with child "B"
                // becomes "A-B"; with an empty child name only the parent name is used.
                String finalName = !TextUtils.isEmpty(name) ?
                        parentName + "-" + name : parentName;

                setAlbum(
                        entity.getAlbumParentId(),
                        entity.getAlbumChildId(),
                        finalName
                );
            }
        });
    }
}
