package com.app.bbs.base

/**
 * Declares no members; it serves only as a type to implement.
 */
interface BindingMarker
