package com.evlavio.clean.app.cleanup.ui.photo

/** Marks the WeChat clean page, which takes the first banner slot (BaseFunctionActivity's ad choice). */
interface WeChatClearUpActivity
