/*
 * Fills CouponsDetailActivity's couponEntity from the launching intent's "mCoupon" parcelable
 * extra when ARouter injection runs. The target must be a CouponsDetailActivity or the cast
 * throws, and a missing extra leaves couponEntity null.
 */
package com.app.ucapp.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.CouponItemEntity;

public class CouponsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponsDetailActivity substitute = (CouponsDetailActivity)target;
    substitute.couponEntity = (CouponItemEntity) substitute.getIntent().getParcelableExtra("mCoupon");
  }
}
