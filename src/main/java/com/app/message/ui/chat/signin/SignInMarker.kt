package com.app.message.ui.chat.signin

/**
 * 标记接口：无内容
 */

interface SignInMarker {
}
