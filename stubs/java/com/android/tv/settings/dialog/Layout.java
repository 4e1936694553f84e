// Stand-in for the TV settings library's com.android.tv.settings.dialog.Layout (outside code): a
// tree of settings rows (headers, actions, status lines), only as CastSettingsActivity builds it.
package com.android.tv.settings.dialog;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** One level of rows, as SettingsLayoutActivity shows it. */
public class Layout {
    final List<Row> mRows = new ArrayList<Row>();
    String mSelectedTitle;

    public Layout add(Header header) {
        mRows.add(header);
        return this;
    }

    public Layout add(Action action) {
        mRows.add(action);
        return this;
    }

    public Layout add(Status status) {
        mRows.add(status);
        return this;
    }

    /** The row with this title is shown as the chosen one. */
    public void setSelectedByTitle(String title) {
        mSelectedTitle = title;
    }

    public abstract static class StringGetter {
        public abstract String get();
    }

    /** Builds the rows of a level anew each time that level is shown. */
    public abstract static class LayoutGetter {
        public abstract Layout get();
    }

    /** A row: a title, and a description that is read each time the row is shown. */
    abstract static class Row {
        final String mTitle;
        private final StringGetter mDescription;

        Row(String title, StringGetter description) {
            mTitle = title;
            mDescription = description;
        }

        /** Null when the row has none. */
        String getDescription() {
            return mDescription == null ? null : mDescription.get();
        }
    }

    /** A row that opens a level of its own. */
    public static class Header extends Row {
        // Rows, and LayoutGetters that give rows when the level is shown.
        private final List<Object> mChildren = new ArrayList<Object>();

        Header(String title, StringGetter description) {
            super(title, description);
        }

        public Header add(Header header) {
            mChildren.add(header);
            return this;
        }

        public Header add(Action action) {
            mChildren.add(action);
            return this;
        }

        public Header add(Status status) {
            mChildren.add(status);
            return this;
        }

        public Header add(LayoutGetter getter) {
            mChildren.add(getter);
            return this;
        }

        /** The level this header opens, with its LayoutGetters called now. */
        Layout open() {
            Layout level = new Layout();
            for (Object child : mChildren) {
                if (child instanceof LayoutGetter) {
                    Layout part = ((LayoutGetter) child).get();
                    level.mRows.addAll(part.mRows);
                    if (part.mSelectedTitle != null) {
                        level.mSelectedTitle = part.mSelectedTitle;
                    }
                } else {
                    level.mRows.add((Row) child);
                }
            }
            return level;
        }

        public static class Builder {
            private final Resources mRes;
            private String mTitle;
            private StringGetter mDescription;

            public Builder(Resources res) {
                mRes = res;
            }

            /** This stand-in shows no icons. */
            public Builder icon(int resId) {
                return this;
            }

            public Builder title(int resId) {
                mTitle = mRes.getString(resId);
                return this;
            }

            public Builder description(StringGetter description) {
                mDescription = description;
                return this;
            }

            /** This stand-in shows only the short description. */
            public Builder detailedDescription(int resId) {
                return this;
            }

            public Header build() {
                return new Header(mTitle, mDescription);
            }
        }
    }

    /** A row that the activity acts on: it starts its intent, or handles its id and data. */
    public static class Action extends Row {
        public static final int ACTION_INTENT = -2;

        private final int mId;
        private final Intent mIntent;
        private final Bundle mData;

        Action(String title, int id, Intent intent, Bundle data) {
            super(title, null);
            mId = id;
            mIntent = intent;
            mData = data;
        }

        /** ACTION_INTENT for an action built with an Intent. */
        public int getId() {
            return mId;
        }

        public Intent getIntent() {
            return mIntent;
        }

        public Bundle getData() {
            return mData;
        }

        public static class Builder {
            private final Resources mRes;
            private final int mId;
            private final Intent mIntent;
            private String mTitle;
            private Bundle mData;

            public Builder(Resources res, Intent intent) {
                mRes = res;
                mId = ACTION_INTENT;
                mIntent = intent;
            }

            public Builder(Resources res, int id) {
                mRes = res;
                mId = id;
                mIntent = null;
            }

            public Builder title(int resId) {
                mTitle = mRes.getString(resId);
                return this;
            }

            public Builder data(Bundle data) {
                mData = data;
                return this;
            }

            public Action build() {
                return new Action(mTitle, mId, mIntent, mData);
            }
        }
    }

    /** A row that only shows a value; choosing it does nothing. */
    public static class Status extends Row {
        Status(String title, StringGetter description) {
            super(title, description);
        }

        public static class Builder {
            private final Resources mRes;
            private String mTitle;
            private StringGetter mDescription;

            public Builder(Resources res) {
                mRes = res;
            }

            public Builder title(int resId) {
                mTitle = mRes.getString(resId);
                return this;
            }

            public Builder description(StringGetter description) {
                mDescription = description;
                return this;
            }

            public Status build() {
                return new Status(mTitle, mDescription);
            }
        }
    }
}
