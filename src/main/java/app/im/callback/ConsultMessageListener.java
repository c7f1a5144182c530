/*
 * ConsultMessageManager hands each received consult message model to onReceiveConsultMsg.
 */
package app.im.callback;

import im.model.ConsultMessageModel;

public interface ConsultMessageListener {

    void onReceiveConsultMsg(ConsultMessageModel model);

}
