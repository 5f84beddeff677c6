/*
 * Runs the room screen of the app: it plays two camera streams, loops the room music and joins a
 * chat room whose command messages are forwarded to the cocos layer. onCreateView builds the view,
 * stores this fragment in MyApplication.roomFragment and calls resetView, which starts both
 * players and the music and then calls enterHX to join the room and register the message listener.
 * exitRoom undoes the room visibility and pauses the music but keeps the player and MediaPlayer
 * objects, so resetView can enter again. onDestroyView leaves the room, removes the listener,
 * stops both streams and releases the music. camChange switches between the two camera views, and
 * hideCam and showCam toggle a splash overlay.
 */
package com.quaberio.neckpets.activity;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.provider.NativeServiceInvokUtil;
import com.quaberio.neckpets.util.Config;
import com.quaberio.neckpets.util.LogUtils;
import com.quaberio.neckpets.util.ToastUtils;
import com.zhixizg.zzwwj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only mLivePlayer is given this object as its play listener, so the events handled in onPlayEvent
 * come from the main camera stream.
 */
public class RoomFragment extends Fragment implements ITXLivePlayListener {

    String TAG = "RoomFragment";

    View roomView = null;
    private EMChatRoom mChatroom;
    private EMMessageListener mEMMsgListener = null;
    private List<EMMessage> mMsgList = new ArrayList<>();
    private TXLivePlayer mLivePlayer;
    private TXLivePlayer mLivePlayer2;
    private int mLoadPlayerNum;
    /**
     * Set from the "chatRoom" key of MyApplication.machineModel in enterHX; the join, the join
     * notice, the relogin rejoin and both leave calls all use this value.
     */
    private String mRoomId;
    TXCloudVideoView mPlayerView;
    TXCloudVideoView mPlayerView2;
    /**
     * Overlay image that starts hidden; hideCam shows it and showCam hides it again.
     */
    ImageView splash;
    private ImageView bgImage;
    private ImageView tvImage;
    private TextView tip;
    /**
     * Created for each new view, started in resetView, paused in exitRoom, and released and set to
     * null in onDestroyView.
     */
    public MediaPlayer mMediaPlayer = null;
    /**
     * Becomes true once resetView has started the players and the music, and false in exitRoom;
     * onDestroyView does not change it.
     */
    public boolean isInRoom = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // roomView is never assigned, so every call builds a new view and sets up
        // MyApplication.roomFragment, the players, the MediaPlayer and the chat room again.
        if (roomView != null) return roomView;
        LogUtils.d(TAG, "loadCamera_onCreateView");
        // Each new view replaces the fragment stored here, so the instance whose view was created
        // last is the one held.
        MyApplication.roomFragment = this;
        View view = inflater.inflate(R.layout.fragment_room, container, false);
        mPlayerView = view.findViewById(R.id.video_view);
        mPlayerView2 = view.findViewById(R.id.video_view_2);
        splash = view.findViewById(R.id.bgImage2);
        splash.setVisibility(View.GONE);
        bgImage = view.findViewById(R.id.bgImage);
        tvImage = view.findViewById(R.id.tvImage);
        tip = view.findViewById(R.id.tip);
        // Loops the room music, but playback only starts in resetView's task.
        mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.room_music);
        mMediaPlayer.setLooping(true);
        // onCreateView runs on the main thread, so runOnUiThread inside resetView runs its task at
        // once, before this view is returned.
        resetView();
        return view;
    }

    @Override
    public void onDestroyView() {
        LogUtils.d(TAG, "onDestroyView");
        if (EMClient.getInstance() != null && EMClient.getInstance().chatroomManager() != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(mRoomId);
        }
        // Setting the field back to null lets a later successful join in enterHX register a fresh
        // listener, because addMsgListener is only called while this field is null.
        if (mEMMsgListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(mEMMsgListener);
            mEMMsgListener = null;
        }
        stopPlayRtmp();
        mMediaPlayer.release();
        mMediaPlayer = null;
        super.onDestroyView();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        LogUtils.d(TAG, "loadCamera_on video PlayEvent start " + event);

        // Event 2004 is the only code that changes the UI: it posts PLAY_VIDEO_BEGIN to cocos,
        // shows the main view and hides the sub view. Each time it arrives, it undoes an earlier
        // camChange("sub").
        if (event == 2004) {
            //cocos不在onGlThread环境, 设置view的visibility只在主线程有效
            MyApplication.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NativeServiceInvokUtil.postNotificationOnGlThread(
                            MyApplication.cocosSurfaceView,
                            "PLAY_VIDEO_BEGIN",
                            ""
                    );
                    mPlayerView.setVisibility(View.VISIBLE);
                    mPlayerView2.setVisibility(View.GONE);
                    LogUtils.d(TAG, "loadCamera_on video PlayEvent start");
                }
            });
        } else if (event == 2005) {
            return;
        } else if (event == 2007) {
            return;
        } else if (event == 2003) {
            return;
        } else if (event == 2009) {
            return;
        } else if (event == 2002) {
            return;
        } else if (event == 2006 || event == -2301) {
            LogUtils.d(TAG, "onPlayEvent end");
        } else if (event < 0) {
            LogUtils.d(TAG, "onPlayEvent log" + param.getString("EVT_MSG"));
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        return;
    }

    /**
     * Each call restarts both streams on the existing player objects. A JSONException from a
     * missing machineModel key stops the remaining steps: if "subCamera" is absent, the main
     * stream starts, but the music, isInRoom and the chat join are skipped.
     */
    public void resetView() {

        //cocos不在onGlThread环境, 设置view的visibility只在主线程有效
        MyApplication.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "resetView");
                try {
                    mLoadPlayerNum = 0;
                    startPlayRtmp();
                    startPlayRtmp2();
                    // mMediaPlayer is created prepared with the looping room music in onCreateView.
                    mMediaPlayer.start();
                    isInRoom = true;
                    enterHX();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The overlays are shown and the main view hidden before the room id is read, so a missing
     * "chatRoom" key throws with the room screen already visible. Joining is asynchronous, and the
     * callbacks below run later.
     */
    public void enterHX() throws JSONException {
        bgImage.setVisibility(View.VISIBLE);
        tvImage.setVisibility(View.VISIBLE);
        tip.setVisibility(View.VISIBLE);
        MyApplication.mainActivity.mainView.setVisibility(View.GONE);
        mRoomId = MyApplication.machineModel.getString("chatRoom");
        LogUtils.d(TAG, "roomId::" + mRoomId);
        // If the client or its chat room manager is missing, the room screen stays visible with no
        // chat join and no message listener.
        if (EMClient.getInstance() != null && EMClient.getInstance().chatroomManager() != null) {
            EMClient.getInstance().chatroomManager().joinChatRoom(mRoomId, new EMValueCallBack<EMChatRoom>() {
                @Override
                public void onSuccess(EMChatRoom chatRoom) {
                    //加入聊天室成功
                    LogUtils.d(TAG, "加入聊天室成功！");
                    //在此处需要获得聊天室详情
                    try {
                        // If this fetch throws, the join notice is not sent and a toast shows the
                        // error, but the listener is still added below, because that step comes
                        // after the try block.
                        mChatroom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(mRoomId);
                        LogUtils.d(TAG, mChatroom.getName());
                        LogUtils.d(TAG, mChatroom.getId());
                        LogUtils.d(TAG, mChatroom.getAnnouncement());
                        LogUtils.d(TAG, "" + mChatroom.getMemberCount());

                        // Announces the player to the room as a CMD message with action
                        // PLAYER_JOIN_ROOM, sent to the room id and carrying Config.wechatName as
                        // the nickName attribute.
                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        message.setChatType(EMMessage.ChatType.ChatRoom);
                        message.setTo(mRoomId);

                        message.setAttribute(
                                "nickName",
                                Config.wechatName
                        );
                        //设置消息body
                        EMCmdMessageBody body = new EMCmdMessageBody("PLAYER_JOIN_ROOM");
                        message.addBody(body);
                        //发送消息
                        EMClient.getInstance().chatManager().sendMessage(message);

                    } catch (HyphenateException e) {
                        ToastUtils.showToast(MyApplication.mainActivity, "获取聊天室详情失败!失败原因:" + e.getMessage());
                    }
                    // The listener stays set until onDestroyView, so repeated joins in the same
                    // view do not register it twice.
                    if (mEMMsgListener == null) {
                        addMsgListener();
                    }

                }

                @Override
                public void onError(int error, String errorMsg) {
                    LogUtils.d(TAG, "加入聊天室失败！" + errorMsg);
                    // Only errors whose message contains "login" lead to a relogin followed by a
                    // second join. After that second join succeeds, it is only logged: no join
                    // notice is sent and no listener is added on that path.
                    if (errorMsg.contains("login")) {
                        LogUtils.d(TAG, "try relogin" + Config.getUserId());
                        // The account name is the user id with the prefix shown; for example, user
                        // id 42 becomes WAWA_42.
                        EMClient.getInstance().login(String.format("WAWA_%s", Config.getUserId()), "888888", new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                LogUtils.d(TAG, "relogin sus");
                                EMClient.getInstance().chatroomManager().joinChatRoom(mRoomId, new EMValueCallBack<EMChatRoom>() {


                                    @Override
                                    public void onSuccess(EMChatRoom emChatRoom) {
                                        LogUtils.d(TAG, "reEnter room sus");
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Of all the callbacks, only command messages are handled; each one is turned into one
     * ON_CMD_MESSAGE_RECEIVED notification to cocos.
     */
    private void addMsgListener() {
        mEMMsgListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> cmdMessages) {
                //收到透传消息
                LogUtils.d(TAG, "receive cmd message");
                LogUtils.d(TAG, "" + cmdMessages.size());
                LogUtils.d(TAG, cmdMessages.toString());
                for (EMMessage emMessage : cmdMessages) {
                    LogUtils.d(TAG, "emMessage.conversationId" + emMessage.conversationId());
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) emMessage.getBody();
                    String action = cmdMsgBody.action();//获取自定义action
                    // When the message has no messageType attribute, the string "null" is sent in
                    // its place.
                    String messageType = emMessage.getStringAttribute("messageType", "null");
                    Map<String, Object> ext = emMessage.ext();

                    try {
                        // The ext map is copied first, and action and messageType are written
                        // after it, so an ext key named action or messageType is replaced by these
                        // values.
                        JSONObject data = new JSONObject(ext);

                        data.put("action", action);
                        data.put("messageType", messageType);
                        NativeServiceInvokUtil.postNotificationOnGlThread(
                                MyApplication.cocosSurfaceView,
                                "ON_CMD_MESSAGE_RECEIVED",
                                data.toString()
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被召回
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(mEMMsgListener);
    }


    /**
     * Reverses the visibility changes made by enterHX and pauses the music instead of releasing
     * it. The message listener stays registered, and the player objects are kept for the next
     * resetView.
     */
    public void exitRoom() {
        MyApplication.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "exitRoom");
                if (EMClient.getInstance() != null && EMClient.getInstance().chatroomManager() != null) {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(mRoomId);
                }
                stopPlayRtmp();
                MyApplication.mainActivity.mainView.setVisibility(View.VISIBLE);
                bgImage.setVisibility(View.GONE);
                tvImage.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                mMediaPlayer.pause();
                isInRoom = false;
            }
        });
    }

    /**
     * The player is created once and reused. Its view and listener are bound again on each call,
     * so after onCreateView runs again the player draws into the new mPlayerView. If "mainCamera"
     * is missing, getString throws before play starts.
     */
    private void startPlayRtmp() throws JSONException {
        LogUtils.d(TAG, "startPlayRtmp");
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(MyApplication.mainActivity);
        }
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.setAutoPlay(true);
        String playUrl = MyApplication.machineModel.getString("mainCamera");
        mLivePlayer.setRenderMode(0);
        try {
            mLivePlayer.startPlay(playUrl, 5); // RTMP
        } catch (Exception e) {

        }
        mLivePlayer.setRenderRotation(270);
    }

    private void startPlayRtmp2() throws JSONException {
        LogUtils.d(TAG, "startPlayRtmp2");
        if (mLivePlayer2 == null) {
            mLivePlayer2 = new TXLivePlayer(MyApplication.mainActivity);
        }
        mLivePlayer2.setPlayerView(mPlayerView2);
        mLivePlayer2.setAutoPlay(true);
        String playUrl = MyApplication.machineModel.getString("subCamera");
        mLivePlayer2.setRenderMode(0);
        try {
            mLivePlayer2.startPlay(playUrl, 5); // RTMP
        } catch (Exception e) {

        }
        // The sub camera starts hidden, and only camChange("sub") shows it.
        mPlayerView2.setVisibility(View.GONE);
        mLivePlayer2.setRenderRotation(270);
    }

    /**
     * Both players are checked for null because they are only created by the start methods.
     */
    private void stopPlayRtmp() {
        LogUtils.d(TAG, "stopPlayRtmp");
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.stopPlay(true);
        }
        if (mLivePlayer2 != null) {
            mLivePlayer2.stopRecord();
            mLivePlayer2.stopPlay(true);
        }
    }

    /**
     * The null checks let this run before the views exist. Any value other than "sub" or "main"
     * leaves both views as they are.
     */
    public void camChange(final String camDir) {
        LogUtils.d(TAG, "dollchange");
        MyApplication.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (camDir.equals("sub")) {
                    if (mPlayerView != null) {
                        mPlayerView.setVisibility(View.GONE);
                    }
                    if (mPlayerView2 != null) {
                        mPlayerView2.setVisibility(View.VISIBLE);
                    }
                } else if (camDir.equals("main")) {
                    if (mPlayerView != null) {
                        mPlayerView.setVisibility(View.VISIBLE);
                    }
                    if (mPlayerView2 != null) {
                        mPlayerView2.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shows the splash image over the camera views; the streams keep playing underneath it.
     */
    public void hideCam() {
        MyApplication.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splash.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showCam() {
        MyApplication.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splash.setVisibility(View.GONE);
            }
        });
    }


}
