/*
 * Renders the status bar row and forwards its button clicks to a StatusBarPresenter, which it
 * creates and registers with the base window. The presenter calls back into the show methods to
 * fill in the class name and the uplink and downlink loss rates. Each rate appears as a
 * two-decimal percentage with a coloured quality label.
 */
package com.baijiayun.groupclassui.window.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;

import java.util.Locale;

public class StatusBarWindow extends BaseWindow implements StatusBarContract.View {


    private StatusBarContract.Presenter presenter;

    public StatusBarWindow(Context context) {
        super(context);
        this.presenter = new StatusBarPresenter(this);
        super.setBasePresenter(presenter);

        // In the one-on-one template on a 4:3 screen the close button is hidden, though its click
        // handler is still attached below.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE){
            if (Utils.isAspectRatio_4_3(context)){
                $.id(R.id.container_status_bar_close).gone();
            }
        }

        $.id(R.id.container_status_bar_close).clicked(view -> presenter.exit());
        $.id(R.id.container_status_bar_help).clicked(view -> presenter.help());
        $.id(R.id.container_status_bar_setting).clicked(view -> presenter.setting());
        // The elapsed class time container is hidden for every template, so showPassedClassTime
        // writes into a view that is not displayed.
        $.id(R.id.container_status_bar_class_time).gone();
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_status_bar,null);
    }

    @Override
    public void setPresenter(StatusBarContract.Presenter presenter) {

    }

    @Override
    public void showClassName(String className) {
        $.id(R.id.container_status_bar_class_name).text(className);
    }

    @Override
    public void showDownLinkLossRate(double rate, LPConstants.MediaNetworkQuality status) {
        // Formats with the default locale, so 3.456 becomes "3.46%", or "3,46%" in locales that
        // use a comma as decimal separator.
        $.id(R.id.container_status_bar_downlink_loss_rate).text(String.format(Locale.getDefault(),"%.2f",rate)+"%");
        updateNetworkStatusLabel(status, R.id.container_status_bar_downlink_status);
    }

    @Override
    public void showPassedClassTime(String passedClassTime) {
        $.id(R.id.container_status_bar_class_time).text(passedClassTime);
    }

    @Override
    public void showUpLinkLossRate(double rate, LPConstants.MediaNetworkQuality status) {
        $.id(R.id.container_status_bar_uplink_loss_rate).text(String.format(Locale.getDefault(),"%.2f",rate)+"%");
        updateNetworkStatusLabel(status, R.id.container_status_bar_network_status);
    }

    /**
     * Maps quality to colour and text resources: GOOD uses the net_normal resources and EXCELLENT
     * uses the net_good ones. A null status would throw, since switching on an enum dereferences
     * it.
     */
    private void updateNetworkStatusLabel(LPConstants.MediaNetworkQuality status, int viewId) {
        switch (status) {
            case BAD:
                $.id(viewId).textColor(R.color.interactive_class_net_bad).text(R.string.interactive_class_net_bad);
                break;
            case GOOD:
                $.id(viewId).textColor(R.color.interactive_class_net_normal).text(R.string.interactive_class_net_normal);
                break;
            case EXCELLENT:
                $.id(viewId).textColor(R.color.interactive_class_net_good).text(R.string.interactive_class_net_good);
                break;
            case TERRIBLE:
                $.id(viewId).textColor(R.color.interactive_class_net_terrible).text(R.string.interactive_class_net_terrible);
                break;
        }
    }

}
