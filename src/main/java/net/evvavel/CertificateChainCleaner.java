package net.evvavel;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Metadata;

import nullness.NonNull2;

@Metadata
public abstract class CertificateChainCleaner {

    @Metadata
    public static final class Companion {
    }

    @NonNull2
    public static final Companion Companion = new Companion();

    @NonNull2
    public abstract List clean(@NonNull2 String hostname, @NonNull2 List chain) throws SSLPeerUnverifiedException;
}
