/*
 * Gathers the views of a screen that has a title bar, three text entries, an add control and a
 * FrameLayout for child content into public fields, looking up every id by name at run time. The
 * two find overloads perform identical lookups, one inside a given view tree and one inside the
 * activity's content. find has to be called once the layout is in place; a name absent from the
 * layout leaves its field without a view.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ContactsViewFinder implements ViewFinder {

    public RelativeLayout titleLayout;
    public TextView familiarCarView;
    public TextView carView;
    public TextView invitationCarView;
    /**
     * addButton is typed RelativeLayout, not Button, so add_button in the layout must be a
     * RelativeLayout or a subclass, or both find methods throw on the cast.
     */
    public RelativeLayout addButton;
    /**
     * The FrameLayout cast fails if child_container_layout is declared as any other layout type.
     */
    public FrameLayout childContainerLayout;

    @Override
    public void find(View view) {
        // Ids are resolved against the package of the view's context, not a compiled R class, so a
        // missing name surfaces only when a field is used.
        Context context = view.getContext();
        titleLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        familiarCarView = (TextView) view.findViewById(context.getResources().getIdentifier("familiar_car_view", "id", context.getPackageName()));
        carView = (TextView) view.findViewById(context.getResources().getIdentifier("car_view", "id", context.getPackageName()));
        invitationCarView = (TextView) view.findViewById(context.getResources().getIdentifier("invitation_car_view", "id", context.getPackageName()));
        addButton = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("add_button", "id", context.getPackageName()));
        childContainerLayout = (FrameLayout) view.findViewById(context.getResources().getIdentifier("child_container_layout", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        // Only finds the views after setContentView, since the search runs over the activity's
        // window content.
        titleLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        familiarCarView = (TextView) activity.findViewById(activity.getResources().getIdentifier("familiar_car_view", "id", activity.getPackageName()));
        carView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_view", "id", activity.getPackageName()));
        invitationCarView = (TextView) activity.findViewById(activity.getResources().getIdentifier("invitation_car_view", "id", activity.getPackageName()));
        addButton = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("add_button", "id", activity.getPackageName()));
        childContainerLayout = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("child_container_layout", "id", activity.getPackageName()));
    }
}
