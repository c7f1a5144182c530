package com.app.message.im.consult;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.session.BaseSessionTask;
import com.app.message.im.modules.session.interfaces.SessionLoadCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 获取答疑未读会话的任务
 */
public class ConsultUnreadSessionTask extends BaseSessionTask {

	public ConsultUnreadSessionTask(SimpleImManager manager,
			SessionLoadCallback callback) {
		super(manager, callback);
		LogUtils.logInfo(ConsultUnreadSessionTask.class, "ConsultUnreadSessionTask", "constructor");
	}

	/**
	 * Returns null rather than an empty list for a null or empty array. Entries that fail to parse
	 * are skipped, so the list can be shorter than the array.
	 */
	private List<ConsultSessionEntity> parseConsultSessionResp(JSONArray respArray){
		LogUtils.logInfo(ConsultUnreadSessionTask.class, "parseConsultSessionResp", "");
		if (respArray == null || respArray.length() == 0) {
            return null;
        }
        List<ConsultSessionEntity> sessions = new ArrayList<ConsultSessionEntity>();
        for (int i = 0; i < respArray.length(); i++) {
        	ConsultSessionEntity session = ParseUtils.parseConsultSessionItem(
        			respArray.optJSONObject(i));
        	if (session != null) {
        		sessions.add(session);
            }
		}
        return sessions;
	}

	@Override
	protected void onCurrentLoadFailed() {
		LogUtils.logInfo(ConsultUnreadSessionTask.class, "onCurrentLoadFailed", "");
		if (mCallback != null) {
            mCallback.onLoadSessionFailed(getSessionType(), false);
        }
	}
	
	/**
	 * Responses are handled in consultSessionCallback, so this method has nothing to do.
	 */
	@Override
	protected void onCurrentLoadSuccess(JSONArray respArray) {
		
	}

	protected JsonArrayCallback consultSessionCallback = new JsonArrayCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.logError(ConsultUnreadSessionTask.class, "loadSessions", "onError");
            onCurrentLoadFailed();
        }

        @Override
        public void onResponse(JSONArray response, int id) {
            LogUtils.logInfo(ConsultUnreadSessionTask.class, "loadSessions", "onResponse="
            		+ (response == null ? "" : response.toString()));
           
            // sessions may be null here, and it is passed as it is to the offline handler, the DB
            // update and the notifier. The DB rows are stored under the TEACHER type.
            List<ConsultSessionEntity> sessions = parseConsultSessionResp(response);
            SimpleImManager.getInstance().getOfflineInfoHandler().
            	saveConsultOfflineInfos(sessions);
            //更新本地DB 
            ConsultDBHelper.updateConsultOfflineSessions(mManager.getAppContext(), 
            		ConsultType.TEACHER.ordinal(), sessions);
            //通知离线答疑会话
            ConsultManager.getInstance().notifyConsultOfflineSession(sessions);
            // Completion is reported only after the offline info, the DB and the listeners have
            // been updated.
            if (mCallback != null) {
                mCallback.onLoadSessionCompleted(getSessionType(), false);
            }
        }
	};

	@Override
	protected void loadSessions(JsonArrayCallback callback) {
		LogUtils.logInfo(ConsultUnreadSessionTask.class, "loadSessions", "");
		// The request always uses consultSessionCallback, so its handlers receive the response.
		IMHttpRequestUtils.reqConsultSession(mManager.getAppContext(), consultSessionCallback);
	}

	@Override
	protected int getSessionType() {
		// This is the session type reported to the load callbacks on both success and failure.
		return 3;
	}

}
