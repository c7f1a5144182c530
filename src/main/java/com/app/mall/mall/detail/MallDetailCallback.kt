package com.app.mall.mall.detail

/**
 * Declares no members, so implementing it adds no methods.
 */
interface MallDetailCallback
