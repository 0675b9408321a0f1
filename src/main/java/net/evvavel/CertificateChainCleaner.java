/*
 * Abstract contract that turns a hostname's peer certificate chain into a cleaned list, reporting
 * an unverifiable peer with SSLPeerUnverifiedException. The shared Companion instance has no
 * members.
 */
package net.evvavel;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract class CertificateChainCleaner {

    @Metadata
    public static final class Companion {
    }

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public abstract List clean(@NotNull String hostname, @NotNull List chain) throws SSLPeerUnverifiedException;
}
