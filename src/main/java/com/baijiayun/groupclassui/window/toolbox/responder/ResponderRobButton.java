/*
 * Square image button whose side is set in dp through setDefaultSize and whose image follows a
 * RobButtonState. changePositionRandom moves it to a random spot inside its parent by rewriting
 * its FrameLayout margins. setDefaultSize should run before layout, since onMeasure forces both
 * sides to the stored size, which is zero until then.
 */
package com.baijiayun.groupclassui.window.toolbox.responder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.DisplayUtils;

import java.util.Random;

public class ResponderRobButton extends AppCompatImageView {

    private int widthAndHeight;

    public ResponderRobButton(Context context) {
        super(context);
    }

    public void changePositionRandom(View parentView) {
        // The cast assumes a FrameLayout parent. nextInt needs a positive bound, so the parent
        // must be larger than the button both ways; a 300-pixel-wide parent and a 100-pixel button
        // give a left margin of 0 to 199, keeping the button fully inside.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        Random random = new Random();
        lp.leftMargin = random.nextInt(parentView.getWidth() - widthAndHeight);
        lp.topMargin = random.nextInt(parentView.getHeight() - widthAndHeight);
        ResponderRobButton.this.setLayoutParams(lp);
    }

    public void changeRobButtonStatus(RobButtonState state) {
        switch (state) {
            case ROBED:
                setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_responder_rob_win));
                break;
            case NORMAL:
                setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_responder_rob_normal));
                break;
            case ROB_FAIL:
                setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_responder_rob_lose));
                break;
            case READY_TO_SUBMIT:
                setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_responder_rob_submit));
            default:
                break;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthAndHeight, widthAndHeight);
    }

    public void setDefaultSize(int dp) {
        widthAndHeight = DisplayUtils.dip2px(getContext(), dp);
    }


    public enum RobButtonState {
        NORMAL,
        ROBED,
        READY_TO_SUBMIT,
        ROB_FAIL
    }

}
