/*
 * Builds the app's modal dialogs as static factories. Each method inflates a layout, fills its
 * views from the arguments, wires clicks to a caller-supplied listener interface and returns the
 * dialog without showing it; showTimePicker is the exception and shows its picker itself. Most are
 * DialogPlus dialogs, centered, with side padding scaled from the screen width; the photo picker
 * and the large-image viewer are plain platform Dialogs. Answers reach listeners in one of two
 * ways: straight from a click, or later from an OnDismissListener that reads static fields the
 * clicks have set. Because those fields are static, every builder that uses them shares them.
 */
package com.cyderia.ydt.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.data.App;
import com.cyderia.data.module.DriverMessageOrderBean;
import com.cyderia.data.module.NoticeBean;
import com.cyderia.data.module.PXUserInfo;
import com.cyderia.data.module.UserCarListBean;
import com.cyderia.ydt.common.adapter.CarPlateAdapter;
import com.cyderia.ydt.common.adapter.NoticeBannerAdapter;
import com.jyt.wlhy_client.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no instance state; every member is static. The caller owns each returned dialog: it must
 * call show() on it. For builders whose buttons never call dismiss(), the caller must also close
 * the dialog from inside its listener.
 */
public class DialogHelper {
    /**
     * Static and shared by every dialog here that records the last tapped button before calling
     * dismiss(). Two such dialogs open at once would overwrite each other's answer. Several builders do
     * not reset it, so until a button sets it, it holds the value the previous dialog left.
     */
    private static boolean dialogConfirmed;

    /**
     * Two-button confirm dialog on layout_dialog. It is not cancelable and its OnDismissListener
     * is empty, so a dismissal from anywhere else reports nothing to the listener. Clicks are the
     * only way an answer arrives.
     */
    public static DialogPlus showConfirmDialog(Context ctx, String message, String cancelText, String confirmText, final ConfirmListener listener) {
        // ratio is the screen width in pixels divided by a 1080-px reference width; the * 1.0f
        // leaves the float unchanged. On a 720-px-wide screen ratio is about 0.667, so setPadding
        // gets (int) (100 * 0.667) = 66 px per side; on a 1080-px screen it gets exactly 100.
        // Every DialogPlus builder here opens with these two steps, and only the base padding
        // changes (40, 80, 100 or 120).
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_dialog, null);
        // The ids tv, cancel_tv and confirm_tv come from layout_dialog, which showAlertDialog
        // reuses with its cancel view hidden.
        TextView messageView = (TextView) contentView.findViewById(R.id.tv);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm_tv);
        cancelTextView.setText(cancelText);
        confirmTextView.setText(confirmText);
        messageView.setText(message);
        // The OnClickListener does not call dismiss(), so closing is up to the listener. Tapping cancel_tv
        // calls onConfirm and tapping confirm_tv calls onCancel.
        DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onConfirm(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    listener.onCancel(dialog);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();
        // The dialog is returned unshown. No click branch dismisses it, so the implementation of
        // onConfirm or onCancel has to close it.
        return dialog;
    }

    /**
     * Single-button variant of showConfirmDialog on the same layout. The button texts keep their
     * layout defaults because none are set here, and the dialog is not cancelable.
     */
    public static DialogPlus showAlertDialog(Context ctx, String message, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_dialog, null);
        TextView messageView = (TextView) contentView.findViewById(R.id.tv);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm_tv);
        // cancel_tv is hidden before the dialog is built, so its click branch below cannot be
        // reached through the hidden view.
        cancelTextView.setVisibility(8);
        messageView.setText(message);
        DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    // Both buttons only call dismiss(). The listener hears about it once, through
                    // onCancel in the OnDismissListener, whichever button was tapped.
                    dialog.dismiss();
                } else if (clickView.getId() == R.id.confirm_tv) {
                    dialog.dismiss();
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            // This runs on every dismissal, including one the caller starts. onCancel therefore
            // also fires when code outside this dialog closes it, not only after a button tap.
            public void onDismiss(DialogPlus dialog) {
                listener.onCancel(dialog);
            }
        }).create();
        return dialog;
    }

    /**
     * Input dialog whose EditText is prefilled with text. It is cancelable, but its
     * OnDismissListener is empty, so closing it with back or an outside tap tells the listener
     * nothing.
     */
    public static DialogPlus showEditDialog(Context ctx, String text, boolean editable, String cancelText, String confirmText, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_input_dialog, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.tv);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm_tv);
        cancelTextView.setText(cancelText);
        confirmTextView.setText(confirmText);
        if (editable) {
            editText.setEnabled(false);
            editText.setBackgroundColor(ctx.getResources().getColor(R.color.fragment_line_color));
        } else {
            editText.setEnabled(true);
        }
        editText.setText(text);
        // Only the two buttons reach the listener. Each tap reads the field afresh, so repeated
        // confirm taps while the dialog stays open each deliver the current text.
        DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onCancel(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    // Input is trimmed, so whitespace-only text reaches onConfirm as "". The j
                    // handler never calls dismiss(); the listener decides when to close.
                    String text = editText.getText().toString().trim();
                    listener.onConfirm(dialog, text);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();
        return dialog;
    }

    /**
     * Same flow and layout as showEditDialog, except that the field is always enabled and keeps
     * its layout background. The text is set before the enabled state.
     */
    public static DialogPlus showEditDialogEnabled(Context ctx, String text, boolean editable, String cancelText, String confirmText, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_input_dialog, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.tv);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm_tv);
        cancelTextView.setText(cancelText);
        confirmTextView.setText(confirmText);
        editText.setText(text);
        editText.setEnabled(true);
        DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onCancel(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    String text = editText.getText().toString().trim();
                    listener.onConfirm(dialog, text);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();
        return dialog;
    }

    /**
     * Same flow as showEditDialog, but the text is set before the editable flag picks between the
     * disabled field with the line-colored background and the enabled one.
     */
    public static DialogPlus showEditDialogDisabled(Context ctx, String text, boolean editable, String cancelText, String confirmText, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_input_dialog, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.tv);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm_tv);
        cancelTextView.setText(cancelText);
        confirmTextView.setText(confirmText);
        editText.setText(text);
        if (editable) {
            editText.setEnabled(false);
            editText.setBackgroundColor(ctx.getResources().getColor(R.color.fragment_line_color));
        } else {
            editText.setEnabled(true);
        }
        DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onCancel(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    String text = editText.getText().toString().trim();
                    listener.onConfirm(dialog, text);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();
        return dialog;
    }

    /**
     * Reuses layout_input_dialog with a fixed title set from a literal string and no prefill, so
     * the field starts with whatever text the layout holds. Confirm passes the trimmed text, and
     * neither button closes the dialog.
     */
    public static DialogPlus showNoteInputDialog(Context ctx, String cancelText, String confirmText, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_input_dialog, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.tv);
        TextView titleTextView = (TextView) contentView.findViewById(R.id.title_tv);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm_tv);
        cancelTextView.setText(cancelText);
        confirmTextView.setText(confirmText);
        titleTextView.setText("请输入备注内容");
        editText.setEnabled(true);
        DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onCancel(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    String text = editText.getText().toString().trim();
                    listener.onConfirm(dialog, text);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();
        return dialog;
    }

    /**
     * Opens without an outside-tap setting of true and with empty OnClickListener and OnDismissListener. All behaviour
     * comes from the three click listeners below.
     */
    public static DialogPlus showCertDialog(Context context, String phoneNum, String content, final CertListener certListener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(context).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(context, R.layout.layout_cer_dialog, null);
        TextView contactPhoneTV = (TextView) contentView.findViewById(R.id.tv_phone);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.iv_close);
        ImageView qrodeIV = (ImageView) contentView.findViewById(R.id.iv_qrode);
        RelativeLayout layoutSaveImgRL = (RelativeLayout) contentView.findViewById(R.id.layout_save_img);
        // The QR image is built once while the dialog is assembled, from content. onSaveImage
        // later receives that same content string, not the bitmap.
        qrodeIV.setImageBitmap(ImageUtils.toBitmap(content));
        final DialogPlus dialog = DialogPlus.newDialog(context).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        closeIV.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The close icon calls dismiss() before onClose. The phone and save taps leave the
                // dialog open.
                dialog.dismiss();
                certListener.onClose();
            }
        });

        contactPhoneTV.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Passes the phoneNum argument. tv_phone's displayed text is never set by this
                // builder.
                certListener.onCallPhone(phoneNum);
            }
        });

        layoutSaveImgRL.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                certListener.onSaveImage(content);
            }
        });

        return dialog;
    }


    /**
     * Callbacks for showCertDialog. Each method is tied to one tappable view in layout_cer_dialog:
     * the close icon, the phone text or the save-image area.
     */
    public interface CertListener {
        void onClose();

        void onCallPhone(String phone);

        void onSaveImage(String content);
    }


    /**
     * The view that triggers each method is chosen per builder, so read the builder before
     * implementing this. Both methods receive the dialog, so the implementation can dismiss it in
     * builders whose clicks do not.
     */
    public interface ConfirmListener {
        void onCancel(DialogPlus dialog);

        void onConfirm(DialogPlus dialog);
    }

    /**
     * Every builder here that calls onConfirm passes text that went through toString().trim().
     * input is therefore never null, and whitespace-only entry arrives as an empty string.
     */
    public interface InputConfirmListener {
        void onCancel(DialogPlus dialog);

        void onConfirm(DialogPlus dialog, String input);
    }

    public interface TextInputListener {
        void onCancel(DialogPlus dialog);

        void onConfirm(DialogPlus dialog, String input);

        void onCall(String inputText);
    }

    /**
     * Used by showOrderTipDialog. onCall receives fixed message strings: the data-format error or
     * the agreement prompt. onViewAgreement receives one of two fixed agreement titles and
     * onViewNotice the tapped phone chip's number. onConfirm receives the trimmed plate text
     * together with selectedVehicleId.
     */
    public interface OrderTipListener {
        void onCancel(DialogPlus dialog);

        void onConfirm(DialogPlus dialog, String carNumber, String vid);

        void onCall(String message);

        void onViewAgreement(String title);

        void onViewNotice(String phone);
    }

    /**
     * onConfirm receives the four trimmed fields in the order box, feng, jian, tiji, read from
     * et_box, et_feng, et_jian and et_tiji.
     */
    public interface DetailInputListener {
        void onCancel(DialogPlus dialog);

        void onConfirm(DialogPlus dialog, String box, String feng, String jian, String tiji);
    }

    /**
     * Remark input with a visible confirm tip. Unlike the other input dialogs it reports only
     * through its OnDismissListener. The heard guard lets that listener hear at most one answer,
     * and only after the dialog has begun closing.
     */
    public static DialogPlus showRemarkDialog(Context ctx, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_input_box_num_dialog, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.tv);
        TextView mTvConfirmTip = (TextView) contentView.findViewById(R.id.tv_confirm_tip);
        final ImageView mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);

        // The shared flag is cleared before building. A close-icon tap, back press or outside tap
        // therefore ends in onCancel, unless another dialog writes dialogConfirmed while this one
        // is open.
        dialogConfirmed =false;
        mTvConfirmTip.setVisibility(View.VISIBLE);
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                // Both buttons call dismiss(). The listener is called only from the OnDismissListener, choosing
                // onConfirm or onCancel from the flag recorded here.
                if (clickView.getId() == R.id.cancel_tv) {
                    dialogConfirmed =false;
                } else if (clickView.getId() == R.id.confirm_tv) {
                    dialogConfirmed =true;
                }

                dialog.dismiss();
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    // The text is read when the OnDismissListener runs. It is trimmed, so whitespace-only
                    // input arrives as "".
                    String text = editText.getText().toString().trim();
                    listener.onConfirm(dialog, text);
                } else {
                    listener.onCancel(dialog);
                }
            }
        }).create();

        // The close icon calls dismiss() without touching dialogConfirmed. The OnDismissListener
        // then reports onCancel, because the flag is still false from the reset above.
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Unlike showRemarkDialog, the buttons call the listener directly and never call dismiss(). Only the
     * close icon calls dismiss(), and it reports nothing to the listener.
     */
    public static DialogPlus showAddCarDialog(Context ctx, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_add_car_dialog, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.tv);
        TextView mTvConfirmTip = (TextView) contentView.findViewById(R.id.tv_confirm_tip);
        final ImageView mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);

        mTvConfirmTip.setVisibility(View.VISIBLE);
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onCancel(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    String text = editText.getText().toString().trim();
                    listener.onConfirm(dialog, text);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Shows the NoticeBean list in a Banner with a circle indicator. start() runs while the dialog
     * is being built, before it is shown. The Banner adapter gets the list as passed.
     */
    public static DialogPlus showTipBannerDialog(Context ctx, List<NoticeBean> banners, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_tip_dialog, null);
        ImageView mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);
        Banner mbanner = (Banner) contentView.findViewById(R.id.mybanner);
        mbanner.setAdapter(new NoticeBannerAdapter(banners)).setIndicator(new CircleIndicator(ctx)).start();

        TextView tvOK = (TextView) contentView.findViewById(R.id.tv_ok);
        // The dialog is cancelable and its OnDismissListener is empty. Back or an outside tap
        // closes it with no callback, unlike the OK text and the close icon.
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (100.0f * ratio), 0, (int) (100.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {

            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();
        // The OK text calls dismiss() and then onCancel. The close icon calls dismiss() and then onConfirm.
        tvOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onCancel(dialog);
            }
        });

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onConfirm(dialog);
            }
        });

        return dialog;
    }

    /**
     * Static and package-visible: the vehicle id paired with the plate shown in the order-tip
     * dialog. It is cleared at every showOrderTipDialog call, taken from the first car, replaced
     * by picks in the plate popup and passed to onConfirm.
     */
    static String selectedVehicleId;
    /**
     * Toggled by the agreement checkbox image and reset to false at every showOrderTipDialog call.
     * It gates both the confirm click and the onConfirm call in the OnDismissListener.
     */
    private static boolean agreementChecked;

    /**
     * Builds the order-confirmation sheet from several parts: fee rows from info's order entries,
     * contact fields, phone chips, a plate picker popup built from activity, and an agreement
     * checkbox. Answers arrive through the OnDismissListener, which reads the static confirmed and
     * agreementChecked flags. The three resets at the top must therefore stay ahead of anything
     * that can fire a listener.
     */
    public static DialogPlus showOrderTipDialog(Context ctx, Activity activity, boolean combineYun, PXUserInfo info, List<UserCarListBean> userCars, final OrderTipListener listener) {
        selectedVehicleId = "";
        agreementChecked = false;
        confirmed = false;
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_q_order_tip_dialog, null);
        TextView msgTV = (TextView) contentView.findViewById(R.id.tv_tip);
        CustomerDialogTextView payTypeTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_pay_type);
        CustomerDialogTextView fdCompanyTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_fd_company);
        CustomerDialogTextView connectNameTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_connectName);
        FlexboxLayout phoneFL = (FlexboxLayout) contentView.findViewById(R.id.flexbox_layout);
        CustomerDialogTextView fdMarkTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_fd_mark);
        CustomerDialogTextView mdAddressTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_md_address);
        CustomerDialogTextView yunfeiTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_yunfei);
        CustomerDialogTextView autoYunfeiTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_car_fee);
        CustomerDialogTextView myYunfeiTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_my_yunfei);

        CustomerDialogTextView yunfeiDouble1TV = (CustomerDialogTextView) contentView.findViewById(R.id.view_box1_yunfei);
        CustomerDialogTextView autoYunfeiDouble1TV = (CustomerDialogTextView) contentView.findViewById(R.id.view_box1_my_yunfei);
        CustomerDialogTextView yunfeiDouble2TV = (CustomerDialogTextView) contentView.findViewById(R.id.view_box2_yunfei);
        CustomerDialogTextView autoYunfeiDouble2TV = (CustomerDialogTextView) contentView.findViewById(R.id.view_box2_my_yunfei);
        CustomerDialogTextView totalYunfeiTV = (CustomerDialogTextView) contentView.findViewById(R.id.view_total_fee);
        LinearLayout normalLL = (LinearLayout) contentView.findViewById(R.id.layout_normal);
        LinearLayout doubleLL = (LinearLayout) contentView.findViewById(R.id.layout_double);


        TextView tvUser = (TextView) contentView.findViewById(R.id.tv_user);
        final TextView tvPlateNumber = (TextView) contentView.findViewById(R.id.tv_platNumber);
        TextView tvWaybillAgreement = (TextView) contentView.findViewById(R.id.tv_yunshu);
        TextView tvTradeAgreement = (TextView) contentView.findViewById(R.id.tv_jiaoyi);
        final ImageView selectIV = (ImageView) contentView.findViewById(R.id.iv_select);

        // With a null order list the listener is told at once through onCall, before the dialog
        // even exists, and every order-derived row keeps its layout text. The contact fields and
        // phone chips below are still filled.
        if (info.getOrderInfoClass() == null) {
            listener.onCall("请求失败：数据格式有误");
        } else {
            PXUserInfo.OrderInfoClass o1 = info.getOrderInfoClass().get(0);
            try {
                // combineYun shows the two-entry layout and hides the single one. If the list then
                // has only one entry, get(1) throws inside the try and the trace is printed. The
                // double layout stays visible with its default texts.
                if (combineYun) {
                    doubleLL.setVisibility(View.VISIBLE);
                    normalLL.setVisibility(View.GONE);
                    PXUserInfo.OrderInfoClass o2 = info.getOrderInfoClass().get(1);
                    // Each row is set only when its entry has a freight value; otherwise it
                    // keeps its layout default.
                    if (o1.getYunfei() != null) {
                        yunfeiDouble1TV.setRightText(StringUtils.isSpace(o1.getYunfei().toString()) ? " 0元" : MoneyFormatter.format(o1.getYunfei().toString()) + "元");
                    }
                    if (o2.getYunfei() != null) {
                        yunfeiDouble2TV.setRightText(StringUtils.isSpace(o2.getYunfei().toString()) ? " 0元" : MoneyFormatter.format(o2.getYunfei().toString()) + "元");
                    }
                    // StringUtils.isSpace is true for null as well as blank strings. A missing fee
                    // or total therefore shows " 0元" and is never passed to MoneyFormatter.
                    autoYunfeiDouble1TV.setRightText(StringUtils.isSpace(o1.getGetOnAndOffFee()) ? " 0元" : MoneyFormatter.format(o1.getGetOnAndOffFee()) + "元");
                    autoYunfeiDouble2TV.setRightText(StringUtils.isSpace(o2.getGetOnAndOffFee()) ? " 0元" : MoneyFormatter.format(o2.getGetOnAndOffFee()) + "元");
                    totalYunfeiTV.setRightText(StringUtils.isSpace(info.getFreight()) ? " 0元" : MoneyFormatter.format(info.getFreight()) + "元");
                } else {
                    doubleLL.setVisibility(View.GONE);
                    normalLL.setVisibility(View.VISIBLE);
                    yunfeiTV.setRightText(StringUtils.isSpace(o1.getYunfei().toString()) ? " 0元" : MoneyFormatter.format(o1.getYunfei().toString()) + "元");
                    myYunfeiTV.setRightText(StringUtils.isSpace(info.getFreight()) ? " 0元" : MoneyFormatter.format(info.getFreight()) + "元");
                    autoYunfeiTV.setRightText(StringUtils.isSpace(o1.getGetOnAndOffFee()) ? " 0元" : MoneyFormatter.format(o1.getGetOnAndOffFee()) + "元");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getIsSettleCarriage values 0, 2 and 1 each select a fixed label. Any other value
            // leaves the payment row at its layout text.
            if (o1.getIsSettleCarriage() == 0) {
                payTypeTV.setRightText("线下支付");
            } else if (o1.getIsSettleCarriage() == 2) {
                payTypeTV.setRightText("线上支付");
            } else if (o1.getIsSettleCarriage() == 1) {
                payTypeTV.setRightText("平台代结");
            }
            fdMarkTV.setRightText(o1.getMemoMsg());
            mdAddressTV.setRightText(o1.getDoorAddress());
        }

        // These three fields come from info itself, not from the order list, so they are filled
        // even when the list was null.
        connectNameTV.setRightText(info.getFullName());
        fdCompanyTV.setRightText(info.getChatName());
        tvUser.setText(info.getReceiveName());

        // With an empty car list the plate text keeps its layout value and selectedVehicleId stays
        // cleared. onConfirm then receives both of them as they are.
        if (userCars.size() > 0) {
            tvPlateNumber.setText(userCars.get(0).getPlateNumber());
            selectedVehicleId = userCars.get(0).getVehicleId();
        }

        List<String> phoneList = new ArrayList<>();
        if (phoneList.size() > 0)
            phoneList.clear();
        // Chips are built in a fixed order, phone1 to phone4 and then mobile1 to mobile4. A number
        // is added only when StringUtils.isSpace returns false for it. Duplicates are not merged.
        if (!StringUtils.isSpace(info.getPhone1()))
            phoneList.add(info.getPhone1());
        if (!StringUtils.isSpace(info.getPhone2()))
            phoneList.add(info.getPhone2());
        if (!StringUtils.isSpace(info.getPhone3()))
            phoneList.add(info.getPhone3());
        if (!StringUtils.isSpace(info.getPhone4()))
            phoneList.add(info.getPhone4());
        if (!StringUtils.isSpace(info.getMobile1()))
            phoneList.add(info.getMobile1());
        if (!StringUtils.isSpace(info.getMobile2()))
            phoneList.add(info.getMobile2());
        if (!StringUtils.isSpace(info.getMobile3()))
            phoneList.add(info.getMobile3());
        if (!StringUtils.isSpace(info.getMobile4()))
            phoneList.add(info.getMobile4());

        // Height passed to setContentHeight() is 68% of ScreenUtils.getScreenHeight(), truncated to an int. For example, 2000 gives 1360.
        final int h2 = (int) (ScreenUtils.getScreenHeight() * 0.68);
        // The dialog is cancelable. A back press or outside tap dismisses it with confirmed still
        // false from the reset, so it reaches onCancel just like the cancel button.
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (40.0f * ratio), 0, (int) (40.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentHeight(h2).setContentBackgroundResource(R.drawable.shape_bg_white_qd).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                if (clickView.getId() == R.id.cancel_tv) {
                    confirmed = false;
                    dialog.dismiss();
                } else if (clickView.getId() == R.id.confirm_tv) {
                    // confirmed follows the agreement box. Tapping confirm with the box
                    // unchecked leaves it false, keeps the dialog open and sends the prompt text
                    // through onCall.
                    confirmed = agreementChecked;

                    if (agreementChecked) {
                        dialog.dismiss();
                    } else
                        listener.onCall("请先勾选协议");
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
                // The plate text and selectedVehicleId are read when the dialog is dismissed. The
                // listener therefore receives the latest popup pick, trimmed, rather than the
                // first car.
                if (confirmed) {
                    if (agreementChecked)
                        listener.onConfirm(dialog, tvPlateNumber.getText().toString().trim(), selectedVehicleId);
                } else {
                    listener.onCancel(dialog);
                }
            }
        }).create();

        selectIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and sets the icon to match, so after any tap the image
                // reflects agreementChecked. Before the first tap the icon is whatever the layout
                // sets.
                agreementChecked = agreementChecked ? false : true;
                if (agreementChecked)
                    selectIV.setImageResource(R.drawable.iv_selected_icon);
                else
                    selectIV.setImageResource(R.drawable.iv_unselected_icon);
            }
        });

        // Both agreement links pass a fixed title to onViewAgreement. They leave the dialog open
        // and do not touch any flag.
        tvWaybillAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewAgreement("货物运输协议");
            }
        });
        tvTradeAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewAgreement("平台用户注册协议");
            }
        });
        // removeAllViews empties the chip row. One layout_phone_option view is then inflated with
        // App.getContext() for each collected number and added in list order, and a tap on it
        // sends that number to onViewNotice. If an exception occurs, its trace is printed and the
        // row keeps only the chips added before it.
        try {
            phoneFL.removeAllViews();
            for (final String phone : phoneList) {
                final LinearLayout view = (LinearLayout) View.inflate(App.getContext(), R.layout.layout_phone_option, null);
                TextView tvPhone = (TextView) view.findViewById(R.id.tvphone);
                tvPhone.setText(phone);
                tvPhone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onViewNotice(phone);
                    }
                });
                phoneFL.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tap on the plate builds a new PopupWindow. The popup is as wide as the plate view
        // and drops down below it. It holds a fresh RecyclerView and CarPlateAdapter over the same
        // userCars list, spaced by SpaceItemDecoration(20, 1).
        tvPlateNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View popview = activity.getLayoutInflater().inflate(R.layout.layout_popu, null);
                final PopupWindow popupWindow = new PopupWindow(popview, tvPlateNumber.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAsDropDown(tvPlateNumber);

                RecyclerView list_view = (RecyclerView) popview.findViewById(R.id.list_view);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                list_view.setLayoutManager(linearLayoutManager);
                list_view.addItemDecoration(new SpaceItemDecoration(20, 1));
                CarPlateAdapter adapter = new CarPlateAdapter(R.layout.layout_area, userCars);
                list_view.setAdapter(adapter);
                // Picking a row closes the popup and writes that car's id to selectedVehicleId and
                // its plate to the text view, so a later confirmation sends the matching pair.
                // position indexes userCars directly, so the list must not change while the popup
                // is open.
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                        popupWindow.dismiss();
                        String carName = userCars.get(position).getPlateNumber();
                        selectedVehicleId = userCars.get(position).getVehicleId();
                        tvPlateNumber.setText(carName);
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Prefills the box, feng, jian and tiji fields from the arguments and returns them trimmed on
     * confirm. It is cancelable with an empty OnDismissListener, so back and outside taps also
     * close it silently.
     */
    public static DialogPlus showDetailInputBoxDialog(Context ctx, String boxNum, String feng, String jianNum, String tiJi, final DetailInputListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_detail_input_box_dialog, null);
        final EditText etBoxNum = (EditText) contentView.findViewById(R.id.et_box);
        final EditText etFeng = (EditText) contentView.findViewById(R.id.et_feng);
        final EditText etJian = (EditText) contentView.findViewById(R.id.et_jian);
        EditText etMao = (EditText) contentView.findViewById(R.id.et_mao);
        final EditText etTiJi = (EditText) contentView.findViewById(R.id.et_tiji);

        etBoxNum.setText(boxNum);
        etFeng.setText(feng);
        etJian.setText(jianNum);
        etTiJi.setText(tiJi);

        final ImageView mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);

        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (80.0f * ratio), 0, (int) (80.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(true).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                // Cancel and confirm only notify the listener and never call dismiss(); the close icon
                // calls dismiss() with no callback.
                if (clickView.getId() == R.id.cancel_tv) {
                    listener.onCancel(dialog);
                } else if (clickView.getId() == R.id.confirm_tv) {
                    String box = etBoxNum.getText().toString().trim();
                    String feng = etFeng.getText().toString().trim();
                    String jian = etJian.getText().toString().trim();
                    String tiji = etTiJi.getText().toString().trim();
                    listener.onConfirm(dialog, box, feng, jian, tiji);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * type "01" builds a two-button request notice and "02" a one-button assignment notice. Any
     * other value leaves the title, texts and buttons at their layout defaults. For both known
     * types the close icon is hidden and neither button dismisses, and the dialog is not
     * cancelable. The listener must close it.
     */
    public static DialogPlus showDriverOrderMsgDialog(Context ctx, String type, DriverMessageOrderBean bean, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_driver_order_msg_dialog, null);
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);

        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        TextView tvDriver = (TextView) contentView.findViewById(R.id.tv_driver);
        TextView tvStartTime = (TextView) contentView.findViewById(R.id.tv_startTime);//做箱时间：
        TextView tvDoorArea = (TextView) contentView.findViewById(R.id.tv_doorArea);//门点：
        // The texts are built by string concatenation. A null getChatName(), getStartTime() or
        // getDoorArea() value appears as the word null rather than being skipped; the door-area
        // row alone is hidden when isSpace is true.
        if ("01".equals(type)) {
            title.setText("提示");
            mIvClose.setVisibility(View.GONE);
            tvDriver.setText(bean.getChatName() + "发起的退单申请：");
            tvStartTime.setText("做箱时间：" + bean.getStartTime());
            if (!StringUtils.isSpace(bean.getDoorArea())) {
                tvDoorArea.setVisibility(View.VISIBLE);
                tvDoorArea.setText("门点：" + bean.getDoorArea());
            } else {
                tvDoorArea.setVisibility(View.GONE);
            }
            cancelTV.setVisibility(View.VISIBLE);
            cancelTV.setText("拒绝");
            confirmTV.setText("同意");
        } else if ("02".equals(type)) {
            title.setText("运单推送提醒");
            mIvClose.setVisibility(View.GONE);
            tvDriver.setText(bean.getChatName() + "向您指派了一条运单：");
            tvStartTime.setText("做箱时间：" + bean.getStartTime());

            // With a blank or null door area, only the prompt is rendered. Otherwise the area
            // comes first, then a line break, then the prompt. Html.fromHtml renders the font and
            // big tags as a red, enlarged word.
            if (StringUtils.isSpace(bean.getDoorArea())) {
                tvDoorArea.setText(Html.fromHtml("请您尽快到熟车中<font color='#ff0000'><big>抢单</big></font>"));
            } else {
                tvDoorArea.setText(Html.fromHtml("门点：" + bean.getDoorArea() + "<br></br>请您尽快到熟车中<font color='#ff0000'><big>抢单</big></font>"));
            }
            cancelTV.setVisibility(View.GONE);
            confirmTV.setText("确认");
        }

        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {

            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        // Here confirm_tv calls onCancel and cancel_tv calls onConfirm. Neither calls dismiss().
        confirmTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });

        cancelTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(dialog);
            }
        });

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * type 4 selects one title and every other value the other; the rest of the content and wiring
     * is the same for both. The dialog is not cancelable and its content height is fixed.
     */
    public static DialogPlus showChangePriceDialog(Context ctx, DriverMessageOrderBean bean, int type, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_change_price_push_dialog, null);
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView mIvClose = (ImageView) contentView.findViewById(R.id.iv_close);

        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);

        TextView tvDriver = (TextView) contentView.findViewById(R.id.tv_driver);
        TextView tvStartTime = (TextView) contentView.findViewById(R.id.tv_startTime);//做箱时间：
        TextView tvDoorArea = (TextView) contentView.findViewById(R.id.tv_doorArea);//门点：

        TextView tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
        TextView tvCause = (TextView) contentView.findViewById(R.id.tv_cause);

        if (type == 4) {
            title.setText("运单减价提醒");
        } else {
            title.setText("上下车费提醒");
        }
        tvDriver.setText(bean.getChatName());
        tvStartTime.setText("做箱时间：" + bean.getStartTime());
        if (!StringUtils.isSpace(bean.getDoorArea())) {
            tvDoorArea.setVisibility(View.VISIBLE);
            tvDoorArea.setText("门点：" + bean.getDoorArea());
        } else {
            tvDoorArea.setVisibility(View.GONE);
        }

        // Cause and remarks are concatenated as given, so a null getMessage() or getRemarks()
        // shows as the text null.
        tvCause.setText("调价原因：" + bean.getMessage() + "\n备注：" + bean.getRemarks());
        String price = bean.getActualFreightCost();
        // The red span starts at the first occurrence of price in content. For price "350",
        // content is the 5-character prefix plus "350元", so characters 5 to the end (the number
        // and its unit) turn red. A blank or null price shows only the prefix.
        try {
            if (StringUtils.isSpace(price)) {
                tvPrice.setText("到手运费：");
            } else {
                String content = "到手运费：" + price + "元";
                SpannableString styledText = new SpannableString(content);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#E72B2B")), content.indexOf(price), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice.setText(styledText);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelTV.setText("拒绝");
        confirmTV.setText("确认");
        // Height passed to setContentHeight() is 45% of ScreenUtils.getScreenHeight(), truncated. For example, 2000 gives 900.
        final int h2 = (int) (ScreenUtils.getScreenHeight() * 0.45);
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHeight(h2).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {

            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        confirmTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });

        cancelTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(dialog);
            }
        });

        // Neither button dismisses here. Only the close icon does, and it reports nothing to the
        // listener.
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Used by showOrderTipDialog, which resets it at the start of each call. Its cancel click sets
     * it false and its confirm click copies agreementChecked into it.
     */
    private static boolean confirmed;

    /**
     * Generic two-button message with left and right texts on cancel_tv and confirm_tv. It is not
     * cancelable, so only a click or the caller dismisses it; the OnDismissListener then picks the
     * callback from dialogConfirmed.
     */
    public static DialogPlus showMsgDialog(Context ctx, String title, String msg, final String left, final String right, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_msg_dialog, null);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        TextView titleTV = (TextView) contentView.findViewById(R.id.tv_title);
        TextView msgTV = (TextView) contentView.findViewById(R.id.tv_content_msg);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.iv_close);
        titleTV.setText(title);
        msgTV.setText(msg);
        cancelTV.setText(left);
        confirmTV.setText(right);
        // A title equal to that literal hides the close icon, leaving the two buttons as the only
        // way to answer.
        if ("合同".equals(title))
            closeIV.setVisibility(View.GONE);
        else
            closeIV.setVisibility(View.VISIBLE);

        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    case R.id.cancel_tv:
                        dialogConfirmed = false;
                        break;
                    case R.id.confirm_tv:
                        dialogConfirmed = true;
                        break;
                    case R.id.iv_close:
                        dialogConfirmed = false;
                        break;
                }
                // dismiss() runs for every click this listener receives, whatever the id. An id
                // outside the switch leaves dialogConfirmed with whatever value it already held.
                dialog.dismiss();
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    listener.onCancel(dialog);
                } else {
                    listener.onConfirm(dialog);
                }
            }
        }).create();

        return dialog;
    }

    /**
     * Bottom sheet on a plain Dialog with the ActionSheetDialogStyle theme. Each option dismisses
     * first and then calls the listener; exit only dismisses. The window is placed at the bottom,
     * full width and wrap-content height, with the decor view's padding cleared.
     */
    public static Dialog showPhotoPickDialog(Activity activity, final PhotoPickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_photo_item, null);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_choose = (TextView) view.findViewById(R.id.choosePhoto);
        TextView tv_take = (TextView) view.findViewById(R.id.takePhoto);

        tv_exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_choose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onChoosePhoto();
            }
        });
        tv_take.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onTakePhoto();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Size and gravity in the attributes are applied only when getAttributes() returns
        // non-null. Otherwise only the setGravity call above takes effect.
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

        return dialog;
    }

    public interface PhotoPickListener {
        void onTakePhoto();

        void onChoosePhoto();
    }

    /**
     * Full-screen, centered Dialog showing the bitmap from ImageUtils.toBitmap(largeImgUrl).
     * Tapping the image or the surrounding layout dismisses it, and because it is cancelable, back
     * does too. No callback is involved.
     */
    public static Dialog showLargeImageDialog(Activity activity, final String largeImgUrl) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_large_img, null);
        ImageView largeIV = (ImageView) view.findViewById(R.id.iv_large);
        RelativeLayout layoutMianRL = (RelativeLayout) view.findViewById(R.id.layoutMian);

        largeIV.setImageBitmap(ImageUtils.toBitmap(largeImgUrl));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        largeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layoutMianRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Values: -1 for no pick, 0 for the full amount, 1 for the 70% option. The two option views in
     * showYunfeiWithdrawDialog write it, and that dialog's click and dismiss listeners read it.
     */
    private static int withdrawType = -1;

    /**
     * Lets the user choose between withdrawing the whole freight and the 70% part, with the tip
     * text changing per option. It is not cancelable, so a pick followed by confirm, or cancel,
     * are the ways out besides the caller.
     */
    public static DialogPlus showYunfeiWithdrawDialog(final Activity ctx, String totalYunfei, final boolean showFeeTip, final WithdrawListener listener) {
        // withdrawType is static. It is reset on every call so a pick from an earlier dialog
        // cannot satisfy the check in the OnClickListener. -1 means no pick yet.
        withdrawType = -1;
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_yunfei_tx_dialog, null);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        TextView titleTV = (TextView) contentView.findViewById(R.id.tv_title);
        final TextView total_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_yunfei_total);
        final TextView p70_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_70_yunfei);
        final TextView all_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_yunfei_all);
        final TextView tipTV = (TextView) contentView.findViewById(R.id.tv_tip);

        total_yunfeiTV.setText(String.format("运单总运费：%s元", MoneyFormatter.format(totalYunfei)));
        // new BigDecimal throws on a null or non-numeric totalYunfei before the dialog is created.
        // The total line above has already been set at that point.
        BigDecimal tempTotalYunfei = new BigDecimal(totalYunfei);
        all_yunfeiTV.setText(String.format("全部运费提现：%s元", MoneyFormatter.format(totalYunfei)));

        // The 30% share is rounded down to cents and the 70% part is the remainder, so the two add
        // back exactly to the total. Example: 1000.05 * 0.3 = 300.015, rounded down to 300.01;
        // 1000.05 - 300.01 = 700.04.
        BigDecimal p30_yunfei = tempTotalYunfei.multiply(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_DOWN);
        String sXiaofeiJin = MoneyFormatter.format(p30_yunfei.toString());

        BigDecimal lastP70 = tempTotalYunfei.subtract(p30_yunfei);
        // The remainder is rounded down to cents again for display. For a total with two or fewer
        // decimals this changes nothing, because the remainder already has two.
        p70_yunfeiTV.setText(String.format("70%%运费提现：%s元", MoneyFormatter.format(lastP70.setScale(2, BigDecimal.ROUND_DOWN).toString())));

        // The OnClickListener keeps the dialog open while no payout option is picked. It only sets
        // dialogConfirmed to true and calls dismiss() once withdrawType is 0 or 1. With no pick,
        // confirm_tv sends the prompt text through onViewAgreement instead.
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    case R.id.cancel_tv:
                        dialogConfirmed = false;
                        dialog.dismiss();
                        break;
                    case R.id.confirm_tv:
                        if (withdrawType == -1) {
                            listener.onViewAgreement("请先勾选提现类型");
                        } else {
                            dialogConfirmed = true;
                            dialog.dismiss();
                        }
                        break;
                }
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            // The OnDismissListener reads the shared dialogConfirmed and withdrawType fields. onConfirm is
            // reached only when the flag is true and a type was picked, and it receives 0 for the
            // full amount or 1 for the 70% option.
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    if (withdrawType != -1)
                        listener.onConfirm(dialog, withdrawType);
                } else {
                    listener.onCancel(dialog);
                }
            }
        }).create();

        // Picking the full amount sets type 0, swaps the two radio drawables and rewrites the tip.
        // With showFeeTip the fee sentence comes first; the question part, from its indexOf to the
        // end, is colored red either way.
        all_yunfeiTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawType = 0;
                all_yunfeiTV.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.circle_selected), null, null, null);
                p70_yunfeiTV.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.circle_unselected), null, null, null);
                String tip1 = "提现时间为9至30天内，平台将收取您1%手续费，";
                String tip = "是否继续 提现？";

                String htTip = showFeeTip ? tip1 + tip : tip;
                int tipIndex = htTip.indexOf(tip);
                SpannableString styledText = new SpannableString(htTip);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), tipIndex, htTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipTV.setText(styledText);
            }
        });

        // Picking 70% sets type 1 and builds the tip from the 30% amount already formatted above.
        // The red span covers the closing credit sentence, found by indexOf, so it lands correctly
        // whether or not the fee sentence is prepended.
        p70_yunfeiTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawType = 1;
                all_yunfeiTV.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.circle_unselected), null, null, null);
                p70_yunfeiTV.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.circle_selected), null, null, null);
                String p30Msg = "剩余运费（30%总运费）" + sXiaofeiJin + "元将自动转化为账户消费金，";
                String tip1 = "提现时间为9至30天内，70%运费平台将收取您1%手续费，" + p30Msg;
                String tip = p30Msg;
                String xfTip = "消费金只能用于加油消费，不能提现和退款，是否确认把运费的30%转化为消费金？";
                String ht = showFeeTip ? tip1 + xfTip : tip + xfTip;

                int tipIndex = ht.indexOf(xfTip);
                SpannableString styledText = new SpannableString(ht);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), tipIndex, ht.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipTV.setText(styledText);
            }
        });
        return dialog;
    }

    public interface WithdrawListener {
        void onCancel(DialogPlus dialog);

        void onConfirm(DialogPlus dialog, int withdrawType);

        void onViewAgreement(String message);
    }

    /**
     * Shows the same split as showYunfeiWithdrawDialog: the rounded-down 30% on the credit line
     * and the remainder on the unwithdrawn line. The total line prints totalYunfei as passed,
     * without MoneyFormatter. Both buttons dismiss, and the OnDismissListener picks the callback
     * from dialogConfirmed.
     */
    public static DialogPlus showConsumeFeeDialog(Activity ctx, String totalYunfei, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_xiaofei_jin_dialog, null);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        TextView total_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_yunfei_total);

        TextView tv_to_xiaofeijinTV = (TextView) contentView.findViewById(R.id.tv_tx_xiaofeijin);
        TextView tv_untx_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_untx_yunfei);

        total_yunfeiTV.setText(String.format("运单总运费：%s元", totalYunfei));

        // A null or non-numeric totalYunfei throws here, after the total line has been set.
        BigDecimal tempTotalYunfei = new BigDecimal(totalYunfei);

        BigDecimal p30_yunfei = tempTotalYunfei.multiply(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_DOWN);
        String sXiaofeiJin = MoneyFormatter.format(p30_yunfei.toString());
        BigDecimal lastP70 = tempTotalYunfei.subtract(p30_yunfei);

        tv_to_xiaofeijinTV.setText(String.format("提现消费金：%s元", sXiaofeiJin));
        tv_untx_yunfeiTV.setText(String.format("未提现运费：%s元", MoneyFormatter.format(lastP70.setScale(2, BigDecimal.ROUND_DOWN).toString())));

        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    case R.id.cancel_tv:
                        dialogConfirmed = false;
                        break;
                    case R.id.confirm_tv:
                        dialogConfirmed = true;
                        break;
                }
                dialog.dismiss();
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    listener.onCancel(dialog);
                } else {
                    listener.onConfirm(dialog);
                }
            }
        }).create();

        return dialog;
    }


    /**
     * isTixian shows the total and 70% rows and a tip that mentions the 70% fee. Otherwise both
     * rows are hidden and the plain fee tip is used. showFeeTip only decides whether the fee
     * sentence is included.
     */
    public static DialogPlus showWithdrawDialog(Activity ctx, boolean isTixian, String totalYunfei, boolean showFeeTip, final ConfirmListener listener) {

        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_withdraw_dialog, null);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        TextView titleTV = (TextView) contentView.findViewById(R.id.tv_title);
        TextView total_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_yunfei_total);
        TextView p70_yunfeiTV = (TextView) contentView.findViewById(R.id.tv_yunfei_70);
        TextView tipTV = (TextView) contentView.findViewById(R.id.tv_content);
        total_yunfeiTV.setText(String.format("运单总运费：%s元", totalYunfei));

        // The split is computed even when isTixian hides the rows, so totalYunfei must parse as a
        // BigDecimal in both cases.
        BigDecimal tempTotalYunfei = new BigDecimal(totalYunfei);

        BigDecimal p30_yunfei = tempTotalYunfei.multiply(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_DOWN);
        BigDecimal lastP70 = tempTotalYunfei.subtract(p30_yunfei);
        p70_yunfeiTV.setText(String.format("70%%运费提现：%s元", MoneyFormatter.format(lastP70.setScale(2, BigDecimal.ROUND_DOWN).toString())));

        if (isTixian) {
            p70_yunfeiTV.setVisibility(View.VISIBLE);
            total_yunfeiTV.setVisibility(View.VISIBLE);
            if (showFeeTip)
                tipTV.setText("提现时间为9至30天内，70%运费平台将收取您1%手续费， 是否继续提现？");
            else
                tipTV.setText("是否继续提现？");
        } else {
            p70_yunfeiTV.setVisibility(View.GONE);
            total_yunfeiTV.setVisibility(View.GONE);
            if (showFeeTip)
                tipTV.setText("提现时间为9至30天内，平台将收取您1%手续费， 是否继续提现？");
            else
                tipTV.setText("是否继续提现？");
        }

        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    case R.id.cancel_tv:
                        dialogConfirmed = false;
                        break;
                    case R.id.confirm_tv:
                        dialogConfirmed = true;
                        break;
                }
                dialog.dismiss();
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    listener.onCancel(dialog);
                } else {
                    listener.onConfirm(dialog);
                }
            }
        }).create();


        return dialog;
    }

    /**
     * Card on a transparent background showing redMoney as given. tv_get, the only wired view,
     * calls onCancel without dismissing, and the dialog is not cancelable, so the listener must
     * close it.
     */
    public static DialogPlus showRedBagDialog(Activity ctx, String redMoney, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_red_bg_dialog, null);

        TextView tvMoneyTV = (TextView) contentView.findViewById(R.id.tv_redBagMoney);
        TextView getTV = (TextView) contentView.findViewById(R.id.tv_get);
        tvMoneyTV.setText(redMoney);
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_trans).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        getTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });
        return dialog;
    }

    /**
     * Same shape as showRedBagDialog without an amount: tv_get calls onCancel, and nothing here
     * dismisses the dialog.
     */
    public static DialogPlus showProlongVipDialog(Activity ctx, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(ctx, R.layout.layout_prolong_vip_dialog, null);
        TextView getTV = (TextView) contentView.findViewById(R.id.tv_get);
        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_trans).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        getTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });
        return dialog;
    }

    /**
     * Arrival notice with a box-number field. The three text rows are filled from the arguments
     * with fixed prefixes, so a null argument appears as the text null.
     */
    public static DialogPlus showArrivalDialog(Context ctx, int type, String sendPerson, String addressName, String startTime, String box, final InputConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(ctx).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(ctx, R.layout.layout_daochang__dialog, null);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);

        TextView startTimeTV = (TextView) contentView.findViewById(R.id.tv_startTime);//做箱时间：
        TextView doorAreaTV = (TextView) contentView.findViewById(R.id.tv_doorArea);//门点：
        TextView driverTV = (TextView) contentView.findViewById(R.id.tv_driver);
        TextView tvArriveTip = (TextView) contentView.findViewById(R.id.tv_tip);

        final EditText et_box = (EditText) contentView.findViewById(R.id.tv);
        LinearLayout layout_input_box = (LinearLayout) contentView.findViewById(R.id.layout_input_box);
        LinearLayout layout_tip = (LinearLayout) contentView.findViewById(R.id.layout_tip);

        startTimeTV.setText("做箱时间：" + startTime);
        doorAreaTV.setText("门点：" + addressName);
        driverTV.setText(sendPerson);
        // When StringUtils.isSpace is true for the box number, the field is enabled for input and the extra prompt
        // is shown. Otherwise the field is locked and type 0 picks the first message, any other
        // type the second.
        if (StringUtils.isSpace(box)) {
            et_box.setEnabled(true);
            tvArriveTip.setText("运单已自动到厂，您还需要输入箱号。");
        } else {
            tvArriveTip.setText(type == 0 ? "运单已自动到厂" : "运单已自动完成");
            et_box.setEnabled(false);
        }

        final DialogPlus dialog = DialogPlus.newDialog(ctx).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                clickView.getId();
            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        // Both buttons have their own view listeners, so the DialogPlus OnClickListener above
        // plays no part in how the answer reaches the listener.
        cancelTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });

        confirmTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box text is read on each tap and trimmed. Neither button calls dismiss().
                String box = et_box.getText().toString().trim();
                listener.onConfirm(dialog, box);
            }
        });

        return dialog;
    }

    /**
     * Customer-service card with a phone line and a QR image from qrCode. Tapping the phone text
     * passes safetyManPhone to onShowQrCode and leaves the dialog open. Confirm dismisses before
     * calling onContactService, so the dialog is already closing when the listener runs.
     */
    public static DialogPlus showVipMemberDialog(Context context, String safetyManPhone, String qrCode, final VipMemberListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(context).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(context, R.layout.layout_vip_member_dialog, null);
        TextView phoneTV = (TextView) contentView.findViewById(R.id.tv_phone);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        ImageView qrcodeIV = (ImageView) contentView.findViewById(R.id.iv_qrode);

        phoneTV.setText("客服电话：" + safetyManPhone);
        qrcodeIV.setImageBitmap(ImageUtils.toBitmap(qrCode));

        final DialogPlus dialog = DialogPlus.newDialog(context).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {

            }
        }).setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogPlus dialog) {
            }
        }).create();

        phoneTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShowQrCode(safetyManPhone);
            }
        });

        cancelTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onContactService();
            }
        });

        return dialog;
    }

    public interface VipMemberListener {
        void onShowQrCode(String safetyManPhone);

        void onContactService();
    }

    /**
     * applyCancel 1 shows one title and message pair; any other value shows the other. The sender
     * name and phone are shown the same way in both cases. The dialog is not cancelable.
     */
    public static DialogPlus showReceiptApplyDialog(Context context, int applyCancel, String senderName, String senderPhone, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(context).widthPixels) * 1.0f;
        ratio /= 1080.0f;

        View contentView = View.inflate(context, R.layout.layout_receipt_apply_dialog, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_content_msg = (TextView) contentView.findViewById(R.id.tv_content_msg);
        TextView tv_sendName = (TextView) contentView.findViewById(R.id.tv_sendName);
        TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_phone);
        TextView call_phone = (TextView) contentView.findViewById(R.id.call_phone);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);

        tv_sendName.setText("发单方姓名：" + senderName);
        if (applyCancel == 1) {
            tv_title.setText("退单提示");
            tv_content_msg.setText("您已申请退单，必须第一时间电话或微信联系发单方确认，最终退单时间以发单方确认时间为准。");
        } else {
            tv_title.setText("调价提示");
            tv_content_msg.setText("如需调价，请联系发单方，由发单方申请");
        }
        tv_phone.setText(senderPhone);

        final DialogPlus dialog = DialogPlus.newDialog(context).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    // Tapping either the call text or the phone number sets the flag true, so the
                    // OnDismissListener calls onCancel; the close icon leads to onConfirm.
                    case R.id.call_phone:
                        dialogConfirmed = true;
                        break;
                    case R.id.tv_phone:
                        dialogConfirmed = true;
                        break;
                    case R.id.iv_close:
                        dialogConfirmed = false;
                        break;
                }
                // Every click reaching this listener ends in dismiss(). An id outside the three
                // cases keeps dialogConfirmed's previous value, and that value then picks the
                // callback.
                dialog.dismiss();
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    listener.onCancel(dialog);
                } else {
                    listener.onConfirm(dialog);
                }
            }
        }).create();
        return dialog;
    }

    /**
     * Shows oil type, price and number as given, using the same click-then-dismiss flow as
     * showMsgDialog. Each handled click sets dialogConfirmed and then dismiss(), and the guarded
     * OnDismissListener reports once.
     */
    public static DialogPlus showAddOilDialog(Context context, String oilType, String oilPrice, String oilNum, final ConfirmListener listener) {
        float ratio = ((float) DisplayHelper.getDisplayMetrics(context).widthPixels) * 1.0f;
        ratio /= 1080.0f;
        View contentView = View.inflate(context, R.layout.layout_add_oil_msg_dialog, null);
        TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView confirmTV = (TextView) contentView.findViewById(R.id.confirm_tv);
        TextView tv_oilType = (TextView) contentView.findViewById(R.id.tv_oilType);
        TextView tv_oilPrice = (TextView) contentView.findViewById(R.id.tv_oilPrice);
        TextView tv_oilNumber = (TextView) contentView.findViewById(R.id.tv_oilNumber);

        tv_oilType.setText(oilType);
        tv_oilPrice.setText(oilPrice);
        tv_oilNumber.setText(oilNum);

        final DialogPlus dialog = DialogPlus.newDialog(context).setGravity(17).setPadding((int) (120.0f * ratio), 0, (int) (120.0f * ratio), 0).setContentHolder(new ViewHolder(contentView)).setContentBackgroundResource(R.drawable.shape_bg_white).setCancelable(false).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    case R.id.cancel_tv:
                        dialogConfirmed = false;
                        break;
                    case R.id.confirm_tv:
                        dialogConfirmed = true;
                        break;
                    case R.id.iv_close:
                        dialogConfirmed = false;
                        break;
                }
                dialog.dismiss();
            }
        }).setOnDismissListener(new OnDismissListener() {
            boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
            public void onDismiss(DialogPlus dialog) {
                if (heard) return;
                heard = true;
                if (dialogConfirmed) {
                    listener.onCancel(dialog);
                } else {
                    listener.onConfirm(dialog);
                }
            }
        }).create();
        return dialog;
    }

    /**
     * Unlike the builders above, this shows the picker itself and returns nothing. dialogType 2
     * selects TimePicker type 3 and any other value type 7. The selection starts at the current
     * time, and each confirmed pick reaches onDateSelected.
     */
    public static void showTimePicker(Context context, int dialogType, DateSelectListener listener) {
        org.jaaksi.pickerview.widget.DefaultCenterDecoration centerDecoration = new org.jaaksi.pickerview.widget.DefaultCenterDecoration(context);
        centerDecoration.setLineColor(context.getResources().getColor(R.color.button_normal_color));
        int type = (dialogType == 2) ? 3 : 7;
        org.jaaksi.pickerview.picker.TimePicker pickerView = new org.jaaksi.pickerview.picker.TimePicker.Builder(context, type, new org.jaaksi.pickerview.picker.TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(org.jaaksi.pickerview.picker.TimePicker pv, Date date) {
                listener.onDateSelected(date);
            }
        }).setInterceptor(new org.jaaksi.pickerview.picker.BasePicker.Interceptor() {
            @Override
            public void intercept(org.jaaksi.pickerview.widget.PickerView wv) {
                wv.setCenterDecoration(centerDecoration);
                wv.setTextSize(15, 15);
                wv.setColor(context.getResources().getColor(R.color.color_222222), context.getResources().getColor(R.color.color_d8d8d8));
            }
        }).setSelectedDate(System.currentTimeMillis()).create();
        // The title bar wraps the picker's root layout and is installed as its top bar before
        // show(), so it appears from the first frame.
        PickerTitleBar titleBar = new PickerTitleBar(pickerView.getRootLayout());
        titleBar.getTitleView().setText("选择时间");
        pickerView.setTopBar(titleBar);
        pickerView.show();
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
