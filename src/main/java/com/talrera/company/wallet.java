/*
 * Posts the stored mobile number to getTransactions.php and fills the list with one
 * AdapterTransactionSingle row per entry of the answer's data array. onCreate must find the
 * recycler before loadTransactions runs, because the response callback sets the adapter on that
 * field. A modal progress dialog covers the screen from the moment the request is made until the
 * answer or the error arrives.
 */
package com.talrera.company;

import android.os.Bundle;
import android.util.Log;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the signed-in user's wallet transactions.
 */
public class wallet extends AppCompatActivity {
    ViewDialog progressDialog;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        recycler = findViewById(R.id.recycler);
        loadTransactions();
    }

    /**
     * Loads the transactions into the list.
     */
    private void loadTransactions() {
        // Both callbacks read this field, so they dismiss the dialog shown here.
        progressDialog = new ViewDialog(wallet.this);
        progressDialog.showDialog();

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        StringRequest postRequest = new StringRequest(Request.Method.POST, constant.prefix + "getTransactions.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("rest", response);

                        // The dialog is hidden before parsing, so a malformed answer still frees
                        // the screen. A JSONException then only prints its trace, and the list is
                        // left without an adapter.
                        progressDialog.hideDialog();
                        try {
                            ArrayList<TransactionHistoryModel> models = new ArrayList<>();
                            // Each entry needs remark, time, amount and type. A single missing key
                            // makes getString throw, which discards the whole list rather than
                            // just that entry.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; jsonArray.length() > i; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TransactionHistoryModel model = new TransactionHistoryModel();
                                model.setRemark(jsonObject.getString("remark"));
                                model.setTime(jsonObject.getString("time"));
                                model.setAmount(jsonObject.getString("amount"));
                                model.setType(jsonObject.getString("type"));
                                model.setJsonObject(jsonObject);
                                models.add(model);
                            }
                            // A grid with one column lays the rows out as a plain vertical list.
                            recycler.setLayoutManager(new GridLayoutManager(wallet.this, 1));
                            recycler.setAdapter(new AdapterTransactionSingle(wallet.this, models));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        progressDialog.hideDialog();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls getParams when it encodes the POST body, so the preference is read
                // at send time. If no mobile was stored, the value is null.
                params.put("mobile", getSharedPreferences(constant.prefs, MODE_PRIVATE).getString("mobile", null));
                return params;
            }
        };

        // An initial timeout of 0 means no limit for HttpURLConnection. Volley then waits on the
        // server indefinitely, and the dialog stays up until an answer or a connection failure
        // arrives.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request starts it; Volley delivers both callbacks later on the main thread.
        requestQueue.add(postRequest);
    }
}
