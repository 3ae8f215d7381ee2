/*
 * Builds the app's single API client and the helpers used to inspect requests. The constructor
 * wires an OkHttp client (10 MB disk cache, 20-second connect and read timeouts, header and
 * logging interceptors) into Retrofit with scalar and Gson converters and an RxJava call adapter,
 * then creates the NMApiService proxy from it. getInstance lazily creates one shared instance. The
 * static helpers turn a request body into a decoded string and classify media types by type or
 * subtype.
 */
package com.syradex.one.api;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.syradex.one.app.MyApp;
import com.syradex.one.utils.JsonUtils;
import com.syradex.one.utils.NetWorkUtils;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.UrlEncoderUtils;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NMApiRetrofit {
    /**
     * The API host. The system property "api.base.url" points the app at another server, such as
     * one on this machine.
     */
    private static final String BASE_URL = System.getProperty("api.base.url", "https://api.app.example");
    private NMApiService mApiService;
    private OkHttpClient mClient;
    /**
     * volatile makes the instance written inside the lock visible to threads doing the first,
     * unlocked null check.
     */
    private static volatile NMApiRetrofit mApiRetrofit;
    private final Retrofit mRetrofit;

    public NMApiRetrofit() {
        // Cached responses live in a "responses" subdirectory of the app cache dir.
        File file = new File(MyApp.getContext().getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes, the maximum size of the disk cache.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(file, cacheSize);

        // Interceptors run in the order added, so the header interceptor builds the final request
        // before the logging interceptor sends and logs it.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(mHeaderInterceptor)
                .addInterceptor(mLogInterceptor)
                .cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();
        mApiService = mRetrofit.create(NMApiService.class);

    }

    public static NMApiRetrofit getInstance() {
        if (mApiRetrofit == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (Object.class) {
                if (mApiRetrofit == null) {
                    mApiRetrofit = new NMApiRetrofit();
                }
            }
        }
        return mApiRetrofit;
    }

    public NMApiService getApiService() {
        return mApiService;
    }


    /**
     * 设置缓存
     */
    private Interceptor mCacheInterceptor = chain -> {
        // When offline, the request is forced to the cache: max-age 0 with max-stale 365 days lets
        // any stored response up to a year old be served.
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        cacheBuilder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl = cacheBuilder.build();

        Request request = chain.request();
        if (!NetWorkUtils.isNetworkAvailable(MyApp.getContext())) {
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        // Network state is checked again after the call, so the response's Cache-Control reflects
        // the state when it returns.
        Response originalResponse = chain.proceed(request);
        if (NetWorkUtils.isNetworkAvailable(MyApp.getContext())) {
            int maxAge = 0;
            // max-age=0 means a stored copy must be revalidated before reuse while online.
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public ," + "max-age=" + maxAge)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, so offline a cached copy up to 28 days stale
            // is accepted.
            int maxStale = 60 * 60 * 24 * 28;
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    };

    /**
     * 打印返回的json数据拦截器
     */
    private Interceptor mLogInterceptor = chain -> {
        Request request = chain.request();
        // The timing brackets proceed, so it covers later interceptors and the network round trip.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and consumes it; a body can be read once only.
        String result = response.body().string();
        KLog.i("----------Request Start----------------");
        KLog.i("| " + request.toString());
        KLog.json("| Response:" + result);
        KLog.i("----------Request End:" + (t2 - t1) + "毫秒" + "----------");
        // The body is rebuilt from the read string with the original media type so Retrofit's
        // converter can still read it.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, result))
                .build();
    };


    /**
     * 设置头
     */
    private Interceptor mHeaderInterceptor = chain -> {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so headers already set by the service method stay and these are added
        // alongside.
        builder.addHeader("Cache-Control", "max-age=0");
        builder.addHeader("Upgrade-Insecure-Requests", "1");
        builder.addHeader("X-Requested-With", "XMLHttpRequest");
        builder.addHeader("X-FROM", "android");
        builder.addHeader("from", "android");

        // The token comes from stored preferences; with none stored, the token header is left off.
        String token = SpUtils.getString("$APP_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("x-lekaimusic-token", token);
        }
        // Only GET requests to the API host get the extra from query parameter; addQueryParameter
        // appends, so an existing from parameter is kept.
        if (chain.request().url().toString().contains(BASE_URL) && chain.request().method().equals("GET")) {
            builder.url(chain.request().url().newBuilder().addQueryParameter("from", "andriod").build());
        }


        return chain.proceed(builder.build());
    };


    /**
     * 请求参数解析
     */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        // Returns "" for requests without a body; otherwise writes the body into an okio Buffer
        // and reads it back as text.
        try {
            Request newRequest = request.newBuilder()
                    .build();
            RequestBody body = newRequest.body();
            if (body == null) return "";
            Buffer requestBuffer = new Buffer();
            body.writeTo(requestBuffer);
            // UTF-8 is the fallback when the content type is missing or names no charset.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String params = requestBuffer.readString(charset);
            if (UrlEncoderUtils.hasUrlEncoded(params)) {
                // URLDecoder takes a charset name, so convertCharset turns the Charset into one
                // first.
                params = URLDecoder.decode(params, convertCharset(charset));
            }
            params = JsonUtils.toJson(params);
            return params;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is reported inside the returned string rather than thrown.
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }


    /**
     * True if any one check matches. For "application/json; charset=utf-8" the type is
     * application, but the subtype contains json, so isJson makes it parseable.
     */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null || mediaType.type() == null) return false;
        if (isText(mediaType)) return true;
        if (isPlain(mediaType)) return true;
        if (isJson(mediaType)) return true;
        if (isForm(mediaType)) return true;
        if (isHtml(mediaType)) return true;
        if (isXml(mediaType)) return true;
        return false;
    }

    public static boolean isText(MediaType mediaType) {
        if (mediaType != null && mediaType.type() != null) {
            // Only this check looks at the top-level type, so text/anything matches whatever its
            // subtype.
            return mediaType.type().equals("text");
        }
        return false;
    }

    public static boolean isPlain(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("plain");
        }
        return false;
    }

    public static boolean isJson(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            // Substring matching also accepts suffixed subtypes, such as vnd.api+json.
            return mediaType.subtype().toLowerCase().contains("json");
        }
        return false;
    }

    public static boolean isXml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("xml");
        }
        return false;
    }

    public static boolean isHtml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("html");
        }
        return false;
    }

    public static boolean isForm(MediaType httpMediaType) {
        if (httpMediaType != null && httpMediaType.subtype() != null) {
            return httpMediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
        }
        return false;
    }

    /**
     * Returns the text between the first "[" and the last character when a "[" is present, else
     * the whole string; for "[UTF-8]", i = 0 and substring(1, 6) gives "UTF-8". charset must not
     * be null.
     */
    public static String convertCharset(Charset charset) {
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }


}
