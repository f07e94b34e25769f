/*
 * Binds the login screen's widgets to public fields by resolving each id from its resource name in
 * the app's own package at run time, not through generated constants. One overload searches an
 * activity's content; the other searches inside a given view and takes resources and the package
 * name from that view's context. LoginActivity reads these fields to fill, watch and enable the
 * form, so they stay null until find has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class LoginViewFinder implements ViewFinder{
	public ImageView logoIcon;
	public TextView titleView;
	public LinearLayout usernameLayout;
	/**
	 * LoginActivity watches this field; its length, together with passwordView's, decides whether
	 * loginButton is enabled.
	 */
	public EditText usernameView;
	public View usernameLineView;
	public LinearLayout passwordLayout;
	public EditText passwordView;
	public View passwordLineView;
	/**
	 * LoginActivity enables or disables this button from the lengths of the two fields.
	 */
	public Button loginButton;
	/**
	 * Shows the fallback server address entered in LoginActivity, with an "IP : " prefix.
	 */
	public TextView tipView;
	/**
	 * LoginActivity makes this visible in onCreate.
	 */
	public TextView tvReg;
	public LinearLayout layoutBottom;
	public TextView tvVersion;

	@Override
	public void find(Activity activity) {
		// Each lookup turns a layout id name into a numeric id with getIdentifier and then finds
		// the view, so the names must match the ids in the layout that LoginActivity inflates.
		logoIcon = activity.findViewById(activity.getResources().getIdentifier("logo_icon", "id", activity.getPackageName()));
		titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		usernameLayout = activity.findViewById(activity.getResources().getIdentifier("username_layout", "id", activity.getPackageName()));
		usernameView = activity.findViewById(activity.getResources().getIdentifier("username_view", "id", activity.getPackageName()));
		usernameLineView = activity.findViewById(activity.getResources().getIdentifier("username_line_view", "id", activity.getPackageName()));
		passwordLayout = activity.findViewById(activity.getResources().getIdentifier("password_layout", "id", activity.getPackageName()));
		passwordView = activity.findViewById(activity.getResources().getIdentifier("password_view", "id", activity.getPackageName()));
		passwordLineView = activity.findViewById(activity.getResources().getIdentifier("password_line_view", "id", activity.getPackageName()));
		loginButton = activity.findViewById(activity.getResources().getIdentifier("login_button", "id", activity.getPackageName()));
		tipView = activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
		tvReg = activity.findViewById(activity.getResources().getIdentifier("tv_reg", "id", activity.getPackageName()));
		layoutBottom = activity.findViewById(activity.getResources().getIdentifier("layout_bottom", "id", activity.getPackageName()));
		tvVersion = activity.findViewById(activity.getResources().getIdentifier("tv_version", "id", activity.getPackageName()));
	}

	@Override
	public void find(View activity) {
		// The view's context supplies the resources and package name, so the same names resolve as
		// in the activity overload.
		Context context = activity.getContext();
		logoIcon = activity.findViewById(context.getResources().getIdentifier("logo_icon", "id", context.getPackageName()));
		titleView = activity.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		usernameLayout = activity.findViewById(context.getResources().getIdentifier("username_layout", "id", context.getPackageName()));
		usernameView = activity.findViewById(context.getResources().getIdentifier("username_view", "id", context.getPackageName()));
		usernameLineView = activity.findViewById(context.getResources().getIdentifier("username_line_view", "id", context.getPackageName()));
		passwordLayout = activity.findViewById(context.getResources().getIdentifier("password_layout", "id", context.getPackageName()));
		passwordView = activity.findViewById(context.getResources().getIdentifier("password_view", "id", context.getPackageName()));
		passwordLineView = activity.findViewById(context.getResources().getIdentifier("password_line_view", "id", context.getPackageName()));
		loginButton = activity.findViewById(context.getResources().getIdentifier("login_button", "id", context.getPackageName()));
		tipView = activity.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
		tvReg = activity.findViewById(context.getResources().getIdentifier("tv_reg", "id", context.getPackageName()));
		layoutBottom = activity.findViewById(context.getResources().getIdentifier("layout_bottom", "id", context.getPackageName()));
		tvVersion = activity.findViewById(context.getResources().getIdentifier("tv_version", "id", context.getPackageName()));
	}
}
