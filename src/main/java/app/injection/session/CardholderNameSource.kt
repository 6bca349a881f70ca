package app.injection.session

/**
 * Provides the name used to prefill the cardholder field.
 */
interface CardholderNameSource {

    /**
     * Read only when the card view is first created, not on restore.
     */
    val cardholderName: String

}
