/*
 * Empty interface with no members, implemented by MistakeObserverHub.
 */
package com.app.course.newquestionlibrary.mistakencollection.observer

interface ObserverSource {
}
