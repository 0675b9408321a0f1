/*
 * Declares the reporting operations a backend must offer: setup with an application, channel and
 * callback, plus logging of generic events, purchases, revenue and ad impressions.
 */
package statistics;

import android.app.Application;

import androidx.annotation.NonNull;

import callback.ValueCallback;

import java.util.Map;

import kotlin.Metadata;

public interface ReportApi {
    void logRevenue(@NonNull String eventName, double revenue, @NonNull String currency);

    void init(@NonNull Application application, @NonNull String channel, @NonNull ValueCallback callback);

    void logPurchase(@NonNull String productId, double price, @NonNull String currency, @NonNull String orderId, @NonNull String purchaseToken);

    void logAdRevenue(double revenue, @NonNull String currency);

    void logEvents(@NonNull Map params);

    void logAdImpression(double revenue, @NonNull String currency, @NonNull Map params);

    /**
     * An empty nested class carrying Kotlin metadata; it declares no members.
     */
    @Metadata
    public final class DefaultImpls {
    }

}
