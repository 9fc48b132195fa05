package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * 游戏主界面：Cocos2d-x 引擎与游戏脚本不在本项目中，此处只是它们运行的位置。
 */
public class AppActivity extends Activity {
}
