/*
 * Passes a teacher-offline event, carried as a ChanceRecord, to listeners registered on the single
 * shared instance, which holds them through weak references. Callers register with addListener and
 * trigger delivery with notifyTeacherOffline.
 */
package app.im.manager;

import app.group.proto.ChanceRecord;
import app.util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：老师下线提示
 */
public class TeacherOfflineManager extends ManagerBase {
    private static final TeacherOfflineManager instance = new TeacherOfflineManager();

    private TeacherOfflineManager() {
    }

    public static TeacherOfflineManager getInstance() {
        return instance;
    }

    @Override
    public void init() {
    }

    /////////////////////////////          老师下线提示      ////////////////////////

    private final List<WeakReference<TeacherOfflineListener>> listeners = new ArrayList<WeakReference<TeacherOfflineListener>>();
    public interface TeacherOfflineListener {
        void onTeacherOffline(ChanceRecord chanceRecord);
    }

    public void addListener(TeacherOfflineListener TeacherOfflineListener) {
        ListUtils.add(listeners, TeacherOfflineListener);
    }

    /**
     * Iteration is delegated to ListUtils.forEach over the weak-reference list. chanceRecord is
     * final so the anonymous callback can capture it.
     */
    public void notifyTeacherOffline(final ChanceRecord chanceRecord) {
        ListUtils.forEach(listeners, new ListUtils.ListCallback<TeacherOfflineListener>() {
            @Override
            public void callBack(TeacherOfflineListener item) {
                item.onTeacherOffline(chanceRecord);
            }
        });
    }
}
