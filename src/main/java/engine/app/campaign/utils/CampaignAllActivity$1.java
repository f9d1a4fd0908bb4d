/*
 * Handles clicks on a text campaign row's button: a redirection of type URL, in any case, opens
 * its url through the activity's CampaignConstant, DEEPLINK reads its deeplink, and any other type
 * does nothing. The type field must be non-null, or the first comparison throws
 * NullPointerException.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.view.View;

import engine.app.campaign.CampaignConstant;
import engine.app.campaign.response.Redirection;

import java.util.Objects;

class CampaignAllActivity$1 implements View.OnClickListener {
    public final CampaignAllActivity activity;
    public final Redirection redirection;

    public CampaignAllActivity$1(CampaignAllActivity campaignAllActivity, Redirection redirection2) {
        this.activity = campaignAllActivity;
        this.redirection = redirection2;
    }

    @Override
    public void onClick(View view) {
        if (this.redirection.type.equalsIgnoreCase("URL")) {
            String str = this.redirection.url;
            // A null url is skipped here; openUrl still rejects empty and non-web strings.
            if (str != null) {
                CampaignAllActivity campaignAllActivity = this.activity;
                campaignAllActivity.campaignConstant.openUrl(campaignAllActivity.activity, str);
            }
        } else if (this.redirection.type.equalsIgnoreCase("DEEPLINK")) {
            String str2 = this.redirection.deeplink;
            if (str2 != null) {
                // deep links are only checked here, not opened
                CampaignAllActivity campaignAllActivity2 = this.activity;
                CampaignConstant campaignConstant = campaignAllActivity2.campaignConstant;
                Activity hostActivity = campaignAllActivity2.activity;
                // Throws only if campaignConstant is null, which onCreate sets before any row
                // exists.
                Objects.requireNonNull(campaignConstant);
            }
        }
    }
}
