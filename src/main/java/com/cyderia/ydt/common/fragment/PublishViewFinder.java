/*
 * Binds the views of one screen to public fields by turning each view's resource name into an id
 * at runtime and looking that id up under an activity or a view. Both find overloads assign the
 * same eighteen fields from the same eighteen names, so a name added, renamed or removed in one
 * must be changed in the other too. The fields are null until a find call runs, and each later
 * call overwrites every one of them, so callers should read them only after binding.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Holds only view references, and they point into whichever hierarchy was bound last, so an
 * instance kept longer than that hierarchy keeps its views reachable.
 */
public class PublishViewFinder implements ViewFinder {
    public RelativeLayout titleLayout;
    public TextView publishingView;
    public TextView publishedView;
    public TextView tdView;
    public TextView publishCancelView;
    public TextView oftenPublishView;
    public ImageView shareIcon;
    public TextView messageView;
    public View unreadView;
    public LinearLayout layoutTime;
    public LinearLayout layoutStatTime;
    public TextView tvStart;
    public TextView tvStartTime;
    public LinearLayout layoutEndTime;
    public TextView tvEnd;
    public TextView tvEndTime;
    public FrameLayout childContainerLayout;
    public Button publishButton;

    /**
     * Searches the activity's whole window hierarchy, so a name matching views in more than one
     * place yields the first match found.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier(name, "id", package) returns 0 when the package has no id of that name,
        // and the lookup then finds no view, so the field is left null here rather than throwing.
        // findViewById is generic, so the assignment casts to the field's type; a view of another
        // class under this name throws ClassCastException, and the fields after it stay
        // unassigned.
        this.titleLayout = activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        this.publishingView = activity.findViewById(activity.getResources().getIdentifier("publishing_view", "id", activity.getPackageName()));
        this.publishedView = activity.findViewById(activity.getResources().getIdentifier("published_view", "id", activity.getPackageName()));
        this.tdView = activity.findViewById(activity.getResources().getIdentifier("td_view", "id", activity.getPackageName()));
        this.publishCancelView = activity.findViewById(activity.getResources().getIdentifier("publish_cancel_view", "id", activity.getPackageName()));
        this.oftenPublishView = activity.findViewById(activity.getResources().getIdentifier("often_publish_view", "id", activity.getPackageName()));
        this.shareIcon = activity.findViewById(activity.getResources().getIdentifier("share_icon", "id", activity.getPackageName()));
        this.messageView = activity.findViewById(activity.getResources().getIdentifier("message_view", "id", activity.getPackageName()));
        this.unreadView = activity.findViewById(activity.getResources().getIdentifier("unread_view", "id", activity.getPackageName()));

        // Names are matched case-sensitively, so mixed-case names such as layout_statTime, tvStart
        // and tv_endTime must match the layout's ids character for character.
        this.layoutTime = activity.findViewById(activity.getResources().getIdentifier("layout_time", "id", activity.getPackageName()));
        this.layoutStatTime = activity.findViewById(activity.getResources().getIdentifier("layout_statTime", "id", activity.getPackageName()));
        this.tvStart = activity.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        this.tvStartTime = activity.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        this.layoutEndTime = activity.findViewById(activity.getResources().getIdentifier("layout_endTime", "id", activity.getPackageName()));
        this.tvEnd = activity.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        this.tvEndTime = activity.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));


        // These two sit outside the title and time groups in lookup order only; order has no
        // effect on the result, since each lookup is independent.
        this.childContainerLayout = activity.findViewById(activity.getResources().getIdentifier("child_container_layout", "id", activity.getPackageName()));
        this.publishButton = activity.findViewById(activity.getResources().getIdentifier("publish_button", "id", activity.getPackageName()));
    }

    /**
     * Searches only this view and its descendants, so a named view elsewhere on screen is not
     * found and its field stays null.
     */
    @Override
    public void find(View view) {
        // The view's context provides both the resources and the package name used to resolve
        // every id below.
        Context context = view.getContext();
        this.titleLayout = view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        this.publishingView = view.findViewById(context.getResources().getIdentifier("publishing_view", "id", context.getPackageName()));
        this.publishedView = view.findViewById(context.getResources().getIdentifier("published_view", "id", context.getPackageName()));
        this.tdView = view.findViewById(context.getResources().getIdentifier("td_view", "id", context.getPackageName()));
        this.publishCancelView = view.findViewById(context.getResources().getIdentifier("publish_cancel_view", "id", context.getPackageName()));
        this.oftenPublishView = view.findViewById(context.getResources().getIdentifier("often_publish_view", "id", context.getPackageName()));
        this.shareIcon = view.findViewById(context.getResources().getIdentifier("share_icon", "id", context.getPackageName()));
        this.messageView = view.findViewById(context.getResources().getIdentifier("message_view", "id", context.getPackageName()));
        this.unreadView = view.findViewById(context.getResources().getIdentifier("unread_view", "id", context.getPackageName()));

        this.layoutTime = view.findViewById(context.getResources().getIdentifier("layout_time", "id", context.getPackageName()));
        this.layoutStatTime = view.findViewById(context.getResources().getIdentifier("layout_statTime", "id", context.getPackageName()));
        this.tvStart = view.findViewById(context.getResources().getIdentifier("tvStart", "id", context.getPackageName()));
        this.tvStartTime = view.findViewById(context.getResources().getIdentifier("tv_startTime", "id", context.getPackageName()));
        this.layoutEndTime = view.findViewById(context.getResources().getIdentifier("layout_endTime", "id", context.getPackageName()));
        this.tvEnd = view.findViewById(context.getResources().getIdentifier("tvEnd", "id", context.getPackageName()));
        this.tvEndTime = view.findViewById(context.getResources().getIdentifier("tv_endTime", "id", context.getPackageName()));


        this.childContainerLayout = view.findViewById(context.getResources().getIdentifier("child_container_layout", "id", context.getPackageName()));
        this.publishButton = view.findViewById(context.getResources().getIdentifier("publish_button", "id", context.getPackageName()));
    }
}
