/*
 * Manages events in the Android system calendar through a ContentResolver and the CalendarContract
 * provider URIs. addEvent is the main path: it looks up this app's local calendar by name and
 * account type, creates it when missing (trying twice), inserts the event, and then adds a
 * reminder at zero minutes. findEventId and hasEvent look up an existing event by exact
 * description, title, start and end, so callers can check for a duplicate before inserting.
 * Provider errors (SQLite, security, bad argument, null) are caught and reported as -1, 0 or false
 * instead of being thrown.
 */
package com.app.core.utils.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import com.app.core.StringResources;
import com.app.core.utils.AppInfo;

import java.util.TimeZone;

/**
 * 日历辅助类
 */

public class CalendarHelper {
    /**
     * These names are read once from string resources when the class loads. findCalendarId matches
     * on calendarName and accountType, so they must equal the values createCalendar writes, or
     * each addEvent would create a new calendar.
     */
    private static String calendarName = AppInfo.getInstance().getStringById(StringResources.core_melsanor);
    private static String accountName = AppInfo.getInstance().getStringById(StringResources.core_melsanor);
    /**
     * A local account type keeps the calendar on the device, with no synced account behind it.
     */
    private static String accountType = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static String displayName = AppInfo.getInstance().getStringById(StringResources.core_melsanor);

    /**
     * 创建一个新的日历账户
     *
     * @param contentResolver 内容解释器
     * @return 新日历的id，失败返回-1
     */
    public static long createCalendar(ContentResolver contentResolver) {
        try {
            // Owner access level and a visible, syncing calendar let the provider accept events
            // written into it later.
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Calendars.NAME, calendarName);
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
            value.put(CalendarContract.Calendars.VISIBLE, 1);
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.CAL_ACCESS_OWNER);
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            // The Calendars table only accepts inserts from a sync adapter, so the URI carries
            // CALLER_IS_SYNCADAPTER together with the account name and type it must match.
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                    .build();
            Uri result = contentResolver.insert(calendarUri, value);
            // parseId reads the trailing numeric id of the returned row URI. A null result means
            // the provider refused the insert, which gives -1.
            return result != null ? ContentUris.parseId(result) : -1;
        } catch (SQLiteException | NullPointerException | IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 根据事件标题、描述和起止时间查找事件id
     *
     * @param contentResolver 内容解释器
     * @return 事件id，没有找到返回-1
     */
    public static long findEventId(ContentResolver contentResolver, String eventTitle, String eventDesc,
                                   long startTimeStamp, long endTimeStamp) {
        Cursor cursor = null;
        try {
            Uri uri = CalendarContract.Events.CONTENT_URI;
            String[] projection = {"_id"};
            // All four columns must match exactly. The start and end millis are passed as decimal
            // strings, because selection arguments are always strings.
            String selection = "((description = ? )AND (title = ?)AND (dtstart = ?)AND (dtend = ?))";
            String[] selectionArgs = new String[]{
                    eventDesc,
                    eventTitle,
                    String.valueOf(startTimeStamp),
                    String.valueOf(endTimeStamp)
            };
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null)
                return -1;

            // Only the first matching row is used. When several events share these values, the
            // provider's row order decides which id is returned.
            if (cursor.moveToNext()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            }
        } catch (NullPointerException | IllegalArgumentException | SecurityException | SQLiteException e) {
            // Unlike the other methods, this one swallows errors without logging, so a failed
            // query looks the same as no match. The finally block still closes the cursor.
            return -1;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return -1;
    }

    /**
     * 按日历名称和账户类型查找本应用的日历id
     *
     * @param contentResolver 内容解释器
     * @return 日历id，没有找到返回-1
     */
    public static int findCalendarId(ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            String selection = "((name = ?)AND (account_type = ?))";
            String[] selectionArgs = new String[]{
                    calendarName, accountType
            };
            String[] projection = new String[]
                    {CalendarContract.Calendars.NAME, CalendarContract.Calendars._ID};
            cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, selection,
                    selectionArgs, null);
            if (cursor == null)
                return -1;
            // If more than one calendar has this name and type, the first row wins.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } catch (NullPointerException | IllegalArgumentException | SecurityException | SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return -1;
    }

    /**
     * 获取日历id，如果没有，则创建；然后插入事件并添加提醒
     *
     * @param contentResolver 内容解释器
     * @return 事件id
     */
    public static long addEvent(ContentResolver contentResolver, long startMill,
                                long endMill, String title, String description) {
        try {
            long uid = findCalendarId(contentResolver);
            // An id of 0 is treated as missing just like -1. Creation is retried once before the
            // method gives up with -1.
            if (uid <= 0) {
                uid = createCalendar(contentResolver);
                if (uid <= 0) {
                    uid = createCalendar(contentResolver);
                    if (uid <= 0) {
                        return -1;
                    }
                }
            }
            // insertEvent signals failure with 0, so the check below uses > 0. The reminder's own
            // success is ignored, and the event id is returned even if adding the reminder failed.
            long eventId = insertEvent(contentResolver, uid, startMill, endMill, title, description);
            if (eventId > 0) {
                addReminder(contentResolver, eventId, 0);
            }
            return eventId;
        } catch (NullPointerException | IllegalArgumentException |
                SecurityException | SQLiteException ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the new event id, or 0 on failure (not -1 as the lookup methods do). For example, a
     * returned URI ending in /events/42 gives 42.
     */
    public static long insertEvent(ContentResolver mContentResolver, long calid, long startMill, long endMill, String title, String description) {
        try {
            ContentValues cvA = new ContentValues();
            cvA.put(CalendarContract.Events.DTSTART, startMill);
            cvA.put(CalendarContract.Events.DTEND, endMill);
            cvA.put(CalendarContract.Events.TITLE, title);
            cvA.put(CalendarContract.Events.DESCRIPTION, description);
            cvA.put(CalendarContract.Events.CALENDAR_ID, calid);
            // HAS_ALARM flags the event as having reminders, which addEvent then adds through
            // addReminder.
            cvA.put(CalendarContract.Events.HAS_ALARM, 1);
            cvA.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = mContentResolver.insert(CalendarContract.Events.CONTENT_URI, cvA);
            if (uri == null)
                return 0;
            // A last path segment that is not numeric makes parseLong throw NumberFormatException.
            // That is an IllegalArgumentException, so it falls into the catch and gives 0.
            return Long.parseLong(uri.getLastPathSegment());
        } catch (NullPointerException | IllegalArgumentException |
                SecurityException | SQLiteException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    //通过查询是否重复插入的依据是eventTitle事件标题、eventDesc事件内容和事件的日期
    public static boolean hasEvent(ContentResolver contentResolver, String eventTitle,
                                   String eventDesc, long startTimeStamp, long endTimeStamp) {
        // findEventId returns -1 both for no match and for a query error, so a failed query reads
        // as "no event".
        return (findEventId(contentResolver, eventTitle, eventDesc, startTimeStamp, endTimeStamp) > -1);
    }

    /**
     * minutes is the offset before the event start, and addEvent passes 0. Method 1 is the value
     * of Reminders.METHOD_ALERT. Returns true only when the provider returned a row URI.
     */
    public static boolean addReminder(ContentResolver contentResolver, long eventId, int minutes) {
        ContentValues cvA = new ContentValues();
        cvA.put(CalendarContract.Reminders.EVENT_ID, eventId);
        cvA.put(CalendarContract.Reminders.MINUTES, minutes);
        cvA.put(CalendarContract.Reminders.METHOD, 1);
        try {
            Uri uri = contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, cvA);
            return uri != null;
        } catch (NullPointerException | IllegalArgumentException |
                SecurityException | SQLiteException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
