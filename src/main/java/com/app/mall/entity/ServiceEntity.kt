/*
 * Pairs a self-exam flag with an optional nested service result.
 */
package com.app.mall.entity

class ServiceEntity {
	var selfExamFlag: Int = 0
	var serviceResult: ServiceResultEntity? = null
}
