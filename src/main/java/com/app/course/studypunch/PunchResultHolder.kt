/*
 * Wraps one PunchResultEntity in a holder that keeps it as a read-only property.
 */
package com.app.course.studypunch

class PunchResultHolder(val entity: PunchResultEntity) {

}
