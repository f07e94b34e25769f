/*
 * Lists saved route conditions, each showing its from and to locations as slash-joined names and
 * an unread count. The adapter has a delete mode set by setCanDelete. In delete mode every row
 * shows a delete button and hides the unread badge. A tap on that button hands the row's
 * RouteCondition to the registered OnItemDeletedListener.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RouteCondition;
import com.jyt.wlhy_client.R;

import java.io.Serializable;
import java.util.List;

public class RouteAdapter extends BaseItemAdapter<RouteCondition> implements Serializable {
    private boolean canDelete;
    private OnItemDeletedListener onItemDeletedListener;

    public RouteAdapter(Context context, List<RouteCondition> items) {
        super(context, items);
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, final RouteCondition condition) {
        ((TextView)holder.findView(R.id.from_view)).setText(parseLocation(condition.getFromList()));
        ((TextView)holder.findView(R.id.to_view)).setText(parseLocation(condition.getToList()));

        TextView unreadView = (TextView) holder.findView(R.id.unread_view);
        unreadView.setText(condition.getUnread()+"");
        // The badge is hidden in delete mode or when there are no unread items. Otherwise it
        // shows, for example, "3" for three unread.
        unreadView.setVisibility(canDelete ? View.GONE:(condition.getUnread()==0?View.GONE:View.VISIBLE));

        Button deleteButton = (Button) holder.findView(R.id.delete_button);
        deleteButton.setVisibility(canDelete?View.VISIBLE:View.GONE);
        // A new listener is set on each bind, capturing that row's condition. A listener
        // registered after binding is still used, because the field is read at click time.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeletedListener != null){
                    onItemDeletedListener.onItemDeleted(condition);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.item_route;
    }

    /**
     * Joins the item names with "/" and no trailing separator: names A, B, C give "A/B/C", and an
     * empty list gives "". The list must not be null.
     */
    private String parseLocation(List<LocationItem> locationItems){
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<locationItems.size();i++){
            builder.append(locationItems.get(i).name);
            if (i != locationItems.size() - 1){
                builder.append("/");
            }
        }
        return builder.toString();
    }

    /**
     * Only stores the flag. Rows show the change the next time they are bound.
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setOnItemDeletedListener(OnItemDeletedListener onItemDeletedListener) {
        this.onItemDeletedListener = onItemDeletedListener;
    }

    public interface OnItemDeletedListener{
        void onItemDeleted(RouteCondition item);
    }
}
