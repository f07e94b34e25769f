/*
 * Binds the widgets of an evaluation screen layout to public fields. Each resource id is resolved
 * from its string name at run time through Resources.getIdentifier, and the view is then fetched
 * with findViewById. Two entry points fill the same fields: one searches an Activity's content,
 * the other searches the subtree under a given View and takes resources and package name from that
 * view's Context. Callers read the fields directly after calling one of the find methods. Before
 * that call, or for a name that matches nothing, a field holds null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

/**
 * Implements the ViewFinder contract, so code holding only that interface can fill these fields by
 * calling find with an Activity or a View. Each field is overwritten on every find call, so
 * calling find again on a newly inflated layout rebinds all of them.
 */
public class EvaluateViewFinder implements ViewFinder {
		/**
		 * Field order mirrors the lookup order in both find methods. Adding a widget means adding
		 * a field and a matching lookup to each method, or the two entry points will bind
		 * different sets.
		 */
		public TextView titleView;
		public ImageView ivLowties;
		public ImageView ivStart1;
		public ImageView ivLower;
		public LinearLayout layoutStartLower;
		public ImageView ivGood;
		public LinearLayout layoutGood;
		public ImageView ivBetter;
		public LinearLayout layoutBetter;
		public ImageView ivBest;
		public LinearLayout layoutBest;
		public LinearLayout layoutThings;
		public RecyclerView recycler;
		public TextView tvEvaluateDes;
		public LinearLayout layoutZs;
		public RecyclerView recycleZs;
		public TextView tvZsDes;
		public LinearLayout layoutGz;
		public RecyclerView recyclerGz;
		public TextView tvGzDes;
		public RecyclerView recycler1;
		public TextView tvEvaluateDes1;
		public RecyclerView recycler2;
		public TextView tvEvaluateDes2;
		public RecyclerView recycler3;
		public TextView tvEvaluateDes3;
		public EditText etDes;
		public CheckBox checkbox;
		public TextView tvCofirm;
	/**
	 * Looks views up in the Activity's window, so it must run after the activity has set its
	 * content view. Called earlier, each lookup finds nothing and every field is assigned null.
	 */
	@Override
	public void find(Activity activity) {
		
					// getIdentifier returns 0 when no id resource has this name, and the lookup
					// then normally finds no view. A missing or misspelt name therefore compiles
					// and shows up only later as a null field.
					titleView = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("title_view", "id", activity.getPackageName()));

					// The cast throws ClassCastException if the layout's view with this id is not
					// an ImageView; a null result passes the cast unchanged.
					ivLowties = (ImageView) activity.findViewById(activity.getResources().
					getIdentifier("iv_lowties", "id", activity.getPackageName()));

					// The resource name keeps the underscore before the digit while the field
					// drops it, so this string must match the layout exactly rather than the field
					// name.
					ivStart1 = (ImageView) activity.findViewById(activity.getResources().
					getIdentifier("iv_start_1", "id", activity.getPackageName()));

					ivLower = (ImageView) activity.findViewById(activity.getResources().
					getIdentifier("iv_lower", "id", activity.getPackageName()));

					layoutStartLower = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_start_lower", "id", activity.getPackageName()));

					ivGood = (ImageView) activity.findViewById(activity.getResources().
					getIdentifier("iv_good", "id", activity.getPackageName()));

					layoutGood = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_good", "id", activity.getPackageName()));

					ivBetter = (ImageView) activity.findViewById(activity.getResources().
					getIdentifier("iv_better", "id", activity.getPackageName()));

					layoutBetter = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_better", "id", activity.getPackageName()));

					ivBest = (ImageView) activity.findViewById(activity.getResources().
					getIdentifier("iv_best", "id", activity.getPackageName()));

					layoutBest = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_best", "id", activity.getPackageName()));

					layoutThings = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_things", "id", activity.getPackageName()));

					// Names such as "recycler" and "checkbox" are generic. If the layout includes
					// other layouts that reuse them, findViewById returns the first match it
					// reaches in the view tree.
					recycler = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycler", "id", activity.getPackageName()));

					tvEvaluateDes = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_evaluate_des", "id", activity.getPackageName()));

					layoutZs = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_zs", "id", activity.getPackageName()));

					// The lookup string is "recycle_zs" while its sibling uses "recycler_gz". Each
					// must stay identical to the id declared in the layout, since nothing checks
					// these strings at compile time.
					recycleZs = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycle_zs", "id", activity.getPackageName()));

					tvZsDes = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_zs_des", "id", activity.getPackageName()));

					layoutGz = (LinearLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_gz", "id", activity.getPackageName()));

					recyclerGz = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycler_gz", "id", activity.getPackageName()));

					tvGzDes = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_gz_des", "id", activity.getPackageName()));

					recycler1 = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycler1", "id", activity.getPackageName()));

					tvEvaluateDes1 = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_evaluate_des1", "id", activity.getPackageName()));

					recycler2 = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycler2", "id", activity.getPackageName()));

					tvEvaluateDes2 = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_evaluate_des2", "id", activity.getPackageName()));

					recycler3 = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycler3", "id", activity.getPackageName()));

					tvEvaluateDes3 = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_evaluate_des3", "id", activity.getPackageName()));

					etDes = (EditText) activity.findViewById(activity.getResources().
					getIdentifier("et_des", "id", activity.getPackageName()));

					checkbox = (CheckBox) activity.findViewById(activity.getResources().
					getIdentifier("checkbox", "id", activity.getPackageName()));

					// Resolves "tv_cofirm" exactly as spelled; renaming the id in the layout to
					// another spelling would leave this field null.
					tvCofirm = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_cofirm", "id", activity.getPackageName()));
			}

	/**
	 * Searches only within the given view and its descendants, which lets the fields be bound from
	 * a view that is not an Activity's content. Widgets outside that subtree come back null.
	 */
	@Override
	public void find(View view) {
			// Package name and Resources come from the view's own Context, so the ids resolve
			// against whatever package that Context reports.
			Context context = view.getContext();
					// Uses the same names and casts as the Activity version; only the search root
					// differs. Both methods therefore yield the same bindings when given a view
					// that contains the whole layout.
					titleView = (TextView) view.findViewById(context.getResources().
					getIdentifier("title_view", "id", context.getPackageName()));
					
					ivLowties = (ImageView) view.findViewById(context.getResources().
					getIdentifier("iv_lowties", "id", context.getPackageName()));
					
					ivStart1 = (ImageView) view.findViewById(context.getResources().
					getIdentifier("iv_start_1", "id", context.getPackageName()));
					
					ivLower = (ImageView) view.findViewById(context.getResources().
					getIdentifier("iv_lower", "id", context.getPackageName()));
					
					layoutStartLower = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_start_lower", "id", context.getPackageName()));
					
					ivGood = (ImageView) view.findViewById(context.getResources().
					getIdentifier("iv_good", "id", context.getPackageName()));
					
					layoutGood = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_good", "id", context.getPackageName()));
					
					ivBetter = (ImageView) view.findViewById(context.getResources().
					getIdentifier("iv_better", "id", context.getPackageName()));
					
					layoutBetter = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_better", "id", context.getPackageName()));
					
					ivBest = (ImageView) view.findViewById(context.getResources().
					getIdentifier("iv_best", "id", context.getPackageName()));
					
					layoutBest = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_best", "id", context.getPackageName()));
					
					layoutThings = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_things", "id", context.getPackageName()));
					
					recycler = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycler", "id", context.getPackageName()));
					
					tvEvaluateDes = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_evaluate_des", "id", context.getPackageName()));
					
					layoutZs = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_zs", "id", context.getPackageName()));
					
					recycleZs = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycle_zs", "id", context.getPackageName()));
					
					tvZsDes = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_zs_des", "id", context.getPackageName()));
					
					layoutGz = (LinearLayout) view.findViewById(context.getResources().
					getIdentifier("layout_gz", "id", context.getPackageName()));
					
					recyclerGz = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycler_gz", "id", context.getPackageName()));
					
					tvGzDes = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_gz_des", "id", context.getPackageName()));
					
					recycler1 = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycler1", "id", context.getPackageName()));
					
					tvEvaluateDes1 = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_evaluate_des1", "id", context.getPackageName()));
					
					recycler2 = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycler2", "id", context.getPackageName()));
					
					tvEvaluateDes2 = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_evaluate_des2", "id", context.getPackageName()));
					
					recycler3 = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycler3", "id", context.getPackageName()));
					
					tvEvaluateDes3 = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_evaluate_des3", "id", context.getPackageName()));
					
					etDes = (EditText) view.findViewById(context.getResources().
					getIdentifier("et_des", "id", context.getPackageName()));
					
					checkbox = (CheckBox) view.findViewById(context.getResources().
					getIdentifier("checkbox", "id", context.getPackageName()));
					
					// After this last assignment every field refers to a view from the given
					// subtree or is null; no field keeps a value from an earlier find call.
					tvCofirm = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_cofirm", "id", context.getPackageName()));
			}

}
