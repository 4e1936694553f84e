// Stand-in for the TV settings library's com.android.tv.settings.dialog.SettingsLayoutActivity
// (outside code): shows one level of the Layout that createLayout() builds, as a plain list.
package com.android.tv.settings.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tv.settings.dialog.Layout.Action;
import com.android.tv.settings.dialog.Layout.Header;
import com.android.tv.settings.dialog.Layout.Row;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The first level shown is the content of the layout's first header, under that header's title.
 * Choosing a header opens its level, choosing an action calls onActionClicked, and back goes up a
 * level, or closes the activity at the first level.
 */
public abstract class SettingsLayoutActivity extends Activity {
    // The headers whose levels are open; the one shown is on top.
    private final Deque<Header> mOpen = new ArrayDeque<Header>();
    private Layout mLevel;
    private ListView mList;
    private int mRowBackground;

    public abstract Layout createLayout();

    public void onActionClicked(Action action) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen row is marked by its activated background.
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.activatedBackgroundIndicator, value, true);
        mRowBackground = value.resourceId;

        mList = new ListView(this);
        mList.setId(android.R.id.list);
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClicked(mLevel.mRows.get(position));
            }
        });
        setContentView(mList);

        mOpen.push((Header) createLayout().mRows.get(0));
        showLevel();
    }

    @Override
    public void onBackPressed() {
        if (mOpen.size() > 1) {
            mOpen.pop();
            showLevel();
        } else {
            finish();
        }
    }

    private void onRowClicked(Row row) {
        if (row instanceof Header) {
            mOpen.push((Header) row);
            showLevel();
            return;
        }
        if (row instanceof Action) {
            onActionClicked((Action) row);
        }
        // A Status does nothing. The list marked the row clicked: mark the chosen one again.
        markSelected();
    }

    /** Shows the level of the header on top, reading its getters now. */
    private void showLevel() {
        Header header = mOpen.peek();
        mLevel = header.open();
        setTitle(header.mTitle);

        List<String> texts = new ArrayList<String>();
        for (Row row : mLevel.mRows) {
            String description = row.getDescription();
            texts.add(description == null ? row.mTitle : row.mTitle + "\n" + description);
        }
        mList.setAdapter(new ArrayAdapter<String>(this, 0, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) convertView;
                if (view == null) {
                    view = new TextView(getContext());
                    view.setPadding(32, 16, 32, 16);
                    view.setBackgroundResource(mRowBackground);
                }
                view.setText(getItem(position));
                return view;
            }
        });
        markSelected();
    }

    /** Marks the row whose title the level chose with setSelectedByTitle, if any. */
    private void markSelected() {
        for (int i = 0; i < mLevel.mRows.size(); i++) {
            String title = mLevel.mRows.get(i).mTitle;
            mList.setItemChecked(i, title != null && title.equals(mLevel.mSelectedTitle));
        }
    }
}
