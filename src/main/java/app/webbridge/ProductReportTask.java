/*
 * Reports a LOAD_AD event with encoded details about the ad, then forwards the ad data, parameters
 * and callback to the host's current web controller. Each detail is added only when its value is
 * non-null, so the report can carry anywhere from none to all three keys.
 */
package app.webbridge;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.sdk.data.SSAEnums$ProductType;

import java.util.HashMap;
import java.util.Map;

import app.events.EventReporter;
import app.events.ReportEvent;
import app.data.AdData;
import app.listeners.callbacks.ControllerCallback;
import app.utils.StringUtils;

public class ProductReportTask implements Runnable {

    public final ControllerHost owner;

    public final AdData adData;
    public final Map params;
    public final ControllerCallback callback;

    public ProductReportTask(ControllerHost owner, AdData adData, Map params, ControllerCallback callback) {
        this.owner = owner;
        this.adData = adData;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        HashMap<String, Object> reportData = new HashMap<>();
        // adData must be non-null; it is dereferenced here before any check.
        String demandSourceName = adData.demandSourceName;
        if (demandSourceName != null) {
            reportData.put("demandsourcename", StringUtils.encode(demandSourceName));
        }

        SSAEnums$ProductType productType = IronSource.h0(adData, SSAEnums$ProductType.Interstitial);
        if (productType != null) {
            reportData.put("producttype", StringUtils.encode(productType.toString()));
        }

        Boolean isBidder = IronSource.W(adData);
        if (isBidder != null) {
            reportData.put("isbiddinginstance", StringUtils.encode(isBidder.toString()));
        }

        EventReporter.reportWithData(ReportEvent.LOAD_AD, reportData);

        // The event is sent before this call, so it is recorded even if the controller call
        // throws.
        owner.webController.l(adData, params, callback);
    }
}
