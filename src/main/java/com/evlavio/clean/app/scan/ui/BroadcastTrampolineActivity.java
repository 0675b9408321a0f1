package com.evlavio.clean.app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavio.clean.app.StringDecoder;

public final class BroadcastTrampolineActivity extends AppCompatActivity {

    @NonNull
    public static final String EXTRA_INTENT = StringDecoder.decode("", "");

    @NonNull
    public static final Companion companion = new Companion();

    public final void sendKillMessage() {
        Message message = Message.obtain();
        message.obj = "com.evlavio.clean.app";
        message.what = com.applovin.mediation.adapters.a_2.d(100000);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.sendMessage(message);
    }

    
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {

        sendKillMessage();

        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.TOP;
        p.width = dm.widthPixels;
        p.dimAmount = 0;
        getWindow().setAttributes(p);

        // Forwards the wrapped intent as a broadcast, then moves the task to the background.
        final Intent target = getIntent().getParcelableExtra(EXTRA_INTENT);
        if (target == null) {
            finish();
        } else {
            sendBroadcast(target);
            moveTaskToBack(true);
        }
    }

    
    @Override
    public final void onStop() {

        sendKillMessage();

        super.onStop();

        getWindow().getDecorView().postDelayed(new com.facebook.login.ActivityActionRunnable(BroadcastTrampolineActivity.this, 6), 300);
    }

    
    public static final class Companion {
    }
}
