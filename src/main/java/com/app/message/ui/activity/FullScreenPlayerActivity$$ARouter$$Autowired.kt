/*
 * Fills a FullScreenPlayerActivity's title and url fields from the string extras of its launching
 * intent, read under the keys "title" and "url"; an absent extra leaves the field null.
 */
package com.app.message.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `FullScreenPlayerActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		// Get SerializationService by ARouter
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

		// The cast throws ClassCastException if any object other than a FullScreenPlayerActivity
		// is passed in.
		val substitute: FullScreenPlayerActivity = target as FullScreenPlayerActivity
		// Field need autowired
		substitute.title = substitute.intent.getStringExtra("title")
		// Field need autowired
		substitute.url = substitute.intent.getStringExtra("url")
	}
}
