/*
 * Reports the outcome of each QuestionApi request as a typed success or an untyped failure.
 */
package com.app.mall.question

interface QuestionApiCallback<T> {
    fun onSuccess(result: T);
    /**
     * error can be an Exception, a JSONObject or null, false, an Int status code or a String,
     * depending on the callback.
     */
    fun onFailure(error:Any?);
}
