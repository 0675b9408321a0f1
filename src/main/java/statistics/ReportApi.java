package statistics;

import android.app.Application;

import annotations.NonNull2;

import callback.ValueCallback;

import java.util.Map;

import kotlin.Metadata;

public interface ReportApi {
    void logRevenue(@NonNull2 String eventName, double revenue, @NonNull2 String currency);

    void init(@NonNull2 Application application, @NonNull2 String channel, @NonNull2 ValueCallback callback);

    void logPurchase(@NonNull2 String productId, double price, @NonNull2 String currency, @NonNull2 String orderId, @NonNull2 String purchaseToken);

    void logAdRevenue(double revenue, @NonNull2 String currency);

    void logEvents(@NonNull2 Map params);

    void logAdImpression(double revenue, @NonNull2 String currency, @NonNull2 Map params);

    @Metadata
    public final class DefaultImpls {
    }

}
