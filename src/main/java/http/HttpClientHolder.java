package http;

import okhttp3.OkHttpClient;

/** The OkHttp client shared by the report tasks, made on first use. */
public class HttpClientHolder {
    public static OkHttpClient client;
}
