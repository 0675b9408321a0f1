package com.evlavio.clean.lib.mvi;

import kotlin.Metadata;

/**
 * Marker interface with no methods for implementers to provide.
 */
@Metadata
public interface MviState {
}
