/*
 * Kick-out dialog with two modes chosen by setDialogType before the first show. KICK_OUT_CONFIRM
 * asks to kick a named user, and KICK_OUT_NOTIFY tells the user they were kicked. In both modes
 * the action button calls confirmKickOut and then dismisses.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.R;

public class KickOutTipsDialog extends BaseDialog {
  public static final int KICK_OUT_CONFIRM = 0x1;
  public static final int KICK_OUT_NOTIFY = 0x2;

  private LinearLayout confirmLl;
  private Button closeBtn;
  private TextView tipsLabel;
  /**
   * Defaults to 0, which matches neither constant, so onCreate then only looks up the views and
   * leaves the layout unchanged.
   */
  private int type;
  private String userName;
  private KickOutListener kickOutListener;

  public interface KickOutListener {
    void confirmKickOut();
  }

  public KickOutTipsDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.window_kick_user_out);
    confirmLl = findViewById(R.id.confirm_btn_ll);
    closeBtn = findViewById(R.id.window_kicked_out_notify_btn);
    tipsLabel = findViewById(R.id.window_kick_out_label);
    if (type == KICK_OUT_CONFIRM) {
      confirmLl.setVisibility(View.VISIBLE);
      findViewById(R.id.window_kick_out_cancel).setOnClickListener(view -> dismiss());
      findViewById(R.id.window_kick_out_btn).setOnClickListener(view -> {
        if (kickOutListener != null) {
          kickOutListener.confirmKickOut();
        }
        dismiss();
      });
      // 确认踢出
      if(!TextUtils.isEmpty(userName)) {
        tipsLabel.setText(getContext().getResources().getString(R.string.kick_out_tips, userName));
      }
    } else if (type == KICK_OUT_NOTIFY) {
      confirmLl.setVisibility(View.GONE);
      closeBtn.setVisibility(View.VISIBLE);
      closeBtn.setOnClickListener(view -> {
        if (kickOutListener != null) {
          kickOutListener.confirmKickOut();
        }
        dismiss();
      });
      // 通知被踢出
      tipsLabel.setText(R.string.kicked_out_tips);
    }
  }

  public void setDialogType(int type) {
    this.type = type;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setKickOutListener(KickOutListener kickOutListener) {
    this.kickOutListener = kickOutListener;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Handlers read this field at click time, so clicks after detach still dismiss but no longer
    // notify.
    kickOutListener = null;
  }
}
