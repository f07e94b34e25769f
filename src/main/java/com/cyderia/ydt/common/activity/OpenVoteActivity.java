/*
 * Collects invoice details for one payment order and submits an apply-invoice request. onCreate
 * reads the order id from the launching Intent, builds a two-row picker for the tax type, and then
 * asks accountMoneyCore for the last invoice, whose callback pre-fills the form. The personal and
 * company toggles, the picker and that prefill all write the shared string fields invoiceType and
 * invoiceTaxType. The submit handler validates the inputs and copies those fields into an
 * OpenVoteRequestBean. A successful submit closes the screen, while an error only shows the
 * message and keeps the form open for another try.
 */
package com.cyderia.ydt.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.VoteInfo;
import com.cyderia.data.module.reqeuest.OpenVoteRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class OpenVoteActivity extends BaseFinderActivity<OpenVoteViewFinder> {
    /**
     * Sent unchanged with every request; nothing in this class reassigns it.
     */
    private String invoiceChannel = "1";
    /**
     * Holds the tax type code: "1" for the picker's first row and "2" for its second. It stays "0"
     * until the last-invoice callback, a toggle or the picker sets it.
     */
    private String invoiceTaxType = "0";
    /**
     * "1" means personal and "2" means company. It decides which name field the request carries,
     * whether the tax number is required, and whether the picker opens.
     */
    private String invoiceType = "1";
    private String paymentOrderId;
    /**
     * Row order matters: row index i maps to invoiceTaxType i + 1, so row 0 is code "1".
     */
    private List<String> taxTypeOptions = new ArrayList<>();
    private com.bigkoo.pickerview.view.OptionsPickerView<String> pickerView;
    /**
     * This field is never assigned in this class, yet onCreate calls it, so it must be non-null by
     * then.
     */
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    /**
     * Handles the submit result. Success closes the activity, and an error keeps the filled form
     * so the user can resubmit. Both paths hide the loading indicator shown before the request.
     */
    private ActionListener<String> applyListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String s) {
            onApplySuccess(s);
        }

        @SuppressLint("SetTextI18n")
        public void onApplySuccess(String message) {
            hideLoading();
            showToast("操作成功");
            finish();
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };
    /**
     * Pre-fills the form from the most recent invoice. First the tax type is copied, where 1 stays
     * "1" and any other value becomes "2". Then the title type picks the personal or company
     * fields.
     */
    private ActionListener<VoteInfo> lastInvoiceListener = new ActionListener<VoteInfo>() {
        @Override
        public void onSuccess(VoteInfo voteInfo) {
            onVoteInfoLoaded(voteInfo);
        }

        @SuppressLint("SetTextI18n")
        public void onVoteInfoLoaded(VoteInfo voteInfo) {
            hideLoading();
            if (voteInfo == null) {//首次开票
                invoiceTaxType = "2";
                viewFinder.tvVoteType.setText("增值税电子普通发票");
            } else {
                if (voteInfo.getInvoiceTaxType() == 1) {//上一次电子专用  后面默认电子专用
                    invoiceTaxType = "1";
                    viewFinder.tvVoteType.setText("增值税电子专用发票");
                } else if (voteInfo.getInvoiceTaxType() == 2) {//上一次电子普通  后面默认电子普通
                    invoiceTaxType = "2";
                    viewFinder.tvVoteType.setText("增值税电子普通发票");
                } else {
                    // Any tax type other than 1 or 2, such as 0, falls back to code "2".
                    invoiceTaxType = "2";
                    viewFinder.tvVoteType.setText("增值税电子普通发票");
                }

                // A personal title forces code "2", overriding the tax type chosen above. It also
                // hides the tax-number row and the arrow, as tapping tvPerson does.
                if (voteInfo.getInvoiceTitleType() == 1) {//上一次个人发票
                    invoiceType = "1";
                    viewFinder.tvPerson.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_selected), null, null, null);
                    viewFinder.tvCompany.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_unselected), null, null, null);
                    viewFinder.civName.setValue(voteInfo.getInvoicePersonalName());
                    invoiceTaxType = "2";
                    viewFinder.tvVoteType.setText("增值税电子普通发票");

                    viewFinder.layoutNumber.setVisibility(View.GONE);
                    viewFinder.tvVoteType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                } else if (voteInfo.getInvoiceTitleType() == 2) {//上一次公司发票
                    // A company title keeps the tax type chosen above and shows the tax-number row
                    // and arrow. A title type other than 1 or 2 skips both branches, so
                    // invoiceType, the toggle icons and the name fields stay as they were.
                    invoiceType = "2";
                    viewFinder.tvPerson.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_unselected), null, null, null);
                    viewFinder.tvCompany.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_selected), null, null, null);
                    viewFinder.civName.setValue(voteInfo.getInvoiceUnitName());
                    viewFinder.civNumber.setValue(voteInfo.getInvoiceTaxNumber());

                    viewFinder.layoutNumber.setVisibility(View.VISIBLE);
                    viewFinder.tvVoteType.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.img_arrow_down), null);
                }
                // Email and phone are filled for every non-null result, whatever the title type.
                viewFinder.civEmail.setValue(voteInfo.getInvoiceEmail());
                viewFinder.civPhone.setValue(voteInfo.getInvoiceMobile());
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewFinder is used right after super.onCreate, so the base class must have bound the
        // views by then.
        viewFinder.titleView.setText("填写发票信息");
        bindListeners();
        // This is null if the activity was started without the extra; newIntent always supplies
        // it.
        paymentOrderId = getIntent().getStringExtra("paymentOrderId");
        // The select callback stores the chosen row as a code. For example, picking the second row
        // gives options1 = 1, so invoiceTaxType becomes "2".
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewFinder.tvVoteType.setText(taxTypeOptions.get(options1));
                invoiceTaxType = String.valueOf(options1 + 1);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the picker's own buttons. tv_finish must call
                // returnData so that the select callback above receives the wheel's current row
                // before the dialog closes.
                TextView tvOk = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                // Cancel closes without returnData, so the label and invoiceTaxType stay
                // unchanged.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();
        // The rows are added after build and before setPicker. The select callback reads this list
        // at selection time, so its order must match the code mapping.
        taxTypeOptions.add("增值税电子专用发票");
        taxTypeOptions.add("增值税电子普通发票");
        pickerView.setPicker(taxTypeOptions);
        // The loading shown here is hidden in both callbacks of lastInvoiceListener.
        showLoading();
        accountMoneyCore.selectLastInvoiceMsg(lastInvoiceListener);
    }

    private void bindListeners() {
        viewFinder.tvVoteType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A personal invoice is fixed to code "2", so the picker opens only for company.
                if ("1".equals(invoiceType))
                    return;
                // Preselects the row for the current code; for example, "1" gives row 0. A blank
                // code leaves the wheel where it was.
                if (!StringUtils.isSpace(invoiceTaxType)) {
                    pickerView.setSelectOptions(Integer.parseInt(invoiceTaxType) - 1);
                }
                pickerView.show();
            }
        });

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String invoiceName = viewFinder.civName.getValue();
                String invoiceNumber = viewFinder.civNumber.getValue();
                String invoiceEmail = viewFinder.civEmail.getValue();
                String invoiceMobile = viewFinder.civPhone.getValue();
                // Checks run in the order name, email, phone, tax number. The first blank field
                // shows its toast and stops the submit. isSpace treats null, empty and
                // whitespace-only text as blank.
                if (StringUtils.isSpace(invoiceName)) {
                    showToast("名称不能为空");
                    return;
                }
                if (StringUtils.isSpace(invoiceEmail)) {
                    showToast("邮箱不能为空");
                    return;
                }
                if (StringUtils.isSpace(invoiceMobile)) {
                    showToast("电话不能为空");
                    return;
                }
                // The tax number is required only when invoiceType is "2".
                if (StringUtils.equals("2", invoiceType) && StringUtils.isSpace(invoiceNumber)) {
                    showToast("税号不能为空");
                    return;
                }
                OpenVoteRequestBean openVoteRequestBean = new OpenVoteRequestBean();
                openVoteRequestBean.setInvoiceChannel(invoiceChannel);
                openVoteRequestBean.setPaymentOrderId(paymentOrderId);
                openVoteRequestBean.setInvoiceTaxType(invoiceTaxType);
                openVoteRequestBean.setInvoiceType(invoiceType);
                // The single name input goes to the personal name for type "1" and to the unit
                // name otherwise. The tax number is sent only in the company case.
                if (StringUtils.equals("1", invoiceType)) {//个人
                    openVoteRequestBean.setInvoicePersonalName(invoiceName);
                } else {
                    openVoteRequestBean.setInvoiceUnitName(invoiceName);
                    openVoteRequestBean.setInvoiceTaxNumber(invoiceNumber);
                }
                openVoteRequestBean.setInvoiceEmail(invoiceEmail);
                openVoteRequestBean.setInvoiceMobile(invoiceMobile);
                // Hidden again in applyListener on both success and error.
                showLoading();
                accountMoneyCore.applyInvoice(openVoteRequestBean, applyListener);

            }
        });

        // Switching to personal resets the tax type to code "2" and hides the tax-number row. Any
        // number typed earlier stays in civNumber but is not sent.
        viewFinder.tvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceType = "1";
                viewFinder.tvPerson.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_selected), null, null, null);
                viewFinder.tvCompany.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_unselected), null, null, null);
                viewFinder.layoutNumber.setVisibility(View.GONE);
                viewFinder.tvVoteType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                invoiceTaxType = "2";
                viewFinder.tvVoteType.setText("增值税电子普通发票");
            }
        });

        // Switching to company defaults the tax type to code "1", the picker's first row, and
        // shows the arrow, since tvVoteType taps now open the picker.
        viewFinder.tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceType = "2";
                viewFinder.tvPerson.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_unselected), null, null, null);
                viewFinder.tvCompany.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_selected), null, null, null);
                viewFinder.layoutNumber.setVisibility(View.VISIBLE);
                viewFinder.tvVoteType.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.img_arrow_down), null);

                invoiceTaxType = "1";
                viewFinder.tvVoteType.setText("增值税电子专用发票");
            }
        });
    }

    /**
     * Builds the launch Intent. The extra key must match the one onCreate reads.
     */
    public static Intent newIntent(Context context, String paymentOrderId) {
        Intent intent = new Intent(context,OpenVoteActivity.class);
        intent.putExtra("paymentOrderId",paymentOrderId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vote;
    }
}
