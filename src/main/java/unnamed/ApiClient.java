package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The RTO lookup service on the server that the api_url setting names. Replies are read as text
 * and delivered on the main thread.
 */
public class ApiClient {

    /** The RTO lookup: the plate as its letter-and-district prefix and its trailing digits. */
    public interface Service {
        @GET("rto")
        Call<ResponseBody> searchVehicle(@Query("prefix") String prefix,
                                         @Query("digits") String digits);
    }

    /** Null while the settings hold no api url; the screens search only once it is set. */
    public final Service service;

    public ApiClient(Context context) {
        String url = AppPreferences.getInstance().getApiUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        service = url == null ? null : new Retrofit.Builder()
                .baseUrl(url)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build()
                .create(Service.class);
    }
}
