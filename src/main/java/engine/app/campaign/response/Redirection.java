package engine.app.campaign.response;

/**
 * One campaign row: type "ADS" (adType "BANNER", "N_L", "N_M", "N_S"), "URL" or "DEEPLINK", and
 * how its row is drawn.
 */
public class Redirection {
    public int priority;
    public String type;
    public String adType;
    public boolean isLarge;
    public String url;
    public String deeplink;
    public String imageUrl;
    public String contentType;
    public String bgColor;
    public String headerText;
    public String headerTextColor;
    public String footerText;
    public String footerTextColor;
    public String buttonText;
    public String buttonBgColor;
    public String buttonTextColor;
}
