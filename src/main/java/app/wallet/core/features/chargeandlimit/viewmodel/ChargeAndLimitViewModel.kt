package app.wallet.core.features.chargeandlimit.viewmodel

import androidx.lifecycle.ViewModel

/** The charges-and-limits screen's view model: the screen lists fixed texts, so it holds nothing. */
class ChargeAndLimitViewModel : ViewModel()
