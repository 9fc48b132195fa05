package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.kg.ybbwz.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Uses a MAIN/LAUNCHER intent, the kind of relaunch the task-root test expects to be finished;
     * the controller returned is not yet created.
     */
    private static ActivityController<MainActivity> launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsCopyrightAndIgnoresBack() {
        MainActivity activity = launcher().setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("著作权人：示例一号工作室", text(root, R.id.text_zzqr));
        assertEquals("登记号：2023SA0002152", text(root, R.id.text_rzdjh));
        // The back press must be swallowed, leaving the activity not finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlyALauncherRelaunchOutsideTaskRootFinishes() {
        ActivityController<MainActivity> relaunch = launcher();
        // Task-root state is set before create() because the finish check happens during creation;
        // a launcher intent finishes, a bare intent stays.
        shadowOf(relaunch.get()).setIsTaskRoot(false);
        assertTrue(relaunch.create().get().isFinishing());

        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class);
        shadowOf(other.get()).setIsTaskRoot(false);
        assertFalse(other.create().get().isFinishing());
    }

    @Test
    public void splashWithNoAdGoesToGameOnceAfterTwoSeconds() {
        MainActivity activity = launcher().create().get();
        ShadowActivity shadow = shadowOf(activity);
        // Idling 1999 ms and then 1 ms pins the jump to exactly 2000 ms: nothing starts before,
        // AppActivity starts at that moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadow.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(AppActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A late dismiss callback after the jump must not start a second activity.
        activity.splashListener.onAdDismiss(new ATAdInfo(), null);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void privacyAgreeClosesDialogAndSavesConsent() {
        MainActivity activity = launcher().setup().get();
        // Mode 0 shows agree and disagree and hides confirm.
        activity.showPrivacy(activity, "yinsi.txt", 0);
        View root = activity.dialog.getWindow().getDecorView();
        String content = text(root, R.id.tv_content);
        assertTrue(content.contains("本游戏为单机游戏"));
        assertTrue(content.contains("游戏名称:一笔变文字"));
        assertTrue(content.contains("公司名称：示例二号工作室"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_disagree).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_Confirm).getVisibility());

        root.findViewById(R.id.btn_agree).performClick();
        assertFalse(activity.dialog.isShowing());
        // Consent lives in preferences file "file" (mode 0) under AGREE, defaulting to false
        // unless agree wrote true.
        assertTrue(activity.getSharedPreferences("file", 0).getBoolean("AGREE", false));
    }

    @Test
    public void privacyConfirmModeShowsOnlyConfirmWhichCloses() {
        MainActivity activity = launcher().setup().get();
        // Mode 1 hides agree and disagree, leaving confirm to close the dialog.
        activity.showPrivacy(activity, "yinsi.txt", 1);
        View root = activity.dialog.getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_agree).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_disagree).getVisibility());

        root.findViewById(R.id.btn_Confirm).performClick();
        assertFalse(activity.dialog.isShowing());
    }
}
