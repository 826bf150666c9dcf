/*
 * A compound view that inflates its own layout and drives one ListView from a text input. While
 * the input is empty the list uses the tips adapter, and otherwise it uses the auto-complete
 * adapter. On each text change the view first passes the new text to the listener, then swaps the
 * adapter, so the listener is the place to refill the auto-complete data. Pressing the search key
 * and tapping any list row both end in onSearch. The caller sets the listener and both adapters
 * after construction; until then the callbacks are skipped and the list may have no adapter.
 */
package com.lexiao.gangqin.base.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * 搜索框: an input with a clear mark and a back mark over one list. While the input is empty the
 * list shows the tips, while typing it shows the auto-complete matches.
 */
public class SearchView extends LinearLayout {

    public interface SearchViewListener {
        /** Called on each change of the input, so the auto-complete list can be refilled. */
        void onRefreshAutoComplete(String text);

        /** Called with the text of the search key or of a tapped row. */
        void onSearch(String text);
    }

    private final EditText input;
    private final View deleteMark;
    private final ListView tipsList;
    private SearchViewListener listener;
    /**
     * Null until setTipsHintAdapter is called; clearing the input before then sets a null adapter,
     * which leaves the list empty.
     */
    private ArrayAdapter<String> tipsAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;

    /**
     * This is the constructor that layout inflation calls, so the view is declared in XML.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this view, so the ids looked up below are found among its children.
        LayoutInflater.from(context).inflate(LayoutIds.search_view, this);
        input = findViewById(ResourceIds.search_et_input);
        deleteMark = findViewById(ResourceIds.search_iv_delete);
        tipsList = findViewById(ResourceIds.search_lv_tips);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                // The clear mark is shown only while there is text to clear.
                deleteMark.setVisibility(empty ? GONE : VISIBLE);
                if (listener != null) {
                    listener.onRefreshAutoComplete(s.toString());
                }
                // The swap comes after the listener call, so if the listener refills
                // synchronously, the auto-complete adapter already holds rows for the new text
                // when it is attached.
                tipsList.setAdapter(empty ? tipsAdapter : autoCompleteAdapter);
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onSearch(input.getText().toString());
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        tipsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Takes the row's item from whichever adapter is current, so a tip and an
                    // auto-complete match are searched the same way.
                    listener.onSearch(parent.getItemAtPosition(position).toString());
                }
            }
        });
        deleteMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs afterTextChanged, which hides the mark and puts the tips
                // back.
                input.setText("");
            }
        });
        // Finishes the hosting screen, so the view's context must be an Activity for the cast to
        // hold.
        findViewById(ResourceIds.search_btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        tipsAdapter = adapter;
        // Shown at once only when the input is empty; otherwise the adapter takes effect the next
        // time the input is cleared.
        if (input.length() == 0) {
            tipsList.setAdapter(adapter);
        }
    }

    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        // Not attached here; it is installed on the next text change that leaves the input
        // non-empty.
        autoCompleteAdapter = adapter;
    }
}
