/*
 * Sorts chat sessions. Nulls go last. Next come active newly created class groups, unless
 * AccountUtils.isFlagT holds, then ON_TOP sessions, then sessions by last message time, larger
 * strings first. Group type and activity come from an IMDBHelper database lookup that is repeated
 * for each check, so one compare can query the database several times. Comparing also writes
 * FIXED_ON_TOP into the top status of any pinned session it meets, so sorting changes the entities
 * themselves.
 */
package com.app.message.ui.fragment.homemessage;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.converter.TopStatus;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.entity.GroupPageType;
import com.app.message.im.common.IMDBHelper;

import java.util.Comparator;

/**
 * 会话排序规则：
 * 1、新班级群固定在最前
 * 2、置顶
 * 3、按时间倒序
 */
public class SessionComparator implements Comparator<SessionEntity> {
	/**
	 * Used for the group lookups and for the account flag check.
	 */
	private Context context;

	public SessionComparator(Context context) {
		this.context = context;
	}

	@Override
	public int compare(SessionEntity session0, SessionEntity session1) {
		if (session0 == null && session1 == null) {
			return 0;
		}
		if (session0 == null) {
			return 1;
		}
		if (session1 == null) {
			return -1;
		}
		int session0GroupType = getGroupType(session0);
		int session1GroupType = getGroupType(session1);
		// Both sessions are pinned, so they are ordered by time among themselves.
		if (session0GroupType == GroupPageType.NEWLY_CLASS_GROUP.getType()
				&& session1GroupType == GroupPageType.NEWLY_CLASS_GROUP.getType()
				&& isGroupActive(session0)
				&& isGroupActive(session1) && !AccountUtils.isFlagT(context)) {
			session0.setTopStatus(TopStatus.FIXED_ON_TOP);
			session1.setTopStatus(TopStatus.FIXED_ON_TOP);
			return compareByName(session0, session1);
		}
		// Only session0 is pinned, so it goes first whatever its top status was.
		if (session0GroupType == GroupPageType.NEWLY_CLASS_GROUP.getType() && isGroupActive(session0) && !AccountUtils.isFlagT(context)) {
			session0.setTopStatus(TopStatus.FIXED_ON_TOP);
			return -1;
		}
		if (session1GroupType == GroupPageType.NEWLY_CLASS_GROUP.getType() && isGroupActive(session1) && !AccountUtils.isFlagT(context)) {
			session1.setTopStatus(TopStatus.FIXED_ON_TOP);
			return 1;
		}
		if (session0.getTopStatus() == session1.getTopStatus()) {
			return compareByName(session0, session1);
		}
		// The statuses differ: an ON_TOP session wins, and if neither is ON_TOP the pair falls
		// back to time order.
		return session0.getTopStatus() == TopStatus.ON_TOP ? -1
				: (session1.getTopStatus() == TopStatus.ON_TOP ? 1
				: compareByName(session0, session1));
	}

	private int compareByName(SessionEntity o1, SessionEntity o2) {
		String o1Name = getSortName(o1);
		String o2Name = getSortName(o2);
		// Null or empty times count as missing and sort after sessions with a time.
		if (TextUtils.isEmpty(o1Name) && TextUtils.isEmpty(o2Name)) {
			return 0;
		}
		if (TextUtils.isEmpty(o1Name)) {
			return 1;
		}
		if (TextUtils.isEmpty(o2Name)) {
			return -1;
		}
		return -o1Name.compareTo(o2Name);
	}

	/**
	 * Returns the last message time as stored; it may be null or empty.
	 */
	private String getSortName(SessionEntity s) {
		if (TextUtils.isEmpty(s.getLastMessageTime())) {
			return s.getLastMessageTime();
		} else {
			if(s.getLastMessageTime().compareTo(s.getLastMessageTime()) >= 0 ){
				return s.getLastMessageTime();
			}else{
				return s.getLastMessageTime();
			}
		}
	}


	private GroupEntity getGroup(SessionEntity session) {
		return IMDBHelper.getSingleGroupFromDB(context, session.getSessionId());
	}

	private boolean isGroupActive(SessionEntity session) {
		GroupEntity group = getGroup(session);
		if (group == null) {
			return false;
		}
		// Active means a stored group exists and neither its group status nor its dismiss value
		// equals 2.
		return group.getGroupStatus() != 2 && group.getDismissGroup() != 2;
	}

	private int getGroupType(SessionEntity session) {
		GroupEntity group = getGroup(session);
		if (group == null) {
			// A session with no stored group gets type 0.
			return 0;
		}
		return group.getGroupType();
	}
}
