// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. Plays a voice message (from the message list) and stops it.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mPlayer;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * 播放语音（本地路径或网络地址），先停止正在播放的
     */
    public void startPlay(String path) {
        stopPlayRecord();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayRecord();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayRecord();
                ToastUtil.toastShortMessage("语音播放失败");
                return true;
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            stopPlayRecord();
            ToastUtil.toastShortMessage("语音播放失败");
        }
    }

    public void stopPlayRecord() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
