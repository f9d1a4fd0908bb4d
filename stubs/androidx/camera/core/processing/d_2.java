/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package androidx.camera.core.processing;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.calldorado.ad.AdResultSet;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;

import core.ResultCallback;

/** Debug-screen ad result: re-enables the button and removes the progress bar. */
public class d_2 implements ResultCallback {
    private final AdFragment fragment;
    private final Button button;
    private final ProgressBar progressBar;

    public d_2(AdFragment fragment, Button button, ProgressBar progressBar) {
        this.fragment = fragment;
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public void onAdResult(AdResultSet set) {
        fragment.w = false;
        button.setEnabled(true);
        button.setTextColor(Color.BLACK);
        progressBar.setVisibility(View.GONE);
    }
}
