package com.app.course.studypunch.calendar

/**
 * @Description: 日历中点击事件
 */
class CalendarSelectEvent(val entity: CalendarEntity)
