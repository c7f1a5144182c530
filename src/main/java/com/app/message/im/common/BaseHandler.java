/*
 * Abstract base whose subclasses must supply initHandler, which returns a BaseHandler.
 */
package com.app.message.im.common;

public abstract class BaseHandler {

	protected BaseHandler() {

	}

	/**
	 * 初始化Handler
	 * @return handler
	 */
	public abstract BaseHandler initHandler();

}
