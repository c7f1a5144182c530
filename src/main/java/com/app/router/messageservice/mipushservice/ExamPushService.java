package com.app.router.messageservice.mipushservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The course module's handling of exam push messages.
 */
public interface ExamPushService extends IProvider {

    void handleExamPush(String type, String content);
}
