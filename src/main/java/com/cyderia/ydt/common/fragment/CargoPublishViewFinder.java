/*
 * Resolves ten widgets of one layout (text views, an EditText, a RelativeLayout and two
 * RecyclerViews) by turning id names into ids with Resources.getIdentifier and passing them to
 * findViewById. find(Activity) searches the activity's window and find(View) the subtree under a
 * view. Both assign every field, so fields are null before find runs and are refreshed on each
 * call.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class CargoPublishViewFinder implements ViewFinder{
        public TextView titleView, tvMsgType, tvHistory, tvInterval, tvTime, tvCofirm;
        public EditText etDes;
        public RelativeLayout titleLayout;
        public RecyclerView recyclerHistory, recyclerViewPhone;

        /**
         * Needs the activity's content view to be set, since it searches the window hierarchy.
         */
        @Override
        public void find(Activity activity) {
                titleLayout = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
                titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
                // No explicit cast here: the generic findViewById infers the field's type, so a
                // widget of another class still fails with ClassCastException at this assignment.
                tvMsgType = activity.findViewById(activity.getResources().getIdentifier("tv_msg_type", "id", activity.getPackageName()));
                etDes = activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
                tvHistory = activity.findViewById(activity.getResources().getIdentifier("tv_history", "id", activity.getPackageName()));
                recyclerHistory = activity.findViewById(activity.getResources().getIdentifier("recycler_history", "id", activity.getPackageName()));
                // recyclerView_phone mixes case, and tv_cofirm below is spelled as it stands.
                // getIdentifier matches names exactly and returns 0 for an unknown one, which
                // leaves the field null.
                recyclerViewPhone = activity.findViewById(activity.getResources().getIdentifier("recyclerView_phone", "id", activity.getPackageName()));
                tvInterval = activity.findViewById(activity.getResources().getIdentifier("tv_interval", "id", activity.getPackageName()));
                tvTime = activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
                tvCofirm = activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
        }

        /**
         * Same lookups scoped to view and its descendants, with resources and the package name
         * taken from the view's Context.
         */
        @Override
        public void find(View view) {
                Context activity = view.getContext();
                titleLayout = (RelativeLayout)view.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
                // Unlike find(Activity), this line has no explicit cast; the inferred generic call
                // gives the same TextView result.
                titleView = view.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
                tvMsgType = view.findViewById(activity.getResources().getIdentifier("tv_msg_type", "id", activity.getPackageName()));
                etDes = view.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
                tvHistory = view.findViewById(activity.getResources().getIdentifier("tv_history", "id", activity.getPackageName()));
                recyclerHistory = view.findViewById(activity.getResources().getIdentifier("recycler_history", "id", activity.getPackageName()));
                recyclerViewPhone = view.findViewById(activity.getResources().getIdentifier("recyclerView_phone", "id", activity.getPackageName()));
                tvInterval = view.findViewById(activity.getResources().getIdentifier("tv_interval", "id", activity.getPackageName()));
                tvTime = view.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
                tvCofirm = view.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
        }
}
