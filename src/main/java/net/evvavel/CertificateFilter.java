package net.evvavel;

import java.security.cert.X509Certificate;

import kotlin.l0_2;

import nullness.NonNull2;
import nullness.Nullable2;

@l0_2
public interface CertificateFilter {

    @Nullable2
    X509Certificate filter(@NonNull2 X509Certificate cert);
}
