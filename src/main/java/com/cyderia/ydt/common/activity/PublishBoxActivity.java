/*
 * Lets the user compose and publish a container-transport listing. Four type buttons map by index
 * to category codes and reshape the form. Addresses come back from SelectAddressActivity through
 * onActivityResult, while time, shift, box, load, freight and remark are picked in bottom popup
 * windows and kept only as view text. publish gathers the fields and that text into a new
 * PublishBoxHistory and sends it through messageCore. A PublishBoxHistory passed in the intent or
 * saved state prefills the form, with initTypeViews running before fillFromHistory.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyderia.util.ParseUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.database.module.PublishBoxHistory;
import com.cyderia.data.freight.FreightDictionary;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.OptionItem;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.window.BoxDialog;
import com.cyderia.ydt.common.window.InputFreightWindow;
import com.cyderia.ydt.common.window.InputNumberWindow;
import com.cyderia.ydt.common.window.InputTextWindow;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class PublishBoxActivity extends BaseFinderActivity<PublishBoxViewFinder> {

    /**
     * Category codes matched by index to typeViews: the button at index i sets cat to catCodes[i],
     * so this array must keep the same order and length (typeCount) as the buttons assigned in
     * initTypeViews.
     */
    private static final int[] catCodes = {4, 20, 36, 5};

    /**
     * Choices offered by selectTime; the chosen string itself is stored as the load time, not an
     * index.
     */
    private static final String[] timeOptions = {"明天", "现在", "今天", "后天", "下周"};

    /**
     * Shift choices offered by selectSubTime; the shift row is hidden for the fourth type.
     */
    private static final String[] subTimeOptions = {"早班", "中班", "晚班"};

    //提箱备注列表
    private static final String[] type1Remarks = {"拼进", "拼出", "外发", "无纸化", "动检", "不动检", "装箱", "拆箱", "退单罚款200","急拼", "急发", "双托", "单拖", "进出都可"};

    //还箱备注列表
    private static final String[] type2Remarks = {"拼进", "拼出", "外发", "无纸化", "动检", "不动检", "装箱", "拆箱", "退单罚款200","急拼", "急发", "双托", "单拖", "进出都可"};

    //其他类型备注列表
    private static final String[] otherRemarks = {"散货外发", "外发", "现在装", "晚上装", "马上装", "退单罚款200"};

    @AutoCreate
    public MessageCore messageCore;

    /**
     * Filled in initTypeViews; each index is also set as its view's tag so the click listener can
     * find catCodes[index].
     */
    private final int typeCount = 4;
    private View[] typeViews = new View[typeCount];

    /**
     * Created lazily on first open and then reused, so their listeners are set once and the window
     * objects persist between openings.
     */
    private InputNumberWindow loadDialog;
    private InputFreightWindow freightDialog;
    private InputTextWindow remarkDialog;

    /**
     * Current category code, taken from catCodes on a type click or from the loaded history.
     */
    private int cat;
    /**
     * Location codes use 0 for "not chosen"; updateOkButton checks only fromCode and toCode, so
     * take stays optional.
     */
    private int takeCode;
    private String takeAddress;
    private int fromCode;
    private String fromAddress;
    private int toCode;
    private String toAddress;

    /**
     * Set by refreshFormForType for the selected type and passed as the second argument of
     * SelectAddressActivity.start.
     */
    private boolean takeSelectable;
    private boolean fromSelectable;
    private boolean toSelectable;

    /**
     * Record from the intent or saved state, used only to prefill the form and handed back in
     * onSaveInstanceState under the same key.
     */
    private PublishBoxHistory history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state wins over the intent, so a recreated activity refills from the record it
        // saved rather than rereading the extra.
        if (savedInstanceState != null) {
            history = (PublishBoxHistory) savedInstanceState.getSerializable("publish_history_field");
        } else {
            history = (PublishBoxHistory) getIntent().getSerializableExtra("publish_history_field");
        }

        setStatusBarWhite();

        // Auto publish starts on and often publish off; publish reads these selection states into
        // the record.
        viewFinder.autoPublishLayout.setSelected(true);//默认选中
        viewFinder.oftenPublishLayout.setSelected(false);

        // initTypeViews must run first: it fills typeViews, which fillFromHistory indexes, and
        // sets the default type that a history may then override.
        initTypeViews();

        fillFromHistory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the record under the key onCreate reads, so the form can be refilled from it
        // after recreation.
        outState.putSerializable("publish_history_field", history);

        super.onSaveInstanceState(outState);
    }

    /**
     * 从历史记录加载发布信息
     */
    private void fillFromHistory() {
        // Without a record the form keeps the first-type defaults set by initTypeViews.
        if (history == null) {
            return;
        }

        cat = history.getCat();

        // Keeps a single selection. If cat matches none of catCodes, no button is selected and
        // refreshFormForType then leaves the form unchanged.
        for (int i = 0; i < typeCount; ++i) {
            typeViews[i].setSelected(catCodes[i] == cat);
        }

        // Must come before the assignments below, because every branch of refreshFormForType
        // clears the from, to and take text and the from and to codes, which would wipe restored
        // values.
        refreshFormForType();

        takeCode = history.getTake();
        takeAddress = history.getTakeAddress();
        viewFinder.takeView.setText(LocationHelper.getLocationName(takeCode, 1) + " " + takeAddress);

        // publish stores the second type with from and to swapped, and cat 20 is catCodes[1], so
        // this swaps them back. Example: factory A picked as from and port B as to is saved as
        // from B, to A, and restored here as from A, to B.
        if (history.getCat() == 20) {//还箱，互换起始点
            fromCode = history.getTo();
            fromAddress = history.getToAddress();
            viewFinder.fromView.setText(LocationHelper.getLocationName(fromCode, 1) + " " + fromAddress);

            toCode = history.getFrom();
            toAddress = history.getFromAddress();
            viewFinder.toView.setText(LocationHelper.getLocationName(toCode, 1) + " " + toAddress);
        } else {
            fromCode = history.getFrom();
            fromAddress = history.getFromAddress();
            viewFinder.fromView.setText(LocationHelper.getLocationName(fromCode, 1) + " " + fromAddress);

            toCode = history.getTo();
            toAddress = history.getToAddress();
            viewFinder.toView.setText(LocationHelper.getLocationName(toCode, 1) + " " + toAddress);
        }

        viewFinder.timeView.setText(history.getLoadTime());
        viewFinder.subTimeView.setText(history.getLoadSubTime());

        viewFinder.boxView.setText(history.getBox());
        viewFinder.loadView.setText(history.getLoad());

        String freight = history.getFreight();
        // Rejoins the parts publish split, e.g. "80元" and "趟" show as "80元/趟". An empty unit shows
        // the freight alone.
        if (!TextUtils.isEmpty(history.getFreightUnit())) freight += "/" + history.getFreightUnit();
        viewFinder.freightView.setText(freight);

        viewFinder.remarkView.setText(history.getRemark());

        // Enables OK if the restored from and to codes are both non-zero.
        updateOkButton();
    }

    /**
     * The first type is the default selection, and cat starts as catCodes[0].
     */
    private void initTypeViews() {
        typeViews[0] = viewFinder.type1View;
        typeViews[0].setSelected(true);
        cat = catCodes[0];

        typeViews[1] = viewFinder.type2View;

        typeViews[2] = viewFinder.type3View;

        typeViews[3] = viewFinder.type4View;

        for (int i = 0; i < typeCount; ++i) {
            // The tag is the index, read back and unboxed in typeClickListener.
            typeViews[i].setTag(i);
            typeViews[i].setOnClickListener(typeClickListener);
        }

        // Applies the layout of the default first type.
        refreshFormForType();
    }

    private View.OnClickListener typeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag set in initTypeViews, giving both the catCodes entry and the button to keep
            // selected.
            int index = (int) v.getTag();
            cat = catCodes[index];
            for (int i = 0; i < typeCount; ++i) {
                typeViews[i].setSelected(i == index);
            }
            // Every branch of refreshFormForType sets fromCode to 0, so OK is disabled after any
            // type click until a from address is picked again.
            refreshFormForType();
            updateOkButton();
        }
    };

    /**
     * 根据选中的发布类型刷新选框状态
     */
    private void refreshFormForType() {
        // The branch follows the selected button. The first two types share one layout and differ
        // only in the take label and hint.
        if (typeViews[0].isSelected() || typeViews[1].isSelected()) {//提箱、还箱
            takeSelectable = false;
            // Only the take address and text are cleared here; takeCode keeps its value.
            takeAddress = null;
            viewFinder.takeView.setText("");

            fromSelectable = true;
            fromCode = 0;
            fromAddress = null;
            viewFinder.fromView.setText("");

            toSelectable = false;

            // For this session site, the port is preset from the session's msgloc with a fixed
            // name and cannot be changed, so only a factory address is needed to enable OK. Other
            // sites start with an empty port.
            if (UserSession.get().usersite == 40126) {
                toCode = UserSession.get().msgloc;
                toAddress = "青岛港";
                viewFinder.toView.setText(toAddress);
            } else {
                toCode = 0;
                toAddress = null;
                viewFinder.toView.setText("");
            }

            // The take row is shown only for the first two types; the other two hide it.
            viewFinder.takeLayout.setVisibility(View.VISIBLE);
            viewFinder.takeLine.setVisibility(View.VISIBLE);
            viewFinder.fromLayout.setVisibility(View.VISIBLE);
            viewFinder.toLayout.setVisibility(View.VISIBLE);

            if (typeViews[0].isSelected()) {//提箱
                viewFinder.takeTipView.setText("提箱");
                viewFinder.takeView.setHint("请选择提箱地");
            } else {//还箱
                viewFinder.takeTipView.setText("还箱");
                viewFinder.takeView.setHint("请选择还箱地");
            }

            viewFinder.fromTipView.setText("厂家地址");
            viewFinder.fromView.setHint("请选择厂家地址");

            viewFinder.toTipView.setText("港\u3000\u3000口");
            viewFinder.toView.setHint("请选择港口");

            viewFinder.subTimeLayout.setVisibility(View.VISIBLE);
            viewFinder.subTimeLine.setVisibility(View.VISIBLE);

            viewFinder.timeTipView.setText("到厂时间");
            viewFinder.timeView.setHint("(选填)请选择到厂时间");
        } else if (typeViews[2].isSelected()) {
            takeSelectable = false;
            takeAddress = null;
            viewFinder.takeView.setText("");

            fromSelectable = false;
            fromCode = 0;
            fromAddress = null;
            viewFinder.fromView.setText("");

            toSelectable = false;
            toCode = 0;
            toAddress = null;
            viewFinder.toView.setText("");

            viewFinder.takeLayout.setVisibility(View.GONE);
            viewFinder.takeLine.setVisibility(View.GONE);
            viewFinder.fromLayout.setVisibility(View.VISIBLE);
            viewFinder.toLayout.setVisibility(View.VISIBLE);

            viewFinder.fromTipView.setText("提箱");
            viewFinder.fromView.setHint("请选择提箱地");

            viewFinder.toTipView.setText("落箱");
            viewFinder.toView.setHint("请选择落箱地");

            viewFinder.subTimeLayout.setVisibility(View.VISIBLE);
            viewFinder.subTimeLine.setVisibility(View.VISIBLE);

            viewFinder.timeTipView.setText("时间");
            viewFinder.timeView.setHint("(选填)请选择时间");
        } else if (typeViews[3].isSelected()) {
            takeSelectable = false;
            takeAddress = null;
            viewFinder.takeView.setText("");

            fromSelectable = true;
            fromCode = 0;
            fromAddress = null;
            viewFinder.fromView.setText("");

            toSelectable = true;
            toCode = 0;
            toAddress = null;
            viewFinder.toView.setText("");

            viewFinder.takeLayout.setVisibility(View.GONE);
            viewFinder.takeLine.setVisibility(View.GONE);
            viewFinder.fromLayout.setVisibility(View.VISIBLE);
            viewFinder.toLayout.setVisibility(View.VISIBLE);

            viewFinder.fromTipView.setText("出发");
            viewFinder.fromView.setHint("请选择出发地");

            viewFinder.toTipView.setText("到达");
            viewFinder.toView.setHint("请选择到达地");

            viewFinder.subTimeLayout.setVisibility(View.GONE);
            viewFinder.subTimeLine.setVisibility(View.GONE);

            viewFinder.timeTipView.setText("时间");
            viewFinder.timeView.setHint("(选填)请选择时间");
        }
    }

    /**
     * 选择提箱点/还箱点
     */
    public void selectTake(View v) {
        // Passes takeSelectable, which every branch of refreshFormForType sets to false, and true
        // in the third position; the result returns under request code 140.
        SelectAddressActivity.start(this, takeSelectable, true, 140);
    }

    /**
     * 删除提箱点/还箱点
     */
    public void clearTake(View v) {
        // Clearing the take point does not touch the OK state, which depends only on from and to.
        takeCode = 0;
        takeAddress = null;
        viewFinder.takeView.setText("");
    }

    /**
     * 选择出发地点
     */
    public void selectFrom(View v) {
        // The third argument is true only when the third type is selected.
        boolean onlyPort = typeViews[2].isSelected();
        SelectAddressActivity.start(this, fromSelectable, onlyPort, 70);
    }

    /**
     * 选择到达地点
     */
    public void selectTo(View v) {
        // The third argument is true for the first three types and false for the fourth.
        boolean onlyPort = typeViews[0].isSelected() || typeViews[1].isSelected() || typeViews[2].isSelected();
        SelectAddressActivity.start(this, toSelectable, onlyPort, 80);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, so earlier values and labels stay.
        if (resultCode == RESULT_OK) {
            int locationId = SelectAddressActivity.getLocationId(data);
            String address = SelectAddressActivity.getAddress(data);

            // The request codes match those passed by selectFrom (70), selectTo (80) and
            // selectTake (140). Each case stores the code and address and shows the full location
            // name followed by the address.
            switch (requestCode) {
                case 70:
                    fromCode = locationId;
                    fromAddress = address;
                    viewFinder.fromView.setText(LocationHelper.getLocationFullName(locationId) + " " + address);
                    break;
                case 80:
                    toCode = locationId;
                    toAddress = address;
                    viewFinder.toView.setText(LocationHelper.getLocationFullName(locationId) + " " + address);
                    break;
                case 140:
                    takeCode = locationId;
                    takeAddress = address;
                    viewFinder.takeView.setText(LocationHelper.getLocationFullName(locationId) + " " + address);
                    break;
            }

            // Runs after any successful result, even one with an unmatched request code.
            updateOkButton();
        }
    }

    public void selectTime(View v) {
        // A new window is built on every call, unlike the load, freight and remark windows.
        ListOptionWindow timeDialog = new ListOptionWindow(this, "选择时间", Arrays.asList(timeOptions));
        timeDialog.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
            @Override
            public void onSelected(int index, String item) {
                viewFinder.timeView.setText(item);
                // Recomputes OK, although its condition uses only the from and to codes.
                updateOkButton();
            }
        });
        timeDialog.showAtBottom(findViewById(android.R.id.content));
    }

    public void selectSubTime(View v) {
        ListOptionWindow subTimeDialog = new ListOptionWindow(this, "选择班次", Arrays.asList(subTimeOptions));
        subTimeDialog.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
            @Override
            public void onSelected(int index, String item) {
                // The shift is only displayed text, read back in publish.
                viewFinder.subTimeView.setText(item);
            }
        });
        subTimeDialog.showAtBottom(findViewById(android.R.id.content));
    }

    public void selectBox(View v) {
        // Options are rebuilt from FreightDictionary.containerTypes each time the window opens.
        List<OptionItem> boxes = new ArrayList<>();
        for (String type : FreightDictionary.containerTypes) {
            boxes.add(new OptionItem(type));
        }

        BoxDialog boxDialog = new BoxDialog(this, "选择箱型", boxes);
        boxDialog.setItemSelectedListener(new BoxDialog.OnBoxSelectedListener() {
            @Override
            public void onSelected(OptionItem item) {
                viewFinder.boxView.setText(item.getItem());
            }
        });
        boxDialog.showAtBottom(findViewById(android.R.id.content));
    }

    public void editLoad(View v) {
        if (loadDialog == null) {
            loadDialog = new InputNumberWindow(this, "载重", true);
            loadDialog.setInputListener(new InputNumberWindow.OnNumberInputListener() {
                @Override
                public void onInput(String start, String end) {
                    // Empty or unparsable input becomes 0 through parseFloatOrZero.
                    float load = ParseUtils.parseFloatOrZero(start);
                    float load2 = ParseUtils.parseFloatOrZero(end);
                    // Clears the field when both values are 0 or either exceeds 1000. Example:
                    // "1200" and "" is cleared, and "0" and "0" is cleared.
                    if ((load == 0 && load2 == 0) || load > 1000 || load2 > 1000) {
                        viewFinder.loadView.setText("");
                        return;
                    }

                    // An empty start with a valid end becomes "0": "" and "30" shows "0-30", while
                    // "12" and "" shows "12".
                    if (start.length() == 0) start = "0";

                    if (end.length() == 0) {
                        viewFinder.loadView.setText(start);
                    } else {
                        viewFinder.loadView.setText(start + "-" + end);
                    }
                }
            });
        }
        loadDialog.showAtBottom(findViewById(android.R.id.content));
    }

    public void editFreight(View v) {
        if (freightDialog == null) {
            freightDialog = new InputFreightWindow(this);
            freightDialog.setInputListener(new InputFreightWindow.OnFreightInputListener() {
                @Override
                public void onInput(String count, String unit) {
                    // An empty count clears the field. Otherwise count and unit are joined as
                    // shown text, which publish later splits at the first 元.
                    if (count.length() == 0) {
                        viewFinder.freightView.setText("");
                    } else {
                        viewFinder.freightView.setText((count.length() == 0 ? "0" : count) + unit);
                    }
                }
            });
        }
        freightDialog.showAtBottom(findViewById(android.R.id.content));
    }

    public void editRemark(View v) {
        // The list is built only on first open, from the type selected then. Later type changes
        // keep that list and the saved remarks read at that time.
        if (remarkDialog == null) {
            //初始化备注内容列表
            List<String> fixedRemarkList = new ArrayList<>();

            //根据发布类型添加备注
            String[] remarks;
            if (typeViews[0].isSelected()) {
                remarks = type1Remarks;
            } else if (typeViews[1].isSelected()) {
                remarks = type2Remarks;
            } else {
                remarks = otherRemarks;
            }
            for (String remark : remarks) {
                fixedRemarkList.add(remark);
            }

            //添加用户备注：曾经发布过的备注内容
            List<String> remarkList = AppSettings.getRemarks();
            // A null list means no saved remarks; any saved remarks are appended after the fixed
            // ones.
            if (remarkList != null) {
                for (String remark : remarkList) {
                    fixedRemarkList.add(remark);
                }
            }

            remarkDialog = new InputTextWindow(
                    this,
                    "请勿填写和货源无关的内容",
                    fixedRemarkList
            );
            remarkDialog.setInputListener(new InputTextWindow.OnTextInputListener() {
                @Override
                public void onInput(String text) {
                    // Pattern.matches must match the whole text, hence the .* on both sides.
                    // "电话123456" is rejected and cleared, while "1234件" passes.
                    if (Pattern.matches(".*[0-9]{5,}.*", text)) {//包含5位以上的连续数字
                        showToast("备注不能有和货源无关的内容");
                        viewFinder.remarkView.setText("");
                        return;
                    }
                    viewFinder.remarkView.setText(text);
                }
            });
        }
        remarkDialog.showAtBottom(findViewById(android.R.id.content));
    }

    /**
     * Toggles the selection and the visibility of autoPublishView together; publish reads only the
     * selection.
     */
    public void changeAutoPublish(View v) {
        if (viewFinder.autoPublishLayout.isSelected()) {
            viewFinder.autoPublishLayout.setSelected(false);
            viewFinder.autoPublishView.setVisibility(View.GONE);
        } else {
            viewFinder.autoPublishLayout.setSelected(true);
            viewFinder.autoPublishView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for often publish; its selection becomes isOften in publish.
     */
    public void changeOftenPublish(View v) {
        if (viewFinder.oftenPublishLayout.isSelected()) {
            viewFinder.oftenPublishLayout.setSelected(false);
            viewFinder.oftenPublishView.setVisibility(View.GONE);
        } else {
            viewFinder.oftenPublishLayout.setSelected(true);
            viewFinder.oftenPublishView.setVisibility(View.VISIBLE);
        }
    }

    private void updateOkButton() {
        // Only from and to are required; take, time, shift, box, load, freight and remark may be
        // empty.
        viewFinder.okButton.setEnabled(fromCode != 0 && toCode != 0);
    }

    public void publish(View v) {
        //设置发布参数
        PublishBoxHistory history = new PublishBoxHistory();
        // Builds a new local record from the current fields and view text; the history field is
        // not modified.
        history.setCat(cat);
        history.setTake(takeCode);
        history.setTakeAddress(takeAddress);

        // The second type is stored with from and to swapped, and fillFromHistory swaps them back
        // when cat is 20, which is catCodes[1].
        if (typeViews[1].isSelected()) {//还箱，互换起始点
            history.setFrom(toCode);
            history.setFromAddress(toAddress);

            history.setTo(fromCode);
            history.setToAddress(fromAddress);
        } else {
            history.setFrom(fromCode);
            history.setFromAddress(fromAddress);

            history.setTo(toCode);
            history.setToAddress(toAddress);
        }

        // Time, shift, box and load are taken from the displayed text and are empty when nothing
        // was chosen.
        history.setLoadTime(viewFinder.timeView.getText().toString());
        history.setLoadSubTime(viewFinder.subTimeView.getText().toString());

        history.setBox(viewFinder.boxView.getText().toString());
        //载重单位为吨
        history.setLoad(viewFinder.loadView.getText().toString());
        // The unit is always "吨", whatever was typed in the load window.
        history.setLoadUnit("吨");

        // Everything up to and including the first 元 becomes the freight, and the rest becomes the
        // unit without the "/" that joins them. For example, "80元/趟" is stored as "80元" and "趟".
        // Text ending in 元 is stored whole as the freight. Text with no 元 is stored as an empty freight and an empty unit.
        String freight = viewFinder.freightView.getText().toString();
        if (freight.length() > 0) {
            int unitIndex = freight.indexOf("元");
            if (unitIndex != -1) {
                if (unitIndex == freight.length() - 1) {
                    history.setFreight(freight);
                } else {
                    // The pre-increment moves past 元, so the first substring keeps it and the rest
                    // starts after it. In "80元/趟", index 2 becomes 3, giving "80元" and "/趟", and
                    // then "趟".
                    history.setFreight(freight.substring(0, ++unitIndex));
                    history.setFreightUnit(freight.substring(unitIndex).replaceFirst("^/", ""));
                }
            } else {
                history.setFreight("");
                history.setFreightUnit("");
            }
        } else {
            history.setFreight("");
            history.setFreightUnit("");
        }

        history.setRemark(viewFinder.remarkView.getText().toString());

        // Both flags come from the layouts' selection states, which the toggle methods change.
        history.setIsAuto(viewFinder.autoPublishLayout.isSelected());
        history.setIsOften(viewFinder.oftenPublishLayout.isSelected());

        // The loading state stays until publishListener hides it on either success or error.
        showLoading();
        messageCore.publish(cat, history, publishListener);
    }

    private ActionListener<Void> publishListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void resource) {
            hideLoading();

            // A non-empty remark is saved through AppSettings.addRemark, which editRemark reads
            // when it builds a new remark window.
            if (viewFinder.remarkView.length() > 0) {
                AppSettings.addRemark(viewFinder.remarkView.getText().toString());
            }

            showToast("发布成功");

            // Reports RESULT_OK to the caller, then closes the screen.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // On failure the screen stays open with its entered values, so publishing can be tried
            // again.
            hideLoading();

            TipDialog.create(PublishBoxActivity.this)
                    .setTitle("发布失败")
                    .setContent(errorMsg)
                    .show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_box;
    }
}
