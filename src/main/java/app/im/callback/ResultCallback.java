/*
 * Subclasses implement success and failure; onTimeOut does nothing unless overridden.
 */
package app.im.callback;

public abstract class ResultCallback<T> {

    /**
     * 成功
     */
    public abstract void onSuccess(T response);

    /**
     * 失败
     */
    public abstract void onFailed(int errorCode, String desc);

    /**
     * 超时
     */
    public void onTimeOut(){
    }

}
