package com.example.dms;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetMethodTest {

    @Test
    public void totalRevenueSumsM2007OverAllBins() throws Exception {
        try (Connection conn = javaConnect.connecrDB();
             PreparedStatement update = conn.prepareStatement("UPDATE All_BIN SET M2007 = ? WHERE Row_id = ?")) {
            conn.createStatement().executeUpdate("UPDATE All_BIN SET M2007 = 0");
            for (int[] amount : new int[][] {{1, 2500}, {2, 1700}, {4, 300}}) {
                update.setInt(1, amount[1]);
                update.setInt(2, amount[0]);
                update.executeUpdate();
            }
        }

        assertEquals("4500", getMethod.getTotalRevenue());
    }
}
