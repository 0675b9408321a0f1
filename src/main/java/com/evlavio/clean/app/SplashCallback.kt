package com.evlavio.clean.app

/** The splash screen's listener in the ListenerRegistry. */
class SplashCallback
