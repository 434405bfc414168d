/*
 * Asks whether to start a new cloud recording or continue the current one. Each button calls the
 * matching callback method, then dismisses.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.R;

public class CloudRecordRestartDialog extends BaseDialog {

    public interface OnCloudRecordDialogListener{
        void startNewRecord();
        void continueCurrentRecord();
    }

    private OnCloudRecordDialogListener callback;

    public CloudRecordRestartDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_cloud_record_restart);
        findViewById(R.id.window_cloud_record_new_record).setOnClickListener(view -> {
            // The callback runs before dismiss. With no callback set, a click still closes the
            // dialog.
            if(callback!=null){
                callback.startNewRecord();
            }
            dismiss();
        });
        findViewById(R.id.window_cloud_record_continue_record).setOnClickListener(view -> {
            if(callback!=null){
                callback.continueCurrentRecord();
            }
            dismiss();
        });
    }

    /**
     * Read at click time, so it can be set or replaced after the dialog is shown.
     */
    public void setCallback(OnCloudRecordDialogListener callback) {
        this.callback = callback;
    }
}
