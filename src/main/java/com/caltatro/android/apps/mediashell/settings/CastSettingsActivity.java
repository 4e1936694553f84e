/*
 * Builds a TV settings menu with a Cast header holding two yes/no submenus, an entry that opens
 * LicensesActivity and a version status line. Header descriptions and submenu selections come from
 * StringGetter fields that read CastSettingsManager each time they are asked, so the menu shows
 * stored values. Picking Yes or No produces an action whose bundle carries a pref id and a
 * boolean. onActionClicked decodes it into setYesNoPreference, which writes the setting and steps
 * back out. mSettings lives from onCreate, where it is set before the layout is built, until
 * onDestroy disposes it.
 */
package com.caltatro.android.apps.mediashell.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.android.tv.settings.dialog.Layout;
import com.android.tv.settings.dialog.Layout.Action;
import com.android.tv.settings.dialog.Layout.StringGetter;
import com.android.tv.settings.dialog.SettingsLayoutActivity;
import com.caltatro.android.apps.mediashell.R;

public class CastSettingsActivity extends SettingsLayoutActivity {
    private static final String TAG = "CastSettingsActivity";

    private static final String BUNDLE_PREF_KEY = "pref";
    private static final String BUNDLE_VALUE_KEY = "value";
    /**
     * Every yes/no item shares this action id, so the bundle's pref key, not the id, tells which
     * setting was picked.
     */
    private static final int ACTION_SELECT_PREF = 1;

    /**
     * Pref ids stored in the action bundles and matched in setYesNoPreference; as switch labels
     * they must stay distinct.
     */
    private static final int PREF_SEND_USAGE_STATS = 1;
    private static final int PREF_SEND_SERIAL = 2;

    private CastSettingsManager mSettings;
    /**
     * Cached version name filled on first use by mCastVersionGetter; stays null while the package
     * lookup fails.
     */
    private String mCastVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Settings needs to be specified here to ensure that the store / information has been
        // initialized before creating the layout.
        mSettings = new CastSettingsManager(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mSettings.dispose();
        super.onDestroy();
    }

    @Override
    public Layout createLayout() {
        Resources res = getResources();
        // Each yes/no header passes its StringGetter both as its own description and to its
        // submenu, where the same text selects the matching row.
        return new Layout()
                .add(new Layout.Header.Builder(res).icon(R.drawable.ic_settings_cast)
                        .title(R.string.cast_settings).build()
                        .add(new Layout.Header.Builder(res)
                                .title(R.string.option_title_send_usage_stats)
                                .description(mSendUsageStatsEnabled)
                                .detailedDescription(R.string.option_desc_send_usage_stats).build()
                                .add(new SendUsageStatsLayout(res)))
                        .add(new Layout.Header.Builder(res)
                                .title(R.string.option_title_send_serial_number)
                                .description(mSendSerialEnabled)
                                .detailedDescription(R.string.option_desc_send_serial_number)
                                .build()
                                .add(new YesNoLayout(res, PREF_SEND_SERIAL, mSendSerialEnabled)))
                        .add(new Layout.Action.Builder(res,
                                new Intent(this, LicensesActivity.class))
                                .title(R.string.option_title_cast_licenses).build())
                        .add(new Layout.Status.Builder(res)
                                .title(R.string.option_title_cast_version)
                                .description(mCastVersionGetter).build()));
    }

    /**
     * Returns the same yes or no string used as the submenu item titles, which lets YesNoLayout
     * select an item by matching this text.
     */
    private StringGetter mSendUsageStatsEnabled = new StringGetter() {
        @Override
        public String get() {
            return getString(
                    mSettings.isSendUsageStatsEnabled() ? R.string.yes : R.string.no);
        }
    };

    private StringGetter mSendSerialEnabled = new StringGetter() {
        @Override
        public String get() {
            return getString(
                    mSettings.isSendSerialNumberEnabled() ? R.string.yes : R.string.no);
        }
    };

    private StringGetter mCastVersionGetter = new StringGetter() {
        @Override
        public String get() {
            // After one successful lookup the cached name is returned; after a failure the lookup
            // is retried on the next call.
            if (mCastVersion != null) {
                return mCastVersion;
            }

            try {
                mCastVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // The getter then returns null to the status line.
                Log.wtf(TAG, "No package info!", e);
            }

            return mCastVersion;
        }
    };


    /**
     * Adds a learn-more item after Yes and No that opens PrivacyActivity; it is an inner class
     * because the Intent needs the outer activity.
     */
    private class SendUsageStatsLayout extends YesNoLayout {

        public SendUsageStatsLayout(Resources res) {
            super(res, PREF_SEND_USAGE_STATS, mSendUsageStatsEnabled);
        }

        @Override
        public Layout get() {
            Layout l = super.get();
            l.add(new Action.Builder(mRes,
                    new Intent(CastSettingsActivity.this, PrivacyActivity.class))
                    .title(R.string.learn_more).build());
            return l;
        }
    }

    /**
     * Rebuilds a two-item Yes/No submenu each time get() is called, tagging each item with a
     * bundle naming the pref and the value it sets.
     */
    private static class YesNoLayout extends Layout.LayoutGetter {
        Resources mRes;
        StringGetter mTitleGetter;
        Bundle mYesBundle;
        Bundle mNoBundle;
        int mPref;

        public YesNoLayout(Resources res, int pref, StringGetter titleGetter) {
            mRes = res;
            mPref = pref;
            mTitleGetter = titleGetter;
            // Both bundles are made once here and attached to the new items on every rebuild.
            mYesBundle = new Bundle(2);
            mYesBundle.putInt(BUNDLE_PREF_KEY, pref);
            mYesBundle.putBoolean(BUNDLE_VALUE_KEY, true);
            mNoBundle = new Bundle(2);
            mNoBundle.putInt(BUNDLE_PREF_KEY, pref);
            mNoBundle.putBoolean(BUNDLE_VALUE_KEY, false);
        }

        @Override
        public Layout get() {
            Layout l = new Layout();
            l.add(new Action.Builder(mRes, ACTION_SELECT_PREF)
                    .title(R.string.yes).data(mYesBundle).build());
            l.add(new Action.Builder(mRes, ACTION_SELECT_PREF)
                    .title(R.string.no).data(mNoBundle).build());
            // For example, with usage stats enabled the getter returns the yes string, so the Yes
            // row starts selected.
            l.setSelectedByTitle(mTitleGetter.get());
            return l;
        }
    }

    @Override
    public void onActionClicked(Action action) {
        Log.i(TAG, "Action clicked: " + action.getId());
        if (action.getId() == Action.ACTION_INTENT) {
            startActivity(action.getIntent());
        } else if (action.getId() == ACTION_SELECT_PREF) {
            // For example, Yes in the serial submenu carries pref 2 and true, ending in
            // setSendSerialNumberEnabled(true).
            setYesNoPreference(action.getData().getInt(BUNDLE_PREF_KEY),
                    action.getData().getBoolean(BUNDLE_VALUE_KEY));
        }
    }

    private void setYesNoPreference(int pref, boolean value) {
        switch (pref) {
            case PREF_SEND_USAGE_STATS:
                Log.d(TAG, "Send usage stats enabled: " + value);
                mSettings.setSendUsageStatsEnabled(value);
                // Steps back out of the submenu once the value is saved; the header description
                // then reads the new value through its getter.
                onBackPressed();
                break;
            case PREF_SEND_SERIAL:
                Log.d(TAG, "Send serial number enabled: " + value);
                mSettings.setSendSerialNumberEnabled(value);
                onBackPressed();
                break;
            default:
                // An unknown id saves nothing and leaves the submenu open.
                Log.wtf(TAG, "Unknown pref " + pref);
                break;
        }
    }
}
