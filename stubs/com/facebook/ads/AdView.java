// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not the real SDK: a banner
// that shows a plain blue block once it loads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

    private final AdSize size;
    private AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, never inside this call. */
    public void loadAd() {
        handler.post(() -> {
            AdError error = AdError.onDevice(getContext());
            if (error == null) {
                setBackgroundColor(Color.rgb(59, 89, 152));
                setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
            }
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, error);
            }
        });
    }

    /** Drops an answer still pending and lets go of the listener. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /** No height until an ad is shown. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
