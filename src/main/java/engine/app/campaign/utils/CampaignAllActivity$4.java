/*
 * Click handler for a large image row, routing like the small image handler: URL goes to
 * CampaignConstant.openUrl, which filters null and non-web strings, DEEPLINK only reads its
 * target, and type must be non-null.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.view.View;

import engine.app.campaign.CampaignConstant;
import engine.app.campaign.response.Redirection;

import java.util.Objects;

class CampaignAllActivity$4 implements View.OnClickListener {
    public final CampaignAllActivity activity;

    public final Redirection redirection;

    public CampaignAllActivity$4(CampaignAllActivity campaignAllActivity, Redirection redirection2) {
        this.activity = campaignAllActivity;
        this.redirection = redirection2;
    }

    @Override
    public void onClick(View view) {
        if (this.redirection.type.equalsIgnoreCase("URL")) {
            CampaignAllActivity campaignAllActivity = this.activity;
            // The url is passed unchecked; openUrl does the filtering.
            campaignAllActivity.campaignConstant.openUrl(campaignAllActivity.activity, this.redirection.url);
        } else if (this.redirection.type.equalsIgnoreCase("DEEPLINK")) {
            // deep links are only checked here, not opened
            CampaignAllActivity campaignAllActivity2 = this.activity;
            CampaignConstant campaignConstant = campaignAllActivity2.campaignConstant;
            Activity hostActivity = campaignAllActivity2.activity;
            String deeplink = this.redirection.deeplink;
            // Fails only when campaignConstant is null, which onCreate rules out.
            Objects.requireNonNull(campaignConstant);
        }
    }
}
