// Stand-in for the browser's org.chromium.chromecast.shell.CastShellActivity (outside code): in place
// of rendering the page, it shows the URL of its intent, then announces "castPageLoaded" with that URL
// as data through LocalBroadcastManager, as the browser does when the page has loaded.
package org.chromium.chromecast.shell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

public class CastShellActivity extends Activity {
    /** Whether this activity starts the browser itself; the browser may run already. */
    protected boolean shouldLaunchBrowser() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldLaunchBrowser()) {
            CastBrowserHelper.initializeBrowser(this);
        }
        final Uri url = getIntent().getData();
        TextView page = new TextView(this);
        page.setText(url == null ? "" : url.toString());
        setContentView(page);
        if (url != null) {
            // The page finishes loading after onCreate has returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LocalBroadcastManager.getInstance(CastShellActivity.this)
                            .sendBroadcast(new Intent("castPageLoaded", url));
                }
            });
        }
    }

    /** Closes the page and the activity. */
    protected void finishGracefully() {
        finish();
    }
}
