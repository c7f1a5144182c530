/*
 * Callbacks through which ConsultPresenter pushes consult data onto the screen: FAQ content and
 * pages, guess questions, teacher notices, QR codes, the ask switch, new messages and whether
 * sending is enabled. Each is called only while the presenter has a view.
 */
package com.app.message.ui.chat.sunconsult;

import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.GuessQuestionsEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.entity.FaqWrapper;
import com.app.message.entity.TeacherNotifyEntity;
import com.app.message.entity.TeacherQRCodeEntity;
import com.app.message.ui.chat.base.ChatView;

import java.util.List;

public interface ConsultView extends ChatView {

    void showConsultFaq(ConsultFaqEntity consultFaqEntity);

    /**
     * 显示大家都在问
     */
    void showGuessQuestion(GuessQuestionsEntity guessQuestionsEntity, boolean isHistory);

    /**
     * loadMode is the value the caller gave to loadFaqList, passed through unchanged.
     */
    void showFaqWrapper(FaqWrapper wrapper, int loadMode);

    /**
     * 显示班主任最新未读通知
     */
    void showTeacherNotify(TeacherNotifyEntity entity);

    /**
     * 显示微信群二维码
     */
    void showTeacherQRCode(TeacherQRCodeEntity data);

    void showGuessQuestions(List<GuessQuestionsEntity> questions);

    void setSendEnabled(boolean enabled);

    void showNewMessage(MessageEntity message);

    /**
     * 显示是否有提问开关
     */
    void showAskOpenState(int hasAskOpen);

    /**
     * Called when the FAQ reply is null, or when it fails with IllegalAccessException or
     * JsonSyntaxException.
     */
    void showFaqEmpty();
}
