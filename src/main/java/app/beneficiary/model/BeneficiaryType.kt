package app.beneficiary.model

/**
 * One choice of a type spinner on the transfer and request screens: its code (key, e.g.
 * SendMoneyViewModel.Types' codes) and the label the spinner shows (value).
 */
data class BeneficiaryType(@JvmField val key: String, @JvmField val value: String)
