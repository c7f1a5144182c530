/*
 * Copies extras from the launching Intent into the routed fields of PostFloorActivity when ARouter
 * injection runs. Each primitive field passes its current value as the default, so a missing extra
 * leaves that field unchanged. The SerializationService is looked up but none of these fields uses
 * it.
 */
package com.app.bbs.floor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostFloorActivity$$ARouter$$Autowired implements ISyringe { private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostFloorActivity substitute = ((PostFloorActivity)target);
    substitute.postSlaveId = substitute.getIntent().getIntExtra("postSlaveId", substitute.postSlaveId);
    substitute.fromMsg = substitute.getIntent().getBooleanExtra("fromMsg", substitute.fromMsg);
    // Unlike the other fields, nickName has no fallback value, so a missing extra sets it to null.
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
    substitute.fromInteract = substitute.getIntent().getBooleanExtra("fromInteract", substitute.fromInteract);
    substitute.replyUserId = substitute.getIntent().getIntExtra("replyUserId", substitute.replyUserId);
    substitute.replyPostReplyId = substitute.getIntent().getIntExtra("replyPostReplyId", substitute.replyPostReplyId);
    substitute.showKeyBoardFromPostDetail = substitute.getIntent().getBooleanExtra("showKeyBoardFromPostDetail", substitute.showKeyBoardFromPostDetail);
  } }
