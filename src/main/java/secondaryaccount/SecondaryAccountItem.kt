package secondaryaccount

/**
 * One dropdown entry: the label (nickname, else name, else number), the number with its "+", the
 * account type and the avatar URL. The "add" entry has all four empty.
 */
class SecondaryAccountItem(
    val nickname: String?,
    val msisdn: String?,
    val msisdnType: String?,
    val avatar: String?
)
