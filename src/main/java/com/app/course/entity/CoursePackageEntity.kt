/*
 * Wraps the package list in a single object; the list is declared non-null.
 */
package com.app.course.entity

data class CoursePackageEntity(var packageList: List<PackageListEntity>) {
}
