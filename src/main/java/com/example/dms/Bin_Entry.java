/*
 * Collects a new bin record from four spinners and six text fields and posts it to a web service.
 * On Save, the fields are checked in screen order, and the first empty one gets focus and a
 * dialog. When all are filled, the values are copied into string fields, a progress dialog shows,
 * and a POST request carrying those strings is queued. The server's reply text is shown in a
 * dialog and the text fields are cleared; a network error shows its message instead. Spinner
 * selections are never reset, and Cancel only closes the screen.
 */
package com.example.dms;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class Bin_Entry extends AppCompatActivity {
    Spinner spDivision;
    Spinner spCircle;
    Spinner spArea;
    Spinner spCategory;
    EditText ed_Bin;
    EditText ed_BinName;
    EditText ed_Address;
    EditText ed_Comments;
    EditText ed_lat;
    EditText ed_lng;
    TextView MessageStatus ;
    String url = "http://bins.example/bin_entry.php";
    RequestQueue requestQueue;

    /**
     * These fields hold a snapshot of the form taken on a valid Save click. getParams reads them
     * later, so edits made while the request waits do not change what is sent.
     */
    String  str_Division;
    String  str_Circle ;
    String  str_Area ;
    String str_Category ;
    String str_Bin ;
    String str_Bin_name;
    String str_Address;
    String str_Comments;
    String str_lat;
    String str_lng;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bin__entry);
        // Views must be bound first, because the spinner setup methods below call setAdapter on
        // them.
        getInitialization();
        getDivisionName();
        getCircleName();
        getAreaName();
        getCategoryName();
        getOnClickEvent();
        // The queue is created after the listeners. No Save click can run before onCreate returns,
        // so the queue is set whenever it is used.
        requestQueue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }


    public void getInitialization(){
        ed_Bin = findViewById(R.id.edBIN);
        ed_BinName = findViewById(R.id.edBinName);
        ed_Address = findViewById(R.id.edAddress);
        ed_Comments = findViewById(R.id.edComments);
        ed_lat = findViewById(R.id.edLatitude);
        ed_lng = findViewById(R.id.edLongitude);

        spDivision = findViewById(R.id.spBinEntryDivision);
        spCircle=findViewById(R.id.spBinEntryCircle);
        spArea=findViewById(R.id.spBinEntryArea);
        spCategory=findViewById(R.id.spBinEntryCategory);



    }

    /**
     * Position 0 has no special meaning on this screen: whatever is selected is posted as it
     * stands.
     */
    void getDivisionName(){
        String[] DivisionName = getResources().getStringArray(R.array.DivisionName);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spiner_view,R.id.tvSinner ,DivisionName);
        spDivision.setAdapter(adapter);

    }

    void getCircleName(){
        String[] CircleName = getResources().getStringArray(R.array.CircleName);
        ArrayAdapter <String> adapter = new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,CircleName);
        spCircle.setAdapter(adapter);
    }

    void getAreaName(){
        String[] AreaName = getResources().getStringArray(R.array.AreaName);
        ArrayAdapter<String> adapterArea = new ArrayAdapter<String>(this, R.layout.spiner_view,R.id.tvSinner, AreaName);
        spArea.setAdapter(adapterArea);
    }

    void getCategoryName(){
        String[] CategoryName= getResources().getStringArray(R.array.CategoryName);
        ArrayAdapter<String> adapterCategory = new ArrayAdapter<String>(this, R.layout.spiner_view,R.id.tvSinner, CategoryName);
        spCategory.setAdapter(adapterCategory);
    }

    void  getOnClickEvent(){
        Button btnBinEntrySave = findViewById(R.id.btvBinEntrySave);
        // One progress dialog is created per activity and reused by every Save click.
        final  ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        btnBinEntrySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field in screen order. For example, with BIN
                // filled and BIN Name empty, only the BIN Name prompt appears. A field holding
                // only spaces passes this check and is then posted as an empty string after trim.
                if (ed_Bin.getText().toString().isEmpty()){
                    ed_Bin.requestFocus();
                    openDialog("Info","Please Insert BIN ");
                }else if (ed_BinName.getText().toString().isEmpty()){
                    ed_BinName.requestFocus();
                    openDialog("Info","Please Insert BIN Name");
                }else if (ed_Address.getText().toString().isEmpty()){
                    ed_Address.requestFocus();
                    openDialog("Info","Please Insert BIN Address");
                }else if (ed_Comments.getText().toString().isEmpty()){
                    ed_Comments.requestFocus();
                    openDialog("Info","Please Insert Comments");
                }else if(ed_lat.getText().toString().isEmpty()){
                    ed_lat.requestFocus();
                    openDialog("Info","Please Insert Latitude");
                }else if(ed_lng.getText().toString().isEmpty()){
                    ed_lng.requestFocus();
                    openDialog("Info","Please Insert Longitude");
                }else {
                    progressDialog.show();

                    // The spinners need no check, since each has a selection once its adapter
                    // holds at least one entry.
                    str_Division = spDivision.getSelectedItem().toString();
                    str_Circle = spCircle.getSelectedItem().toString();
                    str_Area = spArea.getSelectedItem().toString();
                    str_Category = spCategory.getSelectedItem().toString();

                    str_Bin = ed_Bin.getText().toString().trim();
                    str_Bin_name = ed_BinName.getText().toString().trim();
                    str_Address = ed_Address.getText().toString().trim();
                    str_Comments = ed_Comments.getText().toString().trim();
                    str_lat = ed_lat.getText().toString().trim();
                    str_lng = ed_lng.getText().toString().trim();

                    StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                           // The raw reply body is shown as it is. Any reply is treated as success
                           // and clears the text fields, while the spinners keep their choices.
                           openDialog("info:",response);
                            resetData();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // String.valueOf turns a null message into the text null instead of
                            // failing.
                            openDialog("info:",String.valueOf(error.getMessage()));

                        }
                    }){
                        @Nullable
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // Volley calls getParams when it builds the request body, so the
                            // progress dialog closes when the request is being sent rather than
                            // when the reply arrives.
                            progressDialog.dismiss();
                            Map<String , String> params = new HashMap<>();

                            // These keys are the field names the service receives. Latitude and
                            // longitude are sent as trimmed text, not as parsed numbers.
                            params.put("division",str_Division);
                            params.put("circle",str_Circle);
                            params.put("area",str_Area);
                            params.put("category",str_Category);
                            params.put("bin",str_Bin);
                            params.put("bin_name",str_Bin_name);
                            params.put("address",str_Address);
                            params.put("comments",str_Comments);
                            params.put("latitude",str_lat);
                            params.put("longitude",str_lng);


                            return params;
                        }
                    };
                    requestQueue.add(request);
                }
            }
        });

        Button btnBinEntryReset = findViewById(R.id.btnBinEntryReset);
        btnBinEntryReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               resetData();

            }
        });
        Button btnBinEntryCancel = findViewById(R.id.btnBinEntryCancel);
        btnBinEntryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void openDialog(String title,String message){
        ExampleDialog dialog = new ExampleDialog(title,message);
        dialog.show(getSupportFragmentManager(),"Example Dialog");

    }
    /**
     * Clears only the six text fields, so spinner choices carry over to the next entry.
     */
    void resetData(){
        ed_Bin.setText("");
        ed_BinName.setText("");
        ed_Address.setText("");
        ed_Comments.setText("");
        ed_lat.setText("");
        ed_lng.setText("");
    }
}
