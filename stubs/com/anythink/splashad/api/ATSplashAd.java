// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only the members this app calls.
// There is no ad network here, so no ad is ever ready: a load reports that no ad filled.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener,
                      int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Fails synchronously inside loadAd; the real SDK calls back asynchronously.
     */
    public void loadAd() {
        listener.onNoAdError(new AdError("no ad network, no fill for placement " + placementId));
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
