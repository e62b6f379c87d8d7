/*
 * Drives the BIN entry screen against the stub server and database: an empty BIN is refused, two
 * new BINs are saved, and a division search then lists both.
 */
package com.example.dms;

import static com.example.dms.ServerSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinEntryTest {

    /**
     * Fills the form with the given BIN and name and fixed other values, always division index 4,
     * so the saved rows are the ones searchDivision(4) finds.
     */
    private static void fill(Bin_Entry entry, String bin, String name) {
        entry.spDivision.setSelection(4);
        entry.ed_Bin.setText(bin);
        entry.ed_BinName.setText(name);
        entry.ed_Address.setText("House 5, Sector-7");
        entry.ed_Comments.setText("New BIN");
        entry.ed_lat.setText("23.8759");
        entry.ed_lng.setText("90.3795");
    }

    @Test
    public void savedBinsAreFoundByTheirDivision() throws InterruptedException {
        Bin_Entry entry = Robolectric.buildActivity(Bin_Entry.class).setup().get();
        fill(entry, "", "Without BIN");
        entry.findViewById(R.id.btvBinEntrySave).performClick();
        waitForDialog(entry, "Please Insert BIN ");

        // The leading digit keeps the two BINs distinct even when both timestamps fall in the same
        // millisecond, and the time makes them new on every run.
        String first = "1" + System.currentTimeMillis();
        String second = "2" + System.currentTimeMillis();
        fill(entry, first, "Uttara Textiles");
        entry.findViewById(R.id.btvBinEntrySave).performClick();
        waitForDialog(entry, "BIN " + first + " saved");
        // A successful save clears the form, shown here by the emptied name field.
        assertEquals("", entry.ed_BinName.getText().toString());
        fill(entry, second, "Uttara Bakery");
        entry.findViewById(R.id.btvBinEntrySave).performClick();
        waitForDialog(entry, "BIN " + second + " saved");
        entry.findViewById(R.id.btnBinEntryCancel).performClick();
        assertTrue(entry.isFinishing());

        ListAdapter found = BinFinderTest.searchDivision(4).listView.getAdapter();
        List<String> bins = new ArrayList<>();
        for (int i = 0; i < found.getCount(); i++) {
            bins.add(((Employee) found.getItem(i)).getId());
        }
        assertTrue(bins.contains(first));
        assertTrue(bins.contains(second));
        // The first, empty-BIN attempt must not have created a row.
        assertFalse(bins.contains(""));
    }
}
