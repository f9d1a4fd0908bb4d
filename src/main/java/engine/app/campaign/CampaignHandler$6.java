/*
 * View click listener whose onClick throws NullPointerException through throw null.
 */
package engine.app.campaign;

import android.view.View;

class CampaignHandler$6 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        throw null;
    }
}
