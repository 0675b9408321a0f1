/*
 * Builds one analytics report as a URL-encoded query string of event fields plus device, app and
 * locale details, encrypts it with DES, Base64-encodes it and sends it as the data parameter of a
 * GET to StatsTracker.baseUrl. ReportQueue calls isFinished on its worker thread and drops the
 * task only when it returns true, so a false result means the same report is retried later. The
 * three constructors differ only in payload: none, one value, or a numbered list of items. When
 * reportCache is set, the outcome is also written to preferences under keys chosen by action and
 * type.
 */
package statistics;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.evlavio.clean.lib.BuildConstants;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.DeviceIdUtils;

import http.HttpClientHolder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import prefs.PreferenceFiles;
import attribution.NewUserCooldown;

/**
 * A single report whose isFinished does a blocking network send, so it must run off the main
 * thread, as ReportQueue arranges.
 */
public class NormalReportTask extends ReportTask {

    public final String action;
    public final String type;
    public final boolean reportCache;
    /**
     * value and items are alternative payloads: when value is non-empty it is appended and items
     * are ignored.
     */
    public String value;
    public String[] items;

    public NormalReportTask(String action, String type, boolean reportCache) {
        this.action = action;
        this.type = type;
        this.reportCache = reportCache;
    }

    public NormalReportTask(String action, String type, String value, boolean reportCache) {
        this.action = action;
        this.type = type;
        this.value = value;
        this.reportCache = reportCache;
    }

    /**
     * Used for multi-parameter events; each element becomes a numbered query field, so element
     * order matters.
     */
    public NormalReportTask(String action, String type, String[] items, boolean reportCache) {
        this.action = action;
        this.type = type;
        this.reportCache = reportCache;
        this.items = items;
    }

    /**
     * Sends the report and returns whether the server answered with a 2xx status; any local
     * failure returns false and leaves the task queued.
     */
    @Override
    public final boolean isFinished() {

        boolean success = false;
        String queryString;

        String s_type = this.type;
        String at = this.action;
        String atr = this.value;

        // With no endpoint configured nothing is sent or cached, and returning false keeps the
        // task in the queue until StatsTracker.baseUrl is set.
        if (TextUtils.isEmpty(StatsTracker.baseUrl)) {
            Logger.info("NormalType", "打点链接为空，不打点，返回");
            return success;
        }

        try {
            // Every field value except the integer appver goes through URLEncoder with UTF-8, so
            // spaces or separators in brand or model cannot break the query; area is a fixed
            // value.
            StringBuilder builder = new StringBuilder();
            builder.append("action=");
            builder.append(URLEncoder.encode(at, "UTF-8"));
            builder.append("&appver=");
            builder.append(StatsTracker.appVersion);
            builder.append("&brand=");
            builder.append(URLEncoder.encode(Build.BRAND, "UTF-8"));
            builder.append("&channel=");
            builder.append(URLEncoder.encode(StatsTracker.channel, "UTF-8"));
            builder.append("&mid=");
            builder.append(URLEncoder.encode(DeviceIdUtils.getUserId(), "UTF-8"));
            builder.append("&model=");
            builder.append(URLEncoder.encode(Build.MODEL, "UTF-8"));
            builder.append("");
            builder.append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            builder.append("&sdk_int=");
            builder.append(URLEncoder.encode(Build.VERSION.SDK_INT + "", "UTF-8"));
            builder.append("&type=");
            builder.append(URLEncoder.encode(s_type, "UTF-8"));
            builder.append("&area=");
            builder.append(URLEncoder.encode("apse", "UTF-8"));
            builder.append("&lang=");
            builder.append(URLEncoder.encode(BuildConstants.language, "UTF-8"));
            builder.append("&user_country=");
            builder.append(URLEncoder.encode(BuildConstants.country, "UTF-8"));
            builder.append("&attribution=");
            builder.append(
                URLEncoder.encode(NewUserCooldown.getUserSource(), "UTF-8")
            );
            if (!TextUtils.isEmpty(atr)) {
                builder.append("").append(URLEncoder.encode(atr, "UTF-8"));
            } else if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    builder.append("&" + (i + 1) + "=");
                    builder.append(URLEncoder.encode(items[i], "UTF-8"));
                }
            }
            String attr_ext = "";
            if (!TextUtils.isEmpty(attr_ext)) {
                builder.append("&");
                builder.append(attr_ext);
            }
            queryString = builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            queryString = null;
        }

        String key = "";
        // 加密
        byte[] mesBytes = queryString.getBytes();
        byte[] encrypted = null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);

            // With ECB and PKCS5 padding the ciphertext length is the message length rounded up to
            // a multiple of 8 bytes, with a full extra block when it is already aligned; a failure
            // here is only logged and leaves encrypted null.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encrypted = cipher.doFinal(mesBytes);
        } catch (Throwable e) {
            Logger.logDebug("", e.getMessage());
        }

        // Base64
        String b64Str = "";
        try {
            b64Str = android.util.Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Throwable e) {
            Logger.log(Logger.LogLevel.DEBUG, null, "", e);
        }

        String url = StatsTracker.baseUrl + "?data=" + b64Str;
        Logger.info("NormalType", "NormalType url :" + url);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        Response response = null;
        try {
            // If encryption or encoding failed, b64Str is still empty; throwing here skips the
            // network call and lands in the catch below, so the report counts as failed.
            if (b64Str.isEmpty()) {
                throw new IOException("The report could not be encrypted");
            }
            // The OkHttp client is shared through HttpClientHolder and created lazily on first
            // use, so later reports reuse it.
            if (HttpClientHolder.client == null) {
                HttpClientHolder.client = new OkHttpClient();
            }
            OkHttpClient client = HttpClientHolder.client;
            Call call = new RealCall(client, request, false);
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (response != null) {
            success = response.isSuccessful();
        }

        // When created through StatsTracker, reportCache is true only for app_env events with
        // action app_new_install, app_open or update; the branches below pick what to store by
        // action and type.
        if (this.reportCache) {
            DateFormat format;
            Date date;
            // For action "service", value is expected to be a yyyy-MM-dd date; if it cannot be
            // parsed, the current time is stored instead, since date was preset to now.
            if (TextUtils.equals("service", at)) {
                if (success) {
                    format = (DateFormat) (new SimpleDateFormat("yyyy-MM-dd"));
                    date = new Date();

                    try {
                        date = format.parse(atr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A success stores the report day's timestamp and resets the failure timestamp
                    // to 0.
                    PreferenceFiles.putLong("sp_report_daily_notify_succ_timestamp", null, date.getTime());
                    PreferenceFiles.putLong("sp_report_daily_notify_failed_timestamp", null, 0L);
                } else {
                    format = (DateFormat) (new SimpleDateFormat("yyyy-MM-dd"));
                    date = new Date();

                    try {
                        date = format.parse(atr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A failure only updates the failure timestamp and leaves the last success in
                    // place.
                    PreferenceFiles.putLong("sp_report_daily_notify_failed_timestamp", null, date.getTime());
                }
            } else {
                if (TextUtils.equals("app_env", s_type) && TextUtils.equals("app_version_link", at)) {
                    if (!success) {
                        // On failure the items are joined with ";" and the trailing separator
                        // dropped, e.g. {"1.2", "1.3"} is stored as "1.2;1.3"; success clears the
                        // cache.
                        StringBuilder builder = (new StringBuilder());
                        String[] array = this.items;
                        int len = array.length;

                        for (int j = 0; j < len; ++j) {
                            builder.append(array[j]);
                            builder.append(";");
                        }

                        if (builder.length() > 0) {
                            PreferenceFiles.putString("key_version_cache", builder.substring(0, builder.length() - 1), null);
                        }
                    } else {
                        PreferenceFiles.putString("key_version_cache", "", null);
                    }
                } else {
                    // Any other action stores its success flag under a per-action key, e.g. action
                    // app_open writes sp_cache_report_prefix_app_open.
                    PreferenceFiles.putBoolean("sp_cache_report_prefix_" + at, null, success);
                }
            }
        }

        // Closing the response releases its resources; errors while closing are ignored because
        // the result is already decided.
        if (response != null && response.body() != null) {
            try {
                response.close();
            } catch (Throwable e) {
            }
        }
        return success;
    }
}
