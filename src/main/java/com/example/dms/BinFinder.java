/*
 * Searches bins by division, circle, area and category. Four spinners are filled from string-array
 * resources. The Search button posts the chosen filters to a web service, and the JSON reply
 * refills two things: a shared static list shown in the list view, and the shared coordinate and
 * name lists in LatLang. Search must run before Map, because the map button opens MapsActivity
 * only once those coordinate lists hold entries. Back and Cancel both clear the shared lists so a
 * later visit starts empty. The request queue lives from onCreate to onDestroy.
 */
package com.example.dms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  BinFinder extends AppCompatActivity {
    /**
     * This list is static, so it outlives this activity and every instance shares it. onResponse
     * and onBackPressed clear it so it does not grow across searches or visits.
     */
    static ArrayList<Employee> employeeArrayList = new ArrayList<>();
    Spinner spDivisionName;
    Spinner spCircleName;
    Spinner spAreaName;
    Spinner spCategoryName;
    ListView listView;

    String[] CircleName;
    String[] AreaName;
    String[] CategoryName;
    String[] DivisionName;
    String url = "http://bins.example/retrive_bin.php";
    Employee employee;

    TextView tvDataFound;
    MyAdapter adapter;
    RequestQueue requestQueue;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binfinder);
        spDivisionName = findViewById(R.id.spDivisionName);
        spCircleName = findViewById(R.id.spCircleName);
        spAreaName = findViewById(R.id.spAreaName);
        spCategoryName = findViewById(R.id.spCategoryName);
        tvDataFound = findViewById(R.id.tvDataFound);
         listView = findViewById(R.id.myListView);
		 // The adapter is bound to the static list itself, so rows appear by adding to
		 // employeeArrayList and then calling notifyDataSetChanged.
		 adapter = new  MyAdapter(this,employeeArrayList);
		 listView.setAdapter(adapter);

         getDivisionName();
        getCircleName();
         getAreaName();
         getCategoryName();
         getOnClickEvent();
        // The queue is created after the click listeners are set. That works because no click can
        // run before onCreate returns, so retriveData always finds it non-null.
        requestQueue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the activity is destroyed, so no further requests
        // from this screen are processed.
        requestQueue.stop();
        super.onDestroy();
    }
    String getDivisionName(){
        DivisionName = getResources().getStringArray(R.array.DivisionName);
        ArrayAdapter<String> adapterDivision = new ArrayAdapter<String>(this, R.layout.spiner_view,R.id.tvSinner , DivisionName);
        spDivisionName.setAdapter(adapterDivision);
        // Returns the selected label right after the adapter is set, which is the first entry.
        // onCreate ignores the result.
        return spDivisionName.getSelectedItem().toString();
    }
    void getCircleName(){
         CircleName = getResources().getStringArray(R.array.CircleName);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner, CircleName);
        spCircleName.setAdapter(adapter);
    }

    void getAreaName(){
         AreaName = getResources().getStringArray(R.array.AreaName);
        ArrayAdapter<String> adapterArea = new ArrayAdapter<String>(this, R.layout.spiner_view, R.id.tvSinner, AreaName);
        spAreaName.setAdapter(adapterArea);
    }

    void getCategoryName(){
         CategoryName= getResources().getStringArray(R.array.CategoryName);
        ArrayAdapter<String> adapterCategory = new ArrayAdapter<String>(this, R.layout.spiner_view,R.id.tvSinner , CategoryName);
        spCategoryName.setAdapter(adapterCategory);
    }

    void getOnClickEvent(){
        Button btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                retriveData();

            }
        });

        Button btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adapter.clear();
                finish();
                LatLang.LatLngArrayList.clear();
            }
        });

        Button btnMap = findViewById(R.id.btnMap);
        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty coordinate list means no search has filled it yet, so a dialog is shown
                // instead of opening the map.
                if (LatLang.LatLngArrayList.size() == 0){
                    openDialog("Info","Press Search Button First");

                }else {
                    Intent intent = new Intent(BinFinder.this, MapsActivity.class);
                    startActivity(intent);
                }


            }
        });

    }

    @Override
    public void onBackPressed() {

       finish();
        // Clearing the static lists here, as Cancel also does, leaves nothing from this visit for
        // the next one.
        employeeArrayList.clear();
        LatLang.LatLngArrayList.clear();
       super.onBackPressed();

    }

    public void retriveData(){


        // The filters are read when Volley asks for the body through getParams, not when this
        // method runs.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // All three shared lists are cleared before parsing. A reply that fails to parse,
                // or reports no data, therefore leaves them empty rather than still holding the
                // previous search.
                employeeArrayList.clear();
                LatLang.LatLngArrayList.clear();
                LatLang.LatLangFlagList.clear();
                try {

                    adapter .clear();
                    JSONObject jsonObject = new JSONObject(response);
                    String sucess = jsonObject.getString("success");
                    // The data array is read before the success check. A reply without it throws
                    // JSONException and shows as a toast, even when success is not 1.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (sucess.equals("1")){
                        for (int i =0 ; i< jsonArray.length(); i++){

                            JSONObject object = jsonArray.getJSONObject(i);
                            String id = object.getString("id");
                            String division = object.getString("division");
                            String  circle= object.getString("circle");
                            String area= object.getString("area");
                            String binName= object.getString("bin_name");
                            String lat = object.getString("lat");
                            String lng = object.getString("lng");
                            // Coordinates and names are appended in the same iteration, so index i
                            // in LatLngArrayList and LatLangFlagList refers to the same bin. For
                            // example, the third record becomes entry 2 in both lists.
                            LatLang.LatLngArrayList.add(new LatLng(Double.valueOf(lat),Double.valueOf(lng)));
                            LatLang.LatLangFlagList.add(binName);
                            employee = new Employee(id,division, circle,area);
                            employeeArrayList.add(employee);
                            adapter .notifyDataSetChanged();


                        }
                        // The count comes from the coordinate list, which gets one entry per
                        // record, so after a full loop it equals the length of the data array.
                        tvDataFound.setText("Total Data Found: "+ LatLang.LatLngArrayList.size());
                      }
                    else {

                      openDialog("info","Data not found");
                    }

                } catch (JSONException e) {
                    Toast.makeText(BinFinder.this,e.getMessage(), Toast.LENGTH_SHORT).show();

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(BinFinder.this,error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String , String> params = new HashMap<>();
                // Position 0 in each spinner is treated as no filter and sent as an empty string.
                // Any other position sends the shown label; for example, a division at position 2
                // posts that label's text as division.
                params.put("division", spDivisionName.getSelectedItemPosition() == 0 ? "" : spDivisionName.getSelectedItem().toString());
                params.put("circle", spCircleName.getSelectedItemPosition() == 0 ? "" : spCircleName.getSelectedItem().toString());
                params.put("area", spAreaName.getSelectedItemPosition() == 0 ? "" : spAreaName.getSelectedItem().toString());
                params.put("category", spCategoryName.getSelectedItemPosition() == 0 ? "" : spCategoryName.getSelectedItem().toString());

                return params;
            }
        };
        // Adding web sevice in to volley cue.For executing our function.
        requestQueue.add(request);
    }
    void openDialog(String title,String message){
        ExampleDialog dialog = new ExampleDialog(title,message);
        dialog.show(getSupportFragmentManager(),"Example Dialog");

    }

    /**
     * Builds a query starting from 1=1, so each chosen filter can be appended as an And term with
     * no special case for the first one. A spinner at position 0 adds only blank space. With only
     * a circle chosen, the result is the base query followed by And Circle='<label>'.
     */
    String getSql(){
        String division = "";
        String circle = "";
        String area = "";
        String  category = "";

        if (!(spDivisionName.getSelectedItemPosition() == 0)) {
            division = "And Division='" + spDivisionName.getSelectedItem().toString() + "'  ";
        }
        if (!(spCircleName.getSelectedItemPosition() == 0)) {
            circle = "And Circle='" + spCircleName.getSelectedItem().toString() + "'  ";
        }
        if (!(spAreaName.getSelectedItemPosition() == 0)) {
            area = "And Area='" + spAreaName.getSelectedItem().toString() + "'  ";
        }
        if (!(spCategoryName.getSelectedItemPosition() == 0)){
            category = "And Category='" + spCategoryName.getSelectedItem().toString() + "'  ";
        }

       String sql = "Select * from BIN Where 1=1 " + " " + division+ " " + circle + "  " +  area + " "+ category + " ";
       return sql;
    }


}
