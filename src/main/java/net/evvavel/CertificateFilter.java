/*
 * Single-method interface that takes a certificate and returns a certificate or null, as its
 * nullability annotations declare.
 */
package net.evvavel;

import java.security.cert.X509Certificate;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface CertificateFilter {

    @Nullable
    X509Certificate filter(@NotNull X509Certificate cert);
}
