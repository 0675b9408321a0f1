package net.evvavel;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.l0_2;

import nullness.NonNull2;

@l0_2
public abstract class CertificateChainCleaner {

    @l0_2
    public static final class Companion {
    }

    @NonNull2
    public static final Companion Companion = new Companion();

    @NonNull2
    public abstract List clean(@NonNull2 String hostname, @NonNull2 List chain) throws SSLPeerUnverifiedException;
}
