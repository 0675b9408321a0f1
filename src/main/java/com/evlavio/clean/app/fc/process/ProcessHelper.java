package com.evlavio.clean.app.fc.process;

import kotlin.Metadata;

@Metadata
public final class ProcessHelper {
}
