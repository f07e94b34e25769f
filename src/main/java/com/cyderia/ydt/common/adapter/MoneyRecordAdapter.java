/*
 * Shows fee records as either one-line tip rows or full rows. A full row parses the route and
 * cargo out of the order's free text, loads the recipient's avatar with Picasso, and fills an info
 * line that is fetched through UserCore. Order type 1 fetches the shipper's name and company; any
 * other type fetches the recipient's vehicle details. Both lookups cache their answer per user key
 * and tag the target view with that key, so a late callback writes only to a view still showing
 * the same user.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.util.ImageUtils;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.Order;
import com.cyderia.data.module.UserDetail;
import com.cyderia.data.module.UserInfo;
import com.cyderia.ydt.common.view.CornerTransform;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 信息费记录适配器
 */

public class MoneyRecordAdapter extends BaseListAdapter<Order> {

    private UserCore userCore = new UserCore();

    /**
     * Keyed by user key and never cleared; a failed request stores an empty object so later binds
     * reuse it instead of asking again.
     */
    private Map<String, UserDetail> detailCache = new HashMap<>();

    private Map<String, UserInfo> userInfoCache = new HashMap<>();

    public MoneyRecordAdapter(Context context, List<Order> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 picks the tip layout and the else branch of bindItem; type 0 is the full record
        // row.
        Order order = items.get(position);
        if (order.isTip()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int type, int position, Order order) {
        if (type == 0) {
            String content = order.TContent;
            String title = null, start = null, end = null;
            // Title is the text before the first "有" with commas removed; then everything up to
            // "[" and up to "]" is dropped, and "->" splits it. For "[A]X->Y有..." the title goes
            // "[A]X->Y" to "A]X->Y" to "X->Y", giving start "X" and end "Y".
            int startPos = content.indexOf("有");
            if (startPos != -1) {
                title = content.substring(0, startPos);
                title = title.replace(",", "");
            }
            if (title != null) {
                int p0 = title.indexOf("[");
                if (p0 != -1) {
                    title = title.substring(p0 + 1);
                }
                int p1 = title.indexOf("]");
                if (p1 != -1) {
                    title = title.substring(p1 + 1);
                }
                int p2 = title.indexOf("->");
                if (p2 != -1) {
                    start = title.substring(0, p2);
                    end = title.substring(p2 + 2);
                }
            }
            LinearLayout locationLayout = (LinearLayout) holder.findView(R.id.location_layout);
            TextView startView = (TextView) holder.findView(R.id.from_view);
            TextView endView = (TextView) holder.findView(R.id.to_view);
            // The route row shows only when title, start and end are all non-empty; the from and
            // to views are written only when a value was parsed.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                locationLayout.setVisibility(View.VISIBLE);
            } else {
                locationLayout.setVisibility(View.GONE);
            }
            if (start != null) {
                startView.setText(start);
            }
            if (end != null) {
                endView.setText(end);
            }
            TextView infoView = (TextView) holder.findView(R.id.content_view);
            infoView.setText(describeCargo(order.TContent));
            // When describeCargo finds nothing, the whole order text is shown instead.
            if (infoView.length() == 0) {
                infoView.setText(order.TContent);
            }
            ImageView headView = (ImageView) holder.findView(R.id.head_view);
            int radius = context.getResources().getDimensionPixelOffset(R.dimen.head_corner);
            // The avatar URL is built from the recipient key; the placeholder shows until Picasso
            // finishes, and corners are rounded by the head_corner dimension.
            String image = ImageUtils.getImageUrl(order.TUniKeyTo, "ydt", 96);
            Picasso.get()
                    .load(image)
                    .transform(new CornerTransform(radius))
                    .placeholder(R.drawable.icon_default_head)
                    .into(headView);

            TextView nameView = (TextView) holder.findView(R.id.name_view);
            nameView.setText(order.TUserNameTo);
            infoView = (TextView) holder.findView(R.id.info_view);
            // infoView is reused for the info line, which is filled later by the async lookups.
            if (order.TType == 1) {
                showDriverInfo(infoView, order.TUserNameTo);
            } else {
                showCarDetail(infoView, order.TUniKeyTo);
            }

            TextView feeView = (TextView) holder.findView(R.id.money_view);
            // TAmount is divided by 100 with one decimal, so 1250 shows as 信息费12.5元; type 1 is
            // orange, others green.
            feeView.setText(String.format("信息费%.1f元", order.TAmount * 1f / 100));
            feeView.setTextColor(Color.parseColor(order.TType == 1 ? "#FF7F00" : "#43CD80"));
            TextView dateView = (TextView) holder.findView(R.id.time_view);
            dateView.setText(order.AddTime);
        } else {
            TextView tipView = (TextView) holder.findView(R.id.tip_view);
            tipView.setText(order.TContent);
        }
    }

    /**
     * 获取货品描述
     */

    private String describeCargo(String content) {
        // Joins up to three first matches: a quantity with a unit, a length in 米, and a vehicle
        // type. For "30吨 9.6/13米高栏车" it yields "30吨 9.6/13米高栏车"; only the quantity gets a trailing
        // space, so length and vehicle type run together.
        StringBuilder builder = new StringBuilder();
        Pattern p0 = Pattern.compile("\\d+(\\.\\d+)?(-\\d+(\\.\\d+)?)?(吨|方|件|车|张|台|公斤|节|个)");
        Matcher m0 = p0.matcher(content);
        if (m0.find()) {
            builder.append(m0.group());
            builder.append(" ");
        }
        // Accepts a number or range, then up to two slash-separated numbers, before 米, such as
        // 9.6/13米.
        Pattern p1 = Pattern.compile("\\d+(\\.\\d+)?(-\\d+(\\.\\d+)?)?(/\\d+(\\.\\d+)?)?(/\\d+(\\.\\d+)?)?米");
        Matcher m1 = p1.matcher(content);
        if (m1.find()) {
            builder.append(m1.group());
        }
        Pattern p2 = Pattern.compile("货车|大货车|小货车|平板车|敞车|高栏车|高栏|厢式车|厢车|罐车|半挂车|半挂|挂车|集装箱车|高低板车|单桥车|双桥车|笼子车|油罐车|危险品车|前四后八|前四后四|后八轮|前四后六|二拖三|二拖四|冷藏车|保温车|棉被车|半封闭车|全封闭车|自卸车");
        Matcher m2 = p2.matcher(content);
        if (m2.find()) {
            builder.append(m2.group());
        }
        return builder.toString();
    }

    /**
     * 展示车辆资料
     */

    private void showCarDetail(final TextView view, final String user) {
        // The tag marks which user this view now shows; callbacks compare against it before
        // writing.
        view.setTag(user);
        if (detailCache.containsKey(user)) {
            UserDetail info = detailCache.get(user);
            // A cached null falls through and sends a new request.
            if (info != null) {
                view.setText(formatCarDetail(info));
                return;
            }
        }
        view.setText("正在获取车辆资料");
        userCore.getUserDetailFree(user, new ActionListener() {
            @Override
            public void onSuccess(Object object) {
                onDetailLoaded((UserDetail) object);
            }

            // Caches even when the view has since moved to another user, so that user's next bind
            // is served from cache.
            public void onDetailLoaded(UserDetail info) {
                detailCache.put(user, info);
                String current = (String) view.getTag();
                if (user.equals(current)) {
                    view.setText(formatCarDetail(info));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Caches an empty UserDetail so later binds go through formatCarDetail without a
                // new request.
                detailCache.put(user, new UserDetail());
                if (user.equals(view.getTag())) {
                    view.setText("车辆资料已丢失");
                }
            }
        });
    }

    /**
     * 格式化车辆资料
     */

    private String formatCarDetail(UserDetail detail) {
        // A null username stands for missing details and gives the lost-details text; otherwise
        // plate, vehicle name, length and load are joined with spaces, e.g. length 9.6 becomes
        // 9.6米.
        if (detail.username == null) {
            return "车辆资料已丢失";
        } else {
            String info = detail.carno.trim() + " " + detail.carname.trim()
                    + " " + String.format("%.1f米", detail.carlen)
                    + " " + String.format("%.1f吨", detail.carload);
            return info;
        }
    }

    /**
     * 展示货主信息
     */

    private void showDriverInfo(final TextView view, final String user) {
        // Same tag-and-cache scheme as showCarDetail, using the user-info lookup and its own
        // cache.
        view.setTag(user);
        if (userInfoCache.containsKey(user)) {
            UserInfo info = userInfoCache.get(user);
            if (info != null) {
                view.setText(formatDriverInfo(info));
                return;
            }
        }
        view.setText("正在获取货主资料");
        userCore.getUserInfo(user, new ActionListener() {
            @Override
            public void onSuccess(Object object) {
                onUserInfoLoaded((UserInfo) object);
            }

            public void onUserInfoLoaded(UserInfo info) {
                userInfoCache.put(user, info);
                String current = (String) view.getTag();
                if (user.equals(current)) {
                    view.setText(formatDriverInfo(info));
                }
            }

            @Override
            public void onError(int code, String message) {
                // An empty UserInfo is cached so formatDriverInfo, not a new request, handles
                // later binds.
                userInfoCache.put(user, new UserInfo());
                if (user.equals(view.getTag())) {
                    view.setText("货主资料已丢失");
                }
            }
        });
    }

    /**
     * 格式化货主资料
     */

    private String formatDriverInfo(UserInfo info) {
        // A null realname means the lookup gave nothing usable; the company is appended as-is.
        if (info.realname == null) {
            return "货主资料已丢失";
        } else {
            return info.realname + " " + info.company;
        }
    }

    @Override
    protected int getItemLayout(int type) {
        // Must cover every value getItemViewType returns; 0 is returned for any other type.
        if (type == 0) {
            return R.layout.item_money_record;
        } else if (type == 1) {
            return R.layout.item_money_record_tip;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two types, 0 and 1, that getItemViewType can return.
        return 2;
    }
}
