/*
 * Shows a filter popup with free-text keyword tags and three single-choice groups (time, payment
 * type, box type), and hands the chosen filter to a listener. The constructor builds the three
 * grids first, then builds the keyword tags and restores the saved group choices from per-user
 * preferences, which needs those grids to exist. The tag list lives in selectedTags, which the
 * flexbox views, the tag click handlers, add, delete and reset all share and rebuild in place.
 * Each group keeps a nullable Integer value and a display name that stay in step with its option
 * list.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderia.data.App;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.OptionItem;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.ydt.common.adapter.OptionAdapter;
import com.cyderia.ydt.common.adapter.OptionItemAdapter;
import com.cyderia.ydt.common.mapping.CodeLookup;
import com.cyderia.ydt.common.inject.KeyboardHelper;
import com.jyt.wlhy_client.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxKeyWindow extends BasePopupWindow<BoxKeyViewFinder> implements OnClickListener {

    /**
     * Keyword tags in display order, with "不限" placed first by loadKeywords and by addKeyword when
     * the list is empty; the tag click and reset code treat index 0 as that entry.
     */
    private List<OptionItem> selectedTags;
    /**
     * Built on the same list as selectedTags; here it only receives the delete flag and change
     * notifications, while the visible tags are drawn by refreshKeywordTags.
     */
    private OptionAdapter dataAdapter;

    private OnSelectListener selectListener;

    /**
     * When true, refreshKeywordTags shows a delete icon on every tag except "不限".
     */
    private boolean deleteMode;

    /**
     * Each group list holds three options, with "全部" at index 0 meaning no filter; resetSelection
     * and restoreSelection call get(0) and rely on that.
     */
    private List<OptionItem> doTimeOptions = new ArrayList<>();
    private List<OptionItem> payTypeOptions = new ArrayList<>();
    private List<OptionItem> boxTypeOptions = new ArrayList<>();
    private OptionItemAdapter doTimeAdapter;
    private OptionItemAdapter payTypeAdapter;
    private OptionItemAdapter boxTypeAdapter;

    /**
     * Null means "全部" was chosen for that group.
     */
    private Integer doTimeValue;
    private Integer payTypeValue;
    private Integer boxTypeValue;

    /**
     * Empty string means "全部"; these names are what restoreSelection reads back from preferences.
     */
    private String doTimeName = "";
    private String payTypeName = "";
    private String boxTypeName = "";

    public BoxKeyWindow(Context context) {
        super(context);

        // Must run before restoreSelection, which marks entries in the option lists and notifies
        // the adapters created here.
        initRecyclerViews();

        // Pans the window instead of resizing it when the soft keyboard opens over the keyword
        // input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // A failure while loading or restoring is only logged, so the window still opens with
        // whatever state was built before the exception.
        try {
            loadKeywords();
            restoreSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dataAdapter = new OptionAdapter(context, selectedTags);

        finder.deleteView.setOnClickListener(this);
        finder.tvSave.setOnClickListener(this);
        finder.addButton.setOnClickListener(this);
        finder.okButton.setOnClickListener(this);
        finder.layoutBack.setOnClickListener(this);
        finder.ivClearWord.setOnClickListener(this);

        finder.defineView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only input counts as empty, so the clear icon stays hidden until
                // there is real text.
                if (finder.defineView.getText().toString().trim().length() > 0) {
                    finder.ivClearWord.setVisibility(View.VISIBLE);
                } else {
                    finder.ivClearWord.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * Reapplies the group choices saved as JSON with the keys doTimeName, payTypeName and
     * boxTypeName; a missing key reads as "" through optString, which means "全部".
     */
    private void restoreSelection() {
        // The preference key ends with the current user's id, so each user gets their own saved
        // choice; a blank result skips the restore and keeps the defaults.
        String json = com.blankj.utilcode.util.SPUtils.getInstance().getString("key_cach_type" + LoginModel.getUids(), "");

        if (!com.blankj.utilcode.util.StringUtils.isSpace(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                doTimeName = jo.optString("doTimeName");
                payTypeName = jo.optString("payTypeName");
                boxTypeName = jo.optString("boxTypeName");

                // Group indexes 0, 1 and 2 passed to CodeLookup match the time, payment and box
                // groups.
                doTimeValue = CodeLookup.lookupCode(0, doTimeName);
                payTypeValue =CodeLookup.lookupCode(1, payTypeName);
                boxTypeValue = CodeLookup.lookupCode(2, boxTypeName);

                // A name that matches an option selects it and deselects the rest; a blank name
                // keeps index 0 selected on every pass; a name that matches nothing leaves every
                // option deselected.
                for (int i = 0; i < doTimeOptions.size(); i++) {
                    if (com.blankj.utilcode.util.StringUtils.equals(doTimeOptions.get(i).getItem(), doTimeName)) {
                        doTimeOptions.get(i).setSelected(true);
                    } else if (com.blankj.utilcode.util.StringUtils.isSpace(doTimeName)) {
                        doTimeOptions.get(0).setSelected(true);
                    } else {
                        doTimeOptions.get(i).setSelected(false);
                    }
                }
                doTimeAdapter.notifyDataSetChanged();

                for (int i = 0; i < payTypeOptions.size(); i++) {
                    if (com.blankj.utilcode.util.StringUtils.equals(payTypeOptions.get(i).getItem(), payTypeName)) {
                        payTypeOptions.get(i).setSelected(true);
                    } else if (com.blankj.utilcode.util.StringUtils.isSpace(payTypeName)) {
                        payTypeOptions.get(0).setSelected(true);
                    } else {
                        payTypeOptions.get(i).setSelected(false);
                    }
                }
                payTypeAdapter.notifyDataSetChanged();

                for (int i = 0; i < boxTypeOptions.size(); i++) {
                    if (com.blankj.utilcode.util.StringUtils.equals(boxTypeOptions.get(i).getItem(), boxTypeName)) {
                        boxTypeOptions.get(i).setSelected(true);
                    } else if (com.blankj.utilcode.util.StringUtils.isSpace(boxTypeName)) {
                        boxTypeOptions.get(0).setSelected(true);
                    } else {
                        boxTypeOptions.get(i).setSelected(false);
                    }
                }
                boxTypeAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initRecyclerViews() {
        finder.layoutPayType.setVisibility(View.VISIBLE);

        // Each group is a vertical grid three columns wide, so its three options sit on a single
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        finder.recyclerDoTime.setLayoutManager(layoutManager);

        GridLayoutManager layoutManager4 = new GridLayoutManager(context, 3);
        layoutManager4.setOrientation(GridLayoutManager.VERTICAL);
        finder.recyclerPayType.setLayoutManager(layoutManager4);

        GridLayoutManager layoutManager5 = new GridLayoutManager(context, 3);
        layoutManager5.setOrientation(GridLayoutManager.VERTICAL);
        finder.recyclerBoxType.setLayoutManager(layoutManager5);

        doTimeOptions.add(new OptionItem("全部", true, false));
        doTimeOptions.add(new OptionItem("今天", false, false));
        doTimeOptions.add(new OptionItem("明天", false, false));
        doTimeAdapter = new OptionItemAdapter(context, R.layout.item_key_word, doTimeOptions);
        finder.recyclerDoTime.setAdapter(doTimeAdapter);

        payTypeOptions.add(new OptionItem("全部", true, false));
        payTypeOptions.add(new OptionItem("线上", false, false));
        payTypeOptions.add(new OptionItem("线下", false, false));
        payTypeAdapter = new OptionItemAdapter(context, R.layout.item_key_word, payTypeOptions);
        finder.recyclerPayType.setAdapter(payTypeAdapter);

        boxTypeOptions.add(new OptionItem("全部", true, false));
        boxTypeOptions.add(new OptionItem("大箱", false, false));
        boxTypeOptions.add(new OptionItem("小箱", false, false));
        boxTypeAdapter = new OptionItemAdapter(context, R.layout.item_key_word, boxTypeOptions);
        finder.recyclerBoxType.setAdapter(boxTypeAdapter);

        // The three click handlers set the group's value and name, then mark only the clicked
        // position as selected so each group stays single-choice.
        doTimeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    doTimeValue = null;
                    doTimeName = "";
                } else {
                    // The value comes from the position, not the text: "今天" at position 1 gives 0
                    // and "明天" at position 2 gives 1.
                    doTimeValue = position - 1;
                    doTimeName = doTimeOptions.get(position).getItem();
                }

                for (int i =0; i < doTimeOptions.size(); i++) {
                    doTimeOptions.get(i).setSelected(i == position);
                }
                doTimeAdapter.notifyDataSetChanged();
            }
        });

        payTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    payTypeValue = null;
                    payTypeName = "";
                } else {
                    payTypeName = payTypeOptions.get(position).getItem();
                    // "线上" maps to 1 and any other non-first option ("线下") maps to 0.
                    if (com.blankj.utilcode.util.StringUtils.equals("线上", payTypeName)) {
                        payTypeValue = 1;
                    } else {
                        payTypeValue = 0;
                    }
                }

                for (int i =0; i < payTypeOptions.size(); i++) {
                    payTypeOptions.get(i).setSelected(i == position);
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        boxTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    boxTypeValue = null;
                    boxTypeName = "";
                } else {
                    boxTypeName = boxTypeOptions.get(position).getItem();
                    // "大箱" maps to 1 and any other non-first option ("小箱") maps to 0.
                    if (com.blankj.utilcode.util.StringUtils.equals("大箱", boxTypeName)) {
                        boxTypeValue = 1;
                    } else {
                        boxTypeValue = 0;
                    }
                }

                for (int i =0; i < boxTypeOptions.size(); i++) {
                    boxTypeOptions.get(i).setSelected(i == position);
                }
                boxTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds selectedTags from the stored keyword list, then preselects tags from the user's
     * cached query strings, and finally draws the tags.
     */
    private void loadKeywords() {
        selectedTags = new ArrayList<>();

        List<String> allKeyword = AppSettings.getDefineKeys();
        String json = com.blankj.utilcode.util.SPUtils.getInstance().getString("key_cache" + LoginModel.getUids(), "");
        Type type = new TypeToken<List<String>>() {
        }.getType();

        List<String> queryList = new ArrayList<>();
        // A null stored list is treated as empty, leaving only the "不限" tag.
        if (allKeyword == null) {
            allKeyword = queryList;
        }

        //所有-不限
        OptionItem item = new OptionItem("不限");
        item.setDelete(false);

        // "不限" starts selected only when the cache is an empty string or "[]".
        if (com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) json) || "[]".equals(json)) {
            item.setSelected(true);
        }
        selectedTags.add(item);

        for (String s : allKeyword) {
            item = new OptionItem(s);
            selectedTags.add(item);
        }

        //选中用户的筛选条件
        for (OptionItem t : selectedTags) {
            // The cached JSON is parsed once per tag; a null or empty result selects nothing for
            // that tag.
            List<String> list = new Gson().fromJson(json, type);
            if (list != null && list.size() > 0) {
                for (String queryName : list) {
                    // Each cached query is split on spaces, and a tag is selected when its text
                    // contains any piece. For example, the query "钢材 木材" selects a tag "钢材运输"
                    // because it contains "钢材". An empty piece, as produced by two spaces in a
                    // row, ends the scan of that query.
                    String[] querys = queryName.split(" ");
                    for (String qn : querys) {
                        if (com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) qn))
                            break;
                        if (t.getItem().indexOf(qn) != -1) {
                            t.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }

        // 展示数据
        refreshKeywordTags();
    }

    /**
     * Throws away every tag view and inflates a new one per entry, so each click or delete calls
     * this again to show the new state.
     */
    private void refreshKeywordTags() {
        finder.flexboxLayout.removeAllViews();
        for (OptionItem item : selectedTags) {
            RelativeLayout layout = (RelativeLayout) View.inflate(App.getAppContext(), R.layout.item_option, null);
            TextView txtName = (TextView) layout.findViewById(R.id.name_view);
            ImageView ivDelete = (ImageView) layout.findViewById(R.id.delete_view);

            txtName.setText(item.getItem());
            txtName.setSelected(item.isSelected());

            // Selection is shown both through the view's selected state and by swapping between
            // the two background drawables.
            if (item.isSelected()) {
                txtName.setBackground(context.getResources().getDrawable(R.drawable.shape_1d18cf_radiu));
            } else {
                txtName.setBackground(context.getResources().getDrawable(R.drawable.shape_f7f7f7_radiu));
            }

            ivDelete.setVisibility(deleteMode && !com.blankj.utilcode.util.StringUtils.equals("不限", item.getItem()) ? View.VISIBLE : View.GONE);

            // 选中
            txtName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "不限" is exclusive: clicking it selects index 0 and clears every other tag.
                    List<OptionItem> datas = selectedTags;
                    if ("不限".equals(item.getItem())) {
                        datas.get(0).setSelected(true);
                        for (int i = 1; i < datas.size(); i++) {
                            datas.get(i).setSelected(false);
                        }
                        refreshKeywordTags();
                        return;
                    }

                    // 多选
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).isSelected();
                    }

                    // Clicking a selected tag deselects it without reselecting "不限", so the list
                    // can end with no tag selected.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        refreshKeywordTags();
                        return;
                    }

                    // 不限取消
                    datas.get(0).setSelected(false);
                    // Choosing any other tag deselects index 0 first, so "不限" and specific
                    // keywords are never selected together through this handler.
                    item.setSelected(true);
                    refreshKeywordTags();
                }
            });

            // 删除
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is already hidden for "不限"; this return keeps it from being deleted
                    // through this handler.
                    if ("不限".equals(item.getItem()))
                        return;

                    // The keyword is removed from stored settings as well as from the visible
                    // list, so it does not come back the next time the window is built.
                    AppSettings.removeDefineKey(item.getItem());
                    selectedTags.remove(item);

                    // Delete mode is switched off automatically once no tags remain.
                    if (selectedTags.size() == 0) {
                        toggleDeleteMode();
                    }

                    refreshKeywordTags();
                }
            });

            // A new listener is made for each inflated view and captures the item for that view.
            finder.flexboxLayout.addView(layout);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; any view not listed is ignored.
        switch (v.getId()) {
            case R.id.ok_button:
                confirmSelection();
                break;
            // The delete icon and the save text both toggle delete mode; only one of them is
            // visible at a time.
            case R.id.delete_view:
            case R.id.tvSave:
                toggleDeleteMode();
                break;
            case R.id.add_button:
                addKeyword();
                break;
            case R.id.layout_back:
                dismiss();
                break;
            case R.id.iv_clear_word:
                clearInput();
                break;
        }

    }

    private void clearInput() {
        finder.defineView.setText("");
    }

    /**
     * Flips the flag, passes it to dataAdapter, redraws the tags so delete icons appear or
     * disappear, and swaps the delete and save controls.
     */
    private void toggleDeleteMode() {
        deleteMode = !deleteMode;
        dataAdapter.setShowDelete(deleteMode);

        if (deleteMode) {
            if (selectedTags.size() > 0) {
                refreshKeywordTags();
            }
            finder.deleteView.setVisibility(View.GONE);
            finder.tvSave.setVisibility(View.VISIBLE);
        } else {
            if (selectedTags.size() > 0) {
                finder.deleteView.setVisibility(View.VISIBLE);
                finder.tvSave.setVisibility(View.GONE);
                refreshKeywordTags();
            }
        }
    }

    /**
     * Adds the trimmed input as a new tag and makes it the only selected one.
     */
    private void addKeyword() {
        String define = finder.defineView.getText().toString().trim();
        if (define.length() == 0) {
            return;
        }
        // Duplicates are checked with exact, case-sensitive equality; a match shows a toast and
        // adds nothing.
        for (OptionItem s : selectedTags) {
            if (s.getItem().equals(define)) {
                com.blankj.utilcode.util.ToastUtils.showShort("已存在该关键字");
                return;
            }
        }
        // Puts back a "不限" entry at index 0 when the list is empty, so the index-0 rule the click
        // handlers use still holds.
        if (selectedTags.size() == 0) {
            OptionItem item = new OptionItem("不限");
            selectedTags.add(item);
        }
        for (int i = 0; i < selectedTags.size(); i++) {
            selectedTags.get(i).setSelected(false);
        }

        OptionItem item = new OptionItem(define);
        item.setSelected(true);
        selectedTags.add(item);
        dataAdapter.notifyDataSetChanged();

        // Saved to settings, so loadKeywords lists it again the next time the window is built.
        AppSettings.addDefineKey(define);
        finder.defineView.setText("");

        refreshKeywordTags();
        // Hides the keyboard after the input has been cleared and the tags redrawn.
        KeyboardHelper.hideSoftInput(context,finder.defineView);
    }

    /**
     * Closes the window, then, if a listener is set, reports the selected keywords and the three
     * group choices.
     */
    private void confirmSelection() {
        dismiss();

        if (selectListener != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectedTags.size(); i++) {
                OptionItem q = selectedTags.get(i);
                // The user's cached keyword string is cleared whenever a "不限" entry is in the
                // list, selected or not, and "不限" itself is never added to the reported keywords.
                if (com.blankj.utilcode.util.StringUtils.equals("不限", q.getItem())) {
                    com.blankj.utilcode.util.SPUtils.getInstance().put("key_cache" + LoginModel.getUids(), "");
                } else if (q.isSelected()) {
                    list.add(q.getItem());
                }
            }

            // A null value and an empty name for a group both mean "全部" was chosen for it.
            selectListener.onSelected(list, doTimeValue, payTypeValue, boxTypeValue, doTimeName, payTypeName, boxTypeName);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_box_key;
    }

    /**
     * Puts every control back to its default: "不限" alone selected, each group on "全部" with a null
     * value and an empty name. Nothing in the saved preferences is changed.
     */
    public void resetSelection() {
        if (selectedTags.size() > 0) {
            selectedTags.get(0).setSelected(true);
            for (int i = 1; i < selectedTags.size(); i++) {
                selectedTags.get(i).setSelected(false);
            }
            dataAdapter.notifyDataSetChanged();
        }
        refreshKeywordTags();

        doTimeValue = null;
        payTypeValue = null;
        boxTypeValue = null;

        doTimeName = "";
        payTypeName = "";
        boxTypeName = "";

        for (int i = 0; i < doTimeOptions.size(); i++) {
            doTimeOptions.get(i).setSelected(false);
        }
        doTimeOptions.get(0).setSelected(true);
        doTimeAdapter.notifyDataSetChanged();

        for (int i = 0; i < payTypeOptions.size(); i++) {
            payTypeOptions.get(i).setSelected(false);
        }
        payTypeOptions.get(0).setSelected(true);
        payTypeAdapter.notifyDataSetChanged();

        for (int i = 0; i < boxTypeOptions.size(); i++) {
            boxTypeOptions.get(i).setSelected(false);
        }
        boxTypeOptions.get(0).setSelected(true);
        boxTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the chosen filter from confirmSelection once the window has been closed.
     */
    public interface OnSelectListener {
        void onSelected(List<String> keywords, Integer doTimeValue, Integer payTypeValue, Integer boxTypeValue, String doTimeName, String payTypeName, String boxTypeName);
    }
}
