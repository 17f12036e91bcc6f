package app.util

/**
 * The subscriber's connection type, which decides whether the balance screen loads the prepaid
 * balance or the postpaid bill.
 */
enum class AccountType {
    PREPAID,
    POSTPAID
}
