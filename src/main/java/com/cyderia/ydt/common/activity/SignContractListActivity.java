/*
 * Lists the driver's agreements and opens each one either for signing or for viewing. The list is
 * requested through MessageCore on every onResume and again whenever a Blank event is posted on
 * EventBus. Each time, listListener hands the result to the adapter and replaces its data. Tapping
 * a row sends an item with status "4" to SignWriteActivity, and any other item to PdfActivity with
 * the agreement file as the url.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SignListBean;
import com.cyderia.mpc.model.Blank;
import com.cyderia.ydt.common.adapter.SignListAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignContractListActivity extends BaseFinderActivity<SignContractListViewFinder> {

  @AutoCreate
  public MessageCore messageCore;

  private List<SignListBean> signList = new ArrayList<>();
  private SignListAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sign_contract_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewFinder.titleView.setText("司机合同");

    // Paired with EventBus.getDefault().unregister(this) in onDestroy; refreshData receives Blank events on the main
    // thread.
    EventBus.getDefault().register(this);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    viewFinder.recyclerView.setLayoutManager(layoutManager);
    viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(1,1));
    // Starts with no data; rows appear only after the first load in onResume replaces the list.
    adapter = new SignListAdapter(R.layout.layout_sign_contract_item,null);
    viewFinder.recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

      }
    });
    adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        List<SignListBean> list = adapter.getData();
        // Guards against an empty data list, where position would point past the end.
        if(list.size()==0){
          return;
        }
        SignListBean item = list.get(position);
        String agreement = item.getAgreementFile();
        // Status is compared as a string, so it must be exactly "4"; a null status falls through
        // to the viewer.
        if (StringUtils.equals("4", item.getStatus())) {
          Intent intent = new Intent(SignContractListActivity.this, SignWriteActivity.class);
          intent.putExtra("billAreaId", item.getBillAreaId());
          intent.putExtra("driverName", item.getFullName());
          startActivity(intent);
          return;
        }
        Intent intent = new Intent(SignContractListActivity.this, PdfActivity.class);
        intent.putExtra("title", "合同");
        intent.putExtra("url", agreement);
        intent.putExtra("no", item.getAgreementNumber());
        startActivity(intent);
      }
    });

  }


  //////////////////////////////
  ////////////合同列表///////////
  /////////////////////////////

  private ActionListener<List<SignListBean>> listListener = new ActionListener<List<SignListBean>>() {
    @Override
    public void onSuccess(List<SignListBean> result) {
      onListLoaded(result);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
      hideLoading();
      showToast(errorMessage);
    }

    public void onListLoaded(List<SignListBean> result) {
      hideLoading();
      // Both branches replace the adapter data. An empty result also sets the empty layout, which
      // the adapter shows while its data is empty.
      if (result.size() == 0) {
        //没有合同
        View emptyView = LayoutInflater.from(SignContractListActivity.this).inflate(R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.setNewInstance(result);
      } else {
        adapter.setNewInstance(result);
      }
    }
  };

  private void loadData(){
    showLoading();
    messageCore.getDriverAgreement(listListener);
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadData();
  }

  public static Intent newIntent(Context context) {
    return new Intent(context, SignContractListActivity.class);
  }

  /**
   * Sends the same request as loadData. An event posted while the screen is resumed can overlap a
   * pending onResume request, and whichever answer arrives last sets the list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshData(Blank model) {
    showLoading();
    messageCore.getDriverAgreement(listListener);
  }

  @Override
  protected void onDestroy() {
    // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
