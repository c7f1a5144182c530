/*
 * Copies the albumId and childAlbumId int extras from the activity's launching intent into its
 * fields during ARouter injection. Each read uses the field's current value as its default, so an
 * absent extra leaves that field unchanged.
 */
package com.app.bbs.section;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SectionInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SectionInfoActivity sectionInfoActivity = (SectionInfoActivity) obj;
        sectionInfoActivity.albumId = sectionInfoActivity.getIntent().getIntExtra("albumId", sectionInfoActivity.albumId);
        sectionInfoActivity.childAlbumId = sectionInfoActivity.getIntent().getIntExtra("childAlbumId", sectionInfoActivity.childAlbumId);
    }
}
