/*
 * Looks up the owner and registration details for a vehicle number the user types.
 * validateAndSearch upper-cases and checks the number, and prepareSearch then picks a path. Either
 * requestVehicle sends it to a backend database, or the number is split and searchByServer calls
 * fetchFromRto or runFallbackSearch, each chosen by string flags in AppPreferences. Found details
 * are copied into public static fields that SearchDetailsActivity reads once started, and are
 * added to the recent-search list in SyncTimestampStore. A search may show an interstitial ad;
 * adShowing and openDetailsPending let saveResult wait until it closes before opening the details.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.melvara.vehicle.ownerinfo.R;

import unnamed.AnalyticsReporter;
import unnamed.AppActivity;
import unnamed.AppPreferences;
import unnamed.ButtonFormBinding;
import unnamed.HttpRequest;
import unnamed.RequestParams;
import unnamed.ResponseCallback;
import unnamed.SyncTimestampStore;
import unnamed.VehicleDatabaseHelper;
import unnamed.VehicleFetchTask;
import unnamed.ApiClient;

public class SearchActivity extends AppActivity {
    /**
     * Filled from the database reply on the session path of requestVehicle; fieldNo1 and fieldNo2
     * are then passed to fetchFromRto as prefix and digits.
     */
    public static String fieldNo1;
    public static String fieldNo2;
    public static String session;
    public static String tfRegNo1;
    public static String tfRegNo2;
    /**
     * Starts as an empty string; only the session path of requestVehicle replaces it.
     */
    public static String token = "";
    public static String regAt;
    /**
     * regNo down to engineNo hold the latest found vehicle. showDetails or fetchFromRto fill them,
     * and SearchDetailsActivity reads them directly, so they must be set before that screen
     * starts. prepareSearch also sets regNo to the typed number before any lookup.
     */
    public static String regNo;
    public static String ownerName;
    public static String regDate;
    public static String makerModel;
    public static String vehicleClass;
    public static String fuelType;
    public static String chassisNo;
    public static String engineNo = "";
    /**
     * Put into the input box, with all whitespace removed, each time this screen restarts.
     */
    public static String pendingNumber = "";
    /**
     * The number being searched, upper-cased by validateAndSearch and zero-padded there when the
     * district code has one digit.
     */
    public static String vehicleNumber;
    public static boolean isSearching;
    /**
     * Set in onCreate to the screen created most recently.
     */
    public static SearchActivity instance;
    /**
     * numberPrefix and numberDigits come from the split done in prepareSearch and are passed to
     * fetchFromRto by searchByServer.
     */
    public String numberPrefix;
    public String numberDigits;
    public boolean searchStarted = false;
    /**
     * The "details" object of the latest database reply. It is stored before its msg is checked,
     * so it is also set for no-record replies.
     */
    public JSONObject lastDetails;
    // Opens the details screen once a pending interstitial has been closed.
    public AdListener interstitialListener = new AdListener() {
        // Reloads the next interstitial with the app-wide listener so a later search can show one,
        // then clears adShowing. If saveResult deferred the details, they open after a 250 ms
        // delay, and only if the screen is resumed by then.
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            app.interstitialManager.loadInterstitial(app.adListener);
            adShowing = false;
            if (openDetailsPending) {
                openDetailsPending = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isResumed) {
                            openDetails();
                        }
                    }
                }, 250);
            }
        }

        // Marks the ad as showing, so fetchFromRto callbacks still run while the screen is covered
        // and saveResult defers opening the details.
        @Override
        public void onAdOpened() {
            super.onAdOpened();
            adShowing = true;
        }
    };

    /**
     * Views of the button_form layout, bound in onCreate.
     */
    ButtonFormBinding binding;

    /**
     * Number passed in the "favNumber" extra. It prefills the input with whitespace removed, so
     * "MH 12 AB 1234" becomes "MH12AB1234".
     */
    String favNumber;
    boolean adShowing;
    /**
     * Set by saveResult when a result arrives during an ad; onAdClosed consumes it.
     */
    boolean openDetailsPending;

    /**
     * Binds the form, wires the keyboard search key and the search button to validateAndSearch,
     * and creates the API client, the database helper and the banner. apiClient and usageTracker
     * are not declared here, so they come from AppActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.button_form);

        setupToolbar(binding.toolbar, "Find Owner Name");
        // Pan mode moves the window instead of resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Intent i = getIntent();
        favNumber = i.getStringExtra("favNumber");
        if (favNumber != null && !favNumber.isEmpty()) {
            favNumber = favNumber.replaceAll("\\s+", "");
            binding.vehicleNumberInput.setText(favNumber);
        }

        // Only the keyboard's search action is handled, returning true to consume it. Other
        // actions return false and keep their default handling.
        if (binding.vehicleNumberInput != null) {
            binding.vehicleNumberInput
                    .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                                      KeyEvent event) {
                            switch (actionId) {
                                case EditorInfo.IME_ACTION_SEARCH:
                                    // This value is overwritten with an upper-cased copy inside
                                    // validateAndSearch.
                                    vehicleNumber = binding.vehicleNumberInput.getText().toString();
                                    if (binding.vehicleNumberInput != null) {
                                        validateAndSearch();
                                    }
                                    return true;
                                default:
                                    break;
                            }
                            return false;
                        }
                    });
        }
        // Stores this screen in the static field.
        instance = this;

        if (binding.vehicleNumberInput != null) {
            binding.vehicleNumberInput.setSelected(false);
        }

        // The button runs the same validateAndSearch path as the keyboard search key.
        if (binding.searchButton != null) {
            binding.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.vehicleNumberInput != null) {
                        validateAndSearch();
                    }
                }
            });
        }

        // fetchFromRto uses apiClient, so it must exist before any search runs.
        apiClient = new ApiClient(this);
        usageTracker = new VehicleDatabaseHelper(this);
        loadBannerAd();
    }

    /**
     * Hands the placement string and the container view to the inherited two-argument
     * loadBannerAd.
     */
    private void loadBannerAd() {
        loadBannerAd("YOUR_BANNER_PLACEMENT_ID", binding.adContainer);
    }

    /**
     * Returns true without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts p to the configured API URL, except in fallback-only mode. The first flag equal to
     * "true" decides, checked in the order fallbackOnly, rtoSessionEnabled, rtoEnabled,
     * databaseOnly, databaseThenClose, databaseThenFallback. Each POST reply must be a JSON object
     * holding a "details" object with a "msg". "dbsuccess" goes to showDetails. "Registration does
     * not Exist" or "dbfail" leads to the action for that mode. Any other msg value is ignored.
     */
    public void requestVehicle(RequestParams p) {
        // All seven settings must be non-null. If any is null, no request is made and the user is
        // told.
        if (AppPreferences.getInstance().getRtoSessionEnabled() == null || AppPreferences.getInstance().getRtoEnabled() == null || AppPreferences.getInstance().getDatabaseOnly() == null || AppPreferences.getInstance().getDatabaseThenClose() == null || AppPreferences.getInstance().getDatabaseThenFallback() == null || AppPreferences.getInstance().getFallbackOnly() == null || AppPreferences.getInstance().getApiUrl() == null) {
            hideProgress();
            showServerDownDialog();
        } else if (AppPreferences.getInstance().getFallbackOnly().equals("true")) {
            // Fallback-only mode skips the POST entirely.
            runFallbackSearch();
        } else if (AppPreferences.getInstance().getRtoSessionEnabled().equals("true")) {
            // Session mode: on a no-record reply the session values from the reply are kept and an
            // RTO lookup follows.
            HttpRequest h = new HttpRequest();
            h.setTimeout(90000);
            h.post(AppPreferences.getInstance().getApiUrl(), p, new ResponseCallback() {

                @Override
                public void onFailure(int i, Throwable e, String message) {
                    hideProgress();
                    Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String r) {
                    try {
                        // A missing "details" or "msg" key throws JSONException, which shows the
                        // network-error toast below.
                        JSONObject j = new JSONObject(r).getJSONObject("details");
                        lastDetails = j;
                        String s = j.getString("msg");
                        if (s.equals("dbsuccess")) {
                            showDetails(j);
                        } else if (s.equals("Registration does not Exist") || s.equals("dbfail")) {
                            // On this path the session form values are kept in static fields and
                            // the plate's prefix and digits go on to the RTO lookup.
                            fieldNo1 = j.getString("field_no1");
                            fieldNo2 = j.getString("field_no2");
                            session = j.getString("session");
                            tfRegNo1 = j.getString("tf_reg_no1");
                            tfRegNo2 = j.getString("tf_reg_no2");
                            token = j.getString("token");
                            // fieldNo1 is used as the prefix and fieldNo2 as the digits.
                            fetchFromRto(fieldNo1, fieldNo2);
                        }
                    } catch (JSONException e) {
                        hideProgress();
                        e.printStackTrace();
                        Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Any other exception hides the progress and asks the user to restart.
                        hideProgress();
                        showToast("Something went wrong, Please restart app and retry.");
                        e.printStackTrace();
                    }
                }
            });
        } else if (AppPreferences.getInstance().getRtoEnabled().equals("true")) {
            // RTO-only mode: a no-record reply ends the search with a toast and no RTO lookup.
            HttpRequest h = new HttpRequest();
            h.setTimeout(90000);
            h.post(AppPreferences.getInstance().getApiUrl(), p, new ResponseCallback() {

                @Override
                public void onFailure(int i, Throwable e, String message) {
                    hideProgress();
                    Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String r) {
                    try {
                        JSONObject j = new JSONObject(r).getJSONObject("details");
                        lastDetails = j;
                        String s = j.getString("msg");
                        if (s.equals("dbsuccess")) {
                            showDetails(j);
                        } else if (s.equals("Registration does not Exist") || s.equals("dbfail")) {
                            hideProgress();
                            Toast.makeText(SearchActivity.this, "No Registration avialabe for this vehicale", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        hideProgress();
                        e.printStackTrace();
                        Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        hideProgress();
                        showToast("Something went wrong, Please restart app and retry.");
                        e.printStackTrace();
                    }
                }
            });
        } else if (AppPreferences.getInstance().getDatabaseOnly().equals("true")) {
            // Database-only mode: a no-record reply ends with a toast.
            HttpRequest h = new HttpRequest();
            h.setTimeout(90000);
            h.post(AppPreferences.getInstance().getApiUrl(), p, new ResponseCallback() {

                @Override
                public void onFailure(int i, Throwable e, String message) {
                    hideProgress();
                    Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String r) {
                    try {
                        JSONObject j = new JSONObject(r).getJSONObject("details");
                        lastDetails = j;
                        String s = j.getString("msg");
                        if (s.equals("dbsuccess")) {
                            showDetails(j);
                        } else if (s.equals("Registration does not Exist") || s.equals("dbfail")) {
                            hideProgress();
                            Toast.makeText(SearchActivity.this, "Vehicle Details not available in database.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        hideProgress();
                        e.printStackTrace();
                        Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        hideProgress();
                        showToast("Something went wrong, Please restart app and retry.");
                        e.printStackTrace();
                    }
                }
            });
        } else if (AppPreferences.getInstance().getDatabaseThenClose().equals("true")) {
            // Database-then-close mode: a no-record reply shows a toast and closes this screen
            // with finish.
            HttpRequest h = new HttpRequest();
            h.setTimeout(90000);
            h.post(AppPreferences.getInstance().getApiUrl(), p, new ResponseCallback() {

                @Override
                public void onFailure(int i, Throwable e, String message) {
                    hideProgress();
                    Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String r) {
                    try {
                        JSONObject j = new JSONObject(r).getJSONObject("details");
                        lastDetails = j;
                        String s = j.getString("msg");
                        if (s.equals("dbsuccess")) {
                            showDetails(j);
                        } else if (s.equals("Registration does not Exist") || s.equals("dbfail")) {
                            hideProgress();
                            Toast.makeText(SearchActivity.this, "Vehicle Details not available in database, forwarding request", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        hideProgress();
                        e.printStackTrace();
                        Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        hideProgress();
                        showToast("Something went wrong, Please restart app and retry.");
                        e.printStackTrace();
                    }
                }
            });

        } else if (AppPreferences.getInstance().getDatabaseThenFallback().equals("true")) {
            // Database-then-fallback mode: a no-record reply hides the progress, then
            // runFallbackSearch shows it again and runs the fallback lookup.
            HttpRequest h = new HttpRequest();
            h.setTimeout(90000);
            h.post(AppPreferences.getInstance().getApiUrl(), p, new ResponseCallback() {

                @Override
                public void onFailure(int i, Throwable e, String message) {
                    hideProgress();
                    Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String r) {
                    try {
                        JSONObject j = new JSONObject(r).getJSONObject("details");
                        lastDetails = j;
                        String s = j.getString("msg");
                        if (s.equals("dbsuccess")) {
                            showDetails(j);
                        } else if (s.equals("Registration does not Exist") || s.equals("dbfail")) {
                            hideProgress();
                            runFallbackSearch();
                        }

                    } catch (JSONException e) {
                        hideProgress();
                        e.printStackTrace();
                        Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        hideProgress();
                        showToast("Something went wrong, Please restart app and retry.");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Duplicates are detected by reg_no, so a second vehicle of the same owner is kept too. An
     * entry that fails to read counts as no match.
     */
    public boolean isInRecentSearches(JSONObject jo) {

        // The list is reloaded from SyncTimestampStore on every call. If jo has no "reg_no", each
        // comparison throws and is caught, so the result is false and the caller adds the entry.
        JSONArray jArray = SyncTimestampStore.getInstance().getRecentSearches(this);
        for (int i = 0; i < jArray.length(); i++) {
            if (jArray != null) {
                try {
                    if (jArray.getJSONObject(i).getString("reg_no").equals(jo
                            .getString("reg_no"))) {
                        return true;
                    }
                } catch (Exception e) {
                    System.out.println("Exception in recent searches");
                }
            }
        }
        return false;
    }

    /**
     * Adds j to the recent searches if its reg_no is new, copies its fields into the statics,
     * records it in app.tracker and opens the details screen. The recent-search entry is added
     * before the fields are read. So if a key such as "chasi_no" is missing, j may still be
     * stored, only the fields before it are updated, and the toast shows while the progress stays
     * up.
     */
    void showDetails(JSONObject j) {
        if (!isInRecentSearches(j)) {
            SyncTimestampStore.getInstance().addRecentSearch(j, this);
        }
        try {
            regNo = j.getString("reg_no");
            regAt = j.getString("reg_at");
            ownerName = j.getString("owner_name");
            regDate = j.getString("reg_date");
            makerModel = j.getString("maker_model");
            vehicleClass = j.getString("vehicle_class");
            fuelType = j.getString("fuel_type");
            chassisNo = j.getString("chasi_no");
            engineNo = j.getString("engine_no");

            hideProgress();
            app.tracker.addVehicle(regNo, j.toString());

            Intent i = new Intent(SearchActivity.this, SearchDetailsActivity.class);
            startActivity(i);

        } catch (Exception e) {
            Toast.makeText(SearchActivity.this, "Network error, Please try again!", Toast.LENGTH_LONG).show();
        }
    }

    public void noop() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Whole-string match: two letters, two district digits, one to three series letters, one to
     * four digits. "MH12AB1234" matches; "DL3CAB1234" fails here and is caught by
     * isValidPlateOneDigit.
     */
    public boolean isValidPlate(String text) {
        Pattern pattern;
        Matcher matcher;

        String PATTERN = "^[a-z,A-Z]{2}[0-9]{2}[a-z,A-Z]{1,3}[0-9]{1,4}$";

        pattern = Pattern.compile(PATTERN);
        matcher = pattern.matcher(text);
        return matcher.matches();

    }

    /**
     * Checks run in order: network, full plate, one-digit district, then no series letters. The
     * first match starts the search. The upper-cased text replaces vehicleNumber, so "mh12ab1234"
     * is searched as "MH12AB1234".
     */
    public void validateAndSearch() {
        hideKeyboard();
        if (binding.vehicleNumberInput != null) {
            vehicleNumber = binding.vehicleNumberInput.getText().toString().toUpperCase();
            if (!isNetworkAvailable()) {
                Toast.makeText(getApplicationContext(), "No internet connection, please connect your device to internet", Toast.LENGTH_LONG).show();
            } else if (isValidPlate(vehicleNumber)) {
                // A full plate goes to the search unchanged.
                startSearch();
            } else if (isValidPlateOneDigit(vehicleNumber)) {
                // Pad the single-digit district code with a leading zero.
                StringBuilder s = new StringBuilder(vehicleNumber);
                // The zero goes at index 2, right after the two state letters, so "DL3CAB1234"
                // becomes "DL03CAB1234".
                s.insert(2, '0');
                vehicleNumber = s.toString();
                startSearch();
            } else if (isValidPlateNoSeries(vehicleNumber)) {
                // Example "MH121234": two letters and then three to six digits. prepareSearch
                // later splits it into "MH12" and "1234".
                startSearch();
            } else {
                // Input that fails every pattern only shows an error on the field; nothing is
                // searched.
                binding.vehicleNumberInput.setError("Please enter a valid vehicle number");
            }
        }
    }

    /**
     * prefix is the letters-and-district part and digits the trailing digits, as split by
     * prepareSearch or sent back by the database lookup.
     * The reply is read as tagged text, not JSON.
     */
    public void fetchFromRto(String prefix, String digits) {
        // The progress dialog is shown before a possible interstitial, so it stays up under the ad
        // until a reply arrives.
        progressDialog.show();

        maybeShowAd();
        AnalyticsReporter.reportEvent(new CustomEvent("Search Vehicle").putCustomAttribute("Type", "Fas-1"));

        // Asynchronous call. Both callbacks below return early unless the screen is resumed or an
        // ad is showing.
        apiClient.service.searchVehicle(prefix, digits).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Replies that arrive while the screen is not resumed are dropped, unless an
                // interstitial covers it; saveResult then opens the details after the ad.
                if (!isResumed && !adShowing) return;
                // A null body makes string() throw, and the catch below then runs the fallback
                // search.
                progressDialog.dismiss();
                try {
                    String r = response.body().string();
                    // Any reply containing "SUCCESS" anywhere is treated as a found record.
                    if (r.contains("SUCCESS")) {
                        // The tag names differ from the JSON keys: regn_dt fills regDate, maker
                        // fills makerModel, vh_class fills vehicleClass and rto fills regAt. Each
                        // value is taken by the inherited substringBetween.
                        regNo = substringBetween(r, "<reg_no>", "</reg_no>", "<reg_no>".length());
                        ownerName = substringBetween(r, "<owner_name>", "</owner_name>", "<owner_name>".length());
                        regDate = substringBetween(r, "<regn_dt>", "</regn_dt>", "<regn_dt>".length());
                        makerModel = substringBetween(r, "<maker>", "</maker>", "<maker>".length());
                        vehicleClass = substringBetween(r, "<vh_class>", "</vh_class>", "<vh_class>".length());
                        fuelType = substringBetween(r, "<fuel_type>", "</fuel_type>", "<fuel_type>".length());
                        chassisNo = substringBetween(r, "<chasi_no>", "</chasi_no>", "<chasi_no>".length());
                        engineNo = substringBetween(r, "<engine_no>", "</engine_no>", "<engine_no>".length());
                        regAt = substringBetween(r, "<rto>", "</rto>", "<rto>".length());

                        // Uses the same keys that showDetails and the history screen read, so RTO
                        // results and database results are stored alike.
                        JSONObject j = new JSONObject();
                        try {
                            j.put("reg_no", regNo);
                            j.put("reg_at", regAt);
                            j.put("owner_name", ownerName);
                            j.put("reg_date", regDate);
                            j.put("maker_model", makerModel);
                            j.put("vehicle_class", vehicleClass);
                            j.put("fuel_type", fuelType);
                            j.put("chasi_no", chassisNo);
                            j.put("engine_no", engineNo);
                            saveResult(j);
                        } catch (Exception e) {
                            System.out.println("Exception : " + e);
                        }
                    } else {
                        // A reply without "SUCCESS" only shows a toast; the fallback search is not
                        // tried.
                        showToast("Vehicle Details not available in database");
                    }
                } catch (Exception e) {
                    // Failures while reading the reply fall back to runFallbackSearch and are
                    // reported as a "Fail" event.
                    runFallbackSearch();
                    AnalyticsReporter.reportEvent(new CustomEvent("Reponse").putCustomAttribute("Type", "Fail"));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure takes the same fallback as a failure to read the reply.
                if (!isResumed && !adShowing) return;
                runFallbackSearch();
                AnalyticsReporter.reportEvent(new CustomEvent("Reponse").putCustomAttribute("Type", "Fail"));

            }
        });
    }

    /**
     * An ad shows only if the app reports one ready and either adsEnabled is set or nextInt(3)
     * returns 1, a one-in-three chance. adsEnabled is cleared on each show, so later searches
     * depend on the random draw. The listener is set before show so this screen receives the open
     * and close callbacks.
     */
    private void maybeShowAd() {
        if (app.checkAdReady(true) && (app.adsEnabled || app.random.nextInt(3) == 1)) {
            app.adsEnabled = false;
            app.interstitialManager.setInterstitialListener(interstitialListener);
            app.interstitialManager.interstitialAd.show();
        }
    }

    /**
     * Logs a "Success" event and starts the details screen, which reads the statics. The
     * recent-search list is handled by its callers.
     */
    private void openDetails() {
        AnalyticsReporter.reportEvent(new CustomEvent("Reponse").putCustomAttribute("Type", "Success"));
        Intent i = new Intent(SearchActivity.this, SearchDetailsActivity.class);
        startActivity(i);
    }


    // Caches the result and adds it to the recent searches.
    public void saveResult(JSONObject result) {

        // Request values holding the result as a JSON string.
        RequestParams p = new RequestParams();
        p.put("storeindb", "Yes");
        p.put("results", result.toString());

        // The tracker entry is keyed by the static regNo, which fetchFromRto has just set.
        app.tracker.addVehicle(regNo, result.toString());

        // Rebuilt from the statics, so it matches result when called from fetchFromRto.
        JSONObject j = new JSONObject();
        try {
            j.put("reg_no", regNo);
            j.put("reg_at", regAt);
            j.put("owner_name", ownerName);
            j.put("reg_date", regDate);
            j.put("maker_model", makerModel);
            j.put("vehicle_class", vehicleClass);
            j.put("fuel_type", fuelType);
            j.put("chasi_no", chassisNo);
            j.put("engine_no", engineNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same duplicate rule as showDetails: an entry is added only if its reg_no is not in the
        // list yet.
        if (!isInRecentSearches(j)) {
            SyncTimestampStore.getInstance().addRecentSearch(j, this);
        }

        hideProgress();

        // During an ad, opening is deferred to onAdClosed through openDetailsPending.
        if (!adShowing) openDetails();
        else openDetailsPending = true;

    }

    /**
     * Like isValidPlate but with a one-digit district code, for example "DL3CAB1234".
     * validateAndSearch pads the district code before searching.
     */
    public boolean isValidPlateOneDigit(String text) {
        Pattern pattern;
        Matcher matcher;

        String PATTERN = "^[a-z,A-Z]{2}[0-9]{1}[a-z,A-Z]{1,3}[0-9]{1,4}$";
        pattern = Pattern.compile(PATTERN);
        matcher = pattern.matcher(text);
        return matcher.matches();

    }

    /**
     * Two letters, two district digits and one to four more digits, with no series letters, for
     * example "MH121234".
     */
    public boolean isValidPlateNoSeries(String text) {
        Pattern pattern;
        Matcher matcher;

        String PATTERN = "^[a-z,A-Z]{2}[0-9]{2}[0-9]{1,4}$";

        pattern = Pattern.compile(PATTERN);
        matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * Delegates to prepareSearch.
     */
    public void startSearch() {
        prepareSearch();

    }

    public void prepareSearch() {
        searchStarted = true;
        // The typed number stands in for regNo until a result replaces it.
        regNo = vehicleNumber;

        // When useDatabase is "true", the backend is asked first. The number is sent under the key
        // v_email_address along with getfromdb=yes and the two extra settings.
        if (AppPreferences.getInstance().getUseDatabase().equals("true")) {
            progressDialog.show();
            RequestParams p = new RequestParams();
            p.put("v_email_address", vehicleNumber);
            p.put("getfromdb", "yes");
            p.put("extra1", AppPreferences.getInstance().getExtra1());
            p.put("extra2", AppPreferences.getInstance().getExtra2());
            requestVehicle(p);
        } else {
            try {

                // Splits the checked number into letters and digits, for example "MH12AB1234".
                // substring(4) skips state and district and gives "AB1234", keeping digits and
                // spaces leaves "1234", and cutting that many characters off the end leaves
                // "MH12AB".
                String num = vehicleNumber.substring(4);
                // Only digits and spaces remain.
                num = num.replaceAll("[^0-9 ]", "");
                // Removes as many characters from the end as num holds, leaving the
                // letters-and-district prefix.
                String s = vehicleNumber.substring(0, vehicleNumber.length() - num.length());
                numberDigits = num;
                numberPrefix = s;
                searchByServer();
            } catch (Exception e) {
                // Any exception during the split shows "Invalid number" and stops the search.
                Toast.makeText(SearchActivity.this, "Invalid number", Toast.LENGTH_LONG).show();
                hideProgress();
            }

        }
    }

    /**
     * Uses the same missing-setting test as requestVehicle to pick the message. If any setting is
     * null it shows "No Internet Connection."; otherwise it says the RTO server is down. OK only
     * closes the dialog.
     */
    public void showServerDownDialog() {

        AlertDialog.Builder b = new AlertDialog.Builder(SearchActivity.this);
        b.setTitle("Caution...!");
        if (AppPreferences.getInstance().getRtoSessionEnabled() == null || AppPreferences.getInstance().getRtoEnabled() == null || AppPreferences.getInstance().getDatabaseOnly() == null || AppPreferences.getInstance().getDatabaseThenClose() == null || AppPreferences.getInstance().getDatabaseThenFallback() == null || AppPreferences.getInstance().getFallbackOnly() == null || AppPreferences.getInstance().getApiUrl() == null) {
            b.setMessage("No Internet Connection.");
            b.setPositiveButton("OK", null);
            b.create();
            b.show();
        } else {
            b.setMessage("RTO Server is down. Please try again later");
            b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    d.dismiss();
                }
            });
            b.create();
            b.show();
        }
    }

    /**
     * Runs only when useDatabase is not "true". Its flag order differs from requestVehicle: either
     * RTO flag is checked first, and fallbackOnly comes last. So with both fallbackOnly and
     * rtoEnabled set to "true", this path calls fetchFromRto while requestVehicle would run the
     * fallback.
     */
    public void searchByServer() {
        if (AppPreferences.getInstance().getRtoSessionEnabled() == null || AppPreferences.getInstance().getRtoEnabled() == null || AppPreferences.getInstance().getDatabaseOnly() == null || AppPreferences.getInstance().getDatabaseThenClose() == null || AppPreferences.getInstance().getDatabaseThenFallback() == null || AppPreferences.getInstance().getFallbackOnly() == null || AppPreferences.getInstance().getApiUrl() == null) {

            Toast.makeText(SearchActivity.this, "Internet Issue", Toast.LENGTH_LONG).show();
            showServerDownDialog();
        } else if (AppPreferences.getInstance().getRtoSessionEnabled().equals("true") || AppPreferences.getInstance().getRtoEnabled().equals("true")) {

            // Uses the prefix and digits that prepareSearch just split.
            fetchFromRto(numberPrefix, numberDigits);

        } else if (AppPreferences.getInstance().getDatabaseOnly().equals("true")) {

            // Database-only mode has no lookup on this path, so it reports no details and shows
            // the server dialog.
            Toast.makeText(SearchActivity.this, "Vehicle Details not available in database", Toast.LENGTH_LONG).show();
            hideProgress();
            showServerDownDialog();
        } else if (AppPreferences.getInstance().getDatabaseThenClose().equals("true")) {
            // Database-then-close mode only shows a toast here; the screen stays open.
            hideProgress();
            Toast.makeText(SearchActivity.this, "Vehicle Details not available in database", Toast.LENGTH_LONG).show();

        } else if (AppPreferences.getInstance().getFallbackOnly().equals("true") || AppPreferences.getInstance().getDatabaseThenFallback().equals("true")) {
            // If no flag is "true", none of these branches runs and nothing else happens.
            runFallbackSearch();
        }

    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Shows progress, logs a "Norm-1" search event and may show an interstitial, then starts
     * VehicleFetchTask. The task gets the login data, the number, "false", an empty string,
     * deviceId and a timestamp.
     */
    public void runFallbackSearch() {

        progressDialog.show();

        AnalyticsReporter.reportEvent(new CustomEvent("Search Vehicle").putCustomAttribute("Type", "Norm-1"));

        maybeShowAd();

        String loginData = AppPreferences.getInstance().getLoginData();

        // 14-digit timestamp from year to second, formatted with the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        String formattedDate = sdf.format(new Date());

        new VehicleFetchTask(SearchActivity.this).execute(
                loginData,
                vehicleNumber,
                "false",
                "",
                deviceId,
                formattedDate);
    }

    /**
     * pendingNumber starts as an empty string, so while it is unchanged a restart clears the input
     * box.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (pendingNumber != null) {
            pendingNumber = pendingNumber.replaceAll("\\s+", "");
            binding.vehicleNumberInput.setText(pendingNumber);
        }
    }

}
