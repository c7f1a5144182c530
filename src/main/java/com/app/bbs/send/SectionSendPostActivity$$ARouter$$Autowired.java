/*
 * Copies launch extras from the target activity's Intent into its fields when ARouter injection
 * runs for SectionSendPostActivity. The target must be that activity, because it is cast without a
 * check.
 */
package com.app.bbs.send;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SectionSendPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SectionSendPostActivity substitute = (SectionSendPostActivity)target;
    // Each int extra uses the field's current value as its default, so an absent key leaves the
    // field unchanged.
    substitute.albumParentId = substitute.getIntent().getIntExtra("albumParentId", substitute.albumParentId);
    substitute.albumChildId = substitute.getIntent().getIntExtra("albumChildId", substitute.albumChildId);
    // String extras have no default: an absent key sets the field to null.
    substitute.albumName = substitute.getIntent().getStringExtra("albumName");
    substitute.topicContent = substitute.getIntent().getStringExtra("topicContent");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.hintContent = substitute.getIntent().getStringExtra("hintContent");
    substitute.image = substitute.getIntent().getStringExtra("image");
  }
}
