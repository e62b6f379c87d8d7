/*
 * Sums the M2007 column of all_Bin over a database connection and returns it as text, keeping the
 * last result in the static field total. Any exception, including a failed connection, yields Not
 * found.
 */
package com.example.dms;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class getMethod {

    static  String total="Not found";

    public static String getTotalRevenue(){
        String sql="Select sum(M2007) AS amount from all_Bin";
        try (Connection conn=javaConnect.connectDB();
             Statement pst=conn.createStatement();
             ResultSet rs=pst.executeQuery(sql)){
            // SQL SUM always gives one row, but its value is null when no rows exist, so total may
            // become null.
            if(rs.next()){
                total=rs.getString(1);
            }

        }catch (Exception e){
            total="Not found";
        }
        return total;
    }
}
