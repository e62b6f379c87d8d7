/*
 * Tests getMethod.getTotalRevenue on the database directly: it sums M2007 over all BIN rows,
 * leaves no open connection behind and reports "Not found" when no connection can be made.
 */
package com.example.dms;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetMethodTest {

    /**
     * Reads the server's count of open connections; the status row holds the variable name first
     * and its value in the second column.
     */
    private static int connections(Connection conn) throws SQLException {
        try (ResultSet status = conn.createStatement().executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
            status.next();
            return status.getInt(2);
        }
    }

    @Test
    public void totalRevenueSumsM2007OverAllBinsAndClosesItsConnection() throws Exception {
        try (Connection conn = javaConnect.connectDB();
             PreparedStatement update = conn.prepareStatement("UPDATE All_BIN SET M2007 = ? WHERE Row_id = ?")) {
            conn.createStatement().executeUpdate("UPDATE All_BIN SET M2007 = 0");
            // Each pair is a Row_id and an amount; after zeroing every row the expected total is
            // 2500 + 1700 + 300 = 4500.
            for (int[] amount : new int[][] {{1, 2500}, {2, 1700}, {4, 300}}) {
                update.setInt(1, amount[1]);
                update.setInt(2, amount[0]);
                update.executeUpdate();
            }

            int before = connections(conn);
            assertEquals("4500", getMethod.getTotalRevenue());
            // An unchanged count shows the method closed the connection it opened.
            assertEquals(before, connections(conn));
        }
    }

    @Test
    public void totalRevenueIsNotFoundOnceTheDatabaseCantBeReached() {
        getMethod.getTotalRevenue();
        try (MockedStatic<javaConnect> database = mockStatic(javaConnect.class)) {
            database.when(javaConnect::connectDB).thenThrow(new SQLException("unreachable"));
            assertEquals("Not found", getMethod.getTotalRevenue());
        }
    }
}
