package com.evlavio.clean.app.tool;

import kotlin.l0_2;

@l0_2
public final class ToolAnnotationHolderAlt {}
