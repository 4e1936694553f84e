/*
 * Downloads license HTML on a background task and shows it in a WebView, with a progress bar while
 * it loads. onCreate wires the views and starts the task. onPreExecute hides the WebView, and
 * doInBackground reads the whole response body as one string. onPostExecute either loads that text
 * or shows a toast and closes the screen when nothing came back. The WebViewClient reveals the
 * view only after the page has rendered.
 */
package com.caltatro.android.apps.mediashell.settings;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.caltatro.android.apps.mediashell.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class LicensesActivity extends Activity {
    private static final String TAG = "LicensesActivity";
    private static final String sLicensesUrl =
            "https://licenses.example/host/cast-licenses";
    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licenses_activity);

        mWebView = (WebView) findViewById(R.id.web_view);
        // The WebView stays invisible after onPostExecute hides the spinner, until rendering
        // finishes here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        });

        // This must be set before execute(), because onPreExecute runs during that call and uses
        // the progress bar.
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        new LoadLicenseFileTask().execute();
    }

    private class LoadLicenseFileTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            mProgressBar.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Stays null on any IOException, which onPostExecute treats like empty text.
            String licenseText = null;
            InputStream in = null;
            try {
                URL url = new URL(sLicensesUrl);
                HttpURLConnection urlConnection =  (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                in = urlConnection.getInputStream();
                // The "\A" delimiter makes next() return the whole stream as a single token; an
                // empty stream has none and gives an empty text.
                Scanner scanner = new Scanner(in).useDelimiter("\\A");
                licenseText = scanner.hasNext() ? scanner.next() : "";
            } catch (IOException ex) {
                // Catches connect and read failures alike, leaving licenseText null.
                Log.e(TAG, "License file resource doesn't exist");
            } finally {
                if (in != null) {
                    try {
                        // A failed close is ignored, since any text was already read.
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }

            return licenseText;
        }

        protected void onPostExecute(String licenseText) {
            mProgressBar.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(licenseText)) {
                // The text is loaded as HTML with no base URL, so relative links in it have
                // nothing to resolve against.
                mWebView.loadDataWithBaseURL(null, licenseText, "text/html", "utf-8", null);
            } else {
                Toast.makeText(LicensesActivity.this, R.string.licenses_unavailable,
                        Toast.LENGTH_LONG).show();
                // Closes the screen, since there is nothing to display.
                LicensesActivity.this.finish();
            }
        }
    }
}
