/*
 * Shows the reviews a user has received, one page at a time, under five horizontal rows of filter
 * labels. onCreate builds the filter rows and fills them with fixed labels, sets up the vertical
 * review list, then requests page pageIndex through commentCore; the previous and next buttons
 * change pageIndex and request again. Every request reports to the single appraiseListener. It
 * shares pageIndex, shownPageIndex, pageDirection, firstPage and appraises with the buttons: a
 * non-empty page becomes the shown page, while an empty page or an error puts pageIndex back to
 * the last page shown.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ItemModel;
import com.cyderia.data.module.ReceiveAppraiseInfo;
import com.cyderia.ydt.common.adapter.ReceiveAppraiseAdapter;
import com.cyderia.ydt.common.adapter.SearchItemAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument is the view holder class whose fields (title, five filter recyclers, review
 * list and the two page buttons) this activity reads through viewFinder.
 */
public class ReceiveCommentActivity extends BaseFinderActivity<ReceiveCommentViewFinder> {

    /**
     * Adapter of the main review list; each successful page replaces its data through setNewData
     * rather than appending to it.
     */
    private ReceiveAppraiseAdapter appraiseAdapter;
    /**
     * Every page request goes through this object, always with the shared appraiseListener as
     * callback.
     */
    @AutoCreate
    public CommentCore commentCore;

    //规则
    private String [] ruleOptions = new String[]{"全部", "不遵守", "基本遵守", "遵守规则"};
    //态度
    private String [] attitudeOptions = new String[]{"全部", "差", "一般", "很好"};
    //守时
    private String [] timeOptions = new String[]{"全部", "不准时", "基本准时", "非常准时"};
    //安全
    private String [] safetyOptions = new String[]{"全部", "不安全", "安全"};

    private SearchItemAdapter timeAdapter;
    private SearchItemAdapter attitudeAdapter;
    private SearchItemAdapter reputationAdapter;
    private SearchItemAdapter arriveAdapter; //守时
    private SearchItemAdapter aqlAdapter;


    private int selectedRule = -1;
    private int selectedAttitude = -1; //态度
    private int selectedReputation = -1; //信誉
    private int selectedArrive = -1; //守时
    private int selectedAql = -1; //安全


    /**
     * Last non-empty page received; both page buttons return at once while it is empty, so after
     * an empty first load paging does nothing.
     */
    List<ReceiveAppraiseInfo> appraises = new ArrayList<>();

    // 页面， 0 代表上一页， 1 代表下一页
    private int pageDirection = 0;
    /**
     * True until the first non-null reply is handled; it decides whether an empty reply means
     * there are no reviews at all or that paging ran past an end.
     */
    private boolean firstPage = true;
    /**
     * 1-based page being requested; the buttons move it before a request, and it is reset to
     * shownPageIndex when a request fails or comes back empty.
     */
    private int pageIndex = 1;
    // Index of the page currently on screen
    private int shownPageIndex = 1;
    /**
     * Sent with every request and never changed in this class.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("收到评价");
        // Must run before loadFilterOptions, which calls setNewData on the five adapters created
        // here; in the other order those fields are still null.
        initFilterRecyclers();
        loadFilterOptions();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recycler.setLayoutManager(manager);
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(15, 0));

        appraiseAdapter = new ReceiveAppraiseAdapter(R.layout.layout_receive_item, null, this);
        viewFinder.recycler.setAdapter(appraiseAdapter);

        // The listener hides this loading indicator on success, empty reply, null reply and error
        // alike.
        showLoading();
        // appraiseListener is a field set when the instance is constructed, so it already exists
        // here even though it is declared further down.
        commentCore.getReceiveAppraise(pageIndex, pageSize, appraiseListener);

        //上一步
        viewFinder.tvLastStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction is stored before the empty check so that the listener can choose
                // the toast text for this request.
                pageDirection = 0;
                if ( appraises.size()  == 0 ) {
                    return;
                }

                appraises.get(0).getCreateTime();
                showLoading();
                // On page 1 it stays at 1, so pressing previous there requests page 1 again;
                // otherwise it decrements, e.g. shown page 3 leads to a request for page 2.
                pageIndex = pageIndex == 1 ? 1 : --pageIndex;
                commentCore.getReceiveAppraise(pageIndex, pageSize, appraiseListener);
            }
        });

        //下一步
        viewFinder.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageDirection = 1;
                if ( appraises.size()  == 0 ) {
                    return;
                }
                appraises.get(appraises.size() - 1).getCreateTime();
                showLoading();
                // No page count is known here; running past the last page is only detected when
                // the reply is empty, e.g. shown page 4, request page 5, empty reply, pageIndex
                // goes back to 4 with the last-page toast.
                pageIndex += 1;
                commentCore.getReceiveAppraise(pageIndex, pageSize, appraiseListener);
            }
        });
    }


    /**
     * Turns each fixed label array into a list of ItemModel objects, one per label in array order,
     * and hands each list to one filter adapter; the first label of every array is the all option.
     */
    private void loadFilterOptions() {

        List<ItemModel> timeModels = new ArrayList<>();
        for(int i=0;i<ruleOptions.length;i++) {
            ItemModel itemModel = new ItemModel();
            itemModel.setName(ruleOptions[i]);
            timeModels.add(itemModel);
        }

        List<ItemModel> attitudeModels = new ArrayList<>();
        for(int i=0;i<attitudeOptions.length;i++) {
            ItemModel itemModel = new ItemModel();
            itemModel.setName(attitudeOptions[i]);
            attitudeModels.add(itemModel);
        }

        List<ItemModel> reputationModels = new ArrayList<>();
        for(int i=0;i<attitudeOptions.length;i++) {
            ItemModel itemModel = new ItemModel();
            itemModel.setName(attitudeOptions[i]);
            reputationModels.add(itemModel);
        }

        List<ItemModel> arriveModels = new ArrayList<>();
        for(int i=0;i<timeOptions.length;i++) {
            ItemModel itemModel = new ItemModel();
            itemModel.setName(timeOptions[i]);
            arriveModels.add(itemModel);
        }

        List<ItemModel> aqlModels = new ArrayList<>();
        for(int i=0;i<safetyOptions.length;i++) {
            ItemModel itemModel = new ItemModel();
            itemModel.setName(safetyOptions[i]);
            aqlModels.add(itemModel);
        }

        // Pairing as written: timeAdapter gets ruleOptions, attitudeAdapter and reputationAdapter
        // both get attitudeOptions, arriveAdapter gets timeOptions, and aqlAdapter gets
        // safetyOptions.
        timeAdapter.setNewData(timeModels);
        attitudeAdapter.setNewData(attitudeModels);
        reputationAdapter.setNewData(reputationModels);
        arriveAdapter.setNewData(arriveModels);
        aqlAdapter.setNewData(aqlModels);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_comment;
    }

    /**
     * Gives each filter recycler its own horizontal LinearLayoutManager, the same
     * SpaceItemDecoration(8, 0) and a SearchItemAdapter on layout_mine_comment_item created
     * without data. The managers cannot be shared, because a RecyclerView layout manager may be
     * attached to only one RecyclerView at a time.
     */
    private void initFilterRecyclers() {
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager attitudeLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager reputaionLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager arriveLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager aqlLayoutManager = new LinearLayoutManager(this);

        timeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        attitudeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        reputaionLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        arriveLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        aqlLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        viewFinder.recyclerTime.setLayoutManager(timeLayoutManager);
        viewFinder.recyclerAtiitude.setLayoutManager(attitudeLayoutManager);
        viewFinder.recyclerReputation.setLayoutManager(reputaionLayoutManager);
        viewFinder.recyclerArrive.setLayoutManager(arriveLayoutManager);
        viewFinder.recyclerAql.setLayoutManager(aqlLayoutManager);

        viewFinder.recyclerTime.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerAtiitude.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerReputation.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerArrive.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerAql.addItemDecoration(new SpaceItemDecoration(8, 0));

        timeAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, null);
        attitudeAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, null);
        reputationAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, null);
        arriveAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, null);
        aqlAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, null);

        viewFinder.recyclerTime.setAdapter(timeAdapter);
        viewFinder.recyclerAtiitude.setAdapter(attitudeAdapter);
        viewFinder.recyclerReputation.setAdapter(reputationAdapter);
        viewFinder.recyclerArrive.setAdapter(arriveAdapter);
        viewFinder.recyclerAql.setAdapter(aqlAdapter);
    }


    /**
     * Receives the reply to every page request, from onCreate and from both buttons, and decides
     * whether it replaces the shown page.
     */
    private ActionListener<List<ReceiveAppraiseInfo>> appraiseListener = new ActionListener<List<ReceiveAppraiseInfo>>() {
        @Override
        public void onSuccess(List<ReceiveAppraiseInfo> receiveAppraiseInfos) {
            handleAppraises(receiveAppraiseInfos);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            // A failed request leaves the old page on screen, so pageIndex goes back to the page
            // actually shown and the next button press is counted from it.
            pageIndex = shownPageIndex;
            showToast(msg);
        }

        public void handleAppraises(List<ReceiveAppraiseInfo> items) {
            hideLoading();
            // A null reply only hides the loading indicator; pageIndex and the list stay as they
            // were.
            if (items == null) {
                return;
            }

            if ( items.size() == 0 ) {
                // firstPage is cleared once any page has been handled, so the empty view is
                // installed at most once.
                if ( firstPage ) {
                    firstPage = false;
                    // The list is cleared before the empty view is set, so the adapter shows that
                    // view for the first load.
                    appraiseAdapter.setNewData(items);
                    View view = LayoutInflater.from(ReceiveCommentActivity.this).inflate(R.layout.layout_empty, null);
                    appraiseAdapter.setEmptyView(view);
                } else {
                    // pageDirection 0 means previous was pressed, so an empty reply says this is
                    // the first page; 1 gives the last-page message instead.
                    String content = pageDirection == 0 ? "已经是第一页啦" : "已经是最后一页啦";
                    pageIndex = shownPageIndex;
                    showToast(content);
                }
            } else {
                firstPage = false;
                // Only here does the requested page become the shown page, and appraises takes
                // this list so that the buttons keep working.
                shownPageIndex = pageIndex;
                appraiseAdapter.setNewData(items);
                appraises = items;
            }
        }
    };
}
