/*
 * Copies AnswerFloorDetailActivity's routed fields from the extras of its launching Intent, each
 * key matching the field name.
 */
package com.app.bbs.ask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerFloorDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AnswerFloorDetailActivity substitute = (AnswerFloorDetailActivity)target;
        substitute.nickName = substitute.getIntent().getStringExtra("nickName");
        // Boolean and int extras fall back to the field's current value, so an absent key leaves
        // the field unchanged, while an absent nickName becomes null.
        substitute.fromInteract = substitute.getIntent().getBooleanExtra("fromInteract", substitute.fromInteract);
        substitute.replyPostReplyId = substitute.getIntent().getIntExtra("replyPostReplyId", substitute.replyPostReplyId);
        substitute.replyUserId = substitute.getIntent().getIntExtra("replyUserId", substitute.replyUserId);
        substitute.commentId = substitute.getIntent().getIntExtra("commentId", substitute.commentId);
    }
}
