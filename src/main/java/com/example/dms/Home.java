/*
 * Entry menu with four buttons, each opening another screen through a plain explicit Intent with
 * no extras, so Home stays on the back stack beneath it.
 */
package com.example.dms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity {
    Button btnBinFinder;
    Button btnBinEntry;
    Button btnMaps;
    Button btnVatReport;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        btnBinFinder = findViewById(R.id.btnBinFinder);
        btnBinEntry = findViewById(R.id.btnBinEntry);
        btnMaps = findViewById(R.id.btnMaps);
        btnVatReport = findViewById(R.id.btnVatReport);
        getOnClickEvent();
    }

    void getMonthlyVat(){

    }
    /**
     * Listeners are attached only after onCreate has bound all four buttons; calling this earlier
     * would meet null fields. The Maps button opens MapsActivity directly, without the non-empty
     * check BinFinder makes before opening it.
     */
    void getOnClickEvent(){

        btnBinFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this,BinFinder.class);
                startActivity(intent);
            }
        });
        btnVatReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this,Revenue_Finder.class);
                startActivity(intent);
            }
        });
        btnBinEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this,Bin_Entry.class);
                startActivity(intent);
            }
        });

        btnMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this,MapsActivity.class);
                startActivity(intent);
            }
        });

    }

}
