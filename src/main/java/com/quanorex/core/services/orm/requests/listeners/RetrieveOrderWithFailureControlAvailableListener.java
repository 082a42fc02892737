/*
 * Order-retrieval listener that adds onBigFailure, a failure callback that carries no error
 * details.
 */
package com.quanorex.core.services.orm.requests.listeners;

public interface RetrieveOrderWithFailureControlAvailableListener extends RetrieveOrderListener {

	void onBigFailure();
}
