package com.talrera.company;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home, which holds a home view and a chart view. The "switch" extra set to "chart" picks the
 * chart view; otherwise the home view shows.
 */
public class Home extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Putting the literal first lets a missing extra (null) fall through to the home view
        // instead of throwing.
        if ("chart".equals(getIntent().getStringExtra("switch"))) {
            findViewById(R.id.home_view).setVisibility(View.GONE);
            findViewById(R.id.chart_view).setVisibility(View.VISIBLE);
        }
    }
}
