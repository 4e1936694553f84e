/*
 * Walks the cast settings screen as a user would, through one ListView whose rows are replaced at
 * each level. The top level has four rows, usage statistics opens a Yes/No choice with a
 * learn-more row, and the serial number opens a plain Yes/No choice. rows renders each row through
 * the adapter to read its text, and click performs an item click at a position. send_serial_number
 * is stored before the activity is built, so its Yes shows on the first rendering. The test also
 * checks that each choice is written to the default preferences and that back finishes the
 * activity.
 */
package com.caltatro.android.apps.mediashell.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastSettingsActivityTest {

    @Test
    public void showsStoredChoicesStoresNewOnesAndOpensLicensesAndPrivacy() throws Exception {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stored before setup so the first rendering reads it; send_usage_stats is left unset and
        // shows No.
        prefs.edit().putBoolean("send_serial_number", true).commit();
        CastSettingsActivity activity =
                Robolectric.buildActivity(CastSettingsActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        String version = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionName;

        assertEquals("Cast settings", activity.getTitle().toString());
        // Each choice row shows its title and then its stored value on a second line; the other
        // rows show a title only, or the version name.
        assertEquals(Arrays.asList("Send usage statistics\nNo", "Send serial number\nYes",
                "Open source licenses", "Version\n" + version), rows(list));

        // Usage stats: the stored No is chosen; "learn more" opens the privacy page; Yes is kept.
        click(list, 0);
        assertEquals(Arrays.asList("Yes", "No", "Learn more"), rows(list));
        // Checked position 1 is the No row, which matches the stored value.
        assertEquals(1, list.getCheckedItemPosition());
        // Position 2 is learn more; it opens the privacy screen and leaves the choice list in
        // place, so the next click at 0 still picks Yes.
        click(list, 2);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing Yes stores it and returns to the top list with the new value.
        click(list, 0);
        assertTrue(prefs.getBoolean("send_usage_stats", false));
        assertEquals("Send usage statistics\nYes", rows(list).get(0));

        // Serial number: the stored Yes is chosen; No is kept and the usage flag stays as it was.
        click(list, 1);
        assertEquals(Arrays.asList("Yes", "No"), rows(list));
        assertEquals(0, list.getCheckedItemPosition());
        click(list, 1);
        assertFalse(prefs.getBoolean("send_serial_number", true));
        assertTrue(prefs.getBoolean("send_usage_stats", false));
        assertEquals("Send serial number\nNo", rows(list).get(1));

        click(list, 2);
        assertEquals(LicensesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The Version row opens nothing and does not finish the activity.
        click(list, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void click(ListView list, int position) {
        // Passes a null view, and uses the position as the row id as well.
        list.performItemClick(null, position, position);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built without a recycled view and cast to TextView, so a row view of any
            // other type would throw ClassCastException.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }
}
