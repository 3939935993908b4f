package unnamed;

import android.os.AsyncTask;

import com.melvara.vehicle.ownerinfo.ui.activity.SearchActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fallback lookup: posts the number to the server's "fallback" path under the api_url
 * setting. A found vehicle fills SearchActivity's result fields and goes to saveResult; a failed
 * request or an unknown number shows the server-down dialog. Arguments in order: login data,
 * vehicle number, two values the server does not use, device id, and the request time.
 */
public class VehicleFetchTask extends AsyncTask<String, Void, String> {
    private final SearchActivity activity;

    public VehicleFetchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... args) {
        FormBody.Builder form = new FormBody.Builder().add("vno", args[1]);
        if (args[0] != null) {
            form.add("login_data", args[0]);
        }
        if (args[4] != null) {
            form.add("device_id", args[4]);
        }
        form.add("time", args[5]);
        Request request = new Request.Builder()
                .url(AppPreferences.getInstance().getApiUrl() + "fallback")
                .post(form.build())
                .build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(90, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                SearchActivity.regNo = json.getString("reg_no");
                SearchActivity.regAt = json.getString("reg_at");
                SearchActivity.ownerName = json.getString("owner_name");
                SearchActivity.regDate = json.getString("reg_date");
                SearchActivity.makerModel = json.getString("maker_model");
                SearchActivity.vehicleClass = json.getString("vehicle_class");
                SearchActivity.fuelType = json.getString("fuel_type");
                SearchActivity.chassisNo = json.getString("chasi_no");
                SearchActivity.engineNo = json.getString("engine_no");
                activity.saveResult(json);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.hideProgress();
        activity.showServerDownDialog();
    }
}
