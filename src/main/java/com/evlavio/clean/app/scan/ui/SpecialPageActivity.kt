package com.evlavio.clean.app.scan.ui

/** Marks a tool page that reports no page-show event of its own. */
interface SpecialPageActivity
