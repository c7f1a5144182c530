/*
 * Writes course reminders into the Android system calendar through CalendarContract and a
 * ContentResolver, and posts a course record request to the server. addCourseEvent builds a fixed
 * title and description and passes them to insertCourseEvent. That method looks up the app's local
 * calendar by name and account type, creates the calendar if none is found, inserts the event and
 * then adds an alert reminder. removeCourseEvents rebuilds the same title and description and
 * deletes every event that matches both exactly. The calendar methods catch provider, permission
 * and parsing exceptions and report failure as -1, 0 or false instead of throwing.
 */
package com.app.course.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;

import java.util.TimeZone;

/**
 * 插入提醒日历
 * 添加一条课程到系统日历事件中
 */
public class CalendarHelper {
    /**
     * These static names are used both when creating the calendar and when finding it.
     * findCalendarId matches on calendarName and accountType, so changing either value leaves
     * earlier calendars unfound, and a new calendar gets created.
     */
    private static String calendarName = "示例学堂";
    private static String accountName = "示例学堂";
    private static String accountType = "LOCAL";
    private static String displayName = "示例学堂";


    /**
     * 组成描述
     *
     * @param url 课程URL
     */
    private static String buildDescription(String url) {
        // A null or empty url is replaced by the same fixed link, so both produce the same
        // description. Because the description is also the match key in deleteEvents, such events
        // are removed together.
        return "点击链接，开始上课{" +
                (TextUtils.isEmpty(url) ? "http://mobile.example/activity/mlink_upgrade/goToJumpPage?mlinkId=66770" : url) +
                "} ，每次打开你都能获得大量知识，日积月累的知识，会大大你的工作能力！分分钟用能力赚更多钱！";
    }


    /**
     * 组成课程标题
     *
     * @param courseName 课程名称
     */
    private static String buildTitle(String courseName) {
        // A null or empty course name still yields a title, with nothing between the bracketed
        // prefix and " 开课了".
        return "【示例学堂公开课】" + (TextUtils.isEmpty(courseName) ? "" : courseName) + " 开课了";
    }

    /**
     * 添加一条课程事件
     *
     * @param cr         ContentResolver
     * @param start      开始时间
     * @param end        结束时间
     * @param courseName 课程名称
     * @param url        URL
     * @return eventId，小于等于0， 不成功，否则成功
     */
    public static long addCourseEvent(ContentResolver cr, long start, long end, String courseName, String url) {
        // Returns -1 when no calendar could be found or created, 0 when the event insert failed,
        // and the new event id otherwise.
        return insertCourseEvent(cr, start, end, buildTitle(courseName), buildDescription(url));
    }

    /**
     * @param application 必须是Application，否则抛出IllegalArgumentException
     * @param classId     课程ID
     */
    public static void sendCourseRecord(Context application, String classId) {
        // Passing an Activity or any other non-Application Context throws before any request is
        // built.
        if (!(application instanceof Application)) {
            throw new IllegalArgumentException("context not a application context");
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.COURSE_RECORD_URL);

        postBuilder.putValue("userId", (Object) AccountUtils.getUserId(application));
        postBuilder.putValue("id", (Object) classId);
        postBuilder.addDeviceInfo(application);
        postBuilder.build().execute(null);
    }

    /**
     * 删除一条课程
     *
     * @param cr         ContentResolver
     * @param courseName 课程名称
     * @param url        URL
     * @return true 删除成功 ， false删除失败
     */
    public static boolean removeCourseEvents(ContentResolver cr, String courseName, String url) {
        // Deletion matches on the exact built title and description, so courseName and url must be
        // the same values that were given to addCourseEvent.
        return deleteEvents(cr, buildTitle(courseName), buildDescription(url));
    }

    /**
     * 获取日历账户的id
     * 获取账户成功返回账户id，否则返回-1
     *
     * @param cr ContentResolver
     * @return 日历id
     */
    public static int findCalendarId(ContentResolver cr) {
        Cursor cursor = null;
        try {
            // Matches calendars whose NAME and ACCOUNT_TYPE equal the static fields. The missing
            // space before AND is still valid SQL.
            String selection = "((" + CalendarContract.Calendars.NAME + " = ?)" +
                    "AND (" + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?))";
            String[] selectionArgs = new String[]{calendarName, accountType};
            String[] calendarsProjection = new String[]{CalendarContract.Calendars.NAME, CalendarContract.Calendars._ID};
            // 获取日历账户的Cursor
            cursor = cr.query(CalendarContract.Calendars.CONTENT_URI, calendarsProjection, selection, selectionArgs, null);
            if (cursor == null) {
                return -1;
            }
            // No matching calendar returns -1, which makes insertCourseEvent create one.
            if (cursor.getCount() <= 0) {
                return -1;
            }
            cursor.moveToFirst();
            // If several calendars match, the id of the first row in the provider's default order
            // is used, because no sort order is passed.
            int defCalendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            return defCalendarId;
        } catch (SQLiteException | SecurityException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Runs on every path, including the early returns, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 添加日历账户
     *
     * @param cr ContentResolver
     * @return -1 废号，  > 0 可用
     */
    public static long createCalendar(ContentResolver cr) {
        try {
            ContentValues calvalues = new ContentValues();
            calvalues.put(CalendarContract.Calendars.NAME, calendarName);
            calvalues.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
            calvalues.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
            calvalues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
            // A visible calendar with owner access and event sync turned on, so the events
            // inserted into it are shown.
            calvalues.put(CalendarContract.Calendars.VISIBLE, 1);
            calvalues.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            calvalues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            calvalues.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            calvalues.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
            calvalues.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
            calvalues.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            // The Calendars table accepts inserts only from a sync adapter. The URI therefore
            // marks the caller as one and names the account, and without these query parameters
            // the insert is refused.
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                    .build();

            Uri result = cr.insert(calendarUri, calvalues);
            // parseId reads the numeric id at the end of the returned URI. A null result becomes
            // -1.
            return result != null ? ContentUris.parseId(result) : -1;
        } catch (SQLiteException | SecurityException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * 查找或创建日历账户后添加事件并设置提醒
     *
     * @param cr          ContentResolver
     * @param dtstart     开始时间
     * @param dtend       结束时间
     * @param title       标题
     * @param description 描述
     * @return eventId，小于等于0 添加事件失败
     */
    public static long insertCourseEvent(ContentResolver cr, long dtstart, long dtend, String title, String description) {

        try {
            long id = findCalendarId(cr);
            // findCalendarId reports both "not found" and errors as -1.
            if (id <= 0) {//没有获取到日历账户id值
                id = createCalendar(cr);
                if (id <= 0) {
                    //尝试再次获取日历账户id值
                    id = createCalendar(cr);
                    if (id <= 0) {
                        return -1;//提醒设置失败
                    }
                }
            }
            // insertEvent returns 0 on failure, and the check below keeps a reminder from being
            // attached to a non-existent event.
            long eventId = insertEvent(cr, id, dtstart, dtend, title, description);
            if (eventId > 0) {
                // Zero minutes means the alert fires at the event start. The reminder result is
                // ignored, so a positive event id is returned even if the reminder insert failed.
                addReminder(cr, eventId, 0);
            }
            return eventId;
        } catch (SQLiteException | SecurityException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 实现往CalendarContract.Events表中添加事件
     *
     * @param cr          ContentResolver
     * @param id          日历账户id
     * @param dtstart     开始时间
     * @param dtend       结束时间
     * @param title       标题
     * @param description 描述
     * @return 失败返回0， 成功返回eventId
     */
    public static long insertEvent(ContentResolver cr, long id, long dtstart, long dtend, String title, String description) {
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, dtstart);
            values.put(CalendarContract.Events.DTEND, dtend);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, id);
            // HAS_ALARM is set so that the reminder added afterwards by insertCourseEvent applies
            // to this event.
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // The Events table requires EVENT_TIMEZONE on insert. The device's default zone is
            // used, the same zone given to the calendar.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri event = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The new row id is the last path segment of the returned URI, for example
            // .../events/57 gives 57. A non-numeric segment ends in the NumberFormatException
            // handler and returns 0.
            return event == null ? 0 : Long.parseLong(event.getLastPathSegment());
        } catch (SQLiteException | SecurityException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 删除事件
     *
     * @param cr          ContentResolver
     * @param title       标题
     * @param description 描述
     * @return true 删除成功 ，false 删除失败
     */
    public static boolean deleteEvents(ContentResolver cr, String title, String description) {
        Cursor cursor = null;
        try {
            // The selection arguments are ordered description then title, matching the order of
            // the placeholders.
            cursor = cr.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID},
                    "((" + CalendarContract.Events.DESCRIPTION + " = ? )AND (" + CalendarContract.Events.TITLE + " = ?))",
                    new String[]{description, title}, null);
            // false covers both "no matching event" and errors, so it does not only signal a
            // failed delete.
            if (cursor == null || cursor.getCount() == 0) {
                return false;
            }
            // Each matching row is deleted by its own URI. The delete count is not checked, so
            // true means at least one match was found, not that every delete succeeded.
            while (cursor.moveToNext()) {
                long rowId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
                cr.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, rowId), null, null);
            }
            return true;
        } catch (SQLiteException | SecurityException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 实现提醒功能
     *
     * @param cr      ContentResolver
     * @param eventId {@link #insertEvent(ContentResolver, long, long, long, String, String)}的返回id
     * @param minutes 提前多少分钟通知
     * @return true 设置成功，false 设置失败
     */
    public static boolean addReminder(ContentResolver cr, long eventId, int minutes) {
        // The reminder row is tied to the event through EVENT_ID and uses the alert method.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        try {
            Uri uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            // A null URI falls through to the final return false.
            if (uri != null) {
                return true;
            }
        } catch (SQLiteException | SecurityException | NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
