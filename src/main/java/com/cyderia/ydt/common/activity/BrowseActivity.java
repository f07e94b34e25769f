/*
 * Hosts two tabs, call records and browse records, each shown in its own fragment in
 * container_layout. The tab views and the fragments share one index: 0 is calls and 1 is browsing.
 * Clicking a tab marks it selected, switches fragments by hiding the current one and showing or
 * adding the target, and then asks the target to refresh. Fragments are created once in onCreate
 * and are hidden rather than removed, so their state survives tab changes.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyderia.ydt.common.fragment.BaseFragment;
import com.cyderia.ydt.common.fragment.BrowseRecordFragment;
import com.cyderia.ydt.common.fragment.CallRecordFragment;
import com.jyt.wlhy_client.R;

public class BrowseActivity extends BaseFinderActivity<BrowseViewFinder>{
	
	/**
	 * Sets the length of both arrays and the bound of every loop over them.
	 */
	private final int tabCount = 2;
	
	private View[] tabViews = new View[tabCount];
	
	private BaseFragment[] fragments = new BaseFragment[tabCount];
	
	/**
	 * -1 means no fragment has been shown yet, so the first switchTab has nothing to hide.
	 */
	private int currentIndex = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarWhite();
		initTabViews();
		initFragments();
	}
	
	private void initTabViews() {
		tabViews[0] = viewFinder.callView;
		// The first tab is preselected to match the switchTab(0) call in initFragments.
		tabViews[0].setSelected(true);
		tabViews[1] = viewFinder.browseView;
		for(int i=0;i<tabCount;i++) {
			// The tag holds the tab's index, which the click listener reads back.
			tabViews[i].setTag(i);
			tabViews[i].setOnClickListener(tabClickListener);
		}
	}
	
	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			int index = (Integer)view.getTag();
			for(int i=0;i<tabCount;i++) {
				tabViews[i].setSelected(i == index);
			}
			// A refresh is requested even when the clicked tab is already current; switchTab then
			// returns early, but the refresh still runs.
			switchTab(index);
			switch(index) {
			case 0:
				CallRecordFragment callFragment = (CallRecordFragment)fragments[0];
				if(callFragment != null)
					callFragment.requestRefresh();
				break;
			case 1:
				BrowseRecordFragment browseFragment = (BrowseRecordFragment)fragments[1];
				if(browseFragment != null)
					browseFragment.requestRefresh();
				break;
			}
		}
	};
	
	private void initFragments() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction restored = fm.beginTransaction();
		// After the activity is recreated, the FragmentManager restores old fragments into the
		// container; removing them keeps them from sitting under the new instances.
		for (Fragment old : fm.getFragments()) {
			if (old.getId() == R.id.container_layout) restored.remove(old);
		}
		// commitNow applies the removal synchronously, before the new fragments are added.
		restored.commitNow();
		fragments[0] = new CallRecordFragment();
		fragments[1] = new BrowseRecordFragment();
		switchTab(0);
	}
	
	private void switchTab(int toIndex) {
		// Clicking the current tab again leaves the transaction untouched.
		if(currentIndex == toIndex)
			return;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		BaseFragment currentFragment = currentIndex == -1 ? null : fragments[currentIndex];
		// Hiding instead of removing keeps the previous fragment's views and state for when its
		// tab is chosen again.
		if(currentFragment != null && currentFragment.isAdded()) {
			transaction.hide(currentFragment);
		}
		BaseFragment toFragment = fragments[toIndex];
		if(toFragment.isAdded()) {
			transaction.show(toFragment);
		} else {
			transaction.add(R.id.container_layout, toFragment);
		}
		// commit is asynchronous, but currentIndex changes at once, so repeated clicks compare
		// against the requested tab.
		transaction.commit();
		currentIndex = toIndex;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_browse;
	}
}
