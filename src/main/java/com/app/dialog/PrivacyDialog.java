package com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garvitra.GarviTraApplication;
import com.garvitra.R;

/**
 * Asks for consent to the user agreement and privacy policy. Accepting stores "agree" and runs
 * the accept action; declining runs the decline action. Either way the dialog closes.
 */
public class PrivacyDialog extends Dialog {

    public final Runnable onAccept;
    public final Runnable onDecline;

    public PrivacyDialog(Context context, Runnable onAccept, Runnable onDecline) {
        super(context);
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.privacy_accept).setOnClickListener(v -> {
            GarviTraApplication.prefsManager.prefs.edit().putBoolean("agree", true).apply();
            dismiss();
            onAccept.run();
        });
        findViewById(R.id.privacy_decline).setOnClickListener(v -> {
            dismiss();
            onDecline.run();
        });
    }
}
