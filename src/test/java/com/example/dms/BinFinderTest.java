/*
 * Checks the BIN finder screen against the stub server: a division search fills the list and its
 * count, an empty result shows a dialog, and leaving the screen empties the static lists that the
 * list and the map share.
 */
package com.example.dms;

import static com.example.dms.ServerSupport.waitFor;
import static com.example.dms.ServerSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinFinderTest {

    /**
     * Opens a fresh finder, searches one division with the default category and waits until the
     * count text appears, then returns the finder so callers can read its list; BinEntryTest and
     * MapsActivityTest reuse it.
     */
    static BinFinder searchDivision(int division) throws InterruptedException {
        BinFinder finder = Robolectric.buildActivity(BinFinder.class).setup().get();
        finder.spDivisionName.setSelection(division);
        finder.findViewById(R.id.btnSearch).performClick();
        waitFor("the count", () -> finder.tvDataFound.getText().toString().startsWith("Total Data Found: "));
        return finder;
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsEachBinFoundWithTheCount() throws InterruptedException {
        BinFinder finder = searchDivision(1);

        assertEquals("Total Data Found: 2", finder.tvDataFound.getText().toString());
        assertEquals(2, finder.listView.getAdapter().getCount());
        // Renders the second row through the adapter, as the list would, to read its four cells.
        View row = finder.listView.getAdapter().getView(1, null, finder.listView);
        assertEquals("000234567-0101", cell(row, R.id.txtBinFinderId));
        assertEquals("Gulshan", cell(row, R.id.txtBinFinderDivision));
        assertEquals("Circle-2", cell(row, R.id.txtBinFinderCircle));
        assertEquals("Gulshan-1", cell(row, R.id.txtBinFinderArea));
    }

    @Test
    public void searchFindingNothingShowsDataNotFound() throws InterruptedException {
        BinFinder finder = Robolectric.buildActivity(BinFinder.class).setup().get();
        finder.spDivisionName.setSelection(3);
        // Division 3 with category 4 matches no row in the stub data, so the search ends in the
        // dialog instead of a count.
        finder.spCategoryName.setSelection(4);
        finder.findViewById(R.id.btnSearch).performClick();

        waitForDialog(finder, "Data not found");
        assertEquals(0, finder.listView.getAdapter().getCount());
    }

    @Test
    public void cancelAndBackClearTheListAndTheMapPoints() throws InterruptedException {
        BinFinder cancelled = searchDivision(1);
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertTrue(cancelled.isFinishing());
        // Both lists are static, so without this clearing the next BinFinder or MapsActivity would
        // still see these results.
        assertTrue(BinFinder.employeeArrayList.isEmpty());
        assertTrue(LatLang.LatLngArrayList.isEmpty());

        BinFinder left = searchDivision(1);
        left.onBackPressed();
        assertTrue(left.isFinishing());
        assertTrue(BinFinder.employeeArrayList.isEmpty());
        assertTrue(LatLang.LatLngArrayList.isEmpty());
    }
}
