/*
 * Checks that building the privacy screen loads the fixed support page address into its web view.
 * The check reads the last loaded URL from Robolectric's shadow of the WebView.
 */
package com.caltatro.android.apps.mediashell.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.caltatro.android.apps.mediashell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void loadsThePrivacyPageIntoItsWebView() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://support.google.com/chromecast/answer/6076570",
                shadowOf(webView).getLastLoadedUrl());
    }
}
