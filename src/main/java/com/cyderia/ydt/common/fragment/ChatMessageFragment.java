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

import com.common.dialog.DialogController;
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
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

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
public class ChatMessageFragment extends BaseFragment<ChatMessageMainViewFinder> implements com.scwang.smartrefresh.layout.f.c_2 {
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
            ((ChatMessageMainViewFinder)finder).refreshLayout.c(0);
            // The adapter's list is emptied before the new data is handed over, so a reload never
            // stacks rows on top of the old ones.
            if(adapter.f().size() > 0) {
                adapter.f().clear();
            }
            int totalNum = 0;
            // An empty server list and a list in which every contact is blacklisted both end with
            // the empty layout; in both cases the Counter still goes out with 0.
            if(data.size() == 0) {
                adapter.a((List<ChatContractBean>) null);

                View emptyView = LayoutInflater.from(p()).inflate(R.layout.layout_empty, null);
                adapter.b(emptyView);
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

                adapter.a(list);

                if(list.size() == 0) {
                    View emptyView = LayoutInflater.from(p()).inflate(R.layout.layout_empty, null);
                    adapter.b(emptyView);
                }
            }
            // This is posted on every successful load, including empty ones, so subscribers also
            // receive a total of 0.
            org.greenrobot.eventbus.c_2.a().c(new Counter(totalNum));
        }

        @Override
        public void onError(int errCode, String errInfo) {
            hideProgress();
            showToast(errInfo);
        }
    };

    @Override
    public void a(Bundle savedInstanceState) {
        // The sound pool is built before registering on the event bus, so the first chat event can
        // already find it. playSound does nothing while it is missing.
        initSoundPool();
        // This is paired with the unregister in H(). Both must stay in place, or events keep
        // reaching a discarded fragment.
        org.greenrobot.eventbus.c_2.a().a(this);
        super.a(savedInstanceState);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(r());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ((ChatMessageMainViewFinder)finder).recyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        ((ChatMessageMainViewFinder)finder).recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatUnreadAdapter(R.layout.layout_chat_list_item, null);
        ((ChatMessageMainViewFinder)finder).recyclerView.setAdapter(adapter);

        ((ChatMessageMainViewFinder)finder).refreshLayout.a(this);
        ((ChatMessageMainViewFinder)finder).refreshLayout.a(new com.scwang.smartrefresh.header.a_2(r()).a(false));
        ((ChatMessageMainViewFinder)finder).refreshLayout.a(new com.scwang.smartrefresh.layout.b.b_2(r()).a(SpinnerStyle.Scale));
        ((ChatMessageMainViewFinder)finder).recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.b.b_2() {
            @Override
            public void e(com.chad.library.adapter.base.b_2 adapter, View view, int position) {
                ChatContractBean item = (ChatContractBean) adapter.f().get(position);
                Intent intent = new Intent(r(), ChatActivity.class);
                // ChatActivity receives the tapped contact under "ChatBean" and the mode
                // "contract_chat". These keys must stay in step with what ChatActivity reads.
                intent.putExtra("ChatBean", item);
                intent.putExtra("chatType", "contract_chat");
                ChatMessageFragment.this.a(intent);
            }
        });

        ((ChatMessageMainViewFinder)finder).recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.b.c_2() {
            @Override
            public void e(com.chad.library.adapter.base.b_2 adapter, View view, int position) {
               DialogHelper.showConfirmDialog(r(), "确定删除联系人吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                   @Override
                   public void onConfirm(DialogController controller) {
                       ChatContractBean item = (ChatContractBean) adapter.f().get(position);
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
                   public void onCancel(DialogController controller) {
                        controller.dismiss();
                   }
               }).show();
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
    public void a(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Pull-to-refresh reloads the contacts. The refresh indicator is stopped in
        // contactListener when the load succeeds.
        chatCore.getChatContactList(contactListener);
    }

    @Override
    public void F() {
        super.F();
        showProgress();
        showProgress();
        chatCore.getChatContactList(contactListener);
    }

    @Override
    public void a(boolean isSupportVisible) {
        super.a(isSupportVisible);

        // A reload happens only when the flag passed in is false.
        if(!isSupportVisible) {
            showProgress();
            chatCore.getChatContactList(contactListener);
        }
    }

    @Override
    public void H() {
        org.greenrobot.eventbus.c_2.a().b(this);
        super.H();
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message_main;
    }

    /**
     * EventBus delivers this on the main thread, so chatCore and the views can be used directly.
     */
    @org.greenrobot.eventbus.l(a = ThreadMode.MAIN)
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
            if (Build.VERSION.SDK_INT >= 21) {
                // A single stream means a new notification never layers a second voice over one
                // still playing.
                soundPool = new SoundPool.Builder().setMaxStreams(1).build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }
            // If chat_voice.wav is missing from the assets, openFd throws and the exception is
            // caught, leaving soundId at -1.
            AssetFileDescriptor assetFileDescriptor = p().getAssets().openFd("chat_voice.wav");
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
