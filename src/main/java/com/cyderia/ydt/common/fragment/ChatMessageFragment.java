package com.cyderia.ydt.common.fragment;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.ChatCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.cyderia.data.module.reqeuest.DealContacRequestBean;
import com.cyderia.mpc.model.Counter;
import com.cyderia.mpc.model.Label;
import com.cyderia.ydt.common.activity.BlackListActivity;
import com.cyderia.ydt.common.activity.ChatActivity;
import com.cyderia.ydt.common.adapter.ChatUnreadAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists chat contacts other than blacklisted ones and, after every successful load, posts the
 * summed unread count as a Counter event.
 */
public class ChatMessageFragment extends BaseFragment<ChatMessageMainViewFinder> implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    @AutoCreate
    public ChatCore chatCore;

    private ChatUnreadAdapter adapter;

    /**
     * The list returned by the delete is ignored. The full contact list is fetched again, so the
     * rows and the unread total come from the same source as a normal load.
     */
    private ActionListener<List> deleteListener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleResult((List<ChatContractBean>) o);
        }

        public void handleResult(List<ChatContractBean> data) {
            hideProgress();
            showToast("删除成功");
            chatCore.getChatContactList(contactListener);
        }

        @Override
        public void onError(int errCode, String errInfo) {
            hideProgress();
            showToast(errInfo);
        }
    };

    private ActionListener<List<ChatContractBean>> contactListener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleResult((List<ChatContractBean>) o);
        }
        public void handleResult(List<ChatContractBean> data) {
            hideProgress();
            ((ChatMessageMainViewFinder)finder).refreshLayout.finishRefresh(0);
            // The adapter's list is emptied before the new data is handed over, so a reload never
            // stacks rows on top of the old ones.
            if(adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            int totalNum = 0;
            // An empty server list and a list in which every contact is blacklisted both end with
            // the empty layout; in both cases the Counter still goes out with 0.
            if(data.size() == 0) {
                adapter.setNewInstance((List<ChatContractBean>) null);

                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyView);
            } else {
                List<ChatContractBean> list = new ArrayList<>();
                for(ChatContractBean chatContractBean : data) {
                    // Only contacts with isBlack equal to 0 are listed and counted. Example:
                    // unread counts 3 (not black), 5 (black) and 2 (not black) give a total of 5.
                    if(chatContractBean.getIsBlack() == 0) {
                        list.add(chatContractBean);
                        totalNum = totalNum + chatContractBean.getNotReadNum();
                    }
                }

                adapter.setNewInstance(list);

                if(list.size() == 0) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(emptyView);
                }
            }
            // This is posted on every successful load, including empty ones, so subscribers also
            // receive a total of 0.
            org.greenrobot.eventbus.EventBus.getDefault().post(new Counter(totalNum));
        }

        @Override
        public void onError(int errCode, String errInfo) {
            hideProgress();
            ((ChatMessageMainViewFinder)finder).refreshLayout.finishRefresh(0);
            showToast(errInfo);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound pool is built before registering on the event bus, so the first chat event can
        // already find it. playSound does nothing while it is missing.
        initSoundPool();
        // This is paired with the unregister in onDestroy(). Both must stay in place, or events keep
        // reaching a discarded fragment.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ((ChatMessageMainViewFinder)finder).recyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        ((ChatMessageMainViewFinder)finder).recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatUnreadAdapter(R.layout.layout_chat_list_item, null);
        ((ChatMessageMainViewFinder)finder).recyclerView.setAdapter(adapter);

        ((ChatMessageMainViewFinder)finder).refreshLayout.setOnRefreshListener(this);
        ((ChatMessageMainViewFinder)finder).refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        ((ChatMessageMainViewFinder)finder).refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ChatContractBean item = (ChatContractBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // ChatActivity receives the tapped contact under "ChatBean" and the mode
                // "contract_chat". These keys must stay in step with what ChatActivity reads.
                intent.putExtra("ChatBean", item);
                intent.putExtra("chatType", "contract_chat");
                ChatMessageFragment.this.startActivity(intent);
            }
        });

        adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
               DialogHelper.showConfirmDialog(getActivity(), "确定删除联系人吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                   @Override
                   public void onCancel(DialogPlus controller) {
                       ChatContractBean item = (ChatContractBean) adapter.getData().get(position);
                       controller.dismiss();
                       showProgress();
                       // The four fields copied below identify the contact to delete. All of them
                       // come from the item at the given position.
                       DealContacRequestBean requestBean = new DealContacRequestBean();
                       requestBean.setDbName(item.getDbName());
                       requestBean.setTableName(item.getTableName());
                       requestBean.setOtherUserId(item.getOtherUserId());
                       requestBean.setSequenceNo(item.getSequenceNo());
                       chatCore.delContact(requestBean, deleteListener);
                   }

                   @Override
                   public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                   }
               }).show();
               return true;
            }
        });

        ((ChatMessageMainViewFinder)finder).blackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openActivity(BlackListActivity.class);
            }
        });
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the contacts. The refresh indicator is stopped in
        // contactListener when the load succeeds.
        chatCore.getChatContactList(contactListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgress();
        showProgress();
        chatCore.getChatContactList(contactListener);
    }

    @Override
    public void onHiddenChanged(boolean isSupportVisible) {
        super.onHiddenChanged(isSupportVisible);

        // A reload happens only when the flag passed in is false.
        if(!isSupportVisible) {
            showProgress();
            chatCore.getChatContactList(contactListener);
        }
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message_main;
    }

    /**
     * EventBus delivers this on the main thread, so chatCore and the views can be used directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSubcribe(Label message) {
        if(null == message) return;
        String value = message.getValue();
        try {
            // A payload with a "chat" array plays the sound and reloads. One with only a
            // "chatType" array reloads silently. Anything else, or text that is not a JSON object,
            // is ignored.
            JSONObject jsonObject = new JSONObject(value);
            JSONArray chats = jsonObject.optJSONArray("chat");
            if(null!= chats) {
                playSound();
                chatCore.getChatContactList(contactListener);
            } else {
                if(null!= jsonObject.optJSONArray("chatType")) {
                    chatCore.getChatContactList(contactListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means no sound is loaded. It stays -1 if any step in initSoundPool throws, and playSound
     * then skips playback.
     */
    private int soundId = -1;
    private SoundPool soundPool;
    private void initSoundPool() {
        // load the sound
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A single stream means a new notification never layers a second voice over one
                // still playing.
                soundPool = new SoundPool.Builder().setMaxStreams(1).build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }
            // If chat_voice.wav is missing from the assets, openFd throws and the exception is
            // caught, leaving soundId at -1.
            AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd("chat_voice.wav");
            // SoundPool loads asynchronously, so a play call that arrives before decoding finishes
            // can be silent.
            soundId = soundPool.load(assetFileDescriptor,1);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void playSound() {
        if (soundPool != null && soundId != -1) {
            // play the sound
            soundPool.play(soundId,
                    1f,//左耳道音量【0~1】
                    1f,//右耳道音量【0~1】
                    0,//播放优先级【0表示最低优先级】
                    0,//循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                    1f//播放速度【1是正常，范围从0.5~2】
            );
        }
    }
}
