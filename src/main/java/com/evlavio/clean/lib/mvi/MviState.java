package com.evlavio.clean.lib.mvi;

import kotlin.l0_2;

/**
 * Marker interface with no methods for implementers to provide.
 */
@l0_2
public interface MviState {
}
