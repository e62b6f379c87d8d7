/*
 * Lets the user filter revenue rows by division, circle, area, payment type, amount comparison and
 * three month selections, posts those choices to a search script and lists the rows it returns,
 * then lets a tapped row receive a deposit month and amount that a second script saves. onCreate
 * binds the list to the static revenueFinderArrayList and fills every spinner; the Search button
 * drives retriveData, whose response handler refills that list. A tapped row opens
 * getRevenueSaveDialoge, whose validated Save calls SaveMonthlyRevenue, and that call's response
 * reruns retriveData with the current filters. Both requests share one Volley queue created in
 * onCreate and stopped in onDestroy.
 */
package com.example.dms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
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

public class Revenue_Finder extends AppCompatActivity {
    Spinner spDivisionName,spCircleName,spAreaName,spCategoryName,spTime,spType,spAmount,
    spAmonth,spBmonth,spName;
    TextView txtAMonth,txtBMonth,txtTime,tvRevDataFounder;
    EditText txtRfAmount;
    Button btnRevFinderCancel,btnRevFinderSearch;
    /**
     * All three arrays are loaded from the same RevTime resource, so the A month, B month and time
     * spinners offer identical options.
     */
    String[] aMonth,bMonth,time;

    ListView RevlistView;
    /**
     * Static, so rows outlive a finished activity and are shared by every instance; the cancel
     * button, the back key and each new search clear it through the adapter.
     */
    public static ArrayList<RevenueFinderClass> revenueFinderArrayList=new ArrayList<>();
    RevenueFinderAdapter RevAdapter;
    RevenueFinderClass revenueFinderClass;
    /**
     * Search endpoint posted to by retriveData; urlRevenueSave below is the endpoint
     * SaveMonthlyRevenue posts to.
     */
    String url="http://revenue-portal.example/Retrive_All_Bin.php";
    String urlRevenueSave="http://revenue-portal.example/UpdateMonthRevenue.php";
    /**
     * Created at the end of onCreate and stopped in onDestroy; every request in this class is
     * added to it.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue__finder);

        RevlistView=findViewById(R.id.RevenueFinderListViedID);
        // The adapter is built over the static list itself, so rows added by retriveData appear
        // after notifyDataSetChanged.
        RevAdapter=new RevenueFinderAdapter(this,revenueFinderArrayList);
        RevlistView.setAdapter(RevAdapter);


        // Spinners and text views are looked up before getEventClick, whose listeners read them;
        // the queue is created after the listeners are set, which still precedes any click because
        // input events are handled only once onCreate has returned.
        getInitialization();
        getDivisionName();
        getCircleName();
        getAreaName();
        getCategoryName();
        getRevTime();
        getEventClick();
        requestQueue= Volley.newRequestQueue(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so requests still waiting are not processed
        // once the activity is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

 void getInitialization(){
        txtAMonth=findViewById(R.id.txtRevFinderAMonth);
        txtBMonth=findViewById(R.id.txtRevFinderBMonth);
        txtTime=findViewById(R.id.txtRevFinderTime);
     tvRevDataFounder=findViewById(R.id.tvRevDataFounder);
     txtRfAmount=findViewById(R.id.edRevFinderAmount);

    }
    /**
     * Position 0 of the division, circle and area spinners means no filter: getParams sends an
     * empty string for it and getSql adds no clause.
     */
    void getDivisionName(){
        String[] DivisionName=getResources().getStringArray(R.array.DivisionName);
        spDivisionName=findViewById(R.id.spRfDivision);
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,DivisionName);
        spDivisionName.setAdapter(adapter);
    }
    void getCircleName(){
        String[] CircleName=getResources().getStringArray(R.array.CircleName);
        spCircleName=findViewById(R.id.spRfCircle);
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,CircleName);
        spCircleName.setAdapter(adapter);
    }
    void getAreaName(){
        String[] AreaName=getResources().getStringArray(R.array.AreaName);
        spAreaName=findViewById(R.id.spRfArea);
        ArrayAdapter<String>adapterArea=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,AreaName);
        spAreaName.setAdapter(adapterArea);
    }
    void getCategoryName(){
        String[] CategoryName=getResources().getStringArray(R.array.CategoryName);
        spCategoryName=findViewById(R.id.spRfCategory);
        ArrayAdapter<String> adapterCategory=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,CategoryName);
        spCategoryName.setAdapter(adapterCategory);
    }
    void getRevTime(){
        aMonth=getResources().getStringArray(R.array.RevTime);
        bMonth=getResources().getStringArray(R.array.RevTime);
        time=getResources().getStringArray(R.array.RevTime);
        // Order matters: type position 1 and 2 and amount positions 1 to 3 select the comparisons
        // built in getSql, and the selected text itself is what getParams sends.
        String[] type={"Both","Paid","Not Paid"};
        String[] amount={"All","Equal","Less Than","Greater Than"};
        String[] name={"All","Substring"};
        spAmonth=findViewById(R.id.spRfAmonth);
        spBmonth=findViewById(R.id.spRfBmonth);
        spTime=findViewById(R.id.spRfTime);
        spType=findViewById(R.id.spRfType);
        spAmount=findViewById(R.id.spRfAmount);
        spName=findViewById(R.id.spRfName);

        ArrayAdapter<String> adapterAmonth=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,aMonth);
        ArrayAdapter<String> adapterBmonth=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,bMonth);
        ArrayAdapter<String> adapterTime=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,time);
        ArrayAdapter<String> adapterType=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,type);
        ArrayAdapter<String> adapterAmount=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,amount);
        ArrayAdapter<String> adapterName=new ArrayAdapter<>(this,R.layout.spiner_view,R.id.tvSinner,name);

        spAmonth.setAdapter(adapterAmonth);
        spBmonth.setAdapter(adapterBmonth);
        spTime.setAdapter(adapterTime);
        spType.setAdapter(adapterType);
        spAmount.setAdapter(adapterAmount);
        spName.setAdapter(adapterName);
    }

    void getEventClick(){
        btnRevFinderCancel=findViewById(R.id.btnRevFinderCancel);
        btnRevFinderSearch=findViewById(R.id.btnRevFinderSearch);

        btnRevFinderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before finish empties the static list, so the next opening of this
                // screen starts with no rows.
                RevAdapter.clear();
                tvRevDataFounder.setText("Data Found");
                finish();

            }
        });

        btnRevFinderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the chosen month and time texts into the header labels so they describe
                // the columns of the results about to load.
                txtAMonth.setText(spAmonth.getSelectedItem().toString());
                txtBMonth.setText(spBmonth.getSelectedItem().toString());
                txtTime.setText(spTime.getSelectedItem().toString());
                retriveData();

            }
        });
        RevlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Indexes the static list directly; it backs the adapter, so the tapped position
               // matches the row shown.
               getRevenueSaveDialoge(
                       revenueFinderArrayList.get(position).getId(),
                       revenueFinderArrayList.get(position).getBin_name()
               );
            }
        });
    }

    public void retriveData(){
        // Clearing first keeps rows from an earlier search out of this result; the status text
        // stays at the waiting message until the response arrives.
        RevAdapter.clear();
        tvRevDataFounder.setText("Please wait......");
        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sucess = jsonObject.getString("success");
                    // Both keys must be present: a missing data array raises JSONException and
                    // shows its message as a toast, even when success is not 1.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // Success is compared as the string 1; any other value, including an empty
                    // array with success 1 aside, falls to the not-found dialog.
                    if (sucess.equals("1")) {
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject object = jsonArray.getJSONObject(i);

                            String id=object.getString("id");
                            String division=object.getString("division");
                            String circle=object.getString("circle");
                            String area=object.getString("area");
                            String binName=object.getString("name");
                            String Amonth=object.getString("amonth");
                            String Bmonth=object.getString("bmonth");
                            String Time=object.getString("time");


                            revenueFinderClass=new RevenueFinderClass(
                                    id,
                                    division,
                                    circle,
                                    area,
                                    binName,
                                    Amonth,Bmonth,Time
                            );

                            revenueFinderArrayList.add(revenueFinderClass);
                            // Called once per parsed row, so the list redraws as each row is
                            // added.
                            RevAdapter.notifyDataSetChanged();

                        }
                        // The count is the list size, which equals the rows added since the clear
                        // at the start of retriveData.
                        tvRevDataFounder.setText("Total Data Found: " + revenueFinderArrayList.size());


                    } else {

                        // The list was already cleared, so the screen stays empty behind the
                        // dialog.
                        openDialog("info", "Data not found");

                    }
                }catch (JSONException e){
                    Toast.makeText(Revenue_Finder.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(Revenue_Finder.this,error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String,String>getParams()throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                // Position 0 sends an empty string for division, circle and area, while the other
                // spinners always send their visible text.
                params.put("division",spDivisionName.getSelectedItemPosition()==0 ? "" : spDivisionName.getSelectedItem().toString());
                params.put("circle",spCircleName.getSelectedItemPosition()==0 ? "" : spCircleName.getSelectedItem().toString());
                params.put("area",spAreaName.getSelectedItemPosition()==0 ? "" : spAreaName.getSelectedItem().toString());
                params.put("type",spType.getSelectedItem().toString());
                params.put("compare",spAmount.getSelectedItem().toString());
                // The typed amount is sent as entered, including when compare is All.
                params.put("amount",txtRfAmount.getText().toString());
                params.put("amonth",spAmonth.getSelectedItem().toString());
                params.put("bmonth",spBmonth.getSelectedItem().toString());
                params.put("time",spTime.getSelectedItem().toString());
                return params;
            }
            };
        requestQueue.add(request);

    }
    /**
     * Builds a SELECT over All_BIN from the current spinner and amount choices and returns it as
     * text; the selected month and time texts are spliced in as column names. For example, time
     * column T, type position 2, amount position 2 with amount 500 and no division, circle or area
     * filter gives a WHERE of 1=1 And T ='0' And T <='500' ordered by T DESC.
     */
    String getSql(){
        String division="";
        String circle="";
        String area="";
        String DataType="";
        String Amount="";

       String aMonth=spAmonth.getSelectedItem().toString();
       String bMonth=spBmonth.getSelectedItem().toString();
       String timeMonth=spTime.getSelectedItem().toString();

        if(spDivisionName.getSelectedItemPosition()!=0){
            division="And Division='"+ spDivisionName.getSelectedItem().toString() +"'  ";
        }
        if(spCircleName.getSelectedItemPosition()!=0){
            circle="And Circle='"+spCircleName.getSelectedItem().toString()+"'  ";
        }
        if(spAreaName.getSelectedItemPosition()!=0){
            area="And Area='"+spAreaName.getSelectedItem().toString()+"'  ";
        }
        // Type position 1 keeps rows whose time column is not '0', position 2 keeps rows equal to
        // '0', and position 0 adds no clause.
        if (spType.getSelectedItemPosition()==1){
            DataType=" And  "+timeMonth+" !='0'";
        }
        if(spType.getSelectedItemPosition()==2){
            DataType=" And  "+timeMonth+" ='0'";
        }
        // quotes in the typed amount are doubled so they stay inside the literal
        if(spAmount.getSelectedItemPosition()==1){
            Amount="And "+timeMonth+" ='"+txtRfAmount.getText().toString().replace("'","''")+"' ";
        }
        if(spAmount.getSelectedItemPosition()==2){
            Amount="And "+timeMonth+" <='"+txtRfAmount.getText().toString().replace("'","''")+"' ";
        }
        if(spAmount.getSelectedItemPosition()==3){
            Amount="And "+timeMonth+" >='"+txtRfAmount.getText().toString().replace("'","''")+"' ";
        }

        // The leading 1=1 lets every optional clause start with And, so any subset of filters,
        // including none, stays valid; rows come back in descending order of the time column.
        String sql="Select Row_id,Division,Circle,Area,Bin_Name, "+aMonth+", "+bMonth+" , "+timeMonth+" from All_BIN " +
                "Where 1=1  "+DataType+"  "+area+" "+division+" "+circle+"  "+Amount+" order by "+timeMonth+" DESC ";
        return sql;
    }
    @Override
    public void onBackPressed() {

        // Clears the static list before leaving, matching the cancel button, so a later visit
        // starts empty.
        RevAdapter.clear();
        tvRevDataFounder.setText("Data Found");
        super.onBackPressed();
    }
    void openDialog(String title,String message){
        // The tag names the fragment inside the support fragment manager.
        ExampleDialog dialog=new ExampleDialog(title,message);
        dialog.show(getSupportFragmentManager(),"Example Dialog");
    }

    void getRevenueSaveDialoge(String Id,String name){
        final AlertDialog.Builder mBuilder=new AlertDialog.Builder(this);

        // Inflated without a parent because AlertDialog.Builder.setView attaches it later.
        final View mView=getLayoutInflater().inflate(R.layout.save_revenue_spinner,null);
        mBuilder.setTitle("Do You want to Save Revenue ?");

        Spinner spinner=mView.findViewById(R.id.RevenueSaveSpinner);
        // Deposit months come from the RevDepositMonth resource; the Save handler below rejects an
        // entry reading -Select-.
        ArrayAdapter<String> adapter=new ArrayAdapter<String >(this,android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.RevDepositMonth));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        final TextView Dialog_Id=mView.findViewById(R.id.DialogeID);
        final TextView Dialog_BIN_Name=mView.findViewById(R.id.DialogBin_Name);


        // Listeners are set so the dialog creates both buttons; this Save body stays empty because
        // its handler is replaced after show, and Dismiss closes the dialog by default.
        mBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mBuilder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Texts are set before the dialog is shown so the row's name and id appear at once.
        Dialog_BIN_Name.setText(name);
        Dialog_Id.setText(Id);

        mBuilder.setView(mView);
        final  AlertDialog dialog=mBuilder.create();
        // show must come before getButton, which returns null until the dialog's buttons exist.
        dialog.show();




        // replaces the default handler so the dialog stays open on invalid input
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read from the inflated view at click time, so they reflect what
                // the user has just entered.
                String RevAmount=((EditText)mView.findViewById(R.id.edDialogAmount)).getText().toString();
                String RevMonth=((Spinner)mView.findViewById(R.id.RevenueSaveSpinner)).getSelectedItem().toString();
                // Month is checked before amount, so only one toast shows per click; only
                // emptiness of the amount is tested.
                if(RevMonth.equalsIgnoreCase("-Select-")){
                    Toast.makeText(Revenue_Finder.this,"Please select Deposit month",Toast.LENGTH_SHORT).show();
                }else if(RevAmount.equals("")){
                    Toast.makeText(Revenue_Finder.this,"Please select Deposit Amount",Toast.LENGTH_SHORT).show();
                }else{
                    // Id is the one captured when the row was tapped, not reread from the dialog
                    // text.
                    SaveMonthlyRevenue(Id,RevMonth,RevAmount);
                    dialog.dismiss();

                }

            }
        });
    }
    /**
     * Posts id, month and amount to the save endpoint; a successful reply shows the server's text
     * in a dialog and reruns the search with the current filters so the list reflects the save.
     */
    void SaveMonthlyRevenue(String str_ID,String str_Month,String str_Amount){
        StringRequest request=new StringRequest(Request.Method.POST, urlRevenueSave, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                openDialog("info:", response);
                // retriveData rereads the spinners, so changing the filters while the save is in
                // flight changes what is reloaded.
                retriveData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null error message into the text null instead of passing
                // null to the dialog.
                openDialog("info:", String.valueOf(error.getMessage()));
            }
        })
        {
            @Override
            protected Map<String,String> getParams()throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("id",str_ID);
                params.put("month",str_Month);
                params.put("amount",str_Amount);

                return params;
            }
        };
        requestQueue.add(request);


    }
}
