package com.evlavio.clean.app

/** The app's listener on the tracking bridge. */
class BubbleTool
