/*
 * Empty event class with no fields, used as a "guide dialog closed" signal.
 */
package com.app.core.ui

class GuideClosedEvent
