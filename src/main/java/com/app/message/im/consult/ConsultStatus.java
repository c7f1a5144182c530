package com.app.message.im.consult;

/**
 * 答疑状态
 *
 */
public enum ConsultStatus {

	/**
	 * This constant is declared first, so its ordinal is 0.
	 */
	CONSULT_UNKNOWN,
	CONSULT_NORMAL,
	CONSULT_OFFLINE_MESSAGE,
	CONSULT_IN_QUEUE,
	CONSULT_TRANSFER,
	CONSULT_INIT
}
