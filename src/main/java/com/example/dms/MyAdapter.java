/*
 * Turns a list of Employee objects into rows for the BIN finder list, one row layout with four
 * text cells per employee.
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

public class MyAdapter extends ArrayAdapter<Employee> {
List<Employee> arrayListEmployee;
Context context;

    public MyAdapter(Context context, List<Employee> arrayListEmployee){
        super(context,R.layout.binfinder_list_item,arrayListEmployee);
        this.context=context;
        this.arrayListEmployee=arrayListEmployee;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root the row takes no layout parameters from parent, and the true flag has
        // no effect without a root.
        View view = inflater.inflate(R.layout.binfinder_list_item,null, true);

        TextView txtId = view.findViewById(R.id.txtBinFinderId);
        TextView txtDivision = view.findViewById(R.id.txtBinFinderDivision);
        TextView txtCircle = view.findViewById(R.id.txtBinFinderCircle);
        TextView txtArea = view.findViewById(R.id.txtBinFinderArea);

        txtId.setText(arrayListEmployee.get(position).getId());
        txtDivision.setText(arrayListEmployee.get(position).getDivision());
        txtCircle.setText(arrayListEmployee.get(position).getCircle());
        txtArea.setText(arrayListEmployee.get(position).getArea());

        return view;
    }
}
