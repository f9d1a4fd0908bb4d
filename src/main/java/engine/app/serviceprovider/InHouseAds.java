/*
 * Requests an in-house banner for a placement through EngineApiController and shows the reply as a
 * clickable ImageView. The controller's Response routes replies: a string result is a failure, and
 * an object result is handed to showBanner. Before any request, loadBanner checks that the
 * in-house URL resolves to a configured server and that a network is present. showBanner parses
 * the JSON, starts the Picasso image load and wires the click link.
 */
package engine.app.serviceprovider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.rest.request.DataRequest;
import engine.app.socket.EngineApiController;
import engine.app.socket.EngineClient;
import engine.app.socket.Response;

/**
 * The engine's own (in-house) banners, served by the engine's ad server for a placement. The
 * server answers {"src": image URL, "clicklink": URL}; anything else, an error, or no server
 * counts as no fill.
 */
public class InHouseAds {
    public InHouseAds() {
    }

    public void loadBanner(Context context, String placement, AppAdsListener listener) {
        // Whatever text the controller passes as a string result becomes the failure message.
        EngineApiController controller = new EngineApiController(context, new Response() {
            @Override
            public void onStringResult(String responseData, int responseCode) {
                listener.onAdFailed(AdsEnum.ADS_INHOUSE, responseData);
            }

            @Override
            public void onObjectResult(Object responseData, int responseCode, boolean isLocalJson) {
                // String.valueOf turns the reply into text for parsing. A null reply becomes
                // "null", which JSONObject rejects, so it ends as "Bad response".
                showBanner(context, String.valueOf(responseData), listener);
            }
        }, 0);
        // resolve returns null when no server base URL is configured. In that case, or when
        // offline, "No server" is reported synchronously and nothing is sent.
        if (EngineClient.resolve(context, controller.inhouseUrl) == null || !controller.hasNetworkConnection()) {
            listener.onAdFailed(AdsEnum.ADS_INHOUSE, "No server");
            return;
        }
        controller.setPlacementType(placement);
        controller.requestInhouseAd(new DataRequest());
    }

    private static void showBanner(Context context, String json, AppAdsListener listener) {
        String image;
        String link;
        try {
            JSONObject object = new JSONObject(json);
            // optString with an empty default means missing keys give empty strings. Only text
            // that is not a JSON object reaches the catch.
            image = object.optString("src", "");
            link = object.optString("clicklink", "");
        } catch (Exception e) {
            listener.onAdFailed(AdsEnum.ADS_INHOUSE, "Bad response");
            return;
        }
        // Without an image the reply counts as no fill, even if it has a click link; for example,
        // {"clicklink":"x"} gives "No fill".
        if (image.isEmpty()) {
            listener.onAdFailed(AdsEnum.ADS_INHOUSE, "No fill");
            return;
        }
        ImageView banner = new ImageView(context);
        banner.setAdjustViewBounds(true);
        // Picasso loads asynchronously. The view goes to the listener before the image arrives,
        // and a failed image load leaves it blank.
        Picasso.get().load(image).into(banner);
        // With an empty link the banner gets no click handler.
        if (!link.isEmpty()) {
            banner.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // NEW_TASK is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app can handle the link, the tap does nothing.
                try {
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
            });
        }
        listener.onAdLoaded(banner);
    }
}
