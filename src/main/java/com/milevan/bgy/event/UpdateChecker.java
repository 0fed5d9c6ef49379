/*
 * Listens for update-check results and reacts in the Activity it was built with. A found update
 * opens a non-cancelable download dialog, and the other results may show a toast. The context is
 * held weakly, and release drops it along with any open dialog, after which results are ignored.
 * startCheck sets checking and every result clears it, while disable mutes later results.
 */
package com.milevan.bgy.event;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.milevan.bgy.util.ToastHelper;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.lang.ref.WeakReference;

/**
 * Toasts for the no-update and failure results appear only for a manual check.
 */
public class UpdateChecker implements UmengUpdateListener {

    private WeakReference<Context> contextRef = null;
    private AlertDialog dialog;
    private boolean manual;
    private boolean disabled;
    private boolean checking;

    public UpdateChecker(Context context) {
        this(context, false);
    }

    public UpdateChecker(Context context, boolean manual) {
        contextRef = new WeakReference<Context>(context);
        this.manual = manual;
    }

    private void showUpdateDialog(Context context, UpdateResponse response) {
        if (context == null || response == null) return;

        // Dismisses any earlier dialog so only one is shown at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("发现新版本，立即下载更新？")
                .setMessage(response.updateLog)
                .setPositiveButton("下载更新", new UpdateClickListener(this, context, response))
                .setNegativeButton("以后更新", null)
                .create();
        dialog.show();
    }

    public void disable() {
        this.disabled = true;
    }

    /**
     * 开始检查更新
     */
    public void startCheck() {
        // Only sets the flag that onUpdateReturned clears.
        this.checking = true;
    }

    /**
     * 是否正在检查更新
     */
    public boolean isChecking() {
        return this.checking;
    }

    /**
     * Call this when the owner goes away; afterwards onUpdateReturned returns early at the null
     * reference.
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Cleared before the early returns, so isChecking turns false even when the result is
        // ignored.
        checking = false;

        if (disabled) return;
        if (contextRef == null) return;
        final Context context = contextRef.get();
        // A context that is not an Activity gets neither a dialog nor a toast.
        if (context == null || !(context instanceof Activity)) return;

        switch (updateStatus) {
            case 0: // has update
                showUpdateDialog(context, updateInfo);
                break;
            case 1: // has no update
                if (manual)
                    ToastHelper.showToast(context, "当前已是最新版本");
                break;
            default:
                if (manual)
                    ToastHelper.showToast(context, "检查更新失败，请重试");
                break;
        }
    }
}
