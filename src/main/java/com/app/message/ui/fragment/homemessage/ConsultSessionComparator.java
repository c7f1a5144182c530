/*
 * Orders consult sessions for a list. Null entries go last, and sessions of the REFUND chat type
 * go ahead of other types. Sessions of the same type are ordered by their message's send time
 * string, larger strings first, with missing times last.
 */
package com.app.message.ui.fragment.homemessage;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;

import java.util.Comparator;

public class ConsultSessionComparator implements Comparator<ConsultSessionEntity> {
	public ConsultSessionComparator(Context context) {
	}

	@Override
	public int compare(ConsultSessionEntity session0, ConsultSessionEntity session1) {
		if (session0 == null && session1 == null) {
			return 0;
		}
		if (session0 == null) {
			return 1;
		}
		if (session1 == null) {
			return -1;
		}
		if (session0.getChatType() == session1.getChatType()) {
			return compareByName(session0, session1);
		}
		// The types differ here, so a REFUND session0 sorts first; otherwise session1 is placed
		// ahead.
		return session0.getChatType() == ConsultType.REFUND.ordinal() ? -1
				: 1;
	}

	private int compareByName(ConsultSessionEntity o1, ConsultSessionEntity o2) {
		String o1Name = getSortName(o1);
		String o2Name = getSortName(o2);
		if (TextUtils.isEmpty(o1Name) && TextUtils.isEmpty(o2Name)) {
			return 0;
		}
		if (TextUtils.isEmpty(o1Name)) {
			return 1;
		}
		if (TextUtils.isEmpty(o2Name)) {
			return -1;
		}
		// Negated to sort in descending string order: "20" against "19" gives -1, so "20" comes
		// first.
		return -o1Name.compareTo(o2Name);
	}

	private String getSortName(ConsultSessionEntity s) {
		// A session with no message or an empty send time gets "", which compareByName places
		// after sessions that have a time.
		if (s.getMessageEntity() == null || TextUtils.isEmpty(s.getMessageEntity().getSendTime())) {
			return "";
		} else {
			return s.getMessageEntity().getSendTime();
		}
	}

}
