/*
 * Shows a themed campaign dialog built from the remove_ads layout, filling its title, description,
 * background colour and remote icon, and opens web links through a VIEW intent. showDialog stores
 * the caller's OnCPDialogClick in the listener field, and the download button reads that field
 * when clicked; openUrl stands alone and only needs a context.
 */
package engine.app.campaign;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.pnd.adshandler.R;

import com.squareup.picasso.Picasso;

public class CampaignConstant {
    public OnCPDialogClick listener;
    public Context context;

    public CampaignConstant(Context context) {
        this.context = context;
    }

    /**
     * str is the title, str2 the description and str3 a colour string for Color.parseColor, which
     * throws IllegalArgumentException on a value it cannot parse; str4 is written to both text
     * views first, but str and str2 replace it before the dialog shows.
     */
    public void showDialog(Context context, final OnCPDialogClick onCPDialogClick, String str, String str2, String str3, String str4, String icon) {
        this.listener = onCPDialogClick;
        final Dialog dialog = new Dialog(context, R.style.BaseTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Value 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or
        // Android throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.remove_ads);
        // Picasso loads the icon asynchronously, showing app_icon until the image arrives.
        Picasso.get().load(icon).placeholder(R.drawable.app_icon).into((ImageView) dialog.findViewById(R.id.cpIcon));
        TextView textView = (TextView) dialog.findViewById(R.id.btn_dismiss);
        TextView textView2 = (TextView) dialog.findViewById(R.id.btn_download_now);
        TextView textView3 = (TextView) dialog.findViewById(R.id.title);
        TextView textView4 = (TextView) dialog.findViewById(R.id.description);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.frame_dialog);
        // The cast requires frame_dialog's background to be a GradientDrawable; any other drawable
        // throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) frameLayout.getBackground();
        gradientDrawable.setColor(Color.parseColor(str3));
        frameLayout.setBackground(gradientDrawable);
        textView3.setText(str4);
        textView4.setText(str4);
        textView3.setText(str);
        textView4.setText(str2);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The listener field is read at click time, so a later showDialog call on the same
                // object also changes what this dialog's button calls.
                CampaignConstant.this.listener.onDownloadClick();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void openUrl(Context context, String str) {
        PackageManager packageManager = context.getPackageManager();
        if (str != null && !str.equalsIgnoreCase("") && (str.contains("http://") || str.contains("https://"))) {
            Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse(str));
            if (data.resolveActivity(packageManager) != null) {
                context.startActivity(data);
            } else {
                // The toast uses the constructor's context, not the one passed in.
                Toast.makeText(this.context, "Oops! No application found to handle this", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface OnCPDialogClick {
        void onDownloadClick();
    }
}
