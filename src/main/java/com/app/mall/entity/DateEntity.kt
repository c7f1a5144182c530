/*
 * Data class pairing a date with two independent boolean display flags.
 */
package com.app.mall.entity

import java.util.Date

data class DateEntity(var date: Date, var hasBackGround: Boolean, var hasNode: Boolean)
