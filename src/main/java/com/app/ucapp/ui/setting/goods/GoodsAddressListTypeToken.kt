/*
 * Gives Gson the full List<GoodsAddressEntity> type so a JSON array parses into entities.
 */
package com.app.ucapp.ui.setting.goods

import com.app.core.greendao.entity.GoodsAddressEntity
import com.google.gson.reflect.TypeToken

class GoodsAddressListTypeToken : TypeToken<List<GoodsAddressEntity>>()
