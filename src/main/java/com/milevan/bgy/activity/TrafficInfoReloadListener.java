package com.milevan.bgy.activity;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.ui.component.ReloadListener;

import java.util.Arrays;

/**
 * Loads the first page of the region shown again, as picking that region in the dialog does.
 */
class TrafficInfoReloadListener implements ReloadListener {

    final TrafficInfoActivity activity;

    TrafficInfoReloadListener(TrafficInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        new TrafficInfoRegionDialogListener(activity).onClick(null,
                Arrays.asList(AppConfig.provinces).indexOf(activity.currentProvince));
    }
}
