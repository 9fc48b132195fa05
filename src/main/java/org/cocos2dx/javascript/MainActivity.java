package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.kg.ybbwz.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {

    /**
     * Set in onCreate to the newest instance; the listener and showSplash pass it as the host when
     * showing the ad.
     */
    public static MainActivity activity;
    /**
     * Assigned only by showPrivacy, so onClickAgree needs showPrivacy to have run first.
     */
    public Dialog dialog;
    public FrameLayout mainFrameLayout;

    /**
     * Assigned in showSplash; onAdLoaded reads it, which works because callbacks can only arrive
     * after loadAd is called on this object.
     */
    ATSplashAd splashAd;
    String TAG = SdkConfig.TAG;

    /**
     * onAdLoadTimeout, onNoAdError and onAdDismiss end the splash phase through jumpToGame; the
     * other callbacks only log.
     */
    ATSplashExListener splashListener = new ATSplashExListener() {
        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess){
            Log.i(TAG, "[开屏]onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm (Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo){
            // Only GDT confirmation info is logged; no dialog is opened and the download is not
            // confirmed here.
            if (networkConfirmInfo instanceof GDTDownloadFirmInfo) {
                Log.i(TAG,"[开屏]nonDownloadConfirm open confirm dialog");
            }
        }

        @Override// Called when the ad has been loaded successfully.
        public void onAdLoaded(boolean isTimeout) {
            Log.i(TAG, "[开屏]onAdLoaded---------");
            // isTimeout is not checked, so an ad that arrives late is still shown.
            splashAd.show(activity,mainFrameLayout);
        }

        @Override//Called when loading ad timeout and callback the event that countdown to AdDismiss timing ends .
        public void onAdLoadTimeout() {
            Log.i(TAG, "[开屏]加载超时后，直接进入主界面---------");
            jumpToGame();
        }

        @Override// Called when load ad failure.
        public void onNoAdError(AdError adError) {
            Log.i(TAG, "[开屏]onNoAdError---------:"+adError.getFullErrorInfo());
            jumpToGame();
        }

        @Override// Called before the splash ad is displayed on the screen.
        public void onAdShow(ATAdInfo entity) {
            Log.i(TAG, "[开屏]onAdShow:\n" + entity.toString());
        }

        @Override // Called when the splash ad is clicked.
        public void onAdClick(ATAdInfo entity) {
            Log.i(TAG, "[开屏]onAdClick:\n" + entity.toString());
        }

        @Override// Called when the splash ad is closed and removed.
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
            Log.i(TAG, "[开屏]onAdDismiss:\n" + entity.toString());
            jumpToGame();
        }
    };

    /**
     * Read and set by jumpToGame; without it a timeout followed by a dismiss could start
     * AppActivity twice.
     */
    boolean hasHandleJump = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"MainActivity onCreate");

        // If this activity is not the task root and was started by a launcher MAIN intent, such as
        // tapping the icon while the game is running, it finishes at once so the existing task
        // comes forward instead of replaying the splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.main);
        // Set after setContentView so that the frame lookup below succeeds and callbacks always
        // find a host.
        activity = this;
        mainFrameLayout = findViewById(R.id.mainFrameLayout);

        initMainView();

        // The Handler is created on the main thread, so privacyCheck runs there after 2000 ms,
        // leaving the caption visible first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { privacyCheck(); }
        }, 2000);
    }


    public void initMainView(){
        TextView text_zzqr = findViewById(R.id.text_zzqr);
        text_zzqr.setText("著作权人：示例一号工作室");
        TextView text_rzdjh = findViewById(R.id.text_rzdjh);
        text_rzdjh.setText("登记号：2023SA0002152");
    }

    /**
     * Goes straight to the splash ad; the stored AGREE flag is not read here.
     */
    public void privacyCheck() {
        showSplash();
    }

    /**
     * 跳转cocos2d主界面
     */
    public void toCocos2d(){
        Intent intent = new Intent(this, AppActivity.class);
        // Finishing before the game starts removes this screen from the back stack, so back from
        // the game does not return here.
        finish();
        startActivity(intent);
    }

    public void onClickAgree(View view) {
        Log.d(TAG,"同意");
        dialog.dismiss();
        // Consent is stored under key AGREE in the private "file" preferences; apply writes in the
        // background.
        getSharedPreferences("file", MODE_PRIVATE).edit()
                .putBoolean("AGREE", true)
                .apply();  //同意后保存true文件
    }

    public void onClickDisagree(View view) {
        Log.d(TAG,"放弃");
        // Ends the whole process instead of just finishing the activity.
        System.exit(0);
    }

    /**
     * 隐私条款弹窗
     *
     * @param assetName assets 目录下的文本文件名
     * @param mode 0/1:0显示同意/放弃按钮，1仅显示确认按钮
     */
    public void showPrivacy(Activity ctx, String assetName, int mode) {
        // The asset text is followed by the game name and the block from getCompanyInfo.
        String allString = readAsset(assetName);
        allString += "\n游戏名称:一笔变文字\n"+getCompanyInfo()+"\n";
        View view = LayoutInflater.from(ctx).inflate(R.layout.yinsi, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("隐私政策");
        title.setTextColor(Color.WHITE);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(allString);
        content.setTextColor(Color.WHITE);
        dialog = new AlertDialog.Builder(ctx).setView(view).show();

        // 获取屏幕的大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取

        // The dialog is sized to the full screen in pixels, and the transparent background lets
        // the inflated layout supply all visuals.
        lp.width = dm.widthPixels; // 设置宽度
        lp.height = dm.heightPixels; // 设置高度
        // Not cancelable, so back or an outside touch cannot close it.
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        // Mode 0 offers agree and disagree, mode 1 only confirm; any other value leaves the
        // buttons as the layout sets them.
        if (mode == 0) {
            view.findViewById(R.id.btn_agree).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_disagree).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_Confirm).setVisibility(View.GONE);
        } else if (mode == 1) {
            view.findViewById(R.id.btn_agree).setVisibility(View.GONE);
            view.findViewById(R.id.btn_disagree).setVisibility(View.GONE);
            view.findViewById(R.id.btn_Confirm).setVisibility(View.VISIBLE);
        }
    }
    public  String getCompanyInfo(){
        // 渠道标识
        String channel = "kg";
        String resultStr= "";

        // channel is fixed to "kg", so only that case runs; an unknown channel would reach default
        // and return the empty string.
        switch (channel){
            case "ky":
                resultStr = "公司名称：示例一号工作室\n" +
                        "客服QQ：10000001\n" +
                        "邮箱：service1@mail.example\n"+
                        "地址：示例路1号101室";
                break;
            case "kg":
                resultStr = "公司名称：示例二号工作室\n" +
                        "客服QQ：10000001\n" +
                        "邮箱：service2@mail.example\n"+
                        "地址：示例路1号102室";
                break;
            case "dw":
                resultStr =  "公司名称：示例三号工作室\n" +
                        "客服QQ：10000002\n"+
                        "邮箱：service3@mail.example\n"+
                        "地址：示例路3号301室";
                break;
            case "kbk":
                resultStr =  "公司名称：示例四号工作室\n" +
                        "客服QQ：10000003\n" +
                        "邮箱：service4@mail.example\n"+
                        "地址：示例路4号401室";
                break;
            case "sh":
                resultStr =  "公司名称：示例五号工作室\n" +
                        "客服QQ：10000004\n" +
                        "邮箱：service5@mail.example\n"+
                        "地址：示例路5号501室";
                break;

            default:
                break;
        }
        return  resultStr;
    }
    /*
     * 读取asset目录下文件。
     */
    public String readAsset(String fileName) {
        InputStream inputStream;// 文件输入流
        String text = null;
        try {
            // A missing or unreadable asset prints the stack trace and makes the method return
            // null.
            inputStream = getAssets().open(fileName);
            text = getString(inputStream);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 把IO流里的文件转成string
     * */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // Lines are re-joined with "\n" after each, so "a\r\nb" becomes "a\nb\n" and any
            // non-empty result ends with a newline.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    
    public void showSplash() {
            // The frame's layout width and height are passed as key_width and key_height exactly
            // as stored, which may be a negative constant such as MATCH_PARENT rather than pixels.
            ViewGroup.LayoutParams layoutParams =mainFrameLayout.getLayoutParams();
            // 5000 ms is the load timeout; when it passes, onAdLoadTimeout sends the user to the
            // game.
            splashAd = new ATSplashAd(this, "YOUR_SPLASH_PLACEMENT_ID", splashListener, 5000, "");
            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", layoutParams.width);
            localMap.put("key_height", layoutParams.height);
            splashAd.setLocalExtra(localMap);

        // If the SDK already holds a ready ad it is shown now; otherwise loadAd runs and
        // onAdLoaded shows it later.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "[开屏]SplashAd is ready to show.");
            splashAd.show(activity, mainFrameLayout);
        } else {
            Log.i(TAG, "[开屏]SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    public void jumpToGame() {
        // Only the first call starts the game; later callbacks fall through.
        if (! hasHandleJump) {
            hasHandleJump = true;
            toCocos2d();
        }
    }

    /**
     * Left empty so the back key cannot leave the splash screen before the handoff.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

}
