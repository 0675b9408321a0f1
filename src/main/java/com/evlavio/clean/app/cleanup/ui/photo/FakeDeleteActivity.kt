package com.evlavio.clean.app.cleanup.ui.photo

/** Marks the photo page that takes the second banner slot (BaseFunctionActivity's ad choice). */
interface FakeDeleteActivity
