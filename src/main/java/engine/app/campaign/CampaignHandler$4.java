/*
 * View click listener whose handler raises NullPointerException via throw null.
 */
package engine.app.campaign;

import android.view.View;

class CampaignHandler$4 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        throw null;
    }
}
