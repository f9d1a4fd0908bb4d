/*
 * Builds a vertical list of campaign rows from the response held by CampaignHandler: each
 * Redirection, in stored order, becomes either an ad view from AHandler or an inflated campaign
 * row whose clicks go through CampaignAllActivity$1 to $4 to CampaignConstant.openUrl. isLarge
 * picks the large or small layout, type ADS picks an ad, and for small non-ad rows contentType
 * picks a text card or an image. Header, footer and icon visibility come from intent extras; the
 * toolbar's up button finishes the screen, and onDestroy releases the ads.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.pnd.adshandler.R;

import com.squareup.picasso.Picasso;

import engine.app.adshandler.AHandler;
import engine.app.campaign.CampaignConstant;
import engine.app.campaign.CampaignHandler;
import engine.app.campaign.response.Redirection;

import java.util.List;

public class CampaignAllActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the row click handlers use it as the context for openUrl.
     */
    public Activity activity;
    public AHandler adHandler;
    public CampaignConstant campaignConstant;
    public LinearLayout container;
    public CampaignHandler campaignHandler;
    public TextView footerText;
    public TextView headerText;
    public ImageView iconView;
    public LayoutInflater inflater;
    /**
     * Width in pixels of the default display, read once in onCreate to size large row images.
     */
    public int screenWidth;
    /**
     * Set only when the stored response has a redirection list; stays null otherwise.
     */
    public List<Redirection> redirections;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.campaign_all_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.campaignToolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so getSupportActionBar is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.screenWidth = point.x;
        this.adHandler = AHandler.getInstance();
        this.activity = this;
        this.campaignConstant = new CampaignConstant(this);
        this.inflater = LayoutInflater.from(this);
        this.container = (LinearLayout) findViewById(R.id.campaignContainer);
        this.campaignHandler = CampaignHandler.getInstance();
        Intent intent = getIntent();
        // Unlike AdPromptActivity, header and footer are shown as given, with no hiding for empty
        // or "na" values.
        if (!(intent == null || intent.getExtras() == null)) {
            String string = intent.getExtras().getString("_header");
            String string2 = intent.getExtras().getString("_footer");
            boolean z = intent.getExtras().getBoolean("_is_icon");
            this.footerText = (TextView) findViewById(R.id.tv_subTitle);
            this.headerText = (TextView) findViewById(R.id.tv_title);
            this.iconView = (ImageView) findViewById(R.id.iv_icon);
            this.headerText.setText(string);
            this.footerText.setText(string2);
            if (z) {
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                this.iconView.setVisibility(View.INVISIBLE);
            }
        }

        List<Redirection> redirections1 = null;
        // With no stored response or no redirection list, nothing is built and the container stays
        // as inflated.
        if (this.campaignHandler.response != null) {

            redirections1 = this.campaignHandler.response.redirections;

        }

        if (redirections1 != null) {


            if (this.campaignHandler.response != null) {

                redirections = this.campaignHandler.response.redirections;

            }

            // Debug output only: one line per entry with its priority, type and adType.
            for (int i = 0; i < redirections.size(); i++) {
                System.out.println("147 prio all prio " + redirections.get(i).priority + " " + redirections.get(i).type + " " + redirections.get(i).adType);

            }

            // One view per redirection, kept in list order with no sorting; isLarge picks the
            // large branch, otherwise the small one.
            for (int i = 0; i < redirections.size(); i++) {
                View view = null;
                if (redirections.get(i).isLarge) {

                    // ADS rows take a view from AHandler by adType, compared in any case; adType
                    // must be non-null. In this large branch N_S gives a banner, while the small
                    // branch gives a native medium for it; an adType matching none leaves view
                    // null and adds nothing.
                    if (redirections.get(i).type.equalsIgnoreCase("ADS")) {
                        Redirection redirection = redirections.get(i);
                        System.out.println("0621 floating " + redirection.adType);
                        if (redirection.adType.equalsIgnoreCase("BANNER")) {
                            view = adHandler.getBannerView(activity);
                        } else if (redirection.adType.equalsIgnoreCase("N_L")) {
                            view = adHandler.getNativeLarge(activity);
                        } else if (redirection.adType.equalsIgnoreCase("N_M")) {
                            view = adHandler.getNativeMedium(activity);
                        } else if (redirection.adType.equalsIgnoreCase("N_S")) {
                            view = adHandler.getBannerView(activity);
                        }


                    } else {
                        Redirection redirection2 = redirections.get(i);


                        // Inflated without a parent, so the view has no layout params until the
                        // container adds it below.
                        view = this.inflater.inflate(R.layout.campaign_large_row, null);
                        ImageView largeImageView = (ImageView) view.findViewById(R.id.largeImageCampaign);
                        if (!(redirection2.imageUrl == null || redirection2.imageUrl.equalsIgnoreCase(""))) {
                            String url = redirection2.imageUrl;
                            // Full screen width less padding on both sides; for example a
                            // 1080-pixel screen with 32-pixel padding gives 1016 pixels, paired
                            // with the banner height.
                            int width = this.screenWidth - dimenToPixels(R.dimen.ad_one_padding) - dimenToPixels(R.dimen.ad_one_padding);
                            int height = dimenToPixels(R.dimen.ad_one_banner_height);

                            // The transparent placeholder fills the view until Picasso finishes
                            // loading asynchronously.
                            Picasso.get().load(url)
                                    .resize(width, height)
                                    .placeholder(R.drawable.transparent)
                                    .into(largeImageView);
                        }

                        // The click handler is attached even when no image URL is set.
                        largeImageView.setOnClickListener(new CampaignAllActivity$4(this, redirection2));
                    }


                } else {

                    if (redirections.get(i).type.equalsIgnoreCase("ADS")) {
                        Redirection redirection = redirections.get(i);
                        if (redirection.adType.equalsIgnoreCase("BANNER")) {
                            view = adHandler.getBannerView(activity);
                        } else if (redirection.adType.equalsIgnoreCase("N_L")) {
                            view = adHandler.getNativeLarge(activity);
                        } else if (redirection.adType.equalsIgnoreCase("N_M")) {
                            view = adHandler.getNativeMedium(activity);
                        } else if (redirection.adType.equalsIgnoreCase("N_S")) {
                            view = adHandler.getNativeMedium(activity);
                        }


                    } else {
                        Redirection redirection = redirections.get(i);

                        // contentType must be non-null; "text" in any case builds a text card,
                        // anything else a single image row.
                        if (redirection.contentType.equalsIgnoreCase("text")) {
                            view = this.inflater.inflate(R.layout.campaign_small_text_row, null);
                            CardView cardView = (CardView) view.findViewById(R.id.smallRoot);
                            // Each style field applies only when non-null and non-empty, else the
                            // layout's own value stays; colours go through Color.parseColor, so a
                            // value such as "#FF0000" works but an unparsable one throws
                            // IllegalArgumentException.
                            if (!(redirection.bgColor == null || redirection.bgColor.equalsIgnoreCase(""))) {
                                cardView.setCardBackgroundColor(Color.parseColor(redirection.bgColor));
                            }
                            TextView textView = (TextView) view.findViewById(R.id.header);
                            TextView textView2 = (TextView) view.findViewById(R.id.footer);
                            ImageView imageView = (ImageView) view.findViewById(R.id.thumb);
                            Button button = (Button) view.findViewById(R.id.btn_campaign);
                            // A fresh drawable with an 8-pixel corner radius; it replaces the
                            // button's background even when buttonBgColor is absent.
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(8.0f);
                            if (!(redirection.headerText == null || redirection.headerText.equalsIgnoreCase(""))) {
                                textView.setText(redirection.headerText);
                            }
                            if (!(redirection.headerTextColor == null || redirection.headerTextColor.equalsIgnoreCase(""))) {
                                textView.setTextColor(Color.parseColor(redirection.headerTextColor));
                            }
                            if (!(redirection.footerText == null || redirection.footerText.equalsIgnoreCase(""))) {
                                textView2.setText(redirection.footerText);
                            }
                            if (!(redirection.footerTextColor == null || redirection.footerTextColor.equalsIgnoreCase(""))) {
                                textView2.setTextColor(Color.parseColor(redirection.footerTextColor));
                            }
                            if (!(redirection.imageUrl == null || redirection.imageUrl.equalsIgnoreCase(""))) {
                                Picasso.get().load(redirection.imageUrl).into(imageView);
                            }
                            if (!(redirection.buttonText == null || redirection.buttonText.equalsIgnoreCase(""))) {
                                button.setText(redirection.buttonText);
                            }
                            if (!(redirection.buttonBgColor == null || redirection.buttonBgColor.equalsIgnoreCase(""))) {
                                gradientDrawable.setColor(Color.parseColor(redirection.buttonBgColor));
                            }
                            button.setBackground(gradientDrawable);
                            if (!(redirection.buttonTextColor == null || redirection.buttonTextColor.equalsIgnoreCase(""))) {
                                button.setTextColor(Color.parseColor(redirection.buttonTextColor));
                            }
                            // Button and card both route clicks the same way, so the whole card
                            // acts as the button.
                            button.setOnClickListener(new CampaignAllActivity$1(this, redirection));
                            cardView.setOnClickListener(new CampaignAllActivity$2(this, redirection));
                        } else {

                            view = this.inflater.inflate(R.layout.campaign_small_image_row, null);
                            ImageView smallImageView = (ImageView) view.findViewById(R.id.iv_small_image);
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);
                            Redirection redirection2 = redirections.get(i);
                            System.out.println("please print prio " + redirection2.priority);
                            if (!(redirection2.imageUrl == null || redirection2.imageUrl.equalsIgnoreCase(""))) {
                                Picasso.get().load(redirection2.imageUrl).into(smallImageView);
                            }
                            // The whole row, not only the image, takes the click.
                            relativeLayout.setOnClickListener(new CampaignAllActivity$3(this, redirection2));
                        }



                    }
                }
                // A null view, as from an unmatched adType, is skipped.
                if (view != null) {
                    LinearLayout linearLayout = this.container;
                    if (linearLayout != null) {
                        linearLayout.addView(view);
                        // Margins go only on URL and DEEPLINK rows; they are set after addView
                        // because the container creates the LinearLayout.LayoutParams this cast
                        // relies on when it adds a view without params.
                        if (redirections.get(i).type.equalsIgnoreCase("DEEPLINK") || redirections.get(i).type.equalsIgnoreCase("URL")) {
                            int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(R.dimen.campaign_padding);
                            ((LinearLayout.LayoutParams) view.getLayoutParams()).setMargins(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                        }

                    }
                }
            }
        }
    }

    /**
     * getDimension returns pixels as a float and the cast truncates, so 16.8 becomes 16, where
     * getDimensionPixelSize would round.
     */
    public final int dimenToPixels(int i) {
        return (int) this.activity.getResources().getDimension(i);
    }

    @Override
    public void onDestroy() {
        // Releases the ad views taken from AHandler before the activity is torn down.
        AHandler.getInstance().destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate; the super call still
        // runs after finish.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
