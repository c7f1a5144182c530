/*
 * Reads the albumId and childAlbumId int extras from the launching intent into
 * SectionInfoActivityNew's fields during ARouter injection. If an extra is missing, the field
 * keeps its current value, which is then used as the default.
 */
package com.app.bbs.section;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SectionInfoActivityNew$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		SectionInfoActivityNew sectionInfoActivityNew = (SectionInfoActivityNew) target;
		sectionInfoActivityNew.albumId = sectionInfoActivityNew.getIntent().getIntExtra("albumId", sectionInfoActivityNew.albumId);
		sectionInfoActivityNew.childAlbumId = sectionInfoActivityNew.getIntent().getIntExtra("childAlbumId", sectionInfoActivityNew.childAlbumId);
	}
}
