/*
 * Shows each RevenueFinderClass in a list as one row of the revfinder_list_item layout, filling
 * eight text views from the item's getters. The list given to the constructor goes to ArrayAdapter
 * and is also kept in arrayListRevenueFinder, so add and clear calls on the adapter and the reads
 * in getView work on the same list object. The owning activity fills that list and calls
 * notifyDataSetChanged to redraw the rows.
 */
package com.example.dms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class RevenueFinderAdapter extends ArrayAdapter<RevenueFinderClass> {
/**
 * Same list object that ArrayAdapter holds, so clear() on the adapter also empties this field's
 * contents.
 */
List<RevenueFinderClass> arrayListRevenueFinder;
Context context;

    public RevenueFinderAdapter(Context context,List<RevenueFinderClass> arrayListRevenueFinder){
        // The layout id passed here is only used by ArrayAdapter's default getView, which is
        // overridden below.
        super(context,R.layout.revfinder_list_item,arrayListRevenueFinder);
        this.context=context;
        this.arrayListRevenueFinder=arrayListRevenueFinder;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root the attachToRoot flag has no effect, so the inflated row comes back
        // unattached for the ListView to add itself; a new row is built on every call.
        View view = inflater.inflate(R.layout.revfinder_list_item,null, true);

        TextView txtId = view.findViewById(R.id.txtBinFinderId);
        TextView txtDivision = view.findViewById(R.id.txtBinFinderDivision);
        TextView txtCircle = view.findViewById(R.id.txtBinFinderCircle);
        TextView txtArea = view.findViewById(R.id.txtBinFinderArea);
        TextView txtBinName = view.findViewById(R.id.txtBinFinderName);
        TextView txtaMonth = view.findViewById(R.id.txtBinFinderAMonth);
        TextView txtbMonth = view.findViewById(R.id.txtBinFinderBMonth);
        TextView txtTime = view.findViewById(R.id.txtBinFinderTime);

        // Each row reads the item at the same position it is drawn for, so the list must not
        // shrink between notifyDataSetChanged and drawing.
        txtId.setText(arrayListRevenueFinder.get(position).getId());
        txtDivision.setText(arrayListRevenueFinder.get(position).getDivision());
        txtCircle.setText(arrayListRevenueFinder.get(position).getCircle());
        txtArea.setText(arrayListRevenueFinder.get(position).getArea());
        txtBinName.setText(arrayListRevenueFinder.get(position).getBin_name());
        txtaMonth.setText(arrayListRevenueFinder.get(position).getaMonth());
        txtbMonth.setText(arrayListRevenueFinder.get(position).getbMonth());
        txtTime.setText(arrayListRevenueFinder.get(position).getTime());


        return view;
    }
}
