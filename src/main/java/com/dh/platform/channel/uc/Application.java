/*
 * Runs the base application's startup, then, when the SDK helper says this process is not a
 * background one, logs an error and returns early.
 */
package com.dh.platform.channel.uc;

import cn.uc.gamesdk.SDKHelper;

import com.dh.framework.app.DHApplication;
import com.dh.logsdk.log.Log;

public class Application extends DHApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // 移动游戏多进程执行的问题
        if (!SDKHelper.isBackground(this)) {
            Log.e("当前为SDK所属的子进程，不应该再执行其他游戏相关的初始化");
            return;
        }
    }
}
