/*
 * Exercises the revenue finder against the stub server: a filtered search lists paid rows with the
 * chosen month columns, and the row dialog saves a deposit into one month and reloads the list.
 */
package com.example.dms;

import static com.example.dms.ServerSupport.waitFor;
import static com.example.dms.ServerSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevenueFinderTest {

    /** Paid rows with M2009 at or above 5000, months M2010, M2008 and M2009. */
    private static Revenue_Finder searchPaidFrom5000() throws InterruptedException {
        Revenue_Finder finder = Robolectric.buildActivity(Revenue_Finder.class).setup().get();
        finder.spType.setSelection(1);
        finder.spAmount.setSelection(3);
        finder.txtRfAmount.setText("5000");
        finder.spAmonth.setSelection(3);
        finder.spBmonth.setSelection(1);
        finder.spTime.setSelection(2);
        search(finder);
        return finder;
    }

    /**
     * The count text marks the end of a search that found rows; a search finding none shows a
     * dialog instead, so callers expecting nothing wait for that.
     */
    private static void search(Revenue_Finder finder) throws InterruptedException {
        finder.findViewById(R.id.btnRevFinderSearch).performClick();
        waitFor("the count", () -> finder.tvRevDataFounder.getText().toString().startsWith("Total Data Found: "));
    }

    /**
     * Collects one cell per row by rendering every row through the adapter, in list order.
     */
    private static List<String> column(int id, Revenue_Finder finder) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < finder.RevAdapter.getCount(); i++) {
            View row = finder.RevAdapter.getView(i, null, finder.RevlistView);
            cells.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return cells;
    }

    @Test
    public void searchListsThePaidRowsAtOrAboveTheAmountLargestFirst() throws InterruptedException {
        Revenue_Finder finder = searchPaidFrom5000();

        assertEquals("Total Data Found: 3", finder.tvRevDataFounder.getText().toString());
        // Rows 1, 3 and 5 pass the filter; the M2009 column reads 12000, 7500, 5000, largest
        // first, and 5000 itself is kept because the bound is inclusive.
        assertEquals(List.of("1", "3", "5"), column(R.id.txtBinFinderId, finder));
        assertEquals(List.of("12000", "7500", "5000"), column(R.id.txtBinFinderTime, finder));
        assertEquals(List.of("4200", "8800", "5100"), column(R.id.txtBinFinderBMonth, finder));
        assertEquals("Dilkusha Imports", column(R.id.txtBinFinderName, finder).get(1));
        assertEquals("M2010", finder.txtAMonth.getText().toString());
        assertEquals("M2008", finder.txtBMonth.getText().toString());
        assertEquals("M2009", finder.txtTime.getText().toString());

        // The same filters with division 3 find nothing, so the search ends in the dialog rather
        // than a count.
        finder.spDivisionName.setSelection(3);
        finder.findViewById(R.id.btnRevFinderSearch).performClick();
        waitForDialog(finder, "Data not found");
    }

    @Test
    public void savedRevenueChangesThatMonthOfTheRow() throws InterruptedException {
        Revenue_Finder finder = searchPaidFrom5000();
        // Clicking the first row opens an edit dialog for that row, showing its id and name.
        finder.RevlistView.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.DialogeID)).getText().toString());
        assertEquals("Banani Traders", ((TextView) dialog.findViewById(R.id.DialogBin_Name)).getText().toString());

        ((EditText) dialog.findViewById(R.id.edDialogAmount)).setText("8800");
        // Without a deposit month the save is refused with a toast and the dialog stays open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please select Deposit month", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((Spinner) dialog.findViewById(R.id.RevenueSaveSpinner)).setSelection(4);
        ((EditText) dialog.findViewById(R.id.edDialogAmount)).setText("");
        // With position 4 chosen but the amount emptied, the amount check refuses the save the
        // same way.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please select Deposit Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edDialogAmount)).setText("8800");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Position 4 of the dialog's month list is M2010, as the message shows, so the deposit
        // goes into the A-month column.
        waitForDialog(finder, "Revenue of M2010 saved");

        waitFor("the reload", () -> finder.tvRevDataFounder.getText().toString().startsWith("Total Data Found: "));
        // The row keeps first place after the reload because the sort follows M2009, which this
        // save did not change.
        assertEquals("8800", column(R.id.txtBinFinderAMonth, finder).get(0));
    }
}
