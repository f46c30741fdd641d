// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), not the real SDK: a banner,
// inflated from a layout, that shows a plain green block once it loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private static final int HEIGHT_DP = 50;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Answers later on the main thread, never inside this call. */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (AdRequest.fills(getContext())) {
                setBackgroundColor(Color.rgb(52, 168, 83));
                setMinimumHeight(Math.round(HEIGHT_DP * getResources().getDisplayMetrics().density));
            }
        });
    }

    /** Drops an answer still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** No height until an ad is shown. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
