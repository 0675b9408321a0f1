package net.evvavel;

import java.security.cert.X509Certificate;

import kotlin.Metadata;

import nullness.NonNull2;
import nullness.Nullable2;

@Metadata
public interface CertificateFilter {

    @Nullable2
    X509Certificate filter(@NonNull2 X509Certificate cert);
}
