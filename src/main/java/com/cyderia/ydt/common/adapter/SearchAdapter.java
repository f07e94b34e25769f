/*
 * Binds search results to list rows. Each SearchItem becomes its content, a shortened time in
 * brackets and an optional settlement tag, with alternating row backgrounds and the search
 * keywords colored. getItemViewType returns 0, so rows here use item_search even though two
 * layouts are declared. setKeywords must run before any row binds, since highlightKeywords loops
 * over the list directly.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyderia.data.module.SearchItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SearchAdapter extends BaseListAdapter<SearchItem> {

    private SearchListener listener;
    /**
     * A pixel size applied to the content text only when above 0; at its default of 0 the layout's
     * size stands.
     */
    private float textSize;

    public SearchAdapter(Context context, List<SearchItem> items) {
        super(context, items);
    }

    public interface SearchListener{
    }

    @Override
    protected int getItemLayout(int itemType) {
        switch (itemType){
            case 0:
                return R.layout.item_search;
            case 1:
                return R.layout.item_search_tip;
            default:
                return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindItem(ItemViewHolder viewHolder, final int itemType, int position, SearchItem item) {
        // Only type-0 rows are filled; other types are left unbound.
        if(itemType != 0) return;
        // 背景色
        int color = Color.parseColor(position % 2 == 0 ? "#ffffff" : "#6bd5eb");
        viewHolder.getItemView().setBackgroundColor(color);
        TextView contentView = (TextView)viewHolder.findView(R.id.content_view);
        // For example, content "X" with time "d 08:30:15" becomes "X [08:30]".
        String content = item.content + " [" + shortenTime(item.time) + "]";
        // A value of 1 appends the [平台代结] tag, which highlightKeywords later looks for to color
        // it.
        if(item.isSettleCarriage == 1){
            content += "[平台代结]";
        }

        // Long results are capped at four lines.
        contentView.setMaxLines(4);
        contentView.setText(highlightKeywords(content));
        if(textSize > 0) contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    }

    private List<String> keywords;
    /**
     * When true, the settlement tag is colored even without a keyword match, and the text's tail
     * is greyed.
     */
    private boolean highlightSettle;
    /**
     * Colors the first occurrence of each keyword. If the settlement tag is present, it also
     * colors from the tag to the end of the text. Inside the loop that tag span is set only after
     * a keyword matches, so with no match the tag stays uncolored unless highlightSettle is on.
     */
    private SpannableString highlightKeywords(String txt){
        // The appended space makes the tag span and the grey span below end one character past the
        // visible text.
        txt += " ";
        SpannableString spannableString = new SpannableString(txt);
        int index = txt.indexOf("[平台代结]");
        int length = txt.length();
        for(String keyword : keywords){
            // indexOf finds only the first match, so later repeats stay uncolored; an empty
            // keyword matches at 0 and colors nothing.
            int pos = txt.indexOf(keyword);
            if(pos == -1) continue;
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff4500"));
            spannableString.setSpan(span, pos, pos + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(index != -1){
                ForegroundColorSpan settleSpan = new ForegroundColorSpan(Color.parseColor("#FB1E00"));
                spannableString.setSpan(settleSpan, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if(highlightSettle){
            if(index != -1){
                ForegroundColorSpan settleSpan = new ForegroundColorSpan(Color.parseColor("#FB1E00"));
                spannableString.setSpan(settleSpan, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ForegroundColorSpan spanGery = new ForegroundColorSpan(Color.parseColor("#999999"));
            // Covers the seven characters before the appended space. When the text ends with a
            // shortened time such as "[08:30]", that is exactly the bracketed time.
            spannableString.setSpan(spanGery, txt.length() - 8, txt.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Cuts "date time" text down to hours and minutes, so "d 08:30:15" gives "08:30". Without
     * exactly one space the input comes back unchanged. If the time part lacks exactly three colon
     * fields, only that part comes back, so "d 08:30" gives "08:30".
     */
    private String shortenTime(String time){
        String[] parts = time.split(" ");
        if(parts == null || parts.length != 2) return time;
        String tail = parts[1];
        String[] units = tail.split(":");
        if(units == null || units.length != 3) return tail;
        return units[0] + ":" + units[1];
    }

    public void setListener(SearchListener listener){
        this.listener = listener;
    }

    public void setKeywords(List<String> keywords){
        this.keywords = keywords;
    }

}
