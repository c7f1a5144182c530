/*
 * Marker interface with no members, implemented by the network source.
 */
package com.app.course.viewinghistory

interface ViewingHistoryDataSource
