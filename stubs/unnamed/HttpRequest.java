// Stand-in for the async HTTP client library: a form POST handed on to OkHttp, with the reply
// delivered to the ResponseCallback on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private int timeout = 10000;

    /** Connect, read and write timeout in milliseconds. */
    public void setTimeout(int ms) {
        timeout = ms;
    }

    /** Posts params as a form to url; the callback runs on the main thread. */
    public void post(String url, RequestParams params, final ResponseCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).post(params.toFormBody()).build();
        } catch (RuntimeException e) {
            deliverFailure(main, callback, 0, e, e.getMessage());
            return;
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(main, callback, 0, e, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliverFailure(main, callback, code, e, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliverFailure(main, callback, code,
                            new IOException("HTTP " + code), body);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    private static void deliverFailure(Handler main, final ResponseCallback callback,
                                       final int code, final Throwable e, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, e, message);
            }
        });
    }
}
