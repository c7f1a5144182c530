/*
 * Handles group at-notifications of notify type 16. Each one records the at flag for the group in
 * storage and refreshes the session list. For online notices only, it then calls every live
 * registered GroupAtListener with the group id. getAtShowContent builds the red at-prefix text for
 * such a notice.
 */
package com.app.message.im.modules.at.processor;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.at.GroupAtHelper;
import com.app.message.im.modules.at.interfaces.GroupAtListener;
import com.app.message.im.modules.at.model.GroupAtNotifyModel;
import com.app.message.im.modules.onlinenotify.processor.AbstractProcessor;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupAtProcessor extends AbstractProcessor<GroupAtListener,GroupAtNotifyModel>{

	private final SimpleImManager mManager;

	public GroupAtProcessor(SimpleImManager manager) {
		this.mManager = manager;
	}
	
	/**
	 * 获取某条@信息的显示内容
	 */
	private SpannableStringBuilder getAtShowContent(String groupName) {
		// The red span covers only the prefix. Its flags are exclusive at both ends, so the
		// group-name part appended later keeps the default colour.
		SpannableStringBuilder groupAtContent = new SpannableStringBuilder();
		
		String groupAt = mManager.getAppContext().getResources().getString(StringResources.txt_at_msg_prefix);
		
        groupAtContent.append(groupAt);
        
        groupAtContent.setSpan(new ForegroundColorSpan(Color.RED),
        		0, groupAt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// For a null or empty name the result is the coloured prefix alone.
		if(TextUtils.isEmpty(groupName)){
			
			return groupAtContent;
		}
		
		String groupMsg =  mManager.getAppContext().getResources().
				getString(StringResources.format_at_msg, groupName);
		groupAtContent.append(groupMsg);
		
		return groupAtContent;
	}
	
	/**
	 * 处理@信息
	 */
	private void handleAt(GroupAtNotifyModel groupAt, boolean isOnline){
		
		if(groupAt == null){
			return;
		}
		
		//更新@的状态
		GroupAtHelper.setGroupAtFlag(mManager.getAppContext(), 
				IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(),groupAt.getGroupId()),
				groupAt.getGroupId(), groupAt.getAtMsgId());
		
		// Runs after the flag is written, for both online and offline notices; offline ones stop
		// here without calling listeners.
		IMDBHelper.refreshSession(mManager.getAppContext());
		if(isOnline){
			notifyReceiveGroupAt(groupAt.getGroupId());
		}

	}

	/**
	 * 群@回调
	 *
	 * @param groupId
	 */
	private void notifyReceiveGroupAt(int groupId) {
		List<WeakReference<GroupAtListener>> listeners = mResultListeners;
		if (listeners == null || listeners.size() == 0){
			
			return;
		}
		synchronized (mResultListeners) {
			for (int i = 0; i < mResultListeners.size(); i ++) {
				WeakReference<GroupAtListener> weakReference = mResultListeners.get(i);
				if (weakReference == null || weakReference.get() == null) {
					// Cleared or null weak references are dropped in place. Stepping i back keeps
					// the element that shifts into slot i from being skipped: with three entries,
					// removing index 1 moves the old index 2 to index 1, and that entry is read
					// next.
					mResultListeners.remove(i);
					i --;
				} else {
					GroupAtListener listener = weakReference.get();
					listener.onReceiveGroupAt(groupId);
				}
			}
		}
	}
	
	@Override
	protected int getNotifyType() {

		return 16;
	}

	@Override
	protected void handleNotify(GroupAtNotifyModel notify, boolean isOnline) {
		
		handleAt(notify, isOnline);
	}
}
