package network;

import com.quabefen.base.BaseApplication;
import com.quabefen.http.BaseApi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit services on one base URL. Every request carries the logged-in session:
 * the uid and session token as the "uid" and "session" headers (left out while logged out). An
 * answer of HTTP 401 to a request that carried a session tells the application the session expired.
 */
public class ApiClient {
    public static final String HEADER_UID = "uid";
    public static final String HEADER_SESSION = "session";
    public static final int CODE_SESSION_OVERDUE = 401;

    private static ApiClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;
    private volatile long uid;
    private volatile String token;

    private ApiClient(long uid, String token, String baseUrl, Converter.Factory converterFactory) {
        this.uid = uid;
        this.token = token;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new SessionInterceptor())
            .build();
        retrofit = new Retrofit.Builder()
            .baseUrl(this.baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * The one client for this base URL; a call with another base URL replaces it.
     */
    public static synchronized ApiClient getInstance(long uid, String token, String baseUrl, Converter.Factory converterFactory) {
        String normalized = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        if (instance == null || !instance.baseUrl.equals(normalized)) {
            instance = new ApiClient(uid, token, normalized, converterFactory);
        } else {
            instance.setCredentials(uid, token);
        }
        return instance;
    }

    /**
     * The client made by the last getInstance.
     */
    public static synchronized ApiClient current() {
        if (instance == null) {
            throw new IllegalStateException("ApiClient not created yet");
        }
        return instance;
    }

    public BaseApi getApi() {
        return getService(BaseApi.class);
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    public void setCredentials(long uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    private class SessionInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String session = token;
            boolean signed = uid > 0 && session != null && !session.isEmpty();
            if (signed) {
                request = request.newBuilder()
                    .header(HEADER_UID, String.valueOf(uid))
                    .header(HEADER_SESSION, session)
                    .build();
            }
            okhttp3.Response response = chain.proceed(request);
            if (signed && response.code() == CODE_SESSION_OVERDUE && BaseApplication.getInstance() != null) {
                BaseApplication.getInstance().onSessionOverdue();
            }
            return response;
        }
    }
}
