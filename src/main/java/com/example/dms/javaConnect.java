/*
 * Opens a new JDBC connection to the dms MariaDB database on each call; the caller owns it and
 * must close it.
 */
package com.example.dms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class javaConnect {

    // the database and user that stubs/start.sh creates on this machine
    public static Connection connectDB() throws SQLException {
        return DriverManager.getConnection("jdbc:mariadb://localhost:3306/dms", "dms", "dms");
    }
}
