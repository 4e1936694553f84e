/*
 * Loads a fixed privacy information page into the layout's WebView each time the activity is
 * created.
 */
package com.caltatro.android.apps.mediashell.settings;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.caltatro.android.apps.mediashell.R;

public class PrivacyActivity extends Activity {
    private static final String sPrivacyInfoUrl =
            "https://support.google.com/chromecast/answer/6076570";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl(sPrivacyInfoUrl);
    }
}
