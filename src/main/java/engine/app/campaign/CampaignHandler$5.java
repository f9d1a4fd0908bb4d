/*
 * Click listener; onClick consists of throw null, so it raises NullPointerException.
 */
package engine.app.campaign;

import android.view.View;

class CampaignHandler$5 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        throw null;
    }
}
