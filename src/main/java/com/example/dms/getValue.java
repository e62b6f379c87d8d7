/*
 * Holds one static TaxPeriod string, shared process-wide; nothing here sets it.
 */
package com.example.dms;

public class getValue {

    public static String TaxPeriod;
}
