/*
 * Runs as a plain program or as a JUnit test: main runs this class through JUnitCore, prints each
 * failure's trace and exits with 0 on success or 1 otherwise. The test sets up a Host, launches
 * SettingsActivity with the package's launch intent and lets the Host deliver what the activity
 * asked for. It then prints the title, each preference with its checked state or text, the options
 * menu, the alert dialogs still showing and the latest toast. Last, it draws the window and those
 * dialogs into one bitmap, writes it as a PNG and shuts the Host down.
 */
package com.caltatro.android.apps.mediashell.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.View;

import com.caltatro.android.apps.mediashell.SettingsActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: opens the app's launcher screen under Robolectric as the launcher would, prints what
 * the screen shows and writes a picture of its window to target/settings-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // JUnitCore honours the @RunWith runner, so the Robolectric environment exists only inside
        // open(), not in main itself.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void open() throws Exception {
        // The Host must exist before the launch: its constructor grants the permissions and signs
        // the package, and it registers itself so that service starts and binds made in onCreate
        // reach it.
        Host host = new Host();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SettingsActivity activity = host.launch(SettingsActivity.class, launch);
        // Starts and binds that the activity made while being set up run only here, so everything
        // printed below is the settled state.
        host.deliver();

        System.out.println("Screen: " + activity.getTitle());
        PreferenceScreen screen = activity.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // Only checkbox and text preferences get a value; for any other kind value stays null
            // and only the title is printed.
            Object value = preference instanceof CheckBoxPreference
                    ? (Object) ((CheckBoxPreference) preference).isChecked()
                    : preference instanceof EditTextPreference
                    ? ((EditTextPreference) preference).getText() : null;
            System.out.println("  Preference: " + preference.getTitle()
                    + (value == null ? "" : " = " + value));
        }
        Menu menu = shadowOf(activity).getOptionsMenu();
        // getOptionsMenu can be null when no menu was created; the null check in the loop
        // condition then ends the loop at once.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("  Menu item: " + menu.getItem(i).getTitle());
        }
        List<Dialog> dialogs = new ArrayList<Dialog>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only alert dialogs that are still showing are printed and kept in dialogs for
            // drawing.
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                AlertDialog alert = (AlertDialog) dialog;
                System.out.println("  Dialog: " + shadowOf(alert).getTitle() + ": "
                        + shadowOf(alert).getMessage() + " [" + alert.getButton(
                                DialogInterface.BUTTON_POSITIVE).getText() + "]");
                dialogs.add(dialog);
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }

        View window = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height, which a window that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()),
                Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        for (Dialog dialog : dialogs) {
            // A dialog is a window of its own, drawn over the middle of the screen.
            View dialogWindow = dialog.getWindow().getDecorView();
            canvas.save();
            // For a 1080x1920 bitmap and a 900x600 dialog the offset is (90, 660); save and
            // restore keep this translation from carrying over to the next dialog.
            canvas.translate((bitmap.getWidth() - dialogWindow.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        File picture = new File("target/settings-screen.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: " + picture.getPath());
        // shutdown destroys the activity and services and clears the Host's static reference, so
        // later starts and binds go back to plain Robolectric.
        host.shutdown();
    }
}
