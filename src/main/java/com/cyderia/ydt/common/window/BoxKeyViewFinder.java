/*
 * Binds the nineteen public view fields of a layout to live views, resolving each id by its
 * resource name at runtime rather than through compiled id constants. Callers create the finder,
 * call one of the two find overloads once the layout has been inflated, then read the fields
 * directly. Both overloads fill the same fields from the same names and differ only in where the
 * search starts. Each call overwrites every field, and a field stays null until find runs.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.johan.view.finder.ViewFinder;

/**
 * Holds no state besides the public view references, so one instance can be pointed at another
 * activity or view by calling find again.
 */
public class BoxKeyViewFinder implements ViewFinder{
    /**
     * Public and mutable: any caller can read or replace these references, and they are only as
     * current as the last find call.
     */
    public RelativeLayout layoutTitle;
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ScrollView scrollView;
    public RecyclerView recyclerDoTime;
    public LinearLayout layoutPayType;
    public RecyclerView recyclerPayType;
    public RecyclerView recyclerBoxType;
    public View viewLine1;
    public TextView tv;
    public View viewLine;
    public RelativeLayout layoutDelete;
    public ImageView deleteView;
    public TextView tvSave;
    public FlexboxLayout flexboxLayout;
    public EditText defineView;
    public ImageView ivClearWord;
    public TextView addButton;
    public TextView okButton;

    /**
     * The empty constructor leaves every field null; the fields hold views only after a find call.
     */
    public BoxKeyViewFinder() {

    }

    /**
     * Searches the activity's whole view hierarchy, so setContentView must already have run or
     * every lookup returns null. getIdentifier takes the bare name, the resource type "id" and the
     * app's package name, and returns 0 when no id of that name exists; the field is then left
     * null instead of the build failing.
     */
    @Override
    public void find(Activity activity) {
        // The explicit cast throws ClassCastException if the view carrying this id is not a
        // RelativeLayout or subclass; a null result passes through the cast unchanged.
        this.layoutTitle = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_title", "id", activity.getPackageName()));
        this.layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.scrollView = (ScrollView) activity.findViewById(activity.getResources().getIdentifier("scroll_view", "id", activity.getPackageName()));
        // From here the generic findViewById infers its type from the field, so a type mismatch
        // still throws ClassCastException at the assignment, as the explicit casts above do. Names
        // are matched exactly as written, including the mixed case in recycler_doTime.
        this.recyclerDoTime = activity.findViewById(activity.getResources().getIdentifier("recycler_doTime", "id", activity.getPackageName()));
        this.layoutPayType = activity.findViewById(activity.getResources().getIdentifier("layout_payType", "id", activity.getPackageName()));
        this.recyclerPayType = activity.findViewById(activity.getResources().getIdentifier("recycler_payType", "id", activity.getPackageName()));
        this.recyclerBoxType = activity.findViewById(activity.getResources().getIdentifier("recycler_boxType", "id", activity.getPackageName()));
        this.viewLine1 = activity.findViewById(activity.getResources().getIdentifier("view_line1", "id", activity.getPackageName()));
        this.tv = activity.findViewById(activity.getResources().getIdentifier("tv", "id", activity.getPackageName()));
        this.viewLine = activity.findViewById(activity.getResources().getIdentifier("view_line", "id", activity.getPackageName()));
        this.layoutDelete = activity.findViewById(activity.getResources().getIdentifier("layout_delete", "id", activity.getPackageName()));
        this.deleteView = activity.findViewById(activity.getResources().getIdentifier("delete_view", "id", activity.getPackageName()));
        this.tvSave = activity.findViewById(activity.getResources().getIdentifier("tvSave", "id", activity.getPackageName()));
        this.flexboxLayout = activity.findViewById(activity.getResources().getIdentifier("flexbox_layout", "id", activity.getPackageName()));
        this.defineView = activity.findViewById(activity.getResources().getIdentifier("define_view", "id", activity.getPackageName()));
        this.ivClearWord = activity.findViewById(activity.getResources().getIdentifier("iv_clear_word", "id", activity.getPackageName()));
        this.addButton = activity.findViewById(activity.getResources().getIdentifier("add_button", "id", activity.getPackageName()));
        // okButton goes back to an explicit cast; it behaves the same as the inferred form, and a
        // non-TextView under ok_button throws either way.
        this.okButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    /**
     * Searches only the given view and its descendants, so views outside that subtree stay null
     * even if they exist elsewhere in the window. The view's own context supplies the resources
     * and package name, so no Activity is needed.
     */
    @Override
    public void find(View view) {
        // Fetched once and reused for all nineteen lookups; its package name must be the one whose
        // resources hold these ids.
        Context context = view.getContext();

        this.layoutTitle = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_title", "id", context.getPackageName()));
        this.layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        this.titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.scrollView = (ScrollView) view.findViewById(context.getResources().getIdentifier("scroll_view", "id", context.getPackageName()));
        this.recyclerDoTime = view.findViewById(context.getResources().getIdentifier("recycler_doTime", "id", context.getPackageName()));
        this.layoutPayType = view.findViewById(context.getResources().getIdentifier("layout_payType", "id", context.getPackageName()));
        this.recyclerPayType = view.findViewById(context.getResources().getIdentifier("recycler_payType", "id", context.getPackageName()));
        this.recyclerBoxType = view.findViewById(context.getResources().getIdentifier("recycler_boxType", "id", context.getPackageName()));
        this.viewLine1 = view.findViewById(context.getResources().getIdentifier("view_line1", "id", context.getPackageName()));
        this.tv = view.findViewById(context.getResources().getIdentifier("tv", "id", context.getPackageName()));
        this.viewLine = view.findViewById(context.getResources().getIdentifier("view_line", "id", context.getPackageName()));
        this.layoutDelete = view.findViewById(context.getResources().getIdentifier("layout_delete", "id", context.getPackageName()));
        this.deleteView = view.findViewById(context.getResources().getIdentifier("delete_view", "id", context.getPackageName()));
        this.tvSave = view.findViewById(context.getResources().getIdentifier("tvSave", "id", context.getPackageName()));
        this.flexboxLayout = view.findViewById(context.getResources().getIdentifier("flexbox_layout", "id", context.getPackageName()));
        this.defineView = view.findViewById(context.getResources().getIdentifier("define_view", "id", context.getPackageName()));
        this.ivClearWord = view.findViewById(context.getResources().getIdentifier("iv_clear_word", "id", context.getPackageName()));
        this.addButton = view.findViewById(context.getResources().getIdentifier("add_button", "id", context.getPackageName()));
        this.okButton = (TextView) view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }
}
