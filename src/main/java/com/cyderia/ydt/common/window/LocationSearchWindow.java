/*
 * Popup that shows place suggestions from the Baidu map SDK's suggestion search as the user types,
 * limited to the city given at construction. Each text change sends a request, and results arrive
 * asynchronously in searchListener, which refills the suggestions list that SimpleTextAdapter
 * displays. Tapping a suggestion hands its SuggestionInfo to the listener and closes the window,
 * while cancel only closes it. showAtAnchor creates the search client and must be how the window
 * is shown, because afterTextChanged and the dismiss listener both use that client.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.cyderia.ydt.common.adapter.SimpleTextAdapter;
import com.cyderia.ydt.common.inject.KeyboardHelper;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchWindow extends BasePopupWindow<LocationDetailViewFinder> implements
        TextWatcher, View.OnClickListener {
    private String city;
    private com.baidu.mapapi.search.sug.SuggestionSearch searchClient;
    private OnSuggestionSelectedListener listener;

    /**
     * The adapter displays this same list, so it is changed in place and never replaced.
     */
    private List<com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo> suggestions;
    private SimpleTextAdapter suggestAdapter;
    private com.baidu.mapapi.search.sug.OnGetSuggestionResultListener searchListener = new com.baidu.mapapi.search.sug.OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(com.baidu.mapapi.search.sug.SuggestionResult result) {
            // A null result or a result without suggestions leaves the previous suggestions on
            // screen.
            if (result == null || result.getAllSuggestions() == null) {
                return;
            }
            suggestions.clear();
            suggestions.addAll(result.getAllSuggestions());
            suggestAdapter.notifyDataSetChanged();
        }
    };

    public LocationSearchWindow(Context context, String city) {
        super(context);
        this.city = city;
        finder.searchView.addTextChangedListener(this);
        finder.cancelButton.setOnClickListener(this);
        suggestions = new ArrayList<>();
        suggestAdapter = new SimpleTextAdapter(context, suggestions);
        finder.suggestView.setAdapter(suggestAdapter);
        finder.suggestView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSelected(suggestions.get(position));
                }
                dismiss();
            }
        });
        // The client is destroyed on every dismiss, and showAtAnchor creates a new one for each
        // showing.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                searchClient.destroy();
            }
        });
        // Posting defers the keyboard request until the constructor has finished and the queued
        // message runs.
        finder.searchView.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });
    }

    private void showKeyboard() {
        KeyboardHelper.show(context, finder.searchView);
    }

    public void showAtAnchor(View anchor) {
        searchClient = com.baidu.mapapi.search.sug.SuggestionSearch.newInstance();
        searchClient.setOnGetSuggestionResultListener(searchListener);
        // Placed at offset 0,0 with no gravity, so the anchor only provides the window to attach
        // to, not a position.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = finder.searchView.getText().toString();
        // Empty text clears the list locally without sending a request.
        if (keyword.length() == 0) {
            suggestions.clear();
            suggestAdapter.notifyDataSetChanged();
            return;
        }
        com.baidu.mapapi.search.sug.SuggestionSearchOption option = new com.baidu.mapapi.search.sug.SuggestionSearchOption().city(city).keyword(keyword);
        searchClient.requestSuggestion(option);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setSelectionListener(OnSuggestionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_location_detail;
    }

    public interface OnSuggestionSelectedListener {
        void onSelected(com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo suggestion);
    }
}
