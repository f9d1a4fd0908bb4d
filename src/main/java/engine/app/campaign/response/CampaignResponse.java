package engine.app.campaign.response;

import java.util.List;

/**
 * The campaign JSON: the redirections that the campaign screen lists.
 */
public class CampaignResponse {
    public List<Redirection> redirections;
}
