// Stand-in for a splash ad (the real SDK is not served): a plain view that, once shown, reports
// show and, a few seconds later, time-over, on the main thread to the listener set at that time.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public static final long SHOW_MILLIS = 3000;

    public final TextView view;
    public AdInteractionListener interactionListener;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x1F, 0x6F, 0xD1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(() -> {
                    if (interactionListener != null) interactionListener.onAdShow(view, 0);
                });
                main.postDelayed(() -> {
                    if (interactionListener != null) interactionListener.onAdTimeOver();
                }, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }
}
