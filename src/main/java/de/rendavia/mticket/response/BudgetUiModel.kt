package de.rendavia.mticket.response

/**
 * The mobility budget as the account menu shows it: the formatted balance, the filled fraction of
 * the allowance, and the days until the budget renews (null when the cycle is unknown).
 */
data class BudgetUiModel(
    val amount: String,
    val progress: Float,
    val daysUntilRenewal: Int?,
)
