/*
 * Abstract Runnable base that keeps the SimpleImManager passed in so subclasses can reach it.
 */
package com.app.message.im.common;

import com.app.message.im.manager.SimpleImManager;

public abstract class BaseTask implements Runnable {

	/**
	 * Set once in the constructor and never reassigned here.
	 */
	protected SimpleImManager mManager;

	protected BaseTask(SimpleImManager manager) {
		mManager = manager;
	}
}
