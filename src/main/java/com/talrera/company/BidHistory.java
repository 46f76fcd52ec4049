/*
 * Shows a user's bet history grouped by date, with a spinner that filters by market; both the
 * market list and the bets come from the server through POST requests. onCreate first requests
 * bets with no market chosen and then requests the market list. When the market list returns it
 * fills the spinner, and each spinner choice sends a new bet request with that entry's market,
 * type and timing. marketNames and models are rebuilt together, so a spinner position indexes the
 * matching model. A market passed in the starting intent goes with every market request and stands
 * in for the spinner's placeholder in bet requests.
 */
package com.talrera.company;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidHistory extends AppCompatActivity {
    private Spinner markets;
    /**
     * Used only by loadMarkets; loadBets builds its own address from the same prefix.
     */
    String url = constant.prefix + "getAllMarkets.php";
    /**
     * Spinner labels, kept the same length and order as models.
     */
    ArrayList<String> marketNames = new ArrayList<>();
    /**
     * Index 0 is always the placeholder added in loadMarkets, and every later entry matches the
     * label at the same index in marketNames.
     */
    ArrayList<MarketListModel> models = new ArrayList<>();
    ViewDialog progressDialog;
    private RecyclerView recycler;
    private ImageView back;
    private BottomNavigationView bottomBar;
    /**
     * Empty means that no market came with the intent; both getParams methods call equals on it,
     * so it has to stay non-null.
     */
    String marketName="";
    private ImageView loadView;
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);
        // One queue serves the screen's loads and is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        initViews();
        bottomBar.setOnNavigationItemSelectedListener(navListener);
        if (getIntent().hasExtra("market")){
            marketName = getIntent().getStringExtra("market");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        markets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder model, and loadBets treats a null or "Select
                // Market" name as no market chosen.
                loadBets(models.get(position).getMarket_name(), models.get(position).getMarket_type(), models.get(position).getTiming());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // This is the first load. A null market stands for the placeholder, so a market extra is
        // asked for as in getParams, and otherwise an empty market and type are sent.
        loadBets(null,null,null);
        loadMarkets();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.home:
                            startActivity(new Intent(BidHistory.this, Home.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case R.id.charts:
                            // The charts item opens Home with switch=chart rather than a separate
                            // screen.
                            startActivity(new Intent(BidHistory.this, Home.class).putExtra("switch", "chart").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case R.id.wallet:
                            startActivity(new Intent(BidHistory.this, wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case R.id.feed:
                            new Feed();
                            break;
                    }
                    // Returning true for every item marks the tapped item as selected.
                    return true;
                }
            };


    private void loadMarkets() {
        // One dialog serves both loads, so no answer leaves another load's dialog showing.
        if (progressDialog == null)
            progressDialog = new ViewDialog(BidHistory.this);
        progressDialog.showDialog();

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response

                        Log.e("resm", response);

                        progressDialog.hideDialog();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);

                            // Both lists are cleared and rebuilt together with the placeholder
                            // first, so a repeat load does not duplicate entries, and spinner
                            // index i still matches models.get(i).
                            marketNames.clear();
                            models.clear();
                            marketNames.add("Select Market");
                            // The placeholder model stands for "Select Market" and has no setters
                            // called on it.
                            models.add(new MarketListModel());
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");
                            for (int i = 0; jsonArray.length() > i; i++) {
                                MarketListModel model = new MarketListModel();

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                model.setMarket_name(jsonObject.getString("market"));
                                model.setMarket_type(jsonObject.getString("type"));

                                // For a starline entry with market "A" and close "12:00", the
                                // label is "A - 12:00" and the close time becomes the model's
                                // timing; other types get a plain label and no timing.
                                if (jsonObject.getString("type").equals("starline")) {
                                    model.setTiming(jsonObject.getString("close"));
                                    marketNames.add(jsonObject.getString("market") + " - " + jsonObject.getString("close"));

                                } else {
                                    marketNames.add(jsonObject.getString("market"));
                                }
                                models.add(model);
                            }
                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(BidHistory.this, R.layout.simple_spinner_item, marketNames);
                            // A new adapter is set each time, so the spinner shows the rebuilt
                            // list.
                            markets.setAdapter(spinnerArrayAdapter);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            progressDialog.hideDialog();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        error.printStackTrace();
                        progressDialog.hideDialog();
                        // Only this load tells the user about a network failure; a failed bet load
                        // just hides the dialog.
                        Toast.makeText(BidHistory.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                // The stored mobile number goes with both requests; when none is stored, the value
                // put here is null.
                params.put("mobile", getSharedPreferences(constant.prefs, MODE_PRIVATE).getString("mobile", null));

                // The market from the intent is added only when one was given.
                if (!marketName.equals("")){
                    params.put("market", marketName);
                }
                return params;
            }
        };

        // Volley gets an initial timeout of 0 together with its default retry count and backoff
        // multiplier; loadBets uses the same policy.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);

    }
    private void loadBets(String market,String type,String timing) {
        // One dialog serves both loads, so no answer leaves another load's dialog showing.
        if (progressDialog == null)
            progressDialog = new ViewDialog(BidHistory.this);
        progressDialog.showDialog();

        StringRequest postRequest = new StringRequest(Request.Method.POST, constant.prefix+"getMarketBets.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response

                        Log.e("resm", response);

                        progressDialog.hideDialog();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);

                           // dates and betsByDate are parallel lists: dates.get(i) is the heading for
                           // the bets in betsByDate.get(i).
                           ArrayList<String> dates = new ArrayList<>();
                            ArrayList<ArrayList<BetHistoryModel>> betsByDate = new ArrayList<>();
                            // Without a "dates" key both lists stay empty, and an empty adapter
                            // still replaces the one shown before.
                            if (jsonObject1.has("dates")){
                                JSONArray jsonArray = jsonObject1.getJSONArray("dates");
                                for (int i = 0; jsonArray.length() > i; i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    dates.add(jsonObject.getString("date"));
                                    // This local list hides the activity's models field and holds
                                    // the bets for one date only.
                                    ArrayList<BetHistoryModel>models = new ArrayList<>();
                                    // Each date string is also a top-level key that holds that
                                    // day's bets, so for dates [{"date":"d1"}] the bets come from
                                    // the array under "d1".
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray(jsonObject.getString("date"));
                                    for (int j=0;j<jsonArray1.length();j++){
                                        BetHistoryModel model = new BetHistoryModel();
                                        JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                                        model.setMarket(jsonObject2.getString("bazar"));
                                        model.setAmount(jsonObject2.getString("amount"));
                                        model.setBet(jsonObject2.getString("number"));
                                        model.setStatus(jsonObject2.getString("status"));
                                        model.setTime(jsonObject2.getString("time"));
                                        // The raw object is kept because AdapterBetSingle's popup
                                        // reads created_at, amount, number, game and bazar
                                        // straight from it.
                                        model.setJsonObject(jsonObject2);
                                        Log.e("ss",jsonObject2.getString("amount"));
                                        models.add(model);
                                    }
                                    betsByDate.add(models);
                                }
                            }
                            // A grid with a span count of 1 lays the date groups out as a single
                            // column.
                            recycler.setLayoutManager(new GridLayoutManager(BidHistory.this, 1));
                            recycler.setAdapter(new AdapterBetHistory(BidHistory.this, betsByDate,dates));
                            // The loading view is hidden only after a response parses; after a
                            // parse or network error it stays visible.
                            loadView.setVisibility(View.GONE);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            progressDialog.hideDialog();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        error.printStackTrace();
                        progressDialog.hideDialog();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                params.put("mobile", getSharedPreferences(constant.prefs, MODE_PRIVATE).getString("mobile", null));
                // With an intent market and no real spinner choice (the first load or the
                // placeholder), the request is fixed to that market as a starline with an empty
                // timing, and the return skips the general rules below.
                if (!marketName.equals("")){
                    if (market==null || market.equals("Select Market")) {
                        params.put("market", marketName);
                        params.put("type", "starline");
                        params.put("timing", "");
                        return params;
                    }
                }
                // Without an intent market, the placeholder or a null name sends an empty market.
                if (market==null || market.equals("Select Market")) {
                    params.put("market", "");
                }
                else {
                    params.put("market", market);
                    Log.e("market",market);
                }


                // A null type, as on the first load, is sent as an empty string.
                if (type==null) {
                    params.put("type", "");
                }else {params.put("type",type);
                    Log.e("type",type);
                }

                // Timing is sent only for starline, so a choice of type "starline" with timing
                // "10:00" sends market, type starline and timing 10:00, while other types send no
                // timing key.
                if (type!=null && type.equals("starline")) {
                    params.put("timing",timing);
                    Log.e("timing",timing);
                }

                return params;
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatchers, so no queued request is processed after the
        // screen is destroyed.
        requestQueue.stop();
    }

    /**
     * Must run in onCreate before the listeners are set and before either load, since those steps
     * use the fields it fills.
     */
    private void initViews() {
        back = findViewById(R.id.back);
        markets = findViewById(R.id.markets);
        recycler = findViewById(R.id.recycler);
        loadView = findViewById(R.id.load_view);
        bottomBar = findViewById(R.id.bottom_bar);
    }

}
