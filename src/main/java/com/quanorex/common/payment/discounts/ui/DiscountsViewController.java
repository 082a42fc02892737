/*
 * Declares what the discounts screen's view must offer: an update call that takes a
 * DiscountsViewModel, plus an Id enum with three identifiers.
 */
package com.quanorex.common.payment.discounts.ui;

import com.quanorex.booking.common.ui.base.BookingBaseViewController;
import com.quanorex.common.payment.discounts.logic.viewModels.DiscountsViewModel;

public interface DiscountsViewController extends BookingBaseViewController {

	enum Id {
		DISCOUNT_CODE,
		DISCOUNT_TYPE,
		AVIOS_OFFER,
	}

	void update(DiscountsViewModel viewModel);

}
