package app.util

/**
 * Product type values of the data pack list ("product_type"); also the values of the
 * `arg_special_bundle` extra of InternetPackActivity.
 */
object ProductTypes {
    const val productInternet = "internet"
    const val productCampus = "campus"
    const val productCampus3 = "campus3"
}
