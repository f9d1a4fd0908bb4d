/*
 * Applies the theme at a grid position when its cell is clicked. It sets the clicked cell's check
 * image, saves the position under "_current_theme" and calls notifyDataSetChanged, so every
 * visible cell recomputes its check mark. A progress dialog and a toast frame the change.
 */
package com.dorvitra.applock.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.dorvitra.applock.util.MyPreferences;

import java.util.Objects;

public final class ThemeApplyClickListener implements View.OnClickListener {
    public final ThemeActivity.ThemeAdapter adapter;
    public final ThemeActivity.ViewHolder holder;
    public final int position;
    public ThemeApplyClickListener(ThemeActivity.ThemeAdapter adapter, ThemeActivity.ViewHolder holder,int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    public final void onClick(View view){
        ThemeActivity.ThemeAdapter themeAdapter = this.adapter;
        ThemeActivity.ViewHolder viewHolder = this.holder;
        int clickedPosition = this.position;
        int flag = ThemeActivity.ThemeAdapter.DEFAULT_FLAG;
        Objects.requireNonNull(themeAdapter);
        ProgressDialog progressDialog = new ProgressDialog(themeAdapter.themeActivity.getContext(), 0);
        progressDialog.setTitle("Applying Theme");
        progressDialog.show();
        viewHolder.checkedIcon.setImageResource(themeAdapter.checkedIcons[clickedPosition]);
        MyPreferences preferences = themeAdapter.themeActivity.preferences;
        preferences.editor.putInt("_current_theme", clickedPosition);
        // commit writes synchronously, so the new index is stored before the adapter rebinds the
        // cells.
        preferences.editor.commit();
        themeAdapter.notifyDataSetChanged();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(themeAdapter.themeActivity.getContext(), "Theme Applied Successfully", 0).show();
        progressDialog.dismiss();
    }

}
