/*
 * Guide screen that shows the message text passed by the hint runnables, using layout R.layout.at
 * with no title and no toolbar. onClick performs a back press, so it returns to whatever lies
 * below.
 */
package com.evlavio.clean.app.fc.permission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import ui.BaseActivity;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

import databinding.ActivityPermissionGuideBinding;

/**
 * 通用提示页：
 *
 * <p>该页面用于展示权限申请的引导文案，点击后返回。</p>
 */
public class PermissionGuideActivity
        extends BaseActivity<ActivityPermissionGuideBinding> implements View.OnClickListener {

    public static final String EXTRA_MESSAGE_KEY = StringDecoder.decode("","");

    // ========= 生命周期 =========

    @Override
    public final void setupViews(Bundle bundle) {
        Message message = Message.obtain();
        message.obj = "com.evlavio.clean.app";
        int callId = com.applovin.mediation.adapters.a_2.d(100000);
        message.what = callId;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.sendMessage(message);

        // The window colour is R.color.dg, resolved through the application context and applied by
        // the base class's applyWindowStyle.
        int color = ContextCompat.getColor(ContextHolder.appContext, R.color.dg);
        this.applyWindowStyle(color, false);

        // A missing or empty extra becomes an empty string, so setText never receives null.
        String message1 = this.getIntent().getStringExtra(EXTRA_MESSAGE_KEY);
        if (TextUtils.isEmpty(message1)) {
            message1 = "";
        }
        this.getBinding().messageText.setText(message1);
    }


    // ========= 按钮点击 =========

    @Override
    public void onClick(View v) {
        // Any click is handled exactly like the back key.
        this.onBackPressed();
    }

    // ========= 配置项 =========
    @Override
    public final int getTitleResId() {
        // 0 means no title resource; useToolbar below also returns false.
        return 0;
    }

    public final boolean useToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.at;
    }
}
