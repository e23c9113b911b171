/*
 * Supplies a request component and turns request parameters plus a component provider into a
 * pending response.
 */
package ads.mediation.client;

public interface AsyncRequestHandler<RequestComponentT, ResponseT> {
    RequestComponentT getRequestComponent();

    PendingResult<ResponseT> createResponse(RequestParams request, RequestComponentProvider<RequestComponentT> requestComponent);
}
