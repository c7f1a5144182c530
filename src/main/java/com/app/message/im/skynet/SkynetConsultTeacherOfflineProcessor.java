/*
 * Handles the Skynet notification of type 2821. It looks up the stored consult session for the
 * order to get the teacher's name and builds a tip message through SkynetConsultManager. When the
 * notification asks for a result, it passes that tip to every registered offline listener.
 */
package com.app.message.im.skynet;

import android.text.TextUtils;

import app.util.ListUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.consult.model.SkynetTeacherOfflineNotifyModel;
import com.app.message.im.consult.notify.AbstractProcessor;

/**
 * skynet 老师下线 通知处理
 */
public class SkynetConsultTeacherOfflineProcessor extends
		AbstractProcessor<SkynetConsultManager.SkynetConsultTeacherOfflineListener, SkynetTeacherOfflineNotifyModel> {

	/**
	 * Holds the last tip built by handleNotify; each notification overwrites it.
	 */
	MessageEntity msg = null;
	
	/**
	 * 通知老师下线
	 */
	private void notifyTeacherOffline(final MessageEntity msg) {
		// mResultListeners comes from AbstractProcessor; ListUtils.forEach hands the same message
		// to the listeners.
		ListUtils.forEach(mResultListeners, new ListUtils.ListCallback<SkynetConsultManager.SkynetConsultTeacherOfflineListener>() {

			@Override
			public void callBack(SkynetConsultManager.SkynetConsultTeacherOfflineListener listener) {
				listener.onSkynetConsultTeacherOffline(msg);
			}
		});
	}
	
	@Override
	public int getNotifyType() {
		// The type number this processor reports to its base class.
		return 2821;
	}

	@Override
	public void handleNotify(SkynetTeacherOfflineNotifyModel notifyData,
			boolean isNotifyResult) {
		LogUtils.logInfo(SkynetConsultTeacherOfflineProcessor.class, "handleNotify",
				"model=" + (notifyData == null ? "" : notifyData.toString())
				+ ", isNotifyResult=" + isNotifyResult);
		
		// A null model is logged above and then dropped, so no tip is built and no listener runs.
		if (notifyData == null) {
			return;
		}
		
		String orderIdLog = "model.getOrderId() = " + notifyData.getOrderId();
		
		// The session is fetched by Skynet consult type and order id only to read the teacher's
		// name.
		ConsultSessionEntity session = ConsultDBHelper.getConsultSession(SkynetConsultManager.getInstance().getAppContext(),
				ConsultType.SKYNET_CONSULT.ordinal(), notifyData.getOrderId());
		// With no session or no stored name, the prefix stays empty and the tip text starts
		// directly with the word for teacher.
		String teacherName = "";
		if (session != null && !TextUtils.isEmpty(session.getTeacherName())) {
			teacherName = session.getTeacherName();
		}
		// The tip is built whether or not isNotifyResult is set; only the listener call below
		// depends on that flag.
		msg = SkynetConsultManager.getInstance().addTipsMessage(notifyData.getStudentId(), 
				notifyData.getOrderId(), notifyData.getCounselor_id(), teacherName + "老师已下线，有任何问题可以给老师留言，谢谢您的配合。");
		
		String teacherNameLog = "teacherName = " + teacherName;
		if (isNotifyResult) {
			notifyTeacherOffline(msg);
		}
	}

}
