package com.a2a.madfooatcom.locator.state

import com.a2a.madfooatcom.locator.model.AgentsResponse
import com.a2a.madfooatcom.locator.model.AtmsResponse
import com.a2a.madfooatcom.locator.model.MerchantsResponse

/**
 * The map screen's agent list call: Loading while the request runs, then Success with the reply
 * or Error with what failed.
 */
sealed class LocatorApiState {
    object Loading : LocatorApiState()
    data class Success(val response: AgentsResponse) : LocatorApiState()
    data class Error(val message: Throwable) : LocatorApiState()
}

/** The map screen's ATM list call, as LocatorApiState. */
sealed class LocatorApiATMState {
    object Loading : LocatorApiATMState()
    data class Success(val response: AtmsResponse) : LocatorApiATMState()
    data class Error(val message: Throwable) : LocatorApiATMState()
}

/** The map screen's merchant list call, as LocatorApiState. */
sealed class LocatorApiMerchantState {
    object Loading : LocatorApiMerchantState()
    data class Success(val response: MerchantsResponse) : LocatorApiMerchantState()
    data class Error(val message: Throwable) : LocatorApiMerchantState()
}
