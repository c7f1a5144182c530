/*
 * IMConsultManager requests report success models or error codes through this.
 */
package app.im.callback;

import im.model.BaseModel;

public interface ResultListener {

    void onSuccess(BaseModel model);
    void onFailed(int errorCode, String desc);

}
