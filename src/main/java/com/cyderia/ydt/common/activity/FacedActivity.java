/*
 * Shows a paged list of feedback entries and lets the user start a new submission or open an
 * entry's rating. The first page of 30 is fetched on every resume and on pull-to-refresh, while
 * load-more asks for the next page. One shared listener reads the loadMore flag to decide whether
 * to replace or append the adapter data, and on failure steps pageIndex back. Tapping an item
 * child opens either the rating form or the read-only rating view, depending on the entry's
 * appraisal flag.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SystemCommentBean;
import com.cyderia.ydt.common.adapter.SystemCommentAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collection;
import java.util.List;

public class FacedActivity extends BaseFinderActivity<FacedViewFinder>
		implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

	@AutoCreate
	public CommentCore commentCore;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_faced;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewFinder.titleView.setText("意见反馈");
		initRecycler();
	}

	/**
	 * Created with a null data list, so the adapter holds no rows until the first successful
	 * response replaces its data.
	 */
	SystemCommentAdapter adapter;

	private void initRecycler() {
		viewFinder.tvTs.setOnClickListener(this);
		viewFinder.tvJb.setOnClickListener(this);
		viewFinder.tvzx.setOnClickListener(this);
		LinearLayoutManager manager=new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		viewFinder.recycler.setLayoutManager(manager);
		viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(10,1));
		adapter = new SystemCommentAdapter(R.layout.layout_sys_comment, null);
		viewFinder.recycler.setAdapter(adapter);
		viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
		viewFinder.refreshLayout.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) this);
		viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
		viewFinder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
		
		adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
				SystemCommentBean item = (SystemCommentBean) adapter.getData().get(position);
				// Not yet rated: open the rating page, otherwise show the existing rating
				if ("0".equals(item.getIsAppraise())) {
					startActivity(AddSystemCommentActivity.createIntent(FacedActivity.this,item.getComplaintId()));
				}else{
					startActivity(LookSystemCommentActivity.createIntent(FacedActivity.this,item.getStarLevel(),item.getComplaintContent()));
				}
			}
		});
	}

	/**
	 * Only the three buttons wired in initRecycler use this click listener, so one of the switch
	 * cases always sets the type before the submit screen opens.
	 */
	private int submitType;

	@Override
	public void onClick(View v) {
		// 0: order complaint, 2: consultation, 3: report
		switch (v.getId()) {
		case R.id.tv_ts:
			submitType = 0;
			break;
		case R.id.tvzx:
			submitType = 2;
			break;
		case R.id.tv_jb:
			submitType = 3;
			break;
		}
		startActivity(FacedSubmitActivity.createIntent(this, submitType));
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		loadMore=false;
		// Resetting to page 1 with loadMore false makes the listener replace the list instead of
		// appending to it.
		pageIndex=1;
		commentCore.getSystemComplaint(pageIndex,30,commentListener);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		loadMore = true;
		// The page is advanced before the request; onError undoes this so the next load-more
		// retries the same page.
		pageIndex++;
		commentCore.getSystemComplaint(pageIndex,30,commentListener);
	}

	private int pageIndex = 1;
	private boolean loadMore = false;

	@Override
	protected void onResume() {
		// Runs on first start and on every return from the submit or rating screens, and fetches
		// the first page again.
		super.onResume();
		showLoading();
		loadMore = false;
		pageIndex = 1;
		commentCore.getSystemComplaint(pageIndex,30,commentListener);
	}

	/**
	 * Shared by onResume, onRefresh and onLoadMore. It keeps no per-request state, so it relies on
	 * loadMore and pageIndex still holding the values set by the call that started the request.
	 */
	private ActionListener<List<SystemCommentBean>> commentListener = new ActionListener<List<SystemCommentBean>>() {
		@Override
		public void onSuccess(List<SystemCommentBean> systemCommentBeans) {
			handleComments(systemCommentBeans);
		}

		private void handleComments(List<SystemCommentBean> systemCommentBeans) {
			hideLoading();
			if (loadMore) {
				// A delay of 0 ends the footer's loading state at once.
				viewFinder.refreshLayout.finishLoadMore(0);
				adapter.addData((Collection<SystemCommentBean>) systemCommentBeans);
			} else {
				viewFinder.refreshLayout.finishRefresh(0);
				// Replacing the data with a non-empty page also drops rows appended by earlier
				// load-more calls. For example, after pages 1 to 3 (90 rows), a refresh leaves
				// only the new 30.
				if(systemCommentBeans.size()>0){
					adapter.setNewInstance(systemCommentBeans);
				}
				// An empty first page still replaces the data so stale rows disappear, and a newly
				// inflated empty layout is set as the adapter's empty view.
				if(systemCommentBeans.size()==0){
					adapter.setNewInstance(systemCommentBeans);
					View emptyView = LayoutInflater.from(FacedActivity.this)
							.inflate(R.layout.layout_empty, null);
					adapter.setEmptyView(emptyView);
				}
			}
		}

		@Override
		public void onError(int errorCode, String errorDesc) {
			hideLoading();
			if (loadMore) {
				viewFinder.refreshLayout.finishLoadMore(false);
				// For example, a failed request for page 3 drops pageIndex back to 2, so the next
				// load-more requests page 3 again.
				pageIndex--;
			} else {
				viewFinder.refreshLayout.finishRefresh(false);
			}
			showToast(errorDesc);
		}
	};
}
