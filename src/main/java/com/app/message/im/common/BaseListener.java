/*
 * Empty marker interface with no methods for implementers to supply.
 */
package com.app.message.im.common;

public interface BaseListener {

}
