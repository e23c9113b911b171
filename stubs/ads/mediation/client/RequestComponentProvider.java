// Stand-in for a play-services-ads internal (mediation client): only the members ads/mediation/client uses.
package ads.mediation.client;

public interface RequestComponentProvider<RequestComponentT> {

}
