/*
 * Another empty final class whose sole content is the Kotlin Metadata annotation.
 */
package com.evlavio.clean.app.tool;

import kotlin.Metadata;

@Metadata
public final class ToolAnnotationHolderAlt {}
