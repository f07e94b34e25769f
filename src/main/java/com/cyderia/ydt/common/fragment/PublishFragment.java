/*
 * Hosts three child list fragments behind a tab bar, together with a start/end date range and a
 * publish button. After the activity is created, initViews fills the date labels and wires the tab
 * views, and initFragments then builds the three PublishCarFragment children and shows tab 0
 * through switchTab. switchTab hides the previous child and shows or adds the new one in a single
 * transaction. Tab clicks and date picks both end in a refreshData call on a child, while activity
 * results are passed on to the children that are already added.
 */
package com.cyderia.ydt.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.activity.ReleaseInfoActivity;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;

/**
 * 发布货源菜单
 */
public class PublishFragment extends BaseFragment<PublishViewFinder> implements View.OnClickListener {

    /**
     * Static, so the last chosen range is shared by every instance of this class; initViews
     * overwrites both values each time the views are set up.
     */
    public static String startTime = "";
    public static String endTime = "";
    private final int tabCount = 3;
    /**
     * tabViews, tabFragments and the tab tag all share the same index, 0 to tabCount - 1.
     */
    private View[] tabViews = new View[tabCount];
    private BaseFragment[] tabFragments = new BaseFragment[tabCount];
    /**
     * -1 means no tab has been shown yet: switchTab then has nothing to hide, and
     * refreshCurrentTab falls to its default case.
     */
    private int currentTab = -1;
    //发布中
    PublishCarFragment firstFragment;
    //已发布
    PublishCarFragment secondFragment;
    PublishCarFragment thirdFragment;

    public PublishFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initFragments();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void initViews() {
        // Default range: the start is DateFormatter's date for offset -2 and the end is today,
        // both in the text form of formatDate.
        startTime = DateFormatter.getDateByOffset(-2);
        endTime = DateFormatter.formatDate(new Date());
        finder.tvStartTime.setText(startTime);
        finder.tvEndTime.setText(endTime);
        finder.layoutStatTime.setOnClickListener(this);
        finder.layoutEndTime.setOnClickListener(this);
        tabViews[0] = finder.publishingView;
        // Only tab 0 is marked selected here, which matches the switchTab(0) call at the end of
        // initFragments.
        tabViews[0].setSelected(true);
        tabViews[1] = finder.publishedView;
        tabViews[2] = finder.tdView;
        for (int i = 0; i < tabCount; i++) {
            // The tag carries the index that tabClickListener reads back with an Integer cast.
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(tabClickListener);
        }
    }

    private void initFragments() {
        firstFragment = PublishCarFragment.newInstance(0);
        tabFragments[0] = firstFragment;

        secondFragment = PublishCarFragment.newInstance(1);
        tabFragments[1] = secondFragment;

        // The third child is created with argument 3 rather than its slot index 2; tabFragments[2]
        // and thirdFragment both refer to it.
        thirdFragment = PublishCarFragment.newInstance(3);
        tabFragments[2] = thirdFragment;

        // currentTab is still -1 here, so this adds the first child without hiding anything.
        switchTab(0);

        finder.publishButton.setOnClickListener(this);
    }

    private void switchTab(int tab) {
        // Choosing the tab that is already current commits no transaction, but the click listener
        // still calls refreshData afterwards.
        if (currentTab == tab) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        BaseFragment f1 = currentTab == -1 ? null : tabFragments[currentTab];
        if (f1 != null && f1.isAdded()) {
            ft.hide(f1);
        }
        BaseFragment f2 = tabFragments[tab];
        // A fragment for which isAdded() holds goes to show() instead of being added again, so each tab
        // fragment is added to child_container_layout only once.
        if (f2.isAdded()) {
            ft.show(f2);
        } else {
            ft.add(R.id.child_container_layout, f2);
        }
        // commit() schedules the transaction rather than running it at once.
        ft.commit();

        // Recorded after the commit, so the next switch hides this tab's fragment.
        currentTab = tab;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only fragments for which isAdded() holds get the result, so tabs never opened are skipped.
        for (BaseFragment frag : tabFragments) {
            if (frag.isAdded()) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab's selected state is set before switching, and the matching child is asked to
            // reload even when switchTab returned early.
            final int tabIndex = (Integer) v.getTag();
            for (int i = 0; i < tabCount; i++) {
                tabViews[i].setSelected(i == tabIndex);
            }
            switchTab(tabIndex);
            if (0 == tabIndex) {
                //发布中
                if (firstFragment != null) {
                    firstFragment.refreshData();
                }
            } else if (1 == tabIndex) {
                //已发布
                if (secondFragment != null) {
                    secondFragment.refreshData();
                }
            } else if (2 == tabIndex) {
                if (thirdFragment != null) {
                    thirdFragment.refreshData();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        // A date pick writes the formatted date to both the label and the static field, then
        // reloads only the tab currently shown.
        int id = view.getId();
        if (id == R.id.layout_endTime) {
            DialogHelper.showTimePicker(getActivity(), 1, new DialogHelper.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    finder.tvEndTime.setText(DateFormatter.formatDate(date));
                    endTime = DateFormatter.formatDate(date);
                    refreshCurrentTab();
                }
            });
        } else if (id == R.id.layout_statTime) {
            DialogHelper.showTimePicker(getActivity(), 1, new DialogHelper.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    finder.tvStartTime.setText(DateFormatter.formatDate(date));
                    startTime = DateFormatter.formatDate(date);
                    refreshCurrentTab();
                }
            });
        } else if (id == R.id.publish_button) {
            openActivity(ReleaseInfoActivity.class);
        }
    }

    private void refreshCurrentTab() {
        // Before the first switchTab, currentTab is -1 and the default case skips the refresh.
        switch (currentTab) {
            case 0:
                firstFragment.refreshData();
                break;
            case 1:
                secondFragment.refreshData();
                break;
            case 2:
                thirdFragment.refreshData();
                break;
            default:
                break;
        }
    }

}
