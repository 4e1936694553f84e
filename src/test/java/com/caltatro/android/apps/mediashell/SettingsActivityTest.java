/*
 * Opens the settings screen through the package's launcher intent, as a tap on the app would, and
 * checks its preferences, the About dialog and the menu. No test here confirms the licence, so
 * every launch runs with the licence state HostedCase resets, and that state shows the
 * refused-licence dialog. The licence test installs a SecurityManager whose checkExit records the
 * status and throws, so the app's exit call is caught instead of ending the test JVM. The previous
 * manager is put back in finally.
 */
package com.caltatro.android.apps.mediashell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceScreen;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

/** The launcher screen: its preferences, the refused licence check, About and the menu. */
public class SettingsActivityTest extends HostedCase {
    private SettingsActivity open() {
        return host.launch(SettingsActivity.class, app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstRunShowsPreferencesWithTheirDefaults() {
        PreferenceScreen screen = open().getPreferenceScreen();

        // On first run start_on_boot defaults to checked, and the display name defaults to a fixed
        // prefix followed by Build.MODEL in brackets.
        assertTrue(((CheckBoxPreference) screen.findPreference("start_on_boot")).isChecked());
        assertEquals("CaltaTro (" + Build.MODEL + ")",
                ((EditTextPreference) screen.findPreference("display_name")).getText());
        assertEquals("About", screen.findPreference("about").getTitle());
    }

    @Test
    public void refusedLicenceIsShownAndOkEndsTheApp() {
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid CaltaTro Cast Receiver license, please purchase the app",
                shadowOf(dialog).getMessage().toString());

        // -1 means no exit has been seen.
        final int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {}

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing stops System.exit from going through; the catch below takes the
                // exception.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs any work the click posted, which is where the exit may
            // happen.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // The app asked to end.
        } finally {
            System.setSecurityManager(previous);
        }
        // The app must ask to end with status 1.
        assertEquals(1, exitStatus[0]);
    }

    @Test
    public void aboutShowsThePackageVersion() {
        SettingsActivity activity = open();
        PreferenceScreen screen = activity.getPreferenceScreen();

        // Clicking About through onPreferenceTreeClick opens a dialog whose message carries the
        // package version.
        activity.onPreferenceTreeClick(screen, screen.findPreference("about"));

        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(about).getTitle().toString());
        assertTrue(shadowOf(about).getMessage().toString().contains("version 1.0"));
    }

    @Test
    public void menuOffersStartWhileTheServiceIsNotBound() {
        // With no service bound, the menu has a single item, start.
        Menu menu = shadowOf(open()).getOptionsMenu();

        assertEquals(1, menu.size());
        assertEquals(R.id.settings_options_start_service, menu.getItem(0).getItemId());
        assertEquals("Start service", menu.getItem(0).getTitle().toString());
    }
}
